package linear;

/** Stand-in: UPC-A, written by zxing. */
public final class UpcaWriter extends DelegatingWriter {

    public UpcaWriter() {
        super(new com.google.zxing.oned.UPCAWriter());
    }
}
