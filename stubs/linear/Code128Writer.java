package linear;

/** Stand-in: Code 128, written by zxing. */
public final class Code128Writer extends DelegatingWriter {

    public Code128Writer() {
        super(new com.google.zxing.oned.Code128Writer());
    }
}
