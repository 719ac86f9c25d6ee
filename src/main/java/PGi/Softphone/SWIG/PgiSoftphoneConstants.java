/*
 * Error codes read from the native library through JNI getters when the interface is first
 * initialized. They are not compile-time constants, so they are not inlined into callers, and the
 * native methods must be linkable by then.
 */
package PGi.Softphone.SWIG;

public interface PgiSoftphoneConstants {
  public final static int SOFTPHONE_ERROR_NONE = PgiSoftphoneJNI.SOFTPHONE_ERROR_NONE_get();
  public final static int SOFTPHONE_ERROR_LIB_INIT = PgiSoftphoneJNI.SOFTPHONE_ERROR_LIB_INIT_get();
  public final static int SOFTPHONE_ERROR_INVALID_ARG = PgiSoftphoneJNI.SOFTPHONE_ERROR_INVALID_ARG_get();
  public final static int SOFTPHONE_ERROR_CALL_INACTIVE = PgiSoftphoneJNI.SOFTPHONE_ERROR_CALL_INACTIVE_get();
  public final static int SOFTPHONE_ERROR_PLATFORM_NOT_SUPPORTED = PgiSoftphoneJNI.SOFTPHONE_ERROR_PLATFORM_NOT_SUPPORTED_get();
}
