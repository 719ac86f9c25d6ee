/*
 * Wraps a native media settings record holding an SRTP option and an RTCP multiplexing flag. Both
 * are forwarded to PgiSoftphoneJNI using the record's address. The owning constructor allocates
 * the record, and delete() frees it at most once.
 */
package PGi.Softphone.SWIG;

public class AccountMediaConfig {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AccountMediaConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AccountMediaConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AccountMediaConfig(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSrtpOption(SRTPOption value) {
    // Sends the option's integer code; a null option throws NullPointerException here before any
    // native call.
    PgiSoftphoneJNI.AccountMediaConfig_srtpOption_set(swigCPtr, this, value.swigValue());
  }

  public SRTPOption getSrtpOption() {
    // Maps the stored integer back through SRTPOption.swigToEnum, which rejects codes it does not
    // know.
    return SRTPOption.swigToEnum(PgiSoftphoneJNI.AccountMediaConfig_srtpOption_get(swigCPtr, this));
  }

  public void setRtcpMux(boolean value) {
    PgiSoftphoneJNI.AccountMediaConfig_rtcpMux_set(swigCPtr, this, value);
  }

  public boolean getRtcpMux() {
    return PgiSoftphoneJNI.AccountMediaConfig_rtcpMux_get(swigCPtr, this);
  }

  public AccountMediaConfig() {
    this(PgiSoftphoneJNI.new_AccountMediaConfig(), true);
  }

}
