package linear;

/** Stand-in: UPC-E, written by zxing. */
public final class UpceWriter extends DelegatingWriter {

    public UpceWriter() {
        super(new com.google.zxing.oned.UPCEWriter());
    }
}
