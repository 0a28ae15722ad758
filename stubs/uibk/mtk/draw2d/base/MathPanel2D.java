/* Stand-in for the uibk.mtk toolkit, which cannot be had: only the members this program calls. */
package uibk.mtk.draw2d.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JPanel;

import uibk.mtk.lang.Highlightable;
import uibk.mtk.lang.ToolTipable;

/**
 * A panel that draws its drawables in the order they were added into a frame buffer. With
 * highlighting enabled, a Highlightable under the mouse is drawn with highlight; a ToolTipable
 * under the mouse gives the tooltip.
 */
public class MathPanel2D extends JPanel {
	private final Scene2D scene2d = new Scene2D(this);
	private final Vector<Drawable2D> drawables = new Vector<Drawable2D>();
	private boolean highlighting = false;
	private Highlightable highlighted = null;

	public MathPanel2D() {
		setBackground(Color.WHITE);
		setPreferredSize(new Dimension(320, 240));
		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				Highlightable found = null;
				if (highlighting)
					for (Drawable2D d : drawables)
						if (d instanceof Highlightable && ((Highlightable) d).highlightcontains(e.getX(), e.getY()))
							found = (Highlightable) d;
				if (found != highlighted) {
					highlighted = found;
					repaint();
				}
			}
		});
	}

	public void add(Drawable2D drawable) {
		drawable.scene2d = scene2d;
		drawables.add(drawable);
		repaint();
	}

	public Scene2D getScene2d() {
		return scene2d;
	}

	public void enableHighLighting(boolean b) {
		highlighting = b;
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		// The last added object lies on top, so it is asked first.
		for (int i = drawables.size() - 1; i >= 0; i--) {
			if (drawables.get(i) instanceof ToolTipable) {
				ToolTipable t = (ToolTipable) drawables.get(i);
				if (t.isToolTipEnabled() && t.tooltipcontains(e.getX(), e.getY()))
					return t.getToolTipText(e);
			}
		}
		return null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		BufferedImage framebuffer = new BufferedImage(Math.max(1, getWidth()), Math.max(1, getHeight()), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = framebuffer.createGraphics();
		for (Drawable2D d : drawables) {
			if (d == highlighted)
				highlighted.highlight(framebuffer, g2);
			else
				d.draw(framebuffer, g2);
		}
		g2.dispose();
		g.drawImage(framebuffer, 0, 0, null);
	}
}
