/*
 * Tests a custom undecorated Swing frame on a real display. The frame builds a title bar with oval
 * close and minimise buttons and a title label, and fills its content panel through the overridden
 * start. It minimises when the green button is clicked and shows a loading screen for a set time.
 * All Swing work runs on the event dispatch thread through invokeAndWait, and the frame is
 * disposed in finally.
 */
package me.coconut.open.jlb.betterframe;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.time.Duration;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class JLFrameTest {

	/**
	 * Paints the component off screen into an ARGB image and returns its centre pixel and top-left
	 * pixel; a corner value of 0 means fully transparent, as an oval leaves its corners unpainted.
	 */
	private static int[] centreAndCorner(Component c) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		c.paint(img.getGraphics());
		return new int[] {img.getRGB(c.getWidth() / 2, c.getHeight() / 2), img.getRGB(0, 0)};
	}

	@Test
	void opensWithTitleBarPanelAndOvalButtonsAndMinimises() throws Exception {
		// The test is skipped, not failed, when no display is present.
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		// A one-element array lets the lambda pass the frame back out of the event thread.
		JLFrame[] holder = new JLFrame[1];
		SwingUtilities.invokeAndWait(() -> {
			// start adds exactly one label, which the content panel count below expects to find.
			holder[0] = new JLFrame(400, 240, "Demo") {
				@Override
				public void start() {
					getPanel().add(new JLabel("content"));
				}
			};
			holder[0].setVisible(true);
		});
		JLFrame frame = holder[0];
		try {
			assertTrue(frame.isShowing());
			assertTrue(frame.isUndecorated());
			assertEquals("Demo", frame.getTitle());
			assertEquals(1, frame.getPanel().getComponentCount());
			// The title bar holds the close button, then the minimise button, then the title
			// label.
			Component[] bar = frame.bpanel.getComponents();
			assertEquals("Demo", ((JLabel) bar[2]).getText());
			OvalButton close = (OvalButton) bar[0];
			OvalButton min = (OvalButton) bar[1];
			int[][] pixels = new int[2][];
			SwingUtilities.invokeAndWait(() -> {
				pixels[0] = centreAndCorner(close);
				pixels[1] = centreAndCorner(min);
			});
			// The close button paints red and the minimise button green at their centres.
			assertEquals(Color.red.getRGB(), pixels[0][0]);
			assertEquals(Color.green.getRGB(), pixels[1][0]);
			assertEquals(0, pixels[0][1]);
			// The close button exits the JVM, so only the minimise button is clicked.
			SwingUtilities.invokeAndWait(min::doClick);
			assertEquals(Frame.ICONIFIED, frame.getState());
			// the loading screen stays for the given milliseconds, then the frame is back
			long start = System.nanoTime();
			// The timeout makes a loading screen that never ends fail the test instead of hanging
			// it; the elapsed time must then be at least the 400 ms asked for.
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> frame.showLoadingScreenFor(400, Color.blue));
			assertTrue(System.nanoTime() - start >= 400_000_000L);
			assertTrue(frame.isVisible());
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
