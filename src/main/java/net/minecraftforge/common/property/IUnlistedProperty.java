/*
 * Typed property descriptor that names its value type, checks values for validity and renders them
 * as strings.
 */
package net.minecraftforge.common.property;

public interface IUnlistedProperty<V> {
   String getName();

   boolean isValid(V value);

   Class<V> getType();

   String valueToString(V value);
}
