package app.barcode;

import java.util.Map;

import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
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
    switch (format.ordinal()) {
      case 0:
        writer = new aztec.AztecWriter();
        break;
      case 1:
        writer = new linear.CodabarWriter();
        break;
      case 2:
        writer = new linear.Code39Writer();
        break;
      case 3:
        writer = new linear.Code93Writer();
        break;
      case 4:
        writer = new linear.Code128Writer();
        break;
      case 5:
        writer = new matrixcodes.MatrixCodeWriter(0);
        break;
      case 6:
        writer = new Ean8Writer();
        break;
      case 7:
        writer = new Ean13Writer();
        break;
      case 8:
        writer = new ItfWriter();
        break;
      case 10:
        writer = new pdf417.Pdf417Writer();
        break;
      case 11:
        writer = new matrixcodes.MatrixCodeWriter(1);
        break;
      case 14:
        writer = new com.facebook.appevents.e_2(3);
        break;
      case 15:
        writer = new UpceWriter();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    return writer.encode(contents, format, width, height, hints);
  }

}
