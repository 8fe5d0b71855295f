/*
 * Eases a stored color toward each requested target over time: the first call adopts the target
 * outright, and later calls move each channel by the fraction of a second elapsed since the
 * previous call. Calls in the same millisecond, or with every channel already within 0.004 of the
 * target, return the stored color unchanged.
 */
package optifine;

import net.minecraft.util.Vec3;

public class CustomColorFader {

	private Vec3 color = null;
	private long timeUpdate;

	public CustomColorFader() {
		this.timeUpdate = System.currentTimeMillis();
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static int compareLong(long a, long b) {
		return a < b ? -1 : (a == b ? 0 : 1);
	}

	private static int compareDouble(double n, double n2) {
		return n < n2 ? -1 : (n == n2 ? 0 : 1);
	}

	public Vec3 getColor(double red, double green, double blue) {
		if (isNull(this.color)) {
			this.color = new Vec3(red, green, blue);
			return this.color;
		}
		final long currentTimeMillis = System.currentTimeMillis();
		final long timeDiff = currentTimeMillis - this.timeUpdate;
		// A backward clock gives a negative difference, which is clamped to zero below and leaves
		// the color unchanged.
		if (isZero(compareLong(timeDiff, 0L))) {
			return this.color;
		}
		// The timestamp is advanced before the closeness check, so time spent near the target is
		// not counted toward the next step.
		this.timeUpdate = currentTimeMillis;
		if (isNegative(compareDouble(Math.abs(red - this.color.xCoord), 0.004)) && isNegative(compareDouble(Math.abs(green - this.color.yCoord), 0.004)) && isNegative(compareDouble(Math.abs(blue - this.color.zCoord), 0.004))) {
			return this.color;
		}
		// Move towards the target color by the fraction of a second that has elapsed
		double k = timeDiff * 0.001;
		// With 250 ms elapsed, k is 0.25 and red moving from 0.2 toward 1.0 becomes 0.4; a second
		// or more jumps straight to the target.
		k = Config.limit(k, 0.0, 1.0);
		final double dr = red - this.color.xCoord;
		final double dg = green - this.color.yCoord;
		final double db = blue - this.color.zCoord;
		this.color = new Vec3(this.color.xCoord + dr * k, this.color.yCoord + dg * k, this.color.zCoord + db * k);
		return this.color;
	}
}
