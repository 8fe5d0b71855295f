/*
 * Checked exception carrying only a message; it extends Throwable directly rather than Exception.
 */
package me.coconut.open.jlb.operation;

public class Fail extends Throwable {

    public Fail(String s) {
        super(s);
    }
    
}
