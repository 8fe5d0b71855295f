/*
 * Mutable pair of a name and a value of type E; both are set at construction and can be replaced
 * later through the setters.
 */
package me.coconut.open.jlb.security.database;

public class UField<E> {

    private String name;
    private E value;

    public void setValue(E value) {
        this.value = value;
    }

    public UField(String name, E value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public E getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    
}
