package uibk.applets.anpassungstests;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.geom.util.GeomUtil;
import uibk.mtk.lang.Highlightable;
import uibk.mtk.lang.ToolTipable;

public class GraphHighlight extends Graph2D implements Highlightable, ToolTipable {
	// Attributes
	private Color highColor = Color.RED;
	private int highlightradius;
	private String title;

	private boolean toolTip = true;

	// Methods
	/**
	 * creates a GraphHighlight from a given Graph2D
	 * @param src the Graph2D from which this GraphHighlight is created
	 * @param title the title used as tooltip text
	 */
	public GraphHighlight (Graph2D src,String title) {
		super();
		// Points and color come from src, and highlightradius starts at 0. At 0 a hit needs a
		// squared distance of 0, so the point must lie exactly on a segment.
		this.points = src.getPoints();
		this.color  = src.getColor();
		this.title = title;
	}

	/**
	 * draws the highlight of the line segments between the points,
	 * then the graph itself
	 * @param framebuffer the frame buffer
	 * @param g2 the Graphics2D object
	 */ 
	public void highlight(BufferedImage framebuffer,Graphics2D g2) {
		Stroke stroke = new BasicStroke(4.0f);
		Stroke oldStroke = g2.getStroke();
		g2.setStroke(stroke);
		
		int startx,starty,endx,endy;
		Punkt2D start,end;
		g2.setColor(highColor);
		// Draws one thick segment per pair of neighbouring points. A null entry skips both
		// segments touching it, leaving a gap. Fewer than two points draws nothing.
		for (int i=0;i<this.points.size()-1;i++) {
			start = points.elementAt(i);
			end = points.elementAt(i+1);
			if ((start != null) && (end != null)) {
				startx = this.scene2d.xToPixel(start.x);
				starty = this.scene2d.yToPixel(start.y);
				endx   = this.scene2d.xToPixel(end.x);
				endy   = this.scene2d.yToPixel(end.y);
				g2.drawLine(startx,starty,endx,endy);
			}
		}
		
		// The old stroke is restored first, so the graph itself is drawn thin on top of the 4
		// pixel highlight.
		g2.setStroke(oldStroke);
		draw(framebuffer,g2);
	}

	/**
	 * tests if (x|y) lies near one of the line segments of this graph
	 * @param x the x value of the test point
	 * @param y the y value of the test point
	 * @return true if (x|y) is within the highlightradius of a line segment
	 *         of this Graph2D
	 */
	public boolean highlightcontains (int x,int y) {
		Punkt2D p2;
		double distquad;
		Punkt2D p1;
		double p1x,p1y,p2x,p2y;
	    for (int i=0;i<this.points.size()-1;i++) {
				p1 = this.points.get(i);
				p2 = this.points.get(i+1);
				// A null entry is a gap, as in highlight: no segment touches it.
				if (p1 == null || p2 == null) continue;
				p1x=this.scene2d.xToPixel(p1.x);
				p1y=this.scene2d.yToPixel(p1.y);
				p2x=this.scene2d.xToPixel(p2.x);
				p2y=this.scene2d.yToPixel(p2.y);
				// Both sides are squared pixel distances. For radius 3 a point hits when its
				// squared distance is at most 9.
				distquad = GeomUtil.distPointLine(x,y, p1x,p1y,p2x,p2y);
				if (distquad <= highlightradius*highlightradius)
					return true;
		}
		// Also returned when there are fewer than two points.
		return false;
	}

	/**
	 * sets the highlight color  
	 * @param color the Color for highlighting
	 */ 
	public void setHighLightColor(Color color) {
		this.highColor = color;
	}

	public Color getHighLightColor() {
		return(this.highColor);
	}
	
	public int getHighlightradius() {
		return highlightradius;
	}

	public void setHighlightradius(int highlightradius) {
		this.highlightradius = highlightradius;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
	public void enableToolTip(boolean b) {
		this.toolTip = b;
		
		
	}

	
	public String getToolTipText(MouseEvent ev) {
		
		return this.title;
	}

	
	public boolean isToolTipEnabled() {
		
		return this.toolTip;
	}

	
	public void setToolTipText(String tip) {
		// Tooltip text and title share one field, so this also changes getTitle.
		this.title = tip;
		
		
	}
	
	public boolean tooltipcontains(int x, int y) {
		
		// The tooltip responds in the same area as the highlight.
		return this.highlightcontains(x, y);
	}

	
	
	
}
