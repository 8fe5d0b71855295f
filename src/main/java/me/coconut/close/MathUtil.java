/*
 * Integer and double helpers whose abs throws an exception carrying text taken from
 * DesMessage.message; reading that field in the static block loads DesMessage first.
 */
package me.coconut.close;

public class MathUtil {
	
	private static String message;
	private static int[] ints;
	
	static {
		initConstants();
		message = DesMessage.message;
	}
	
	public static double pow(double x, int y) {
		return Math.pow(x, y);
	}
	
	/**
	 * Throws only when i is negative; zero and positive values return themselves, and NaN
	 * returns NaN.
	 */
	public static double abs(double i) throws NegativeValueException {
		if (compare(0., i) != 1)
			return Math.abs(i);
		else 
			throw new NegativeValueException(StringDecoder.decode(message));
	}

	public static int gcd(int num1, int num2) {
		int max = Math.max(num1, num2);
		int min = Math.min(num1, num2);

		int i = ints[0];

		// Euclid's algorithm: gcd(12, 18) steps from (18, 12) to (12, 6) to (6, 0) and returns 6;
		// a zero argument makes max % min divide by zero.
		do {
			i = min;
			min = max % min;
			max = i;
		} while (!isZero(min));

		return i;
	}

	public static int lcm(int u, int v) {
		int max = Math.max(u, v);
		int min = Math.min(u, v);

		// Dividing before multiplying keeps the intermediate small: lcm(4, 6) is 6 / 2 * 4 = 12.
		int quotient = max / gcd(u, v);

		return quotient * min;
	}

	public static int round(int matters) {
		return Math.round(matters);
	}

	private static void initConstants() {
		ints = new int[1];
		ints[0] = ((100 ^ 32) & 0x78 ^ 40 ^ -7) & (-" ".length());
	}

	private static int compare(double i, double j) {
		// NaN in either argument fails both tests and gives -1.
		return i > j ? 1 : i == j ? 0 : -1;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
}
