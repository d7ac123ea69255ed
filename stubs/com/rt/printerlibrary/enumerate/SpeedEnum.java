// Stand-in for the printer maker's SDK enum SpeedEnum (not available from any registry).
// PrintManager.getSpeedEnum looks an int speed up with values() and value(), falling back to
// SPEED_NOT_SET; the app passes speed 4. SPEED_1..SPEED_6 (inch/s, the TSPL SPEED range) are what
// that lookup needs to find anything; SPEED_NOT_SET (-1) leaves the speed command out.
package com.rt.printerlibrary.enumerate;

public enum SpeedEnum {
    SPEED_NOT_SET(-1), SPEED_1(1), SPEED_2(2), SPEED_3(3), SPEED_4(4), SPEED_5(5), SPEED_6(6);

    private final int value;

    SpeedEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
