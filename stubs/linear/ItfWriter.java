package linear;

/** Stand-in: ITF, written by zxing. */
public final class ItfWriter extends DelegatingWriter {

    public ItfWriter() {
        super(new com.google.zxing.oned.ITFWriter());
    }
}
