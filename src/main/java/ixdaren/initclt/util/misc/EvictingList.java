package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

/**
 *
 * <p>
 * An evicting list; removes the first element when adding to a full list.</p>
 *
 * @param <T> List type.
 *
 */
public final class EvictingList<T> extends LinkedList<T> {
	
	private final int maxSize;
	private static int[] flags;
	static {
		initFlags();
		
	}
	
	/**
	 * @param elem the element to add.
	 * @return true if added, false otherwise.
	 */
	@Override
	public boolean add(T elem) {
		if (atLeast(size(), getMaxSize()))
			removeFirst();
		return super.add(elem);
		
	}
	
	/**
	 * Checks size of the list.
	 *
	 * @return true if size of the list is at least {@link #getMaxSize() max size}, false otherwise.
	 */
	public boolean isFull() {
		if (atLeast(size(), getMaxSize()))
			return flags[0] != 0;
		return flags[1] != 0;
		
	}
	
	private static boolean atLeast(int paramA, int paramB) {
		if (paramA >= paramB) {
			
			return true;
			
		}
		return false;
		
	}
	
	private static void initFlags() {
		flags = new int[2];
		flags[0] = 1;
		flags[1] = 0;
		
	}
	
	/**
	 * @param maxSize maximum size.
	 */
	public EvictingList(int maxSize) {
		this.maxSize = maxSize;
		
	}
	
	/**
	 * @param c collection to initialize the list with.
	 * @param maxSize maximum list size.
	 */
	public EvictingList(Collection<? extends T> c, int maxSize) {
		super(c);
		this.maxSize = maxSize;
		
	}
	
	public int getMaxSize() {
		return this.maxSize;
		
	}
	
}
