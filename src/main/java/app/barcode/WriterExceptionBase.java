/*
 * Base for the checked writer exceptions. fillInStackTrace is overridden so no stack trace is
 * captured, and NO_TRACE supplies an empty one.
 */
package app.barcode;

public abstract class WriterExceptionBase extends Exception {

  public static final boolean testClassPathPresent = System.getProperty("surefire.test.class.path") != null;

  public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

  @Override
  public final synchronized Throwable fillInStackTrace() {
    // Forbid allocate stack trace by native Java code
    return null;
  }
}
