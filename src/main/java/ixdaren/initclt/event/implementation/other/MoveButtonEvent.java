/*
 * Event grouping four directional Button objects with sneak and jump flags; the constructor takes
 * left, right, backward, forward, sneak, jump in order.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
public final class MoveButtonEvent extends Event {

    private Button left, right, backward, forward;
    private boolean sneak, jump;

    /**
     * These boolean setters change the pressed state inside the existing Button instead of
     * replacing it, so a null Button throws NullPointerException.
     */
    public void setLeft(boolean left) {
        this.getLeft().setButton(left);
    }

    public void setRight(boolean right) {
        this.getRight().setButton(right);
    }

    public void setBackward(boolean backward) {
        this.getBackward().setButton(backward);
    }

    public void setForward(boolean forward) {
        this.getForward().setButton(forward);
    }

}
