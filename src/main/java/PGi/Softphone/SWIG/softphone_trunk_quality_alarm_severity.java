/*
 * Four alarm severities that accompany trunk quality alarms, each mapped to an integer for native
 * code and back.
 */
package PGi.Softphone.SWIG;

public final class softphone_trunk_quality_alarm_severity {
  /**
   * Declaration order sets the values: GREEN is 0, AMBER 1, RED 2 and UNKNOWN 3.
   */
  public final static softphone_trunk_quality_alarm_severity TRUNK_QUALITY_ALARM_SEVERITY_GREEN = new softphone_trunk_quality_alarm_severity("TRUNK_QUALITY_ALARM_SEVERITY_GREEN");
  public final static softphone_trunk_quality_alarm_severity TRUNK_QUALITY_ALARM_SEVERITY_AMBER = new softphone_trunk_quality_alarm_severity("TRUNK_QUALITY_ALARM_SEVERITY_AMBER");
  public final static softphone_trunk_quality_alarm_severity TRUNK_QUALITY_ALARM_SEVERITY_RED = new softphone_trunk_quality_alarm_severity("TRUNK_QUALITY_ALARM_SEVERITY_RED");
  public final static softphone_trunk_quality_alarm_severity TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN = new softphone_trunk_quality_alarm_severity("TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 2 passes the bounds check and swigValues[2] holds value 2, so RED is returned
   * directly. A value of 4 fails the bounds check, the scan finds nothing and
   * IllegalArgumentException is thrown.
   */
  public static softphone_trunk_quality_alarm_severity swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + softphone_trunk_quality_alarm_severity.class + " with value " + swigValue);
  }

  /**
   * Reads swigNext and then increments it, so the constants are numbered in the order they are
   * created.
   */
  private softphone_trunk_quality_alarm_severity(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private softphone_trunk_quality_alarm_severity(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private softphone_trunk_quality_alarm_severity(String swigName, softphone_trunk_quality_alarm_severity swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The constants must be listed in value order for the index shortcut in swigToEnum to match.
   */
  private static softphone_trunk_quality_alarm_severity[] swigValues = { TRUNK_QUALITY_ALARM_SEVERITY_GREEN, TRUNK_QUALITY_ALARM_SEVERITY_AMBER, TRUNK_QUALITY_ALARM_SEVERITY_RED, TRUNK_QUALITY_ALARM_SEVERITY_UNKNOWN };
  /**
   * Initialized after the constants are built, so this reset to 0 leaves their assigned values
   * unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
