/*
 * Wraps a native record describing one call: its account handle, remote URI and contact, SIP call
 * ID, last status code and reason, and call state. Every accessor forwards the record's address to
 * a PgiSoftphoneJNI call. CallState is converted through its integer code, and the account through
 * an opaque pointer wrapper. The public constructor allocates and owns the record, and delete()
 * frees it once.
 */
package PGi.Softphone.SWIG;

public class CallInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CallInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_CallInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAccount(SWIGTYPE_p_void value) {
    // The account is passed as a raw address; a null handle becomes 0.
    PgiSoftphoneJNI.CallInfo_account_set(swigCPtr, this, SWIGTYPE_p_void.getCPtr(value));
  }

  public SWIGTYPE_p_void getAccount() {
    long cPtr = PgiSoftphoneJNI.CallInfo_account_get(swigCPtr, this);
    // Returns a non-owning opaque handle, or null when the native address is 0.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public void setRemoteUri(String value) {
    PgiSoftphoneJNI.CallInfo_remoteUri_set(swigCPtr, this, value);
  }

  public String getRemoteUri() {
    return PgiSoftphoneJNI.CallInfo_remoteUri_get(swigCPtr, this);
  }

  public void setRemoteContact(String value) {
    PgiSoftphoneJNI.CallInfo_remoteContact_set(swigCPtr, this, value);
  }

  public String getRemoteContact() {
    return PgiSoftphoneJNI.CallInfo_remoteContact_get(swigCPtr, this);
  }

  public void setSipCallId(String value) {
    PgiSoftphoneJNI.CallInfo_sipCallId_set(swigCPtr, this, value);
  }

  public String getSipCallId() {
    return PgiSoftphoneJNI.CallInfo_sipCallId_get(swigCPtr, this);
  }

  public void setLastStatusCode(int value) {
    PgiSoftphoneJNI.CallInfo_lastStatusCode_set(swigCPtr, this, value);
  }

  public int getLastStatusCode() {
    return PgiSoftphoneJNI.CallInfo_lastStatusCode_get(swigCPtr, this);
  }

  public void setLastReason(String value) {
    PgiSoftphoneJNI.CallInfo_lastReason_set(swigCPtr, this, value);
  }

  public String getLastReason() {
    return PgiSoftphoneJNI.CallInfo_lastReason_get(swigCPtr, this);
  }

  public void setCallState(CallState value) {
    // A null state throws NullPointerException before any native call is made.
    PgiSoftphoneJNI.CallInfo_callState_set(swigCPtr, this, value.swigValue());
  }

  public CallState getCallState() {
    // An integer with no matching CallState makes swigToEnum throw IllegalArgumentException.
    return CallState.swigToEnum(PgiSoftphoneJNI.CallInfo_callState_get(swigCPtr, this));
  }

  public CallInfo() {
    this(PgiSoftphoneJNI.new_CallInfo(), true);
  }

}
