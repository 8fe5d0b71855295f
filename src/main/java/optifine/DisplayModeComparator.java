/*
 * Orders display modes by width, then height, bit depth and refresh frequency, returning the
 * difference of the first field that differs.
 */
package optifine;

import java.util.Comparator;

import org.lwjgl.opengl.DisplayMode;

public class DisplayModeComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        DisplayMode dm1 = (DisplayMode)o1;
        DisplayMode dm2 = (DisplayMode)o2;
        // For example, 1920 wide against 1280 wide gives 640, so the wider mode sorts later.
        return !notEqual(dm1.getWidth(), dm2.getWidth()) ? !notEqual(dm1.getHeight(), dm2.getHeight()) ? !notEqual(dm1.getBitsPerPixel(), dm2.getBitsPerPixel()) ? !notEqual(dm1.getFrequency(), dm2.getFrequency()) ? FALLBACK_RESULT : dm1.getFrequency() - dm2.getFrequency() : dm1.getBitsPerPixel() - dm2.getBitsPerPixel() : dm1.getHeight() - dm2.getHeight() : dm1.getWidth() - dm2.getWidth();
    }
	
	private static boolean notEqual(int a, int b)
	{
		return (a != b);
	}
	
	/**
	 * Returned when all four fields match.
	 */
	private static final int FALLBACK_RESULT = 0;
}
