/*
 * Fixed set of logging levels, each pairing a name with the integer that is passed to and from
 * native code.
 */
package PGi.Softphone.SWIG;

public final class SoftphoneLoggingLevel {
  public final static SoftphoneLoggingLevel LOG_LEVEL_STANDARD = new SoftphoneLoggingLevel("LOG_LEVEL_STANDARD");
  public final static SoftphoneLoggingLevel LOG_LEVEL_VERBOSE = new SoftphoneLoggingLevel("LOG_LEVEL_VERBOSE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first and then scans. For example, 1 returns
   * LOG_LEVEL_VERBOSE at once, while 5 or -1 skips the index check, finds no match and throws
   * IllegalArgumentException.
   */
  public static SoftphoneLoggingLevel swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SoftphoneLoggingLevel.class + " with value " + swigValue);
  }

  /**
   * Each constant declared with only a name takes the next counter value, so STANDARD is 0 and
   * VERBOSE is 1.
   */
  private SoftphoneLoggingLevel(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SoftphoneLoggingLevel(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SoftphoneLoggingLevel(String swigName, SoftphoneLoggingLevel swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SoftphoneLoggingLevel[] swigValues = { LOG_LEVEL_STANDARD, LOG_LEVEL_VERBOSE };
  /**
   * Runs after both constants are built, so resetting the counter to 0 leaves their values
   * unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
