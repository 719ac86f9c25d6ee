/*
 * Wraps native logging settings, a log level and an ICE logging flag, that initLibrary receives.
 * Each accessor works directly on native memory, and release goes through delete or finalize as in
 * the other wrappers.
 */
package PGi.Softphone.SWIG;

public class LoggingOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected LoggingOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LoggingOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_LoggingOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLogLevel(SoftphoneLoggingLevel value) {
    PgiSoftphoneJNI.LoggingOptions_logLevel_set(swigCPtr, this, value.swigValue());
  }

  public SoftphoneLoggingLevel getLogLevel() {
    // The level round-trips as an int: the setter sends swigValue and the getter maps the native
    // int back through SoftphoneLoggingLevel.swigToEnum.
    return SoftphoneLoggingLevel.swigToEnum(PgiSoftphoneJNI.LoggingOptions_logLevel_get(swigCPtr, this));
  }

  public void setLogICE(boolean value) {
    PgiSoftphoneJNI.LoggingOptions_logICE_set(swigCPtr, this, value);
  }

  public boolean getLogICE() {
    return PgiSoftphoneJNI.LoggingOptions_logICE_get(swigCPtr, this);
  }

  public LoggingOptions() {
    this(PgiSoftphoneJNI.new_LoggingOptions(), true);
  }

}
