/*
 * An ArrayList subclass that adds slicing and reversal into new Groups, removal by index, a size
 * test, lookup by value and in-place duplication. The constants table holds 1 and 0 and is filled
 * by init when the class loads.
 */
package me.coconut.open.jlb.chain;

import java.util.ArrayList;

public class Group <E> extends ArrayList<E> {

	private static int[] constants; static {init();}
	
	private static void init() {constants = new int[2]; constants[0] =  1; constants[1] =  0 ;}
	
	
	/**
	 * Copies indices begin through end-1 into a new Group and leaves this list unchanged; for
	 * example, sub(1,3) on [a,b,c,d] gives [b,c], and begin >= end gives an empty Group.
	 */
	public Group<E> sub(int begin, int end) {
		Group<E> result = new Group<>();
		
		for (int i = begin; !isGreaterOrEqual(i, end); ++i) {
			E e = this.get(i);
			result.add(e);
		}
		
		return result;
	}

	public Group<E> sub(int begin) {
		return this.sub(begin, this.size());
	}

	public Group<E> invert() {
		Group<E> result = new Group<>();
		
		// Walks from the last index down to 0 and stops at -1, so an empty list yields an empty
		// Group.
		for (int i = this.size() - constants[0]; !isEqual(i, -constants[0]); --i)
			result.add(this.get(i));
		
		return result;
	}

	public ArrayList asArray() {
		return this;
	}

	public E queue(int i) {
		E result = this.get(i);
		this.remove(i);
		return result;
	}

	public boolean is(int i) {
		return (isEqual(this.size(), i) ? true : false);
	}

	public int get(E t) {
		return this.indexOf(t);
	}

	public void copy(int i) {
		this.add(i + constants[0], this.get(i));
	}
	
	private static boolean isEqual(int i, int j) {
		return (i == j) ? true : false;
	}

	private static boolean isGreaterOrEqual(int i, int j) {
		return (i >= j) ? true : false;
	}
}
