package me.coconut.open.jlb.betterframe;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

public class OvalButton extends JButton {

	private Color color;
	private Color colorHighlighted;
	private int inset;
	private boolean hovered;

	public OvalButton(Color color, int inset) {
		this.color = color;
		this.colorHighlighted = color;
		this.inset = inset;
		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				hovered = true;
				repaint();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				hovered = false;
				repaint();
			}
		});
	}

	public void setColorHighlighted(Color colorHighlighted) {
		this.colorHighlighted = colorHighlighted;
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(hovered ? colorHighlighted : color);
		g.fillOval(inset, inset, super.getWidth() - 2 * inset, super.getHeight() - 2 * inset);
	}
}
