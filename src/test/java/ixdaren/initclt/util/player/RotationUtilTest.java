/*
 * Tests rotation helpers. They cover the signed shortest difference across the 0/360 wrap and
 * clamping each axis of a rotation change to a limit. They also cover snapping a rotation onto the
 * mouse-step grid of a started test game.
 */
package ixdaren.initclt.util.player;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import ixdaren.initclt.TestGame;

import org.junit.jupiter.api.Test;

class RotationUtilTest {

    @Test
    void anglesAreComparedTheShortWayAndLimited() {
        // 350 - 10 = 340, which wraps to -20, the short way round; swapping the arguments flips
        // the sign.
        assertEquals(-20.0F, RotationUtil.getAngleDifference(350.0F, 10.0F), 1e-4F);
        assertEquals(20.0F, RotationUtil.getAngleDifference(10.0F, 350.0F), 1e-4F);
        // Each axis moves at most 10 toward its target, so 90 clamps to 10 and -30 to -10; targets
        // within the limit, such as (5, 2), are reached exactly.
        assertArrayEquals(new float[] {10.0F, -10.0F}, RotationUtil.limitAngleChange(new float[] {0.0F, 0.0F}, new float[] {90.0F, -30.0F}, 10.0F));
        assertArrayEquals(new float[] {5.0F, 2.0F}, RotationUtil.limitAngleChange(new float[] {0.0F, 0.0F}, new float[] {5.0F, 2.0F}, 10.0F));
    }

    @Test
    void fixedRotationsMoveInTheMouseStep() {
        TestGame.start();
        // sensitivity 0.5: a step of (0.5 * 0.6 + 0.2)^3 * 1.2 = 0.15 degrees
        float[] fixed = RotationUtil.getFixedRotation(new float[] {10.0F, -3.0F}, new float[] {0.0F, 0.0F});
        // The result must lie on the 0.15-degree grid through the first array's values and within
        // one step of the second array's values.
        assertEquals(0.0, (fixed[0] - 10.0) / 0.15 - Math.round((fixed[0] - 10.0) / 0.15), 1e-3);
        assertEquals(0.0, (fixed[1] + 3.0) / 0.15 - Math.round((fixed[1] + 3.0) / 0.15), 1e-3);
        assertEquals(0.0F, fixed[0], 0.15F);
        assertEquals(0.0F, fixed[1], 0.15F);
    }
}
