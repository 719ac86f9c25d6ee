/*
 * Wraps a native transport settings record with a single SIP TLS flag, forwarded to
 * PgiSoftphoneJNI by the record's address. The public constructor allocates and owns the record.
 * delete() frees an owned record at most once and then zeroes the address.
 */
package PGi.Softphone.SWIG;

public class AccountTransportConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AccountTransportConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccountTransportConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountTransportConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSipTLS(boolean value) {
    PgiSoftphoneJNI.AccountTransportConfig_sipTLS_set(swigCPtr, this, value);
  }

  public boolean getSipTLS() {
    return PgiSoftphoneJNI.AccountTransportConfig_sipTLS_get(swigCPtr, this);
  }

  public AccountTransportConfig() {
    this(PgiSoftphoneJNI.new_AccountTransportConfig(), true);
  }

}
