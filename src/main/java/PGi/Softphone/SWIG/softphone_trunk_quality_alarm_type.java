/*
 * Trunk quality alarm types, with one kind, STATS, whose integer value 0 is what native code
 * receives.
 */
package PGi.Softphone.SWIG;

public final class softphone_trunk_quality_alarm_type {
  public final static softphone_trunk_quality_alarm_type TRUNK_QUALITY_ALARM_TYPE_STATS = new softphone_trunk_quality_alarm_type("TRUNK_QUALITY_ALARM_TYPE_STATS");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Only 0 resolves, to TRUNK_QUALITY_ALARM_TYPE_STATS, through the index check. Any other value
   * falls through the one-element scan and throws IllegalArgumentException.
   */
  public static softphone_trunk_quality_alarm_type swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + softphone_trunk_quality_alarm_type.class + " with value " + swigValue);
  }

  /**
   * The single constant takes counter value 0 here.
   */
  private softphone_trunk_quality_alarm_type(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private softphone_trunk_quality_alarm_type(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private softphone_trunk_quality_alarm_type(String swigName, softphone_trunk_quality_alarm_type swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static softphone_trunk_quality_alarm_type[] swigValues = { TRUNK_QUALITY_ALARM_TYPE_STATS };
  /**
   * This zero initializer runs after STATS is built, so STATS keeps value 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
