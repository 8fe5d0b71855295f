/*
 * Collects the UField entries passed to the constructor into a Group and looks one up by name.
 */
package me.coconut.open.jlb.security.database;

import me.coconut.open.jlb.chain.Group;

public class UserUPID {

    private Group<UField> fields = new Group<>();

    public UserUPID(UField... fields) {
        this.fields = new Group<>();
        for (UField field : fields) {
            this.fields.add(field);
        }
    }

    /**
     * Scans in group order and returns the first field whose name equals the argument, or null
     * when none matches.
     */
    public UField getField(String name) {
        for (UField field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

}
