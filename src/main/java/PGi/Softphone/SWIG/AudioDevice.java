/*
 * Wraps a native audio device description: an index, a name, and input and output channel counts.
 * Each value is forwarded to PgiSoftphoneJNI using the record's address. The protected constructor
 * wraps an existing record with or without ownership, while the public one allocates and owns a
 * new record. delete() frees an owned record once and zeroes the address.
 */
package PGi.Softphone.SWIG;

public class AudioDevice {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected AudioDevice(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AudioDevice obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free and the address is zeroed afterwards, so a second
   * call skips both steps.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PgiSoftphoneJNI.delete_AudioDevice(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIndex(int value) {
    PgiSoftphoneJNI.AudioDevice_index_set(swigCPtr, this, value);
  }

  public int getIndex() {
    return PgiSoftphoneJNI.AudioDevice_index_get(swigCPtr, this);
  }

  public void setName(String value) {
    PgiSoftphoneJNI.AudioDevice_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return PgiSoftphoneJNI.AudioDevice_name_get(swigCPtr, this);
  }

  public void setInputChannels(int value) {
    PgiSoftphoneJNI.AudioDevice_inputChannels_set(swigCPtr, this, value);
  }

  public int getInputChannels() {
    return PgiSoftphoneJNI.AudioDevice_inputChannels_get(swigCPtr, this);
  }

  public void setOutputChannels(int value) {
    PgiSoftphoneJNI.AudioDevice_outputChannels_set(swigCPtr, this, value);
  }

  public int getOutputChannels() {
    return PgiSoftphoneJNI.AudioDevice_outputChannels_get(swigCPtr, this);
  }

  public AudioDevice() {
    this(PgiSoftphoneJNI.new_AudioDevice(), true);
  }

}
