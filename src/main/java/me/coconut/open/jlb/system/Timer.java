package me.coconut.open.jlb.system;

public class Timer {

    /**
     * Field containing the last MS value
     */
    public long lastMS;

    /**
     * Creates a timer starting at the current time
     */
    public Timer() {
        lastMS = System.currentTimeMillis();
    }

    /**
     * Field containing this class' flags
     */
    private static int[] flags;

    static {
        initConstants();
    }

    /**
     * Call this to prepare the flags used by this class
     */
    private static void initConstants() {
        flags = new int[2];
        flags[0] = " ".length();
        // Both XORs give 0x2a, so the mask leaves 0: flags[0] is 1 (true) and flags[1] is 0
        // (false).
        flags[1] = (0x30 ^ 0x1a) & ~(0x9a ^ 0xb0);
    }

    /**
     * Verifies if time has passed and resets time for next check
     * @param currentMS current time in milliseconds
     * @return TRUE if time has passed
     */
    public boolean timePassed(long currentMS) {
        // flags[0] is 1, so this form always resets once time has passed.
        return this.timePassed(currentMS, flags[0] != 0);
    }

    /**
     * Verifies if time has passed and, if so and auto is set, resets time for next check
     * @param currentMS current time in milliseconds
     * @param auto whether to reset the time when it has passed
     * @return TRUE if time has passed
     */
    public boolean timePassed(long currentMS, boolean auto) {
        // Passes once currentMS reaches lastMS, equality included; an earlier value returns false
        // and never resets.
        if (currentMS < lastMS) return flags[1] != 0;
        // Resets from the system clock, not from currentMS.
        if (auto) reset();
        return flags[0] != 0;
    }

    /**
     * Resets the timer to the current time
     */
    public void reset() {
        this.lastMS = System.currentTimeMillis();
    }

}
