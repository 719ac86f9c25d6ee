/*
 * Fixed set of error tiers, each pairing a name with the int the native side uses; swigValue
 * converts one way and swigToEnum the other.
 */
package PGi.Softphone.SWIG;

public final class ErrorTier {
  public final static ErrorTier API = new ErrorTier("API");
  public final static ErrorTier INTERNAL = new ErrorTier("INTERNAL");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ErrorTier swigToEnum(int swigValue) {
    // Fast path when the value equals its array index, so 1 returns INTERNAL at once; other values
    // fall to a linear scan, and an unknown value such as 5 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ErrorTier.class + " with value " + swigValue);
  }

  private ErrorTier(String swigName) {
    this.swigName = swigName;
    // Static initializers run in textual order with swigNext still at its default, so API gets 0
    // and INTERNAL 1 before the swigNext initializer resets it.
    this.swigValue = swigNext++;
  }

  private ErrorTier(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ErrorTier(String swigName, ErrorTier swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ErrorTier[] swigValues = { API, INTERNAL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
