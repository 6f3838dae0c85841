/*
 * One shared instance whose stack trace is emptied once, in the static initializer.
 */
package app.barcode;

public final class WriterException extends WriterExceptionBase {

  public static final WriterException INSTANCE = new WriterException();

  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }
}
