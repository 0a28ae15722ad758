/*
 * Shows fit-test results in a scrollable column of bordered blocks, one per distribution, nine in
 * all. initComponents builds every block up front: a name label, a formula image from the
 * resources formel1.png to formel9.png, one label per parameter, and labels for the
 * Kolmogorov-Smirnov and chi-square statistics, their p-values and n. createOutput fills one
 * block, appends it and scrolls to the bottom. clear blanks the labels and removes every block
 * from the column.
 */
package uibk.applets.anpassungstests;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.border.LineBorder;

import uibk.mtk.lang.Messages;
import uibk.mtk.math.Interval;
import uibk.mtk.swing.base.MPanel;

public class PanelOutput2 extends JScrollPane {

	public PanelOutput2() {
		initComponents();
	}
	/**
	 * Scientific pattern for magnitudes outside the fixed range; three integer digits give
	 * exponents in steps of three, so 123456 prints as 123.456E3.
	 */
	DecimalFormat formatFloat = new DecimalFormat("##0.#####E0",new DecimalFormatSymbols(Locale.US)); //$NON-NLS-1$
	/**
	 * Four fixed decimals, so 0.5 prints as 0.5000; the US symbols keep the decimal point a dot in
	 * every locale.
	 */
	DecimalFormat format = new DecimalFormat("0.0000",new DecimalFormatSymbols(Locale.US)); //$NON-NLS-1$
	JLabel labelheader1 = new JLabel(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.0")); //$NON-NLS-1$ //$NON-NLS-2$
	Vector<JLabel> labelVert = new Vector<JLabel>();
	Vector<Image> imageVert = new Vector<Image>();
	Vector<Vector<JLabel>> labelParam = new Vector<Vector<JLabel>>();
	Vector<JLabel> labelKS = new Vector<JLabel>();
	Vector<JLabel> labelKSPValue = new Vector<JLabel>();
	Vector<JLabel> labelChi2 = new Vector<JLabel>();
	Vector<JLabel> labelChi2PValue = new Vector<JLabel>();
	Vector<JLabel> labelChi2N = new Vector<JLabel>();
	JScrollPane scrollPane ;
	private MPanel panel;
	private Vector<MPanel> panels = new Vector<MPanel>();
	/**
	 * Number of parameter labels per distribution, indexed by distribution number minus one; only
	 * index 1 has three.
	 */
	private int[] parameterSize = {2,3,2,2,2,1,1,2,2};
	private static String FORMATCOLOR="blue";
	
	void initComponents(){
		
		// create Labels
		labelheader1.setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 

		// create labels for distribution-number and image of it, for parameter, for kolmogorov smirnov and chi square test
		for(int i = 0; i<9; i++){
			labelVert.add(new JLabel("")); //$NON-NLS-1$
			labelKS.add(new JLabel("")); //$NON-NLS-1$
			labelChi2.add(new JLabel("")); //$NON-NLS-1$
			labelChi2PValue.add(new JLabel(""));  //$NON-NLS-1$
			labelKSPValue.add(new JLabel(""));  //$NON-NLS-1$
			labelChi2N.add(new JLabel(""));  //$NON-NLS-1$

			
			// read images of the formulas of distributions
			// the png graphics are part of the package of the file "AppletAnpassung.class"
			try{
				imageVert.add(ImageIO.read(this.getClass().getResource("/uibk/applets/anpassungstests/formulaes/formel" + Integer.toString(i+1) + ".png"))); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (IOException e) {
				e.printStackTrace();
			}

			labelVert.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			labelKS.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			labelChi2.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			labelKSPValue.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			labelChi2PValue.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			labelChi2N.get(i).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
			
	
			MPanel panelLabel = new MPanel();
			panelLabel.setMaximumSize(new Dimension(450,350));
			// A block holds the name, the image, k parameters, one filler when k is not 2, and
			// five test labels. With k = 2 that fills 9 of 10 cells, and with k = 3 it fills 11 of
			// 12, which is why index 1 gets six rows.
			if(i==1)
				panelLabel.setLayout(new GridLayout(6,2));
			else {
				panelLabel.setLayout(new GridLayout(5,2));
			}
			panelLabel.add(labelVert.get(i));
			JLabel labelImage = new JLabel();
			labelImage.setIcon(new ImageIcon(imageVert.get(i)));
			panelLabel.add(labelImage);
			
			
			labelParam.add(new Vector<JLabel>());
			for(int j=0;j<parameterSize[i];j++){
				labelParam.lastElement().add(new JLabel("")); //$NON-NLS-1$
				labelParam.lastElement().get(j).setBorder(BorderFactory.createEmptyBorder(5,5,5,5)); 
				panelLabel.add(labelParam.get(i).get(j));
			}
				
			// The filler makes the cell count before the test labels even, so the KS p-value
			// starts a new row; with k = 1 the cells are name, image, parameter, filler.
			if(parameterSize[i]!=2) panelLabel.add(new JLabel("")); //$NON-NLS-1$ 
		
			panelLabel.add(labelKSPValue.get(i));
			panelLabel.add(labelKS.get(i));
			panelLabel.add(labelChi2PValue.get(i));
			panelLabel.add(labelChi2.get(i));
			panelLabel.add(labelChi2N.get(i));
			panelLabel.setBorder(new LineBorder(Color.BLACK));
			panels.add(panelLabel);
		}
		
		// panel to contain all the panels
		this.panel  = new MPanel();
		this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.Y_AXIS));
		this.panel.setMaximumSize(new Dimension(450,3000));


		MPanel panelOutput = new MPanel();
		panelOutput.setLayout(new BoxLayout(panelOutput, BoxLayout.Y_AXIS));
		panelOutput.setMaximumSize(new Dimension(450,3200));
		panelOutput.add(labelheader1);
		panelOutput.add(this.panel);
		add(panelOutput);
		setMaximumSize(new Dimension(450,3200));
		setViewportView(panelOutput);
	}
	
