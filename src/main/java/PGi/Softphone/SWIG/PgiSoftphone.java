/*
 * Static facade over the native softphone library: callers register callbacks, initialize the
 * library, create accounts and calls as opaque handles, drive each call through its handle, and
 * shut the library down. Handles travel as raw addresses taken with getCPtr. Records the library
 * allocates, such as call statistics and error descriptions, come back as wrappers that own them,
 * while account, call and device handles are wrapped without ownership. getErrorInfo describes an
 * int error code as an ErrorDesc.
 */
package PGi.Softphone.SWIG;

public class PgiSoftphone implements PgiSoftphoneConstants {
  /** The library reaches the callbacks through a weak reference, so this keeps them from being collected. */
  private static SoftphoneCallbacks callbacks;

  public static void setCallbacks(SoftphoneCallbacks cb) {
    // The field is assigned before the native registration, so the callbacks are already strongly
    // held by the time the library can reach them.
    callbacks = cb;
    PgiSoftphoneJNI.setCallbacks(SoftphoneCallbacks.getCPtr(cb), cb);
  }

  public static String getReleaseId() {
    return PgiSoftphoneJNI.getReleaseId();
  }

  public static int initLibrary(Object appContext, String remoteLoggingUri, LoggingOptions logOptions, String clientId, String userAgent, Object userDataContext) {
    // The options' address and the wrapper itself are both passed, which keeps the wrapper
    // reachable, and its native memory safe from finalize, for the length of the call.
    return PgiSoftphoneJNI.initLibrary(appContext, remoteLoggingUri, LoggingOptions.getCPtr(logOptions), logOptions, clientId, userAgent, userDataContext);
  }

  public static int addStunServer(String stunServer) {
    return PgiSoftphoneJNI.addStunServer(stunServer);
  }

  public static int clearStunServers() {
    return PgiSoftphoneJNI.clearStunServers();
  }

  public static SWIGTYPE_p_void createAccount(AccountConfig accountConfig, int[] error) {
    long cPtr = PgiSoftphoneJNI.createAccount(AccountConfig.getCPtr(accountConfig), accountConfig, error);
    // A zero address becomes null; otherwise the handle is wrapped without ownership, so deleting
    // the wrapper frees nothing on the native side.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public static int modifyAccount(SWIGTYPE_p_void account, AccountConfig accountConfig) {
    return PgiSoftphoneJNI.modifyAccount(SWIGTYPE_p_void.getCPtr(account), AccountConfig.getCPtr(accountConfig), accountConfig);
  }

