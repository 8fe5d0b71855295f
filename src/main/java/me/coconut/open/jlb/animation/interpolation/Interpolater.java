/*
 * Steps a counter from zero up to a fixed number of iterations and returns the span between two
 * bounds divided by the iterations still left. The bounds only set the span, so their order does
 * not matter, and reset starts the count again.
 */
package me.coconut.open.jlb.animation.interpolation;

public class Interpolater {
	
	private double min,max;
	private int current;
	private int division;
	private double value;
	
	private static int[] constants;
	static {
		initConstants();
	}
	private static boolean isLess(int j, int k) {
		return j<k;
	}
	private static boolean isNegative(int j) {
		return j < 0;
	}
	private static boolean isNonZero(int j) {
		return j != 0;
	}
	private static int compare(double x, double y) {
		return x < y ? -1 : x == y ? 0 : 1;
	}
	private static void initConstants() {
		constants = new int[2];
		constants[0] = 0;
		constants[1] = 1;
	}
	public Interpolater(double from, double to, int iterations){
		this.min = from;
		this.max = to;
		this.current = constants[0];
		this.value = 0.0;
		this.division = iterations;
	}
	/**
	 * Advances the count when a step remains but divides by the count from before the advance; a
	 * span of 10 over 4 iterations gives 2.5, 10/3, 5, then 10.
	 */
	public double getCurrent() {
		int previous = current;
		if (hasNext()) {
			current++;
		}
		return getRange() / (division - previous);
	}
	public double getCurrentNoExtra() {
		return getRange() / (division - current);
	}
	public void reset() {
		this.current = constants[0];
	}
	public double getRange() {
		return isNegative(compare(max, min)) ? (min - max): (max - min);
	}
	
	public boolean hasNext() {
		return isLess(current,division) ? isNonZero(constants[1]) : isNonZero(constants[0]);
	}
	
	
	public int getDivision() {
		return this.division;
	}
	public double getMin() {
		return this.min;
	}
	public double getMax() {
		return this.max;
	}
}
