package linear;

/** Stand-in: Code 39, written by zxing. */
public final class Code39Writer extends DelegatingWriter {

    public Code39Writer() {
        super(new com.google.zxing.oned.Code39Writer());
    }
}