  public static SWIGTYPE_p_void createCall(SWIGTYPE_p_void account, int[] error) {
    long cPtr = PgiSoftphoneJNI.createCall(SWIGTYPE_p_void.getCPtr(account), error);
    // As with createAccount: null for a zero address, and a non-owning wrapper otherwise.
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public static int addHeader(SWIGTYPE_p_void call, String name, String value) {
    return PgiSoftphoneJNI.addHeader(SWIGTYPE_p_void.getCPtr(call), name, value);
  }

  public static int clearHeaders(SWIGTYPE_p_void call) {
    return PgiSoftphoneJNI.clearHeaders(SWIGTYPE_p_void.getCPtr(call));
  }

  public static int makeCall(SWIGTYPE_p_void call, String sipDestination) {
    return PgiSoftphoneJNI.makeCall(SWIGTYPE_p_void.getCPtr(call), sipDestination);
  }

  public static int answerCall(SWIGTYPE_p_void call, int code) {
    return PgiSoftphoneJNI.answerCall(SWIGTYPE_p_void.getCPtr(call), code);
  }

  public static int getLastRxLevel(SWIGTYPE_p_void call, int[] error) {
    return PgiSoftphoneJNI.getLastRxLevel(SWIGTYPE_p_void.getCPtr(call), error);
  }

  public static int getLastTxLevel(SWIGTYPE_p_void call, int[] error) {
    return PgiSoftphoneJNI.getLastTxLevel(SWIGTYPE_p_void.getCPtr(call), error);
  }

  public static CallStats getCallStats(SWIGTYPE_p_void call, int[] error) {
    // The returned record is wrapped with ownership, so delete or finalize on the result frees the
    // native statistics.
    return new CallStats(PgiSoftphoneJNI.getCallStats(SWIGTYPE_p_void.getCPtr(call), error), true);
  }

  public static int hangUpCall(SWIGTYPE_p_void call) {
    return PgiSoftphoneJNI.hangUpCall(SWIGTYPE_p_void.getCPtr(call));
  }

  public static int hangUpAllCalls() {
    return PgiSoftphoneJNI.hangUpAllCalls();
  }

  public static int transferCall(SWIGTYPE_p_void call, String sipDestination) {
    return PgiSoftphoneJNI.transferCall(SWIGTYPE_p_void.getCPtr(call), sipDestination);
  }

  public static CallInfo getCallInfo(SWIGTYPE_p_void call, int[] error) {
    return new CallInfo(PgiSoftphoneJNI.getCallInfo(SWIGTYPE_p_void.getCPtr(call), error), true);
  }

  public static int setMute(SWIGTYPE_p_void call, AudioDirection direction, boolean mute) {
    // The direction crosses to native code as its int swigValue.
    return PgiSoftphoneJNI.setMute(SWIGTYPE_p_void.getCPtr(call), direction.swigValue(), mute);
  }

  public static int disableAudio() {
    return PgiSoftphoneJNI.disableAudio();
  }

  public static boolean isAudioEnabled(int[] error) {
    return PgiSoftphoneJNI.isAudioEnabled(error);
  }

  public static int enableAudio() {
    return PgiSoftphoneJNI.enableAudio();
  }

  public static int enableOpus(boolean enable) {
    return PgiSoftphoneJNI.enableOpus(enable);
  }

  public static int destroyCall(SWIGTYPE_p_void call) {
    return PgiSoftphoneJNI.destroyCall(SWIGTYPE_p_void.getCPtr(call));
  }

  public static int destroyAccount(SWIGTYPE_p_void account) {
    return PgiSoftphoneJNI.destroyAccount(SWIGTYPE_p_void.getCPtr(account));
  }

  public static int setRegistration(SWIGTYPE_p_void account, boolean renew) {
    return PgiSoftphoneJNI.setRegistration(SWIGTYPE_p_void.getCPtr(account), renew);
  }

  public static int handleIpChange() {
    return PgiSoftphoneJNI.handleIpChange();
  }

  public static ErrorDesc getErrorInfo(int err) {
    // The description is wrapped with ownership, so the caller's delete or finalize frees it.
    return new ErrorDesc(PgiSoftphoneJNI.getErrorInfo(err), true);
  }

  public static void shutDownLibrary() {
    PgiSoftphoneJNI.shutDownLibrary();
  }

  public static AudioDevice getAudioDevices(SWIGTYPE_p_unsigned_int num) {
    long cPtr = PgiSoftphoneJNI.getAudioDevices(SWIGTYPE_p_unsigned_int.getCPtr(num));
    // Null for a zero address; otherwise a wrapper that does not own the device memory.
    return (cPtr == 0) ? null : new AudioDevice(cPtr, false);
  }

  public static int getSelectedAudioDevice(SWIGTYPE_p_int audioIn, SWIGTYPE_p_int audioOut) {
    return PgiSoftphoneJNI.getSelectedAudioDevice(SWIGTYPE_p_int.getCPtr(audioIn), SWIGTYPE_p_int.getCPtr(audioOut));
  }

  public static int setSelectedAudioDevice(int audioIn, int audioOut) {
    return PgiSoftphoneJNI.setSelectedAudioDevice(audioIn, audioOut);
  }

}