	/**
	 * distr is 1-based, as PanelPlot.getDistr returns it, and is shifted to a list index here.
	 * parameter and paramString need at least as many entries as that block has parameter labels.
	 * valuesKS and valueChi2 hold the statistic at 0 and the p-value at 1.
	 */
	public void createOutput(int distr, double[] parameter, Vector<String> paramString, double[] valuesKS, double[] valueChi2, int n){
		distr--;
		// write the number of the distribution
		labelVert.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot."+ //$NON-NLS-1$
				Integer.toString(distr+1))+Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot.11"),"")); //$NON-NLS-1$ //$NON-NLS-2$
		// write the test results
		labelKS.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.3"), //$NON-NLS-1$
				format(valuesKS[0])));
		labelKSPValue.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.4"), //$NON-NLS-1$
				format(valuesKS[1])));
		labelChi2.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.5"), //$NON-NLS-1$
				format(valueChi2[0])));
		labelChi2PValue.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.6"), //$NON-NLS-1$
				format(valueChi2[1])));
		labelChi2N.get(distr).setText(makeString(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.7"), //$NON-NLS-1$
				Integer.toString(n)));
		// write all the parameter
		int i=0;
		// The loop runs over the labels, so entries in parameter beyond the label count are
		// ignored.
		for(JLabel label: labelParam.get(distr)){
			label.setText(makeString(paramString.get(i), format(parameter[i])));
			i++;
		}
		// Container.add first removes a component from its current parent, so recomputing a
		// distribution moves its block to the end instead of adding it twice.
		panel.add(panels.get(distr));
		
		// Hiding and reshowing a visible pane makes Swing lay out the newly added block; a hidden
		// pane only needs a repaint.
		if (this.isShowing()) {
			setVisible(false);
			repaint();
			setVisible(true);
		} else {
			repaint();
		}

		// Moving the view to the column's height scrolls to the end, where the newest block was
		// just appended.
		getViewport().setViewPosition(new Point(0, panel.getHeight()));
		repaint();
	}
	
	/**
	 * Zero prints as "0". Nonzero values whose magnitude lies in the Interval from 0.0001 to 10000
	 * use four decimals, and all others use the scientific pattern, so 0.00005 gives 50E-6.
	 */
	private String format(double d) {
		Interval interval=new Interval(0.0001, 10000.0);		
		if(interval.contains(Math.abs(d)) && d!=0)
			return format.format(d);
		else if(!interval.contains(Math.abs(d)) && d!=0) {
			return formatFloat.format(d);
		} else
			return "0";	 //$NON-NLS-1$
	}
	public void clear() {
		labelheader1.setText(Messages.getString("uibk.applets.anpassungstests.messages", "PanelOutput2.0")); //$NON-NLS-1$ //$NON-NLS-2$
		for(int i = 0; i<9; i++){
			labelChi2.get(i).setText(""); //$NON-NLS-1$
			labelKS.get(i).setText(""); //$NON-NLS-1$
			labelChi2PValue.get(i).setText(""); //$NON-NLS-1$
			labelKSPValue.get(i).setText(""); //$NON-NLS-1$
			labelVert.get(i).setText(""); //$NON-NLS-1$
			for(JLabel label: labelParam.get(i))
				label.setText(""); //$NON-NLS-1$
		}
		for(MPanel panelLabel: panels) {
			panel.remove(panelLabel);
		}
	}
	/**
	 * JLabel renders the text as HTML because it starts with <html>; the name is coloured by
	 * FORMATCOLOR and the value follows plainly.
	 */
	private String makeString(String name, String value) {
		return "<html><font color=" + FORMATCOLOR + ">"+ name +": </font>" + value; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
