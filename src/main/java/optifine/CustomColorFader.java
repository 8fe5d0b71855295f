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

	/**
	 * First call adopts the target at once; later calls move part way toward it.
	 */
	public Vec3 getColor(double n, double n2, double n3) {
		if (isNull(this.color)) {
			this.color = new Vec3(n, n2, n3);
			return this.color;
		}
		final long currentTimeMillis = System.currentTimeMillis();
		final long n4 = currentTimeMillis - this.timeUpdate;
		if (isZero(compareLong(n4, 0L))) {
			return this.color;
		}
		// Reset before the closeness check, so time spent near the target is not carried into the
		// next step.
		this.timeUpdate = currentTimeMillis;
		if (isNegative(compareDouble(Math.abs(n - this.color.xCoord), 0.004)) && isNegative(compareDouble(Math.abs(n2 - this.color.yCoord), 0.004)) && isNegative(compareDouble(Math.abs(n3 - this.color.zCoord), 0.004))) {
			return this.color;
		}
		// Move towards the target color by the fraction of a second that has elapsed
		double n5 = n4 * 0.001;
		// E.g. 250 ms elapsed closes 25% of the gap; a second or more jumps to the target.
		n5 = Config.limit(n5, 0.0, 1.0);
		final double n6 = n - this.color.xCoord;
		final double n7 = n2 - this.color.yCoord;
		final double n8 = n3 - this.color.zCoord;
		this.color = new Vec3(this.color.xCoord + n6 * n5, this.color.yCoord + n7 * n5, this.color.zCoord + n8 * n5);
		return this.color;
	}
}
