/*
 * Type-safe enumeration of three SRTP modes, each tied to an int code, with swigToEnum turning a
 * native int back into its constant.
 */
package PGi.Softphone.SWIG;

public final class SRTPOption {
  public final static SRTPOption SRTP_OFF = new SRTPOption("SRTP_OFF");
  public final static SRTPOption SRTP_OPTIONAL = new SRTPOption("SRTP_OPTIONAL");
  public final static SRTPOption SRTP_MANDATORY = new SRTPOption("SRTP_MANDATORY");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum first tries the int as an array index, then searches the whole array, and throws if
   * nothing matches. For example, 1 gives SRTP_OPTIONAL.
   */
  public static SRTPOption swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SRTPOption.class + " with value " + swigValue);
  }

  private SRTPOption(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SRTPOption(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SRTPOption(String swigName, SRTPOption swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SRTPOption[] swigValues = { SRTP_OFF, SRTP_OPTIONAL, SRTP_MANDATORY };
  /**
   * Static fields initialize in text order, so the constants above are built while swigNext still
   * holds its default of 0. They receive 0, 1 and 2, and then this line resets the counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
