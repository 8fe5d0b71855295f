package ixdaren.initclt.util.math;

public class TimeUtil {

    private long lastMS = System.currentTimeMillis();

    public long getElapsedTime() {
        return System.currentTimeMillis() - lastMS;
    }

    public boolean hasReached(long milliseconds) {
        return getElapsedTime() >= milliseconds;
    }

    public void reset() {
        lastMS = System.currentTimeMillis();
    }
}
