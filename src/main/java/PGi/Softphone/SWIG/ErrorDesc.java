/*
 * Wraps a native error description, an error tier and a message, and reads and writes both fields
 * in native memory through the JNI bridge. Ownership and release follow the same delete and
 * finalize scheme as the other wrappers here.
 */
package PGi.Softphone.SWIG;

public class ErrorDesc {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ErrorDesc(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ErrorDesc obj) {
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
        PgiSoftphoneJNI.delete_ErrorDesc(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTier(ErrorTier value) {
    PgiSoftphoneJNI.ErrorDesc_tier_set(swigCPtr, this, value.swigValue());
  }

  public ErrorTier getTier() {
    // The native int is mapped back through ErrorTier.swigToEnum, which throws
    // IllegalArgumentException for a value that matches neither tier.
    return ErrorTier.swigToEnum(PgiSoftphoneJNI.ErrorDesc_tier_get(swigCPtr, this));
  }

  public void setErrorString(String value) {
    PgiSoftphoneJNI.ErrorDesc_errorString_set(swigCPtr, this, value);
  }

  public String getErrorString() {
    return PgiSoftphoneJNI.ErrorDesc_errorString_get(swigCPtr, this);
  }

  public ErrorDesc() {
    this(PgiSoftphoneJNI.new_ErrorDesc(), true);
  }

}
