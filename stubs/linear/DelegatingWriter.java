package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import app.barcode.EncodeHint;
import app.barcode.Writer;
import app.barcode.WriterException;

/** Stand-in base of the barcode writers: hands the work on to a zxing writer, hints passed by name. */
public abstract class DelegatingWriter implements Writer {

    private final com.google.zxing.Writer writer;

    protected DelegatingWriter(com.google.zxing.Writer writer) {
        this.writer = writer;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint, ?> hints)
            throws WriterException {
        Map<EncodeHintType, Object> zxingHints = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            hints.forEach((hint, value) -> zxingHints.put(EncodeHintType.valueOf(hint.name()), value));
        }
        try {
            return writer.encode(contents, format, width, height, zxingHints);
        } catch (com.google.zxing.WriterException e) {
            throw WriterException.INSTANCE;
        }
    }
}
