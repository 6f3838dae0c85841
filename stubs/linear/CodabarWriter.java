package linear;

/** Stand-in: Codabar, written by zxing. */
public final class CodabarWriter extends DelegatingWriter {

    public CodabarWriter() {
        super(new com.google.zxing.oned.CodaBarWriter());
    }
}
