package linear;

/** Stand-in: EAN-8, written by zxing. */
public final class Ean8Writer extends DelegatingWriter {

    public Ean8Writer() {
        super(new com.google.zxing.oned.EAN8Writer());
    }
}
