/*
 * Answers the load button, the variable field, the class-count field, the slider and a compute
 * command by reading one table column, plotting its histogram, fitting a chosen distribution and
 * running two goodness-of-fit tests. Loading (getVar, then lade) fills main.anpassung, dataBin,
 * histog and axis and sets main.ready. Computing needs that state: getVert sets distr and param,
 * and KSTest, Chi2Test and compute all read them. Chi2Test starts from the histogram and axis of
 * the last load, so the class count also shapes its classes. Each fit adds two curves to
 * main.graphH, which a new load empties.
 */
package uibk.applets.anpassungstests;

import cern.colt.list.DoubleArrayList;
import cern.colt.matrix.doublealgo.Statistic;
import cern.colt.matrix.impl.DenseDoubleMatrix1D;

import hep.aida.IAxis;
import hep.aida.IHistogram1D;
import hep.aida.bin.DynamicBin1D;
import hep.aida.ref.FixedAxis;
import hep.aida.ref.Histogram1D;
import hep.aida.ref.VariableAxis;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Collections;
import java.util.Vector;

import uibk.mtk.draw2d.base.Scene2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.objects.GraphSequence;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.Messages;
import uibk.mtk.math.parsing.Misc;
import uibk.mtk.util.IntervalIterator;

import umontreal.iro.lecuyer.gof.GofStat;
import umontreal.iro.lecuyer.probdist.ChiSquareDist;
import umontreal.iro.lecuyer.probdist.ContinuousDistribution;
import umontreal.iro.lecuyer.probdist.ExponentialDist;
import umontreal.iro.lecuyer.probdist.ExtremeValueDist;
import umontreal.iro.lecuyer.probdist.GammaDist;
import umontreal.iro.lecuyer.probdist.KolmogorovSmirnovDist;
import umontreal.iro.lecuyer.probdist.LognormalDist;
import umontreal.iro.lecuyer.probdist.NormalDist;
import umontreal.iro.lecuyer.probdist.ParetoDist;
import umontreal.iro.lecuyer.probdist.UniformDist;
import umontreal.iro.lecuyer.probdist.WeibullDist;

/**
 * This class controls the application. 
 *  <li> it controls the action listener
 *	<li> chooses the distribution
 *  <li> creates a graph 
 * 
 */
public class InteractionControl implements ActionListener, AdjustmentListener{
	
	AppletAnpassung main;
	String var;
	DynamicBin1D dataBin;
	ContinuousDistribution distr;
	/**
	 * Curve colours for the fitted distributions, chosen by the distribution code from panelplot;
	 * each component is a hex string parsed by Integer.decode.
	 */
	private enum Colors{
		Blau("#00", "#33", "#99"),
		Rot("#ff", "#01", "#01"),
		Dunkelgruen("#01", "#95", "#84"),
		Dunkelblau("#01", "#63", "#84"),
		Rosa("#ff", "#01", "#84"),
		Magenta("#ff", "#01","#ff"),
		Violett("#95", "#01", "#8c"),
		DarkBlau("#01", "#01", "#8c"),
		Braun("#84", "#95", "#7c"),
		Grau("#ad", "#74", "#84");
		
		private Color value = Color.BLACK;
		
		Colors(String red, String green, String blue){
			value =  new Color(Integer.decode(red),Integer.decode(green),Integer.decode(blue));
		}
		
		/**
		 * For the codes 1 to 9 that getVert handles, this returns the colour whose ordinal equals
		 * the code.
		 */
		public static Color getColor(int i){
			for (int j = 0; j < Colors.values().length; j++)
				if (Colors.values()[i].ordinal()==i) return Colors.values()[i].value;
			
			return Color.BLACK;
		}
	}
	Vector<Punkt2D> pointsDiscrete=new Vector<Punkt2D>();
	/**
	 * Index 0 holds the Kolmogorov-Smirnov distance and index 1 its p-value, both set by KSTest.
	 */
	private double[] valueKS = new double[2];
	/**
	 * Index 0 holds the chi-square statistic and index 1 its p-value; both are NaN when Chi2Test
	 * fails.
	 */
	private double[] valueChi2 = new double[2];
	private double abstandMax;
	private IHistogram1D histog;
	private FixedAxis axis;
	private double[] param;
	private IHistogram1D histogChi2;
	private VariableAxis axisChi2;
	private Vector<String> paramString = new Vector<String>();
	/**
	 * Degrees of freedom of the last chi-square test, or 0 when it failed; passed to createOutput.
	 */
	private int n;
	
