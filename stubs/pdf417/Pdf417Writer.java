package pdf417;

import linear.DelegatingWriter;

/** Stand-in: PDF417, written by zxing. */
public final class Pdf417Writer extends DelegatingWriter {

    public Pdf417Writer() {
        super(new com.google.zxing.pdf417.PDF417Writer());
    }
}
