/*
 * Wraps a native SIP settings record with two strings, contact URI parameters and contact header
 * parameters. Both are read and written through PgiSoftphoneJNI calls keyed by the record's
 * address. The public constructor allocates and owns the record. delete() frees an owned record
 * once and zeroes the address, so repeated calls and the call from finalize() do nothing.
 */
package PGi.Softphone.SWIG;

public class AccountSipConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AccountSipConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccountSipConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountSipConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setContactUriParms(String value) {
    PgiSoftphoneJNI.AccountSipConfig_contactUriParms_set(swigCPtr, this, value);
  }

  public String getContactUriParms() {
    return PgiSoftphoneJNI.AccountSipConfig_contactUriParms_get(swigCPtr, this);
  }

  public void setContactHeaderParms(String value) {
    PgiSoftphoneJNI.AccountSipConfig_contactHeaderParms_set(swigCPtr, this, value);
  }

  public String getContactHeaderParms() {
    return PgiSoftphoneJNI.AccountSipConfig_contactHeaderParms_get(swigCPtr, this);
  }

  public AccountSipConfig() {
    this(PgiSoftphoneJNI.new_AccountSipConfig(), true);
  }

}