	public InteractionControl(AppletAnpassung main) {
		this.main = main;
	}

	/**
	 * Get the name of the variable and checks whether it works or not.
	 * 
	 * @throws Exception 
	 */
	private boolean getVar() throws Exception {
		String text = main.panelanpassung.getText().trim();
		if (text == null || text.equals(""))
		{
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.4"), main);
			throw new Exception();
		}
		int []indices = Misc.parseVarsIndices(",", AppletAnpassung.VARNAME, text);

		if (indices == null || indices.length == 0)
		{
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.4"), main);
			throw new Exception();
		}
		if (indices.length >1)
		{	
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.8"), main);
			throw new Exception();
		}
		
		main.spalte = indices[0];
		// Column 0 and indices past the last column are rejected; lade also treats spalte 0 as no
		// selection.
		if (main.spalte > main.table.getColumnCount()-1 || main.spalte == 0) {
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.7")+main.spalte, main);
			throw new Exception();
		}
		else  var = AppletAnpassung.VARNAME +main.spalte;
		return true;
	}

	public void actionPerformed(ActionEvent e) {
		//computes all values
		if (e.getActionCommand().equals("compute")) {
			
			// A fit needs data from an earlier load; ready is only set inside lade.
			if(!main.ready) {
				main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.19"), main);
				return;
			}
			if(main.anpassung == null || main.anpassung.length == 0) {
				main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.19"), main);
				return;
			}
			try {
				getVert();
				// A fit with an infinite parameter is dropped before any test runs, so the output
				// keeps its earlier state.
				for (int i=0; i<param.length;i++ )
					if(Double.isInfinite(param[i])) throw new Exception();
			}
			catch (Exception ex) {
				main.report.reportWarning(Messages.getString("uibk.applets.anpassungstests.messages", "Control.21"), main);
				return;
			}	
			KSTest();
			
			try {	
			 Chi2Test();
			}
			catch (Exception ex) 			{
				// No chi-square result for this fit: the output shows NaN, not the last fit's values.
				valueChi2[0] = valueChi2[1] = Double.NaN;
				n = 0;
				main.report.reportWarning(Messages.getString("uibk.applets.anpassungstests.messages", "Control.20"), main);
			}
			
			// The curves are drawn only after both tests, so a failed chi-square test still shows
			// the fit and the KS result.
			compute();
			main.panelOutput.createOutput(main.panelplot.getDistr(), param, paramString, valueKS,valueChi2,n);	
		}
	
		//loads the variables, by the load button or Enter in the variable field
		
		if (e.getActionCommand().equals("lade") || e.getActionCommand().equals("setvar")) {
			try {
				getVar(); 
			} catch ( Exception e1) {
				return;
			}	
			// An IllegalStateException falls through to the success path, so the slider is enabled
			// and old fits are cleared anyway.
			try {
				lade();
				
			} 
			catch (IllegalStateException e1) {
				
			} 
			catch (Exception ex) 
			{
					// On any other load failure the histogram graphs are emptied and the slider
					// and class field are disabled until a load succeeds.
					main.graphSequence.get(0).clearpoints();
					main.graphSequence.get(1).clearpoints();
					main.mathpanel[0].repaint();
					main.mathpanel[1].repaint();
					setSliderEnabled(false);
					return;
			}
			setSliderEnabled(true);
			// New data invalidates every earlier fit, so the output, the curve list and the two
			// curve panels are reset.
			main.panelOutput.clear();
			for (GraphHighlight graphs:  main.graphH) 
				graphs.clearpoints();
			main.graphH.clear();
			main.mathpanel[2].repaint();
			main.mathpanel[3].repaint();
			}
		
		//changes the number of intervals in the histogram by pressing enter
		
		if (e.getActionCommand().equals("klasse") ) 
		{
		 try {
		 // Setting the scrollbar value can fire adjustmentValueChanged, which reloads as well;
		 // numClass is then set from the same text.
		 main.panelanpassung.setValue(Integer.parseInt( main.panelanpassung.getTextField()));
		 main.numClass = Integer.parseInt(main.panelanpassung.getTextField());
		 } catch (NumberFormatException ex) {
			 // A count that is no whole number gives way to the slider's count.
			 main.panelanpassung.setTextField(""+main.panelanpassung.getValue());
			 return;
		 }
		 try 
		 {
			 lade();
			 setSliderEnabled(true);
		 } 
		 catch (Exception e1)
		 {
			 setSliderEnabled(false);
		 }
		}
	}



