package linear;

/** Stand-in: EAN-13, written by zxing. */
public final class Ean13Writer extends DelegatingWriter {

    public Ean13Writer() {
        super(new com.google.zxing.oned.EAN13Writer());
    }
}
