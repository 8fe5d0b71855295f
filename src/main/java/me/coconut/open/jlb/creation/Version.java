/*
 * Holds a three-part version number, release, improvement and bugfix, which is set once in the
 * constructor and only read afterwards.
 */
package me.coconut.open.jlb.creation;

public class Version {
	private int release;
	private int improvement;
	private int bugfix;
	
	public int getBugfix() {
		return bugfix;
	}
	
	public int getImprovement() {
		return improvement;
	}

	public Version(int release, int improvement, int bugfix) {
		this.release = release;
		this.improvement = improvement;
		this.bugfix = bugfix;
	}
	
	public int getRelease() {
		return release;
	}
}
