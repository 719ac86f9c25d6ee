/*
 * Wraps a native call-statistics record for Java: the object holds the record's address and an
 * ownership flag, and each getter or setter reads or writes the native field through the JNI
 * bridge on every call, with no Java-side copy. delete frees the record only when this wrapper
 * owns it, and finalize calls delete as a fallback.
 */
package PGi.Softphone.SWIG;

public class CallStats {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete will free cPtr; a wrapper around memory that belongs
   * elsewhere is built with false.
   */
  protected CallStats(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CallStats obj) {
    // A null wrapper gives address 0, so a native call can receive a missing object as a null
    // address.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Safe to repeat: ownership is cleared before the native free and the address zeroed afterwards,
   * so a second call, or finalize after an explicit delete, frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_CallStats(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDown_packet_count(long value) {
    PgiSoftphoneJNI.CallStats_down_packet_count_set(swigCPtr, this, value);
  }

  public long getDown_packet_count() {
    return PgiSoftphoneJNI.CallStats_down_packet_count_get(swigCPtr, this);
  }

  public void setUp_packet_count(long value) {
    PgiSoftphoneJNI.CallStats_up_packet_count_set(swigCPtr, this, value);
  }

  public long getUp_packet_count() {
    return PgiSoftphoneJNI.CallStats_up_packet_count_get(swigCPtr, this);
  }

  public void setDown_packet_loss_count(long value) {
    PgiSoftphoneJNI.CallStats_down_packet_loss_count_set(swigCPtr, this, value);
  }

  public long getDown_packet_loss_count() {
    return PgiSoftphoneJNI.CallStats_down_packet_loss_count_get(swigCPtr, this);
  }

  public void setUp_packet_loss_count(long value) {
    PgiSoftphoneJNI.CallStats_up_packet_loss_count_set(swigCPtr, this, value);
  }

  public long getUp_packet_loss_count() {
    return PgiSoftphoneJNI.CallStats_up_packet_loss_count_get(swigCPtr, this);
  }

  public void setDown_jitter(long value) {
    PgiSoftphoneJNI.CallStats_down_jitter_set(swigCPtr, this, value);
  }

  public long getDown_jitter() {
    return PgiSoftphoneJNI.CallStats_down_jitter_get(swigCPtr, this);
  }

  public void setUp_jitter(long value) {
    PgiSoftphoneJNI.CallStats_up_jitter_set(swigCPtr, this, value);
  }

  public long getUp_jitter() {
    return PgiSoftphoneJNI.CallStats_up_jitter_get(swigCPtr, this);
  }

  public void setRtt(long value) {
    PgiSoftphoneJNI.CallStats_rtt_set(swigCPtr, this, value);
  }

  public long getRtt() {
    return PgiSoftphoneJNI.CallStats_rtt_get(swigCPtr, this);
  }

  public CallStats() {
    // Allocates a fresh native record and takes ownership of it, so delete or finalize will free
    // it.
    this(PgiSoftphoneJNI.new_CallStats(), true);
  }

}
