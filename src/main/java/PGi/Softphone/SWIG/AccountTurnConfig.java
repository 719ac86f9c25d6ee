/*
 * Wraps a native TURN settings record with a server, a TLS flag, a user name and a password. Each
 * value is read and written through a PgiSoftphoneJNI call keyed by the record's address, so
 * nothing is cached in Java. The public constructor allocates and owns the record, while
 * AccountConfig.getTurnConfig yields a non-owning wrapper whose delete() only clears the address.
 */
package PGi.Softphone.SWIG;

public class AccountTurnConfig {
  /**
   * Native address; set to 0 once delete() has run.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AccountTurnConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccountTurnConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, or a call racing finalize(), free an owned record only
   * once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountTurnConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTurnServer(String value) {
    PgiSoftphoneJNI.AccountTurnConfig_turnServer_set(swigCPtr, this, value);
  }

  public String getTurnServer() {
    return PgiSoftphoneJNI.AccountTurnConfig_turnServer_get(swigCPtr, this);
  }

  public void setTurnTLS(boolean value) {
    PgiSoftphoneJNI.AccountTurnConfig_turnTLS_set(swigCPtr, this, value);
  }

  public boolean getTurnTLS() {
    return PgiSoftphoneJNI.AccountTurnConfig_turnTLS_get(swigCPtr, this);
  }

  public void setTurnUserName(String value) {
    PgiSoftphoneJNI.AccountTurnConfig_turnUserName_set(swigCPtr, this, value);
  }

  public String getTurnUserName() {
    return PgiSoftphoneJNI.AccountTurnConfig_turnUserName_get(swigCPtr, this);
  }

  public void setTurnUserPassword(String value) {
    PgiSoftphoneJNI.AccountTurnConfig_turnUserPassword_set(swigCPtr, this, value);
  }

  public String getTurnUserPassword() {
    return PgiSoftphoneJNI.AccountTurnConfig_turnUserPassword_get(swigCPtr, this);
  }

  public AccountTurnConfig() {
    this(PgiSoftphoneJNI.new_AccountTurnConfig(), true);
  }

}