	/**
	 * Calculates the parameter for the chosen distribution
	 */
	private void getVert() {
		paramString.clear();
		param = new double[3];
	
		switch (main.panelplot.getDistr() )
		{
			case 1:
				distr = NormalDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((NormalDist) distr).getMu();
				param[1] = ((NormalDist) distr).getSigma();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.11"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.6"));
				break;
			case 2: 
				distr = WeibullDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((WeibullDist) distr).getAlpha();
				param[1] = ((WeibullDist) distr).getDelta();
				param[2] = ((WeibullDist) distr).getLambda();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.4"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.10"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.3"));
				break;
			case 3: 
				distr = LognormalDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((LognormalDist) distr).getMu();
				param[1] = ((LognormalDist) distr).getSigma();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.11"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.6"));
				break; 
			case 4: 
				distr = ParetoDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((ParetoDist) distr).getAlpha();
				param[1] = ((ParetoDist) distr).getBeta();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.8")); 
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.9"));
				break;
			case 5: 
				distr = ExtremeValueDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((ExtremeValueDist) distr).getAlpha();
				param[1] = ((ExtremeValueDist) distr).getLambda();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.4"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.3"));
				break;
			case 6: 
				distr = ChiSquareDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);  
				param[0] = ((ChiSquareDist) distr).getN();
				paramString.add("N");
				break;
			case 7: 
				distr = ExponentialDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] =  ((ExponentialDist) distr).getLambda();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.3"));
				break;
			case 8: 
				distr = GammaDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);  
				param[0] = ((GammaDist) distr).getAlpha();
				param[1] = ((GammaDist) distr).getLambda();
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.4"));
				paramString.add(Messages.getString("uibk.applets.anpassungstests.messages", "Label.3"));
				break;
			case 9: 
				distr = UniformDist.getInstanceFromMLE(main.anpassung, main.anpassung.length);
				param[0] = ((UniformDist) distr).getA();
				param[1] = ((UniformDist) distr).getB();
				paramString.add("a");
				paramString.add("b");
				break;
				// An unknown code leaves distr as it was, with param all zero and no labels.
				default: 
		}
	}
	
	
	
	/**
	 * Samples the fitted density and distribution function over the data range from dataBin with
	 * an IntervalIterator and adds both as highlighted curves, the density to panel 2 and the
	 * distribution function to panel 3.
	 */
	private void compute() {
		double min = dataBin.min()  ;
		double max = dataBin.max() ;
		Graph2D graphf = new Graph2D();
		IntervalIterator it = new IntervalIterator(min, max, 400);
		while (it.hasNext()) {
			double t = it.nextdouble();
			graphf.addPoint(new Punkt2D(t, distr.density(t)));
		}
		graphf.setColor(Colors.getColor(main.panelplot.getDistr()));

		Graph2D graphF = new Graph2D();
		it = new IntervalIterator(min, max, 400);
		while (it.hasNext()) {
			double t = it.nextdouble();
			graphF.addPoint(new Punkt2D(t, distr.cdf(t)));
		}
		graphF.setColor(Colors.getColor(main.panelplot.getDistr()));

		GraphHighlight graphHigh = new GraphHighlight(graphf, Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot."+Integer.toString(main.panelplot.getDistr())));
		graphHigh.setHighlightradius(2);	
		main.graphH.add(graphHigh);
		main.mathpanel[2].add(graphHigh);
		graphHigh = new GraphHighlight(graphF,Messages.getString("uibk.applets.anpassungstests.messages", "PanelPlot."+Integer.toString(main.panelplot.getDistr())));
		graphHigh.setHighlightradius(2); 
		main.graphH.add(graphHigh);
		main.mathpanel[3].add(graphHigh);
		
		// Each call adds two curves, so a size of 2 means this is the first fit since the last
		// load: its limits replace the old ones. Later fits only widen the limits so all curves
		// stay visible.
		if (main.graphH.size() == 2)  
		{
			main.mathpanel[2].getScene2d().setLimits(graphf.getLimits());
			main.mathpanel[3].getScene2d().setLimits(graphF.getLimits());
		}
		else
		{	
			main.mathpanel[2].getScene2d().ensureLimits(graphf.getLimits());
			main.mathpanel[3].getScene2d().ensureLimits(graphF.getLimits());
		}

		main.mathpanel[2].repaint();
		main.mathpanel[3].repaint();
	}


	/**
	 * Creates graphs for a histogram  and a  distribution function of the  empirical data
	 * 
	 * @throws Exception 
	 * 
	 */
	private void lade() throws Exception {
		
		if (main.spalte == 0) return; 

		pointsDiscrete = new Vector<Punkt2D>();

		// tests whether the table is filled
		if (main.table.isEmpty()) {
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.13"), main);throw new Exception();
		}
		// ready is set before the column is checked, so an empty column still leaves it true with
		// an empty main.anpassung; the compute branch checks the length separately.
		main.ready = true;
		// load the data of the chosen column
		main.anpassung = main.table.getDataCol(main.spalte);
		if (main.anpassung.length == 0) {
			main.report.reportError(Messages.getString("uibk.applets.anpassungstests.messages", "Control.14"), main);throw new Exception();
			
		}
		
		dataBin = new DynamicBin1D();
		dataBin.addAllOf(new DoubleArrayList(main.anpassung));
		// The upper edge is max+1 so the largest value lies inside the last bin and not on its
		// edge. Example: values 2 to 10 in 4 classes give width (11-2)/4 = 2.25 and edges 2, 4.25,
		// 6.5, 8.75, 11.
		axis =  new FixedAxis(main.numClass, dataBin.min(), dataBin.max()+1);
		Histogram1D histo = new Histogram1D("title", axis);
		histog = Statistic.histogram(histo, new DenseDoubleMatrix1D(main.anpassung));
		for (int i=0; i < main.numClass; i++) 
			pointsDiscrete.add(new Punkt2D(axis.binCentre(i),histog.binHeight(i)));
		
		// set the data for the plots 
		for (int i = 0; i < 2; i++)
			setGraphSequence(i, axis);
	}






	/**
	 * Puts the current histogram points into graph sequence i and sizes its scene to the axis
	 * range. Indices 1 and 3 get a y-range of 0 to 1; other indices go up to the graph's own
	 * maximum.
	 */
	private void setGraphSequence(int i, IAxis axis) {
		GraphSequence graph = main.graphSequence.get(i);
		Scene2D scene = main.mathpanel[i].getScene2d();
		graph.clearpoints();
		graph.setPoints(pointsDiscrete);
		if (i == 1 || i == 3)
			scene.setLimits(axis.lowerEdge(), axis.upperEdge(), 0,1);
		else
			scene.setLimits(axis.lowerEdge(), axis.upperEdge(), 0, graph.getLimits().ymax);
		graph.setMinX(axis.lowerEdge());
		graph.setMaxX(axis.upperEdge());
		// lade passes only 0 and 1, so the sequence is always made visible there.
		graph.setVisible(i <= 1);
		main.mathpanel[i].repaint();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		// The text field follows the slider so both show the same class count before the reload.
		main.panelanpassung.setTextField(""+main.panelanpassung.getValue());
		main.numClass = main.panelanpassung.getValue();	
		try {
			lade();
			setSliderEnabled(true);
		} catch (Exception e1) {
			setSliderEnabled(false);
		}
	}

	private void setSliderEnabled(boolean b) {
		main.panelanpassung.setSliderEnabled(b);
	}


	/**
	 * Computes kolmogorov-smirnov-test for testing wether the given set is from 
	 * a given continuos distribution or not.
	 */
	private void KSTest() {

		abstandMax = 0.0;
		double fi = 0.0;
		int ende = main.anpassung.length;
		Vector<Double> anpassung = new Vector<Double>();
		for (int i=0; i <  main.anpassung.length; i++)
			anpassung.add(main.anpassung[i]);
		Collections.sort(anpassung);

		double N =  main.anpassung.length;
		// the heart if the algorithm
		for (int i=0; i<ende; i++) {
			fi = distr.cdf(anpassung.get(i));
			// At the i-th sorted point (0-based) the empirical step runs from i/N to (i+1)/N, so
			// both ends are checked. Example: N=4 with F values 0.1, 0.3, 0.6, 0.9 gives largest
			// gaps 0.15, 0.2, 0.15, 0.15, so D = 0.2.
			abstandMax = Math.max(abstandMax, Math.abs(fi - i/N));
			abstandMax = Math.max(abstandMax, Math.abs(fi - (i+1)/N));
		}
		valueKS[0] = abstandMax;valueKS[1] = (1-KolmogorovSmirnovDist.cdf( main.anpassung.length, abstandMax));
	}

	
	/**
	 * Computes chi-Square-test for testing wether the given set is from 
	 * a given continuos distribution or not.
	 */
	private void Chi2Test() throws Exception{
			
		double entries[] = new double[histog.xAxis().bins()];
		for (int i = 0; i < entries.length; i++)
			entries[i] = histog.binHeight(i);
			
				
		GofStat.OutcomeCategoriesChi2 regroup = new GofStat.OutcomeCategoriesChi2(entries);
		try{
			// Asks GofStat to merge neighbouring cells until each has at least 4; a failed merge
			// leaves the cells as they were.
			regroup.regroupCategories(4);
		}
		catch(Exception e) {
			// doesnot matter
		}
		int k = 0;
		double edges[]= new double[regroup.nbCategories+1];  
		edges[0] = axis.binLowerEdge(regroup.smin);
		// A cell with loc[i] == i opens a new class ending at that cell's upper edge; a cell with
		// loc[i] < i stretches the current class's upper edge to its own.
		for(int i = 0; i < regroup.loc.length; i++){
			if (regroup.loc[i] == i){
				k++;
				edges[k] = axis.binUpperEdge(i);
			} 
			else if (regroup.loc[i] < i)
				edges[k] = axis.binUpperEdge(i);		
		}
		
		//if there are more parameters than new class. 
		if ((k-param.length-2)<1){  
			edges = new double[3+param.length];
			edges[0] = axis.binLowerEdge(regroup.smin); 
			//Sort and count data in classes
			Vector <Double> data = new Vector<Double> ();

			for (int i=0; i <  main.anpassung.length; i++)
				data.add(main.anpassung[i]);
			Collections.sort(data);

			for(int i=1; i <2+param.length; i++)
				edges[i] = ((data.get(Math.round( i*data.size()/(2+param.length) )).doubleValue())+(data.get(Math.round( 1 + i*data.size()/(2+param.length) )).doubleValue()))/2;
			
			// max+1 as the last edge keeps the largest value inside the last class, as in lade.
			edges[2+param.length] = data.lastElement()+1;
		}
		axisChi2 = new VariableAxis(edges);
		histogChi2 = Statistic.histogram(new Histogram1D("title", axisChi2), new DenseDoubleMatrix1D(main.anpassung));

		double[] expObs = new double[histogChi2.xAxis().bins() ];
		int obs[] = new int[expObs.length];
		int N = main.anpassung.length;    

		for (int i = 0; i < expObs.length; i++) {
			expObs[i] 	= (distr.cdf(axisChi2.binUpperEdge(i)) - distr.cdf(axisChi2.binLowerEdge(i)))*N;
			obs[i] 		= histogChi2.binEntries(i);
		}
		// Degrees of freedom are the classes minus one minus the fitted parameters. Example: 5
		// classes and a normal fit with 2 parameters give n = 2.
		n = histogChi2.xAxis().bins()-1-paramString.size();
		valueChi2[0]=GofStat.chi2(expObs, obs, 0, expObs.length-1);
		// The p-value is taken from the upper tail; the 15 is the precision argument of
		// ChiSquareDist.cdf, in decimal digits.
		valueChi2[1]= 1 -ChiSquareDist.cdf(n,15, valueChi2[0]);	
	}
}
