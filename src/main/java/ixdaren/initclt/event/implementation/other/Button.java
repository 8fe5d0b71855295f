/*
 * Holder for one movement key's pressed state and an offset, both set at construction;
 * MoveButtonEvent keeps one per direction, and package-private fields let same-package code touch
 * them directly.
 */
package ixdaren.initclt.event.implementation.other;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class Button {

    boolean button;
    double offset;

    public void setButton(boolean button) {
        this.button = button;
    }

    public boolean isButton() {
        return this.button;
    }

    public double getOffset() {
        return this.offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

}
