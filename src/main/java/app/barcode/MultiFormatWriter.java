/*
 * Sends an encode request to a writer for the requested format. Each call builds a new writer in
 * the switch and passes every argument to it unchanged, including the format and hints, then
 * returns that writer's matrix. No state is kept between calls.
 */
package app.barcode;

import java.util.Map;

import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcaWriter;
import linear.UpceWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatWriter implements Writer {

  @Override
  public BitMatrix encode(String contents,
                                     BarcodeFormat format,
                                     int width, int height,
                                     Map<EncodeHint,?> hints) throws WriterException {

    Writer writer;
    switch (format) {
      case AZTEC:
        writer = new aztec.AztecWriter();
        break;
      case CODABAR:
        writer = new linear.CodabarWriter();
        break;
      case CODE_39:
        writer = new linear.Code39Writer();
        break;
      case CODE_93:
        writer = new linear.Code93Writer();
        break;
      case CODE_128:
        writer = new linear.Code128Writer();
        break;
      case DATA_MATRIX:
        // DATA_MATRIX and QR_CODE both use MatrixCodeWriter and differ only in the constructor
        // argument, 0 or 1.
        writer = new matrixcodes.MatrixCodeWriter(0);
        break;
      case EAN_8:
        writer = new Ean8Writer();
        break;
      case EAN_13:
        writer = new Ean13Writer();
        break;
      case ITF:
        writer = new ItfWriter();
        break;
      case PDF_417:
        writer = new pdf417.Pdf417Writer();
        break;
      case QR_CODE:
        writer = new matrixcodes.MatrixCodeWriter(1);
        break;
      case UPC_A:
        writer = new UpcaWriter();
        break;
      case UPC_E:
        writer = new UpceWriter();
        break;
      default:
        // A format with no case here fails with IllegalArgumentException before any encoding
        // starts, not with WriterException.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    return writer.encode(contents, format, width, height, hints);
  }

}
