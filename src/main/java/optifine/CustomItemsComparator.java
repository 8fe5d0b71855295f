/*
 * Orders custom item property entries by higher weight first, then by base path, then by name;
 * arguments are cast unchecked, so anything else throws ClassCastException.
 */
package optifine;

import java.util.Comparator;

public class CustomItemsComparator implements Comparator {
	@Override
	public int compare(final Object o, final Object o2) {
		final CustomItemProperties customItemProperties = (CustomItemProperties)o;
		final CustomItemProperties customItemProperties2 = (CustomItemProperties)o2;
		if (isDifferent(customItemProperties.weight, customItemProperties2.weight)) {
			// Subtracting first from second sorts descending: weights 5 and 2 give -3, so weight 5
			// comes first.
			return customItemProperties2.weight - customItemProperties.weight;
		}
		// Equal base paths fall through to the name comparison.
		if (isZero(Config.equals(customItemProperties.basePath, customItemProperties2.basePath) ? 1 : 0)) {
			return customItemProperties.basePath.compareTo(customItemProperties2.basePath);
		}
		return customItemProperties.name.compareTo(customItemProperties2.name);
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isDifferent(final int n, final int n2) {
		return n != n2;
	}
}
