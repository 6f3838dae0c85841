package aztec;

import linear.DelegatingWriter;

/** Stand-in: Aztec, written by zxing. */
public final class AztecWriter extends DelegatingWriter {

    public AztecWriter() {
        super(new com.google.zxing.aztec.AztecWriter());
    }
}
