// Stand-in for CircleProgressView's unit placement (at.grabner.circleprogress.UnitPosition): where the unit
// text sits relative to the value.
package at.grabner.circleprogress;

public enum UnitPosition {
    RIGHT_TOP, BOTTOM
}
