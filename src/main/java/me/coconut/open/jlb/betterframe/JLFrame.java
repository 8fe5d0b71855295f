/*
 * Builds an undecorated Swing window with a title bar panel above a body panel, and places oval
 * close and minimize buttons and a bold title label in the bar. The constructor sizes and centres
 * the frame, records that centred spot, lays out both panels, wires the press and drag listeners
 * to the bar, adds the default components and then calls the subclass's start hook. A press
 * records the grab offset that dragging uses to move the window. A separate frame can stand in as
 * a loading screen for a set time.
 */
package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class JLFrame extends JFrame {


	private String windowTitle;
	/**
	 * Kept apart from the frame's real size: the overridden getWidth and getHeight return these,
	 * so hovered and the layout read them, and the setters do not resize anything.
	 */
	private int width;
	private int height;
	
	public void setWidth(int width) {
		this.width = width;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	@Override
	public int getWidth() {
		return width;
	}
	@Override
	public int getHeight() {
		return height;
	}
	public String getWindowTitle() {
		return windowTitle;
	}
	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	private static int[] constants;
	private static String[] strings;
	static {
		initConstants();
		initStrings();
	}
	// Base64-decodes the text, then XORs it with the repeating key
	private static String decode(String s, String f) {
		s = new String(Base64.getDecoder()
        .decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder b = new StringBuilder();
        final char[] keyChars = f.toCharArray();
        final int keyLength = keyChars.length;
        for (int keyIndex = constants[1], length = s.length(), index = constants[1]; isLess(index, length); ++index) {
            final char c = s.charAt(index);
            b.append((char)(c ^ keyChars[keyIndex % keyLength]));
            ++keyIndex;
        }
        return String.valueOf(b);
    }
	private static int compareUpper(double x, double y) {
		return x<y?-1:x==y? 0:1;
	}
	private static int compareLower(double x, double y) {
		return x>y? 1: x==y?0: -1;
	}
	private static boolean isAtLeast(int x, int y) {
		return x >= y;
	}
	private static boolean isNonNegative(int x) {
		return x >= 0;
	}
	private static boolean isNotPositive(int x) {
		return x<= 0;
	}
	private static boolean isNonZero(int x) {
		return x!=0;
	}
	private static boolean isLess(int x, int y) {
		return x < y;
	}
	private static void initConstants() {
		// Index 0 is JFrame.EXIT_ON_CLOSE, 1 is zero, and 3 is one, which also serves as Font.BOLD
		// and Frame.ICONIFIED; 2 divides the height to size the bar, and 4 to 7 set the button
		// arc, position and size.
		constants = new int[13];
		constants[0] = 3;
		constants[1] = 0;
		constants[2] = 8;
		constants[3] = 1;
		constants[4] = 5;
		constants[5] = 40;
		constants[6] = 20;
		constants[7] = 70;
		constants[8] = 10;
		constants[9] = 13;
		constants[10] = 27;
		constants[11] = 4;
		constants[12] = 6;
	}
	/**
	 * Sends WINDOW_CLOSING to the enclosing frame so that closing goes through its default close
	 * operation, which the constructor sets to exit.
	 */
	final ActionListener closeListener = new ActionListener() {
		private static int[] codes;
		static {
			initCodes();
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			JLFrame.this.dispatchEvent(new WindowEvent(JLFrame.this, codes[0]));
		}
		private static void initCodes() {
			codes = new int[1];
			codes[0] = WindowEvent.WINDOW_CLOSING;
		}
		
	};
	/**
	 * Iconifies the enclosing frame, because code 1 is Frame.ICONIFIED.
	 */
	final ActionListener minimize = new ActionListener() {
		private static int[] codes;
		static {
			initCodes();
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			JLFrame.this.setState(codes[0]);
		}
		private static void initCodes() {
			codes = new int[1];
			codes[0] = constants[3];
		}
		
	};
	/**
	 * Hides this frame behind a second window for about millis, split into four equal sleeps, and
	 * appends the first stored string to the label after each one; an interrupt only prints the
	 * trace and the loop goes on.
	 */
	public void showLoadingScreenFor(float millis, Color c) {
		final loadingLabel screen = new loadingLabel(c);
		screen.show();
		this.hide();
		for (int step = constants[1]; !isAtLeast(step, constants[11]); step++) {
			try {
				Thread.sleep((long)(millis/constants[11]));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			screen.TEXT += strings[constants[1]];
			screen.lab.setText(screen.TEXT);
		}
		this.show();
		screen.hide();
	}
	/**
	 * Undecorated frame, centred, sized from the parent's stored width and height, whose label
	 * starts as the parent's window title.
	 */
	class loadingLabel extends JFrame {
		public String TEXT;
		public JLabel lab;
		private static int[] codes;
		static {
			initCodes();
		}
		private static void initCodes() {
			codes = new int[5];
			codes[0] = constants[3];
			codes[1] = 20;
			codes[2] = 4;
			codes[3] = 32;
			codes[4] = 12;
		}
		public loadingLabel(Color c) {
			TEXT = windowTitle;
			lab = new JLabel(TEXT);
			TEXT = windowTitle;
			JLFrame.loadingLabel.this.setSize(width, height);
			JLFrame.loadingLabel.this.setUndecorated(isNonZero(codes[0]));
			JLFrame.loadingLabel.this.setLocationRelativeTo(null);
			final JPanel panel = new JPanel(null);
			panel.setBackground(c);
			lab.setFont(new Font(lab.getFont().getName(), codes[0], codes[1]));
			// The label sits 4 px from the left and 32 px above the bottom and is 32 px tall, at
			// 12 px per character, so a 10-character title gets 120 px.
			lab.setBounds(codes[2], height-codes[3], TEXT.length()*codes[4], codes[3]);
			lab.setForeground(Color.white);
			panel.add(lab);
			JLFrame.loadingLabel.this.getContentPane().add(panel);
		}
	}
	public abstract void start();
	
	/**
	 * Cursor offset inside the bar at the last press, taken off the screen position while dragging
	 * so the grabbed point stays under the cursor.
	 */
	int xMouse, yMouse;
	
	JPanel panel;
	JPanel bpanel;
	
	public JPanel getPanel() {
		return panel;
	}
	/**
	 * Centred position captured in the constructor right after setLocationRelativeTo; a
	 * middle-button press returns the frame there.
	 */
	int defx,defy;
	
	final MouseListener pressListener = new MouseListener() {
		
		private static int[] codes;
		static {
			initCodes();
		}
		private static void initCodes() {
			codes = new int[1];
			// The two-character string gives 2, which is MouseEvent.BUTTON2, the middle button.
			codes[0] = ("  ").length();
		}
		@Override
		public void mouseClicked(MouseEvent arg0) {}
		
		@Override
		public void mouseEntered(MouseEvent arg0) {}
		
		@Override
		public void mouseExited(MouseEvent arg0) {}
		
		@Override
		public void mousePressed(MouseEvent e) {
			
			 if (codes[0] == e.getButton()) {
				 JLFrame.this.setLocation(defx, defy);
			 }
			// The offset is recorded for every button, after any snap back.
			xMouse = e.getX();
			yMouse = e.getY();
			
		}
		
		@Override
		public void mouseReleased(MouseEvent arg0) {}
	};
	
	// Whether the screen point lies within the frame's top area
	boolean hovered(int x, int y) {
		// Each axis is an inclusive range check in screen coordinates: x runs from the left edge
		// to left plus stored width, and y from the top to top plus a sixth of stored height, so a
		// frame at y 100 with height 600 accepts y 100 to 200.
		int x1 = isNonNegative(compareLower(x, this.getLocation().getX())) && isNotPositive(compareUpper(x, this.getWidth() + this.getLocation().getX())) ? constants[3] : constants[1];
		int y1 = isNonNegative(compareLower(y, this.getLocation().getY())) && isNotPositive(compareUpper(y, this.getHeight()/constants[12] + this.getLocation().getY())) ? constants[3] : constants[1];
		return isNonZero(x1) && isNonZero(y1) ? constants[3] != 0 : constants[1] != 0;
	}
	
	final MouseMotionListener dragListener = new MouseMotionListener() {
		
			@Override
			public void mouseMoved(MouseEvent arg0) {
				
			}
			
			@Override
			public void mouseDragged(MouseEvent e) {
				int mx = e.getXOnScreen();
				int my = e.getYOnScreen();
				// The frame only moves while the cursor stays inside hovered's band, so a drag
				// that leaves it stops moving until the cursor comes back.
				if (isNonZero(hovered(mx,my) ? constants[3]: constants[1])) {
					JLFrame.this.setLocation(mx - xMouse, my - yMouse);
				}
			}
	};
	
	public void setIcon(Image i) {
		this.setIconImage(i);
	}
	public Image getIcon() {
		return this.getIconImage();
	}
	
	private static void initStrings() {
		strings = new String[constants[3]];
		strings[constants[1]] = decode("","");
	}
	
	public JLFrame(int width, int height, String title, Color bg, Color panelColor) {
		this.width = width;
		this.height = height;
		this.windowTitle = title;
		this.setSize(width,height);
		this.setLocationRelativeTo(null);
		this.defx = this.getX();
		this.defy = this.getY();
		this.setTitle(title);
		// 3 is JFrame.EXIT_ON_CLOSE, so closing this window ends the program.
		this.setDefaultCloseOperation(constants[0]);
		bpanel = new JPanel(null);
		// The bar spans the full width and an eighth of the height, and the body starts just below
		// it; for height 400 the bar is 50 tall and the body begins at y 50.
		bpanel.setBounds(constants[1],constants[1],width,height/constants[2]);
		bpanel.setBackground(bg);
		bpanel.setBorder(BorderFactory.createBevelBorder(constants[1]));
		panel = new JPanel(null);
		panel.setBounds(constants[1],height/constants[2],width,height);
		panel.setBackground(panelColor);
		
		this.getContentPane().add(panel);
		this.getContentPane().add(bpanel);
		bpanel.addMouseListener(pressListener);
		bpanel.addMouseMotionListener(dragListener);
		// setUndecorated must run before the frame becomes displayable, so it stays ahead of
		// anything that shows the window.
		this.setUndecorated(constants[3] != 0);
		initDefComponents();
		// The subclass hook runs inside this superclass constructor, so subclass field
		// initialisers have not run yet when it executes.
		start();
	}
	public JLFrame(int width, int height, String title) {
		// The bar colour is dark gray darkened four times and the body three times, so the bar is
		// the darker one.
		this(width,height,title, Color.DARK_GRAY.darker().darker().darker().darker(),Color.DARK_GRAY.darker().darker().darker());
	}
	private final void initDefComponents() {
		OvalButton close = new OvalButton(Color.red,constants[4]);
		close.setBorder(BorderFactory.createEmptyBorder());
		// The buttons sit 40 and 70 px from the right edge and are 20 px square, with the top at a
		// third of the bar height; with height 400 that is 50/3, or 16.
		close.setBounds(width-constants[5], height/constants[2]/constants[0],constants[6],constants[6]);
		close.setColorHighlighted(Color.red.brighter());
		close.addActionListener(closeListener);
		bpanel.add(close);
		OvalButton min = new OvalButton(Color.green,constants[4]);
		min.setBorder(BorderFactory.createEmptyBorder());
		min.setBounds(width-constants[7], height/constants[2]/constants[0],constants[6],constants[6]);
		min.setColorHighlighted(Color.green.brighter());
		min.addActionListener(minimize);
		bpanel.add(min);
		JLabel title = new JLabel(windowTitle);
		// The title width grows by 13 px per character, so windowTitle must not be null or length
		// throws.
		title.setBounds(constants[8],height/constants[2]/constants[0],windowTitle.length()*constants[9],constants[10]);
		title.setFont(new Font(title.getFont().getName(), constants[3],constants[6]));
		title.setForeground(Color.white);
		this.bpanel.add(title);
}
}
