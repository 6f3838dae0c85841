package matrixcodes;

import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import linear.DelegatingWriter;

/** Stand-in: the two-dimensional matrix codes, 0 Data Matrix and 1 QR Code, written by zxing. */
public final class MatrixCodeWriter extends DelegatingWriter {

    public MatrixCodeWriter(int kind) {
        super(kind == 0 ? new DataMatrixWriter() : new QRCodeWriter());
    }
}
