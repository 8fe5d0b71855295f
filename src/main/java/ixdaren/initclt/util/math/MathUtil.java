package ixdaren.initclt.util.math;

import java.util.Random;

public final class MathUtil {

    public static final Random RANDOM = new Random();

    private MathUtil() {
    }
}
