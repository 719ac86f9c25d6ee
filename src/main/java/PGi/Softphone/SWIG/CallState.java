/*
 * Enumerates call states numbered in declaration order, from INV_STATE_NULL as 0 through
 * INV_STATE_DISCONNECTED as 6. swigValue() yields the number used by native calls such as
 * CallInfo's state accessor. swigToEnum maps a number back to its constant or throws
 * IllegalArgumentException.
 */
package PGi.Softphone.SWIG;

public final class CallState {
  public final static CallState INV_STATE_NULL = new CallState("INV_STATE_NULL");
  public final static CallState INV_STATE_CALLING = new CallState("INV_STATE_CALLING");
  public final static CallState INV_STATE_INCOMING = new CallState("INV_STATE_INCOMING");
  public final static CallState INV_STATE_EARLY = new CallState("INV_STATE_EARLY");
  public final static CallState INV_STATE_CONNECTING = new CallState("INV_STATE_CONNECTING");
  public final static CallState INV_STATE_CONFIRMED = new CallState("INV_STATE_CONFIRMED");
  public final static CallState INV_STATE_DISCONNECTED = new CallState("INV_STATE_DISCONNECTED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CallState swigToEnum(int swigValue) {
    // For example, swigToEnum(3) passes this index check and returns INV_STATE_EARLY, while -1 or
    // 7 fail it, find no match in the scan, and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CallState.class + " with value " + swigValue);
  }

  /**
   * Each name-only constant takes the current swigNext and advances it. swigNext still holds its
   * default 0 while the constants are built, because its own initializer runs after them in
   * textual order.
   */
  private CallState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CallState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CallState(String swigName, CallState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CallState[] swigValues = { INV_STATE_NULL, INV_STATE_CALLING, INV_STATE_INCOMING, INV_STATE_EARLY, INV_STATE_CONNECTING, INV_STATE_CONFIRMED, INV_STATE_DISCONNECTED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
