/*
 * Wraps a native record with a single boolean setting for hanging up calls, read and written
 * through PgiSoftphoneJNI calls keyed by the record's address. The public constructor allocates
 * and owns the record. delete() or finalize() frees an owned record once and then zeroes the
 * address.
 */
package PGi.Softphone.SWIG;

public class AccountIPChangeConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AccountIPChangeConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccountIPChangeConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountIPChangeConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setHangUpCalls(boolean value) {
    PgiSoftphoneJNI.AccountIPChangeConfig_hangUpCalls_set(swigCPtr, this, value);
  }

  public boolean getHangUpCalls() {
    return PgiSoftphoneJNI.AccountIPChangeConfig_hangUpCalls_get(swigCPtr, this);
  }

  public AccountIPChangeConfig() {
    this(PgiSoftphoneJNI.new_AccountIPChangeConfig(), true);
  }

}
