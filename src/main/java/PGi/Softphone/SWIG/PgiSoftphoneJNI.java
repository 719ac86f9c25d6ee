/*
 * Declares the JNI entry points that Java wrappers use to read and write fields of native structs,
 * to allocate and free those structs, and to call the softphone library's account, call, audio,
 * STUN and error functions. Struct handles travel as raw native addresses held in long values, and
 * extra results come back through int arrays. The class also holds static dispatch methods for
 * native callers, which turn raw addresses and enum codes into Java objects and forward them to a
 * SoftphoneCallbacks instance. Loading the class runs swig_module_init once, before any of these
 * methods can be called from Java.
 */
package PGi.Softphone.SWIG;

public class PgiSoftphoneJNI {
  /**
   * Every field accessor has the same shape: the first long is the address of the native struct
   * and the next argument is its Java wrapper. Setters write straight into that native struct and
   * getters read from it, so a change is seen by every wrapper that refers to the same address.
   */
  public final static native void CallInfo_account_set(long jarg1, CallInfo jarg1_, long jarg2);
  /**
   * The account field holds a native pointer, so the getter hands it back as a raw address in a
   * long rather than as a wrapper object.
   */
  public final static native long CallInfo_account_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_remoteUri_set(long jarg1, CallInfo jarg1_, String jarg2);
  public final static native String CallInfo_remoteUri_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_remoteContact_set(long jarg1, CallInfo jarg1_, String jarg2);
  public final static native String CallInfo_remoteContact_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_sipCallId_set(long jarg1, CallInfo jarg1_, String jarg2);
  public final static native String CallInfo_sipCallId_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_lastStatusCode_set(long jarg1, CallInfo jarg1_, int jarg2);
  public final static native int CallInfo_lastStatusCode_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_lastReason_set(long jarg1, CallInfo jarg1_, String jarg2);
  public final static native String CallInfo_lastReason_get(long jarg1, CallInfo jarg1_);
  public final static native void CallInfo_callState_set(long jarg1, CallInfo jarg1_, int jarg2);
  public final static native int CallInfo_callState_get(long jarg1, CallInfo jarg1_);
  /**
   * new_CallInfo returns the address of a freshly allocated native struct and delete_CallInfo
   * frees the struct at a given address. Each later new_/delete_ pair works the same way, and an
   * address must not be passed to any accessor after it has been freed.
   */
  public final static native long new_CallInfo();
  public final static native void delete_CallInfo(long jarg1);
  /**
   * These constant getters fetch their numbers from the native library at run time instead of
   * declaring them in Java.
   */
  public final static native int AUDIO_DIRECTION_INPUT_get();
  public final static native int AUDIO_DIRECTION_OUTPUT_get();
  public final static native int AUDIO_DIRECTION_INPUT_AND_OUTPUT_get();
  /**
   * The logging options are read and written on the native struct; initLibrary below takes such a
   * struct as an address together with its wrapper.
   */
  public final static native void LoggingOptions_logLevel_set(long jarg1, LoggingOptions jarg1_, int jarg2);
  public final static native int LoggingOptions_logLevel_get(long jarg1, LoggingOptions jarg1_);
  public final static native void LoggingOptions_logICE_set(long jarg1, LoggingOptions jarg1_, boolean jarg2);
  public final static native boolean LoggingOptions_logICE_get(long jarg1, LoggingOptions jarg1_);
  public final static native long new_LoggingOptions();
  public final static native void delete_LoggingOptions(long jarg1);
  public final static native void AccountTurnConfig_turnServer_set(long jarg1, AccountTurnConfig jarg1_, String jarg2);
  public final static native String AccountTurnConfig_turnServer_get(long jarg1, AccountTurnConfig jarg1_);
  public final static native void AccountTurnConfig_turnTLS_set(long jarg1, AccountTurnConfig jarg1_, boolean jarg2);
  public final static native boolean AccountTurnConfig_turnTLS_get(long jarg1, AccountTurnConfig jarg1_);
  public final static native void AccountTurnConfig_turnUserName_set(long jarg1, AccountTurnConfig jarg1_, String jarg2);
  public final static native String AccountTurnConfig_turnUserName_get(long jarg1, AccountTurnConfig jarg1_);
  public final static native void AccountTurnConfig_turnUserPassword_set(long jarg1, AccountTurnConfig jarg1_, String jarg2);
  public final static native String AccountTurnConfig_turnUserPassword_get(long jarg1, AccountTurnConfig jarg1_);
  public final static native long new_AccountTurnConfig();
  public final static native void delete_AccountTurnConfig(long jarg1);
  public final static native void AccountIPChangeConfig_hangUpCalls_set(long jarg1, AccountIPChangeConfig jarg1_, boolean jarg2);
  public final static native boolean AccountIPChangeConfig_hangUpCalls_get(long jarg1, AccountIPChangeConfig jarg1_);
  public final static native long new_AccountIPChangeConfig();
  public final static native void delete_AccountIPChangeConfig(long jarg1);
  public final static native void AccountMediaConfig_srtpOption_set(long jarg1, AccountMediaConfig jarg1_, int jarg2);
  public final static native int AccountMediaConfig_srtpOption_get(long jarg1, AccountMediaConfig jarg1_);
  public final static native void AccountMediaConfig_rtcpMux_set(long jarg1, AccountMediaConfig jarg1_, boolean jarg2);
  public final static native boolean AccountMediaConfig_rtcpMux_get(long jarg1, AccountMediaConfig jarg1_);
  public final static native long new_AccountMediaConfig();
  public final static native void delete_AccountMediaConfig(long jarg1);
  public final static native void AccountTransportConfig_sipTLS_set(long jarg1, AccountTransportConfig jarg1_, boolean jarg2);
  public final static native boolean AccountTransportConfig_sipTLS_get(long jarg1, AccountTransportConfig jarg1_);
  public final static native long new_AccountTransportConfig();
  public final static native void delete_AccountTransportConfig(long jarg1);
  public final static native void AccountSipConfig_contactUriParms_set(long jarg1, AccountSipConfig jarg1_, String jarg2);
  public final static native String AccountSipConfig_contactUriParms_get(long jarg1, AccountSipConfig jarg1_);
  public final static native void AccountSipConfig_contactHeaderParms_set(long jarg1, AccountSipConfig jarg1_, String jarg2);
  public final static native String AccountSipConfig_contactHeaderParms_get(long jarg1, AccountSipConfig jarg1_);
  public final static native long new_AccountSipConfig();
  public final static native void delete_AccountSipConfig(long jarg1);
  public final static native void AccountConfig_accountUserName_set(long jarg1, AccountConfig jarg1_, String jarg2);
  public final static native String AccountConfig_accountUserName_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_accountUserPassword_set(long jarg1, AccountConfig jarg1_, String jarg2);
  public final static native String AccountConfig_accountUserPassword_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_proxyServer_set(long jarg1, AccountConfig jarg1_, String jarg2);
  public final static native String AccountConfig_proxyServer_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_registrarServer_set(long jarg1, AccountConfig jarg1_, String jarg2);
  public final static native String AccountConfig_registrarServer_get(long jarg1, AccountConfig jarg1_);
  /**
   * Struct-typed fields are set from another struct's address together with its wrapper, while
   * their getters return only an address, which the caller has to wrap before reading any field
   * through it.
   */
  public final static native void AccountConfig_transportConfig_set(long jarg1, AccountConfig jarg1_, long jarg2, AccountTransportConfig jarg2_);
  public final static native long AccountConfig_transportConfig_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_turnConfig_set(long jarg1, AccountConfig jarg1_, long jarg2, AccountTurnConfig jarg2_);
  public final static native long AccountConfig_turnConfig_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_mediaConfig_set(long jarg1, AccountConfig jarg1_, long jarg2, AccountMediaConfig jarg2_);
  public final static native long AccountConfig_mediaConfig_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_ipChangeConfig_set(long jarg1, AccountConfig jarg1_, long jarg2, AccountIPChangeConfig jarg2_);
  public final static native long AccountConfig_ipChangeConfig_get(long jarg1, AccountConfig jarg1_);
  public final static native void AccountConfig_sipConfig_set(long jarg1, AccountConfig jarg1_, long jarg2, AccountSipConfig jarg2_);
  public final static native long AccountConfig_sipConfig_get(long jarg1, AccountConfig jarg1_);
  public final static native long new_AccountConfig();
  public final static native void delete_AccountConfig(long jarg1);
  public final static native void StreamInfo_codecName_set(long jarg1, StreamInfo jarg1_, String jarg2);
  public final static native String StreamInfo_codecName_get(long jarg1, StreamInfo jarg1_);
  public final static native void StreamInfo_remoteRtpAddress_set(long jarg1, StreamInfo jarg1_, String jarg2);
  public final static native String StreamInfo_remoteRtpAddress_get(long jarg1, StreamInfo jarg1_);
  public final static native void StreamInfo_remoteRtcpAddress_set(long jarg1, StreamInfo jarg1_, String jarg2);
  public final static native String StreamInfo_remoteRtcpAddress_get(long jarg1, StreamInfo jarg1_);
  public final static native void StreamInfo_clockRate_set(long jarg1, StreamInfo jarg1_, int jarg2);
  public final static native int StreamInfo_clockRate_get(long jarg1, StreamInfo jarg1_);
  public final static native long new_StreamInfo();
  public final static native void delete_StreamInfo(long jarg1);
  /**
   * The CallStats counters, jitter and round-trip values cross the boundary as Java long values in
   * both directions.
   */
  public final static native void CallStats_down_packet_count_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_down_packet_count_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_up_packet_count_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_up_packet_count_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_down_packet_loss_count_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_down_packet_loss_count_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_up_packet_loss_count_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_up_packet_loss_count_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_down_jitter_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_down_jitter_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_up_jitter_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_up_jitter_get(long jarg1, CallStats jarg1_);
  public final static native void CallStats_rtt_set(long jarg1, CallStats jarg1_, long jarg2);
  public final static native long CallStats_rtt_get(long jarg1, CallStats jarg1_);
  public final static native long new_CallStats();
  public final static native void delete_CallStats(long jarg1);
  /**
   * Error code constants are read at run time in the same way as the audio direction values.
   */
  public final static native int SOFTPHONE_ERROR_NONE_get();
  public final static native int SOFTPHONE_ERROR_LIB_INIT_get();
  public final static native int SOFTPHONE_ERROR_INVALID_ARG_get();
  public final static native int SOFTPHONE_ERROR_CALL_INACTIVE_get();
  public final static native int SOFTPHONE_ERROR_PLATFORM_NOT_SUPPORTED_get();
  public final static native void ErrorDesc_tier_set(long jarg1, ErrorDesc jarg1_, int jarg2);
  public final static native int ErrorDesc_tier_get(long jarg1, ErrorDesc jarg1_);
  public final static native void ErrorDesc_errorString_set(long jarg1, ErrorDesc jarg1_, String jarg2);
  public final static native String ErrorDesc_errorString_get(long jarg1, ErrorDesc jarg1_);
  public final static native long new_ErrorDesc();
  public final static native void delete_ErrorDesc(long jarg1);
  public final static native void AudioDevice_index_set(long jarg1, AudioDevice jarg1_, int jarg2);
  public final static native int AudioDevice_index_get(long jarg1, AudioDevice jarg1_);
  public final static native void AudioDevice_name_set(long jarg1, AudioDevice jarg1_, String jarg2);
  public final static native String AudioDevice_name_get(long jarg1, AudioDevice jarg1_);
  public final static native void AudioDevice_inputChannels_set(long jarg1, AudioDevice jarg1_, int jarg2);
  public final static native int AudioDevice_inputChannels_get(long jarg1, AudioDevice jarg1_);
  public final static native void AudioDevice_outputChannels_set(long jarg1, AudioDevice jarg1_, int jarg2);
  public final static native int AudioDevice_outputChannels_get(long jarg1, AudioDevice jarg1_);
  public final static native long new_AudioDevice();
  public final static native void delete_AudioDevice(long jarg1);
  /**
   * Each callback comes as a pair. The plain native dispatches to whatever implementation the
   * native object currently has, while the SwigExplicitSoftphoneCallbacks form calls the
   * SoftphoneCallbacks base implementation directly, so it does not loop back into a Java
   * override. The trailing Object argument carries the context value that the dispatch methods
   * below pass on.
   */
  public final static native void SoftphoneCallbacks_registrationStateCB(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, boolean jarg3, int jarg4, Object jarg5);
  public final static native void SoftphoneCallbacks_registrationStateCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, boolean jarg3, int jarg4, Object jarg5);
  public final static native void SoftphoneCallbacks_callStateCB(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, int jarg3, Object jarg4);
  public final static native void SoftphoneCallbacks_callStateCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, int jarg3, Object jarg4);
  public final static native void SoftphoneCallbacks_incomingCallCB(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, long jarg3, Object jarg4);
  public final static native void SoftphoneCallbacks_incomingCallCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, long jarg3, Object jarg4);
  public final static native void SoftphoneCallbacks_streamCreatedCB(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, long jarg3, StreamInfo jarg3_, Object jarg4);
  public final static native void SoftphoneCallbacks_streamCreatedCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, long jarg3, StreamInfo jarg3_, Object jarg4);
  public final static native void SoftphoneCallbacks_loggingCB(long jarg1, SoftphoneCallbacks jarg1_, String jarg2, Object jarg3);
  public final static native void SoftphoneCallbacks_loggingCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, String jarg2, Object jarg3);
  public final static native void SoftphoneCallbacks_ipChangeCompletedCB(long jarg1, SoftphoneCallbacks jarg1_, Object jarg2);
  public final static native void SoftphoneCallbacks_ipChangeCompletedCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, Object jarg2);
  public final static native void SoftphoneCallbacks_trunkQualityAlarmCB(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, int jarg3, int jarg4, Object jarg5);
  public final static native void SoftphoneCallbacks_trunkQualityAlarmCBSwigExplicitSoftphoneCallbacks(long jarg1, SoftphoneCallbacks jarg1_, long jarg2, int jarg3, int jarg4, Object jarg5);
  /**
   * These two natives free and create the native callbacks object that a SoftphoneCallbacks
   * wrapper stands for.
   */
  public final static native void delete_SoftphoneCallbacks(long jarg1);
  public final static native long new_SoftphoneCallbacks();
  /**
   * director_connect binds a Java SoftphoneCallbacks object to the native object at cptr, so that
   * native callbacks can reach its Java overrides. mem_own tells whether the Java side owns the
   * native memory, and weak_global whether native code holds the Java object only weakly.
   */
  public final static native void SoftphoneCallbacks_director_connect(SoftphoneCallbacks obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Hands ownership of the native object at cptr to the Java side or away from it, according to
   * take_or_release.
   */
  public final static native void SoftphoneCallbacks_change_ownership(SoftphoneCallbacks obj, long cptr, boolean take_or_release);
  public final static native void setCallbacks(long jarg1, SoftphoneCallbacks jarg2);
  public final static native String getReleaseId();
  /**
   * initLibrary takes the logging options as an address plus wrapper, in the same way as the field
   * setters. It returns an int, as most of the library calls below do.
   */
  public final static native int initLibrary(Object jarg1, String jarg2, long jarg3, LoggingOptions jarg3_, String jarg4, String jarg5, Object jarg6);
  public final static native int addStunServer(String jarg1);
  public final static native int clearStunServers();
  /**
   * createAccount returns the new account's address and writes a further int result into the
   * array, so callers pass an array with at least one element and read it after the call. The
   * configuration arrives as the wrapper object alone, not as an address plus wrapper.
   */
  public final static native long createAccount(long jarg1, AccountConfig jarg2, int[] jarg3);
  public final static native int modifyAccount(long jarg1, long jarg2, AccountConfig jarg3);
  /**
   * createCall follows the same pattern: the call's address is the return value and an extra int
   * comes back through the array.
   */
  public final static native long createCall(long jarg1, int[] jarg2);
  /**
   * Calls and accounts are named by their native addresses; the int return value is the outcome of
   * the operation.
   */
  public final static native int addHeader(long jarg1, String jarg2, String jarg3);
  public final static native int clearHeaders(long jarg1);
  public final static native int makeCall(long jarg1, String jarg2);
  public final static native int answerCall(long jarg1, int jarg2);
  /**
   * The audio level is written into the array, while the return value stays the operation's
   * status.
   */
  public final static native int getLastRxLevel(long jarg1, int[] jarg2);
  public final static native int getLastTxLevel(long jarg1, int[] jarg2);
  /**
   * Returns the address of a CallStats struct; the array receives an extra int, as with
   * createCall.
   */
  public final static native long getCallStats(long jarg1, int[] jarg2);
  public final static native int hangUpCall(long jarg1);
  public final static native int hangUpAllCalls();
  public final static native int transferCall(long jarg1, String jarg2);
  /**
   * Returns the address of a CallInfo struct for the call, with an extra int written into the
   * array.
   */
  public final static native long getCallInfo(long jarg1, int[] jarg2);
  public final static native int setMute(long jarg1, int jarg2, boolean jarg3);
  public final static native int disableAudio();
  /**
   * Here the answer is the boolean return value and the extra int comes back through the array.
   */
  public final static native boolean isAudioEnabled(int[] jarg1);
  public final static native int enableAudio();
  public final static native int enableOpus(boolean jarg1);
  public final static native int destroyCall(long jarg1);
  public final static native int destroyAccount(long jarg1);
  public final static native int setRegistration(long jarg1, boolean jarg2);
  public final static native int handleIpChange();
  /**
   * Maps an int to the address of a native result that the caller has to wrap.
   */
  public final static native long getErrorInfo(int jarg1);
  /**
   * shutDownLibrary returns nothing, so it reports no status.
   */
  public final static native void shutDownLibrary();
  /**
   * Audio device lookups pass and return native addresses; setSelectedAudioDevice takes plain int
   * arguments instead.
   */
  public final static native long getAudioDevices(long jarg1);
  public final static native int getSelectedAudioDevice(long jarg1, long jarg2);
  public final static native int setSelectedAudioDevice(int jarg1, int jarg2);
  /**
   * Dispatch methods receive raw native values. An address of 0 becomes null, and any other
   * address is wrapped in a SWIGTYPE_p_void that only records the number, so a callback sees an
   * opaque handle it can compare or pass back. For example, account 0 arrives as null.
   */
  public static void SwigDirector_SoftphoneCallbacks_registrationStateCB(SoftphoneCallbacks self, long account, boolean regActive, int regCode, Object context) {
    self.registrationStateCB((account == 0) ? null : new SWIGTYPE_p_void(account, false), regActive, regCode, context);
  }
  public static void SwigDirector_SoftphoneCallbacks_callStateCB(SoftphoneCallbacks self, long call, int cs, Object context) {
    // The call-state code is turned into a CallState object before it reaches Java code.
    self.callStateCB((call == 0) ? null : new SWIGTYPE_p_void(call, false), CallState.swigToEnum(cs), context);
  }
  public static void SwigDirector_SoftphoneCallbacks_incomingCallCB(SoftphoneCallbacks self, long account, long newCall, Object context) {
    // The two addresses are checked separately, so either handle can arrive as null while the
    // other does not.
    self.incomingCallCB((account == 0) ? null : new SWIGTYPE_p_void(account, false), (newCall == 0) ? null : new SWIGTYPE_p_void(newCall, false), context);
  }
  public static void SwigDirector_SoftphoneCallbacks_streamCreatedCB(SoftphoneCallbacks self, long call, long si, Object context) {
    // The StreamInfo wrapper is built without the zero check applied to call, and with true as its
    // second argument, unlike the false used for the opaque handles.
    self.streamCreatedCB((call == 0) ? null : new SWIGTYPE_p_void(call, false), new StreamInfo(si, true), context);
  }
  public static void SwigDirector_SoftphoneCallbacks_loggingCB(SoftphoneCallbacks self, String message, Object context) {
    // The log message and the context are passed through unchanged.
    self.loggingCB(message, context);
  }
  public static void SwigDirector_SoftphoneCallbacks_ipChangeCompletedCB(SoftphoneCallbacks self, Object context) {
    self.ipChangeCompletedCB(context);
  }
  public static void SwigDirector_SoftphoneCallbacks_trunkQualityAlarmCB(SoftphoneCallbacks self, long call, int alarm_type, int alarm_severity, Object context) {
    // The alarm type and severity codes are each converted to their own enum class before
    // dispatch.
    self.trunkQualityAlarmCB((call == 0) ? null : new SWIGTYPE_p_void(call, false), softphone_trunk_quality_alarm_type.swigToEnum(alarm_type), softphone_trunk_quality_alarm_severity.swigToEnum(alarm_severity), context);
  }
  /**
   * swig_module_init is private and is called only from the static block, so it runs once, when
   * the class is initialized.
   */
  private final static native void swig_module_init();
  static {
    swig_module_init();
  }
}
