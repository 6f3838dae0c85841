package com.facebook.appevents;

import com.google.zxing.oned.UPCAWriter;

import linear.DelegatingWriter;

/** Stand-in: UPC-A, written by zxing; the kind that MultiFormatWriter passes is always 3. */
public final class e_2 extends DelegatingWriter {

    public e_2(int kind) {
        super(new UPCAWriter());
    }
}
