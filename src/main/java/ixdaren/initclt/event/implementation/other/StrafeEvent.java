/*
 * Strafe event holding forward and strafe input plus friction, whose setSpeed helpers rewrite
 * friction and also change the current player's horizontal motion directly. The three private
 * compare methods are identical sign tests.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.Event;
import ixdaren.initclt.util.player.MoveUtil;

import lombok.Getter;

public final class StrafeEvent extends Event implements MCInstances {

    @Getter private float strafe;
    @Getter private float forward, friction;

    public StrafeEvent(float forward, float strafe, float friction) {
        this.forward = forward;
        this.strafe = strafe;
        this.friction = friction;
    }

    public void setForward(float forward) {
        this.forward = forward;
    }

    public void setFriction(float friction) {
        this.friction = friction;
    }

    public void setSpeed(float value, double value2) {
        float friction;
        // Both inputs non-zero scales value by 0.99, e.g. 0.2 becomes 0.198; then motion is
        // multiplied by value2, so 1.0 keeps it and 0 halts it.
        if (isNonZero(compareFloatPair(getForward(), 0)) && isNonZero(compareFloatPair(getStrafe(), 0))) {
            friction = value * 0.99f;
        }else {
         friction = value;
        }
        setFriction(friction);
        mc.thePlayer.motionX *= value2;
        mc.thePlayer.motionZ *= value2;
    }

    public void setSpeed(float value) {
        float friction;
        if (isNonZero(compareFloats(getForward(), 0)) && isNonZero(compareFloats(getStrafe(), 0))) {
            friction = value * 0.99f;
        } else {
            friction = value;
        }
        setFriction(friction);
        // Unlike the two-argument form, this ends by calling MoveUtil.stop rather than scaling
        // motion by a factor.
        MoveUtil.stop();
    }

    public void setSpeedPartialStrafe(float value, float value2) {
        float r = 1 - value2;
        if (isNonZero(compareFloatValues(forward, 0)) && isNonZero(compareFloatValues(strafe, 0))) {
            // Diagonal input cuts value by 0.91 first; on the ground setSpeed then applies its own
            // 0.99, so 1.0 ends as 0.9009.
            value *= 0.91;
        }
        if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
            setSpeed(value);
        } else {
            // In the air motion keeps value2 of itself and friction takes the remaining 1 - value2
            // share, e.g. value 0.2, value2 0.3 gives 0.14.
            mc.thePlayer.motionX *= value2;
            mc.thePlayer.motionZ *= value2;
            setFriction(value * r);
        }
    }

    public void setStrafe(float strafe) {
        this.strafe = strafe;
    }

    private static int compareFloatPair(float x, float y) {
        return x > y ? 1 : x == y ? 0 : -1;
    }

    private static int compareFloats(float x, float y) {
        return x > y ? 1 : x == y ? 0 : -1;
    }

    private static int compareFloatValues(float x, float y) {
        return x > y ? 1 : x == y ? 0 : -1;
    }

    private static boolean isNonZero(int x) {
        return x != 0;
    }
}
