/*
 * Enumerates the audio directions input, output, and both, reading their integer codes from
 * PgiSoftphoneJNI when the class initializes. swigValue() gives the code to pass to native calls.
 * swigToEnum maps a code back to its constant and throws IllegalArgumentException for an unknown
 * code.
 */
package PGi.Softphone.SWIG;

public final class AudioDirection {
  public final static AudioDirection AUDIO_DIRECTION_INPUT = new AudioDirection("AUDIO_DIRECTION_INPUT", PgiSoftphoneJNI.AUDIO_DIRECTION_INPUT_get());
  public final static AudioDirection AUDIO_DIRECTION_OUTPUT = new AudioDirection("AUDIO_DIRECTION_OUTPUT", PgiSoftphoneJNI.AUDIO_DIRECTION_OUTPUT_get());
  public final static AudioDirection AUDIO_DIRECTION_INPUT_AND_OUTPUT = new AudioDirection("AUDIO_DIRECTION_INPUT_AND_OUTPUT", PgiSoftphoneJNI.AUDIO_DIRECTION_INPUT_AND_OUTPUT_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AudioDirection swigToEnum(int swigValue) {
    // Fast path for a code that equals its position in swigValues. Any other code falls through to
    // a linear scan, because the native codes need not run 0, 1, 2.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AudioDirection.class + " with value " + swigValue);
  }

  private AudioDirection(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves swigNext past the given code, so a later name-only constant would continue numbering
   * from there.
   */
  private AudioDirection(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AudioDirection(String swigName, AudioDirection swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AudioDirection[] swigValues = { AUDIO_DIRECTION_INPUT, AUDIO_DIRECTION_OUTPUT, AUDIO_DIRECTION_INPUT_AND_OUTPUT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
