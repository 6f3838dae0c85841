/*
 * Common encode contract: turn contents into a BitMatrix of the requested size for one format,
 * using optional hints, or throw WriterException.
 */
package app.barcode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * The base class for classes of objects that write barcodes. To write a barcode,
 * use a derivation of this interface.
 */
public interface Writer {

  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHint,?> hints) throws WriterException;
}
