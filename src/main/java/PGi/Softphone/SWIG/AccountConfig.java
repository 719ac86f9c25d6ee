/*
 * Wraps a native account settings record reached through PgiSoftphoneJNI, keeping only its address
 * and whether this Java object must free it. The public constructor allocates a new native record
 * and takes ownership. Each getter and setter passes that address to a matching native call, so no
 * setting values are held on the Java side. Nested transport, TURN, media, IP change and SIP
 * settings are written by passing their addresses and read back as non-owning wrappers.
 */
package PGi.Softphone.SWIG;

public class AccountConfig {
  /**
   * Native address of the record; 0 means there is none or it has already been released.
   */
  private transient long swigCPtr;
  /**
   * True only when delete() must free the native record.
   */
  protected transient boolean swigCMemOwn;

  protected AccountConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Turns a wrapper into the address that native calls take; a null wrapper becomes 0.
   */
  protected static long getCPtr(AccountConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * The first call frees an owned record and zeroes the address, so later calls, including the one
   * from finalize(), do nothing. Ownership is cleared before the native free. A non-owning wrapper
   * only forgets its address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAccountUserName(String value) {
    PgiSoftphoneJNI.AccountConfig_accountUserName_set(swigCPtr, this, value);
  }

  public String getAccountUserName() {
    return PgiSoftphoneJNI.AccountConfig_accountUserName_get(swigCPtr, this);
  }

  public void setAccountUserPassword(String value) {
    PgiSoftphoneJNI.AccountConfig_accountUserPassword_set(swigCPtr, this, value);
  }

  public String getAccountUserPassword() {
    return PgiSoftphoneJNI.AccountConfig_accountUserPassword_get(swigCPtr, this);
  }

  public void setProxyServer(String value) {
    PgiSoftphoneJNI.AccountConfig_proxyServer_set(swigCPtr, this, value);
  }

  public String getProxyServer() {
    return PgiSoftphoneJNI.AccountConfig_proxyServer_get(swigCPtr, this);
  }

  public void setRegistrarServer(String value) {
    PgiSoftphoneJNI.AccountConfig_registrarServer_set(swigCPtr, this, value);
  }

  public String getRegistrarServer() {
    return PgiSoftphoneJNI.AccountConfig_registrarServer_get(swigCPtr, this);
  }

  public void setTransportConfig(AccountTransportConfig value) {
    // Passes the nested wrapper's address, or 0 when value is null.
    PgiSoftphoneJNI.AccountConfig_transportConfig_set(swigCPtr, this, AccountTransportConfig.getCPtr(value), value);
  }

  public AccountTransportConfig getTransportConfig() {
    long cPtr = PgiSoftphoneJNI.AccountConfig_transportConfig_get(swigCPtr, this);
    // Built with ownership false, so deleting the result never frees native memory; a 0 address
    // yields null.
    return (cPtr == 0) ? null : new AccountTransportConfig(cPtr, false);
  }

  public void setTurnConfig(AccountTurnConfig value) {
    PgiSoftphoneJNI.AccountConfig_turnConfig_set(swigCPtr, this, AccountTurnConfig.getCPtr(value), value);
  }

  public AccountTurnConfig getTurnConfig() {
    long cPtr = PgiSoftphoneJNI.AccountConfig_turnConfig_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AccountTurnConfig(cPtr, false);
  }

  public void setMediaConfig(AccountMediaConfig value) {
    PgiSoftphoneJNI.AccountConfig_mediaConfig_set(swigCPtr, this, AccountMediaConfig.getCPtr(value), value);
  }

  public AccountMediaConfig getMediaConfig() {
    long cPtr = PgiSoftphoneJNI.AccountConfig_mediaConfig_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AccountMediaConfig(cPtr, false);
  }

  public void setIpChangeConfig(AccountIPChangeConfig value) {
    PgiSoftphoneJNI.AccountConfig_ipChangeConfig_set(swigCPtr, this, AccountIPChangeConfig.getCPtr(value), value);
  }

  public AccountIPChangeConfig getIpChangeConfig() {
    long cPtr = PgiSoftphoneJNI.AccountConfig_ipChangeConfig_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AccountIPChangeConfig(cPtr, false);
  }

  public void setSipConfig(AccountSipConfig value) {
    PgiSoftphoneJNI.AccountConfig_sipConfig_set(swigCPtr, this, AccountSipConfig.getCPtr(value), value);
  }

  public AccountSipConfig getSipConfig() {
    long cPtr = PgiSoftphoneJNI.AccountConfig_sipConfig_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AccountSipConfig(cPtr, false);
  }

  public AccountConfig() {
    this(PgiSoftphoneJNI.new_AccountConfig(), true);
  }

}
