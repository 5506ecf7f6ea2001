package sydaza.gui;

import horizon.strat.stratListStruct;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Observable;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import plot.plotColor;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;
import sydaza.sydazaLASFileDataStruct;

//---------------------------------------------------------------------------
//Gamma ray cross section plot: one column per well, in list order, with the
//well's name and API and the tracks of its stControl.iTracks (gamma ray
//colorlith, gamma ray curve, stratigraphic tops), a depth axis and two
//titles. The frame sits right of the control frame, which owns the data.
//---------------------------------------------------------------------------
public class sydazaPlotFrame	extends JFrame
{
	private Observable				notifier = null;
	/**
	 * Gives only the starting depth range and scale.
	 */
	private iqstratStruct			stStruct = null;

	//The wells, owned and edited by the control frame
	private sydazaDataListStruct	stList = null;

	//**********************************
	//PLOT CONTROLS
	//**********************************
	private String		sTitle1 = "", sTitle2 = "";
	/**
	 * An index into SCALE. The default 6 is 100 feet per inch. Only indices 0 to 7 are accepted,
	 * so SCALE[iScale] always stays in range.
	 */
	private int			iScale = 6;
	/**
	 * dStart is at the top of the plot. With an elevation datum it is usually the larger value.
	 */
	private double		dStart = 0., dEnd = 2000.;
	private int			iDatum = 2;					// 0 elevation, 1 horizon, 2 log depth
	private String		sDatum = "";
	private int			iGray = 0;					// 1 paints the colorlith in grays
	private int			iLevel = 0;					// 1 joins tops of the same name
	private int			iWorking = 0;
	private double		dWorking = 0.;
	private int			iEval = 0;
	private double		dEval = 0.;

	//Well and top under the last click
	private int			iWell = -1;
	/**
	 * Name of the picked top, "" when none.
	 */
	private String		sZeller = "";

	//**********************************
	//PLOT LAYOUT (pixels)
	//**********************************
	/** Feet per inch of the scale codes 0 to 7. */
	private static final int	SCALE[] = { 1, 2, 5, 10, 20, 50, 100, 200 };
	/**
	 * Pixels per foot are 100 divided by feet per inch. Scale 6 gives 1 pixel per foot; scale 0
	 * gives 100.
	 */
	private static final int	_PIXELS_PER_INCH = 100;

	private static final int	_AXIS = 70;				// width of the depth axis
	private static final int	_GAP = 30;				// space before each well column
	private static final int	_RIGHT = 20;
	private static final int	_TITLE = 55;			// height of the titles
	private static final int	_HEADER = 57;			// height of the well headers
	/**
	 * 55 + 57 = 112, the first pixel row of the depth range.
	 */
	private static final int	_TOP = _TITLE + _HEADER;	// top of the plotted depths
	private static final int	_BOTTOM = 20;
	private static final int	_MIN_WIDTH = 600;
	/**
	 * Caps each side of getImage's image.
	 */
	private static final int	_MAX_IMAGE = 32000;		// largest image side written
	/**
	 * Compared with pixels in getDepthHeight, so it caps the panel height at a million pixels.
	 */
	private static final double	_MAX_PANEL = 1000000.;	// largest depth range drawn

	private static final int	_COLORLITH_WIDTH = 50;
	private static final int	_CURVE_WIDTH = 100;
	private static final int	_TOPS_WIDTH = 110;
	private static final int	_EMPTY_WIDTH = 100;		// a well with no tracks
	/**
	 * A click must fall within this many pixels of a top to pick it.
	 */
	private static final int	_PICK = 4;				// pixels of a top that a click hits

	private static final int	_GRAY = 0;				// plotColor schemes
	private static final int	_SPECTRUM = 5;
	/**
	 * plotColor's colour numbers run 0 to 768, and computeColor takes 768 minus the colour number.
	 */
	private static final int	_COLORS = 768;

	private sydazaPlotPanel		pPlot = null;
	private JScrollPane			scrollPane = null;

	//---------------------------------------------------------------------------
	//MAIN CLASS CONSTRUCTOR
	//---------------------------------------------------------------------------
	public sydazaPlotFrame(Observable pIn, iqstratStruct st, int iControlWidth)
	{
		try
		{
			notifier = pIn;
			stStruct = st;
			if (st != null)
			{
				dStart = st.depthStart;
				dEnd = st.depthEnd;
				// An out-of-range scale keeps the default 6.
				if ((st.iScale > -1) && (st.iScale < SCALE.length)) iScale = st.iScale;
			}

			// Errors while building are printed by the catch, not thrown to the caller.
			jbInit(iControlWidth);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//---------------------------------------------------------------------------
	//MAIN CLASS INTIALIZE CONTSTRUCTOR
	//---------------------------------------------------------------------------
	private void jbInit(int iControlWidth)
					throws Exception
	{
		setTitle("Gamma Ray Cross Section");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());

		pPlot = new sydazaPlotPanel();
		scrollPane = new JScrollPane(pPlot);
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);
		scrollPane.getHorizontalScrollBar().setUnitIncrement(20);
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		// The panel gets its preferred size before the frame is shown, so the scroll bars start
		// right.
		resize();

		//SIZE AND PLACE RIGHT OF THE CONTROL FRAME
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, a 1600-pixel screen with a 400-pixel control frame leaves 1200 pixels,
		// never less than 200.
		int iWidth = screenSize.width - iControlWidth;
		if (iWidth < 200) iWidth = 200;

		setSize(new Dimension(iWidth, screenSize.height - 50));
		setLocation(iControlWidth, 1);
		setVisible(true);
	}

	//**************************************************************************
	//FREE UP RESOURCES CALL ONLY ONCE
	//**************************************************************************
	public void close()
	{
		// The list belongs to the control frame, so it is only let go here.
		notifier = null;
		stStruct = null;
		stList = null;
		sTitle1 = null;
		sTitle2 = null;
		sDatum = null;
		sZeller = null;
		// Releases the window last, after the references are cleared.
		dispose();
	}

	//---------------------------------------------------------------------------
	//SETTERS OF THE CONTROL FRAME
	//---------------------------------------------------------------------------
	public void setData(sydazaDataListStruct st)
	{
		// The list is kept, not copied. Edits made by the control frame show at the next refresh.
		stList = st;
		refresh();
	}

	public void setTitles(String s1, String s2)
	{
		sTitle1 = (s1 != null) ? s1 : "";
		sTitle2 = (s2 != null) ? s2 : "";
		refresh();
	}

	/** iIn 0 to 7 is 1, 2, 5, 10, 20, 50, 100 or 200 feet per inch. */
	public void setScale(int iIn, double dEndIn, double dStartIn)
	{
		// The end depth comes before the start depth in the arguments.
		if ((iIn > -1) && (iIn < SCALE.length)) iScale = iIn;
		dStart = dStartIn;
		dEnd = dEndIn;
		refresh();
	}

	/** 2 log depth, 0 elevation, 1 horizon sDatumIn. */
	public void setDatum(int iIn, String sDatumIn)
	{
		iDatum = iIn;
		sDatum = (sDatumIn != null) ? sDatumIn : "";
		refresh();
	}

	public void setGrayScale(int iIn)
	{
		iGray = iIn;
		refresh();
	}

	public void setLevel(int iIn)
	{
		iLevel = iIn;
		refresh();
	}

	public void setWorkingDepth(int iShow, double depth)
	{
		iWorking = iShow;
		dWorking = depth;
		// The working and eval lines only repaint, because they do not change the plot size.
		if (pPlot != null) pPlot.repaint();
	}

	public void setEvalDepth(int iShow, double depth)
	{
		iEval = iShow;
		dEval = depth;
		if (pPlot != null) pPlot.repaint();
	}

	//---------------------------------------------------------------------------
	//REDRAW, e.g. after the tops of a well changed
	//---------------------------------------------------------------------------
	public void refresh()
	{
		// Resizes first, because wells, scale or depth range change the panel size.
		resize();
		if (pPlot != null) pPlot.repaint();
	}

	//---------------------------------------------------------------------------
	//THE WELL (-1 OUTSIDE A WELL) AND THE TOP ("" WHEN NONE) OF THE LAST CLICK
	//---------------------------------------------------------------------------
	public int getWell()		{ return iWell; }
	public String getZeller()	{ return (sZeller != null) ? sZeller : ""; }

	//---------------------------------------------------------------------------
	//THE WHOLE PLOT AS AN IMAGE ON WHITE
	//---------------------------------------------------------------------------
	public BufferedImage getImage()
	{
		// The width is cut silently; only a cut height is printed.
		int iWidth = Math.min(getPlotWidth(), _MAX_IMAGE);
		int iHeight = getPlotHeight();

		if (iHeight > _MAX_IMAGE)
		{
			System.out.println("sydazaPlotFrame.getImage(): plot cut at " + _MAX_IMAGE + " of " + iHeight + " pixels");
			iHeight = _MAX_IMAGE;
		}

		BufferedImage image = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, iWidth, iHeight);
		// The clip lets drawAxis limit its loops to the rows of the image.
		g.setClip(0, 0, iWidth, iHeight);
		draw(g);
		g.dispose();

		return image;
	}

	//---------------------------------------------------------------------------
	//SIZE OF THE PLOT PANEL
	//---------------------------------------------------------------------------
	private void resize()
	{
		if (pPlot == null) return;
		// revalidate makes the scroll pane pick up the new size.
		pPlot.setPreferredSize(new Dimension(getPlotWidth(), getPlotHeight()));
		pPlot.revalidate();
	}

	private int getPlotWidth()
	{
		// For example, two wells with all three tracks give 70 + 20 + 2 * (30 + 260) = 670.
		int iWidth = _AXIS + _RIGHT;
		for (int i = 0; i < getCount(); i++)
			iWidth += _GAP + getColumnWidth(stList.stItem[i]);
		return Math.max(iWidth, _MIN_WIDTH);
	}

	private int getPlotHeight()
	{
		return _TOP + getDepthHeight() + _BOTTOM;
	}

	/** Pixels of the depth range. */
	private int getDepthHeight()
	{
		// For example, 0 to 2000 feet at scale 6 is 2000 pixels, and at scale 0 it is 200000. The
		// result is kept between 10 and 1000000.
		double dPixels = Math.ceil(Math.abs(dEnd - dStart) * getPixelsPerFoot());
		return (int)Math.max(10., Math.min(dPixels, _MAX_PANEL));
	}

	private double getPixelsPerFoot()
	{
		return (double)_PIXELS_PER_INCH / SCALE[iScale];
	}

	/** Wells that can be drawn. */
	private int getCount()
	{
		if ((stList == null) || (stList.stItem == null)) return 0;
		// iCount and the array length may disagree; the smaller keeps every index in range.
		return Math.min(stList.iCount, stList.stItem.length);
	}

	//---------------------------------------------------------------------------
	//THE TRACKS OF A WELL: those of stControl.iTracks; none without log data
	//---------------------------------------------------------------------------
	private int[] getTracks(sydazaDataStruct st)
	{
		// A well without gamma ray data gets no tracks at all, tops included, and is drawn as an
		// empty column.
		if ((st == null) || (st.stGR == null) ||
			(st.stControl == null) || (st.stControl.iTracks == null)) return new int[0];
		return st.stControl.iTracks;
	}

	private int getTrackWidth(int iTrack)
	{
		switch (iTrack)
		{
		case sydazaAvailablePanel._GR_COLORLITH:	return _COLORLITH_WIDTH;
		case sydazaAvailablePanel._GR_CURVE:		return _CURVE_WIDTH;
		case sydazaAvailablePanel._TOPS:			return _TOPS_WIDTH;
		}
		// Unknown codes have width 0. drawWell skips them, and they add nothing to the column
		// width.
		return 0;
	}

	private int getColumnWidth(sydazaDataStruct st)
	{
		int iWidth = 0;
		int iTracks[] = getTracks(st);
		for (int i = 0; i < iTracks.length; i++)
			iWidth += getTrackWidth(iTracks[i]);
		// A column with no tracks still takes 100 pixels, so its header has room.
		return (iWidth > 0) ? iWidth : _EMPTY_WIDTH;
	}

	/** Left edge of each well column. */
	private int[] getColumnX()
	{
		// The same sum as getPlotWidth: each column follows a 30-pixel gap, in list order.
		int iX[] = new int[getCount()];
		int x = _AXIS;
		for (int i = 0; i < iX.length; i++)
		{
			x += _GAP;
			iX[i] = x;
			x += getColumnWidth(stList.stItem[i]);
		}
		return iX;
	}

	//---------------------------------------------------------------------------
	//DEPTH CONVERSIONS: the plotted value is the depth (log depth datum) or
	//the well's datum elevation less the depth (elevation and horizon datums)
	//---------------------------------------------------------------------------
	private double getDatumElevation(sydazaDataStruct st)
	{
		// The log depth datum needs no elevation.
		if (iDatum == 2) return 0.;
		return sydazaDataUtility.getElevation(iDatum, sDatum, st);
	}

	private double getValue(double dElev, double depth)
	{
		if (iDatum == 2) return depth;
		// For example, a datum elevation of 1500 and a depth of 1200 plot at 300.
		return dElev - depth;
	}

	/** Pixel row of a plotted value; dStart is at the top. */
	private int toY(double dValue)
	{
		// Under an elevation datum values fall downward, so a larger value plots higher. For
		// example, log depth with dStart 1000 puts 1050 at 112 + 50 = 162 at scale 6.
		double dFeet = (iDatum == 2) ? (dValue - dStart) : (dStart - dValue);
		return _TOP + (int)Math.round(dFeet * getPixelsPerFoot());
	}

	/** Plotted value of a pixel row. */
	private double toValue(int y)
	{
		double dFeet = (y - _TOP) / getPixelsPerFoot();
		// The inverse of toY, apart from its rounding.
		return (iDatum == 2) ? (dStart + dFeet) : (dStart - dFeet);
	}

	private boolean isInPlot(int y)
	{
		return ((y >= _TOP) && (y <= _TOP + getDepthHeight()));
	}

	//---------------------------------------------------------------------------
	//GAMMA RAY RANGE OF ALL WELLS { min, max }
	//---------------------------------------------------------------------------
	private double[] getGRRange()
	{
		double	dMin = 0., dMax = 0.;
		boolean	bFound = false;

		for (int i = 0; i < getCount(); i++)
		{
			sydazaLASFileDataStruct stGR = (stList.stItem[i] != null) ? stList.stItem[i].stGR : null;
			if ((stGR == null) || (stGR.dGR == null)) continue;
			for (int k = 0; k < Math.min(stGR.iRows, stGR.dGR.length); k++)
			{
				double dValue = stGR.dGR[k];
				// Null and NaN readings take no part in the range.
				if ((dValue == stGR.dNull) || Double.isNaN(dValue)) continue;
				if (!bFound || (dValue < dMin)) dMin = dValue;
				if (!bFound || (dValue > dMax)) dMax = dValue;
				bFound = true;
			}
		}

		// Without readings the range is 0 to 150. Equal bounds are widened by 1, so the curve and
		// plotColor never divide by a zero span.
		if (!bFound)	{ dMin = 0.; dMax = 150.; }
		if (dMax <= dMin) dMax = dMin + 1.;

		return new double[] { dMin, dMax };
	}

	//**************************************************************************
	//DRAW THE WHOLE PLOT (the panel's paintComponent and getImage)
	//**************************************************************************
	private void draw(Graphics2D g)
	{
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		int		iX[] = getColumnX();
		double	dGR[] = getGRRange();

		drawTitles(g);
		drawAxis(g, iX);

		// Only the value range and scheme matter here; plotColor treats any scheme but 0 as its
		// spectrum.
		plotColor pColor = new plotColor((iGray == 1) ? _GRAY : _SPECTRUM,
										 dGR[0], dGR[1],
										 0, _TOP, _COLORLITH_WIDTH, getDepthHeight());

		for (int i = 0; i < iX.length; i++)
		{
			// A null well keeps its empty column and draws nothing.
			if (stList.stItem[i] != null)
				drawWell(g, stList.stItem[i], iX[i], dGR, pColor);
		}

		pColor.close();

		// Horizon lines come after the wells, so they are drawn over the columns.
		if (iLevel == 1) drawLevels(g, iX);

		//WORKING AND EVAL DEPTH LINES
		int xEnd = getPlotWidth() - _RIGHT;
		// Each line shows only inside the depth range.
		if ((iWorking == 1) && isInPlot(toY(dWorking)))
		{
			g.setColor(Color.red);
			g.drawLine(_AXIS, toY(dWorking), xEnd, toY(dWorking));
		}
		if ((iEval == 1) && isInPlot(toY(dEval)))
		{
			g.setColor(Color.magenta);
			g.drawLine(_AXIS, toY(dEval), xEnd, toY(dEval));
		}
	}

	//---------------------------------------------------------------------------
	//THE TWO TITLES, CENTERED
	//---------------------------------------------------------------------------
	private void drawTitles(Graphics2D g)
	{
		int iWidth = getPlotWidth();

		g.setColor(Color.black);
		g.setFont(new Font("Dialog", Font.BOLD, 16));
		drawCentered(g, sTitle1, iWidth / 2, 22);
		g.setFont(new Font("Dialog", Font.BOLD, 13));
		drawCentered(g, sTitle2, iWidth / 2, 42);
	}

	private void drawCentered(Graphics2D g, String sText, int x, int y)
	{
		if ((sText == null) || (sText.length() == 0)) return;
		FontMetrics fm = g.getFontMetrics();
		g.drawString(sText, x - fm.stringWidth(sText) / 2, y);
	}

	//---------------------------------------------------------------------------
	//DEPTH AXIS: a label every inch, a tick every fifth of an inch, and light
	//lines across the wells at the labels
	//---------------------------------------------------------------------------
	private void drawAxis(Graphics2D g, int iX[])
	{
		double	dStep = SCALE[iScale];
		// For example, scale 6 labels every 100 feet and ticks every 20 feet.
		double	dMinor = dStep / 5.;
		// Orders the range so the loops below run upward under both datums.
		double	dLow = Math.min(dStart, dEnd);
		double	dHigh = Math.max(dStart, dEnd);
		int		iBottom = _TOP + getDepthHeight();
		String	sAxis = "Depth (ft)";

		if (iDatum == sydazaDataUtility._ELEVATION) sAxis = "Elev. (ft)";
		if (iDatum == sydazaDataUtility._HORIZON) sAxis = "Datum (ft)";

		g.setFont(new Font("Dialog", Font.BOLD, 11));
		g.setColor(Color.black);
		drawCentered(g, sAxis, _AXIS / 2, _TOP - 8);
		g.drawLine(_AXIS - 2, _TOP, _AXIS - 2, iBottom);

		g.setFont(new Font("Dialog", Font.PLAIN, 10));
		FontMetrics fm = g.getFontMetrics();

		//ONLY THE ROWS BEING PAINTED
		Rectangle rClip = g.getClipBounds();
		if (rClip != null)
		{
			// A 20-pixel margin lets labels half inside the clip still draw. Both ends are
			// converted and ordered because toValue runs the other way under elevation datums.
			int yLow = Math.max(_TOP, rClip.y - 20);
			int yHigh = Math.min(iBottom, rClip.y + rClip.height + 20);
			// A clip wholly outside the depth range needs no ticks or labels.
			if (yHigh < yLow) return;
			dLow = Math.max(dLow, Math.min(toValue(yLow), toValue(yHigh)));
			dHigh = Math.min(dHigh, Math.max(toValue(yLow), toValue(yHigh)));
		}

		//MINOR TICKS
		for (double d = Math.ceil(dLow / dMinor) * dMinor; d <= dHigh; d += dMinor)
			g.drawLine(_AXIS - 6, toY(d), _AXIS - 2, toY(d));

		//LABELS AND LINES
		for (double d = Math.ceil(dLow / dStep) * dStep; d <= dHigh; d += dStep)
		{
			int		y = toY(d);
			// Rounded, so float steps such as 0.2 feet do not show long fractions.
			String	sLabel = "" + Math.round(d);

			g.setColor(Color.black);
			g.drawLine(_AXIS - 10, y, _AXIS - 2, y);
			g.drawString(sLabel, _AXIS - 12 - fm.stringWidth(sLabel), y + 4);

			g.setColor(Color.lightGray);
			for (int i = 0; i < iX.length; i++)
				g.drawLine(iX[i], y, iX[i] + getColumnWidth(stList.stItem[i]), y);
		}
	}

	//---------------------------------------------------------------------------
	//ONE WELL COLUMN: header, then each track of stControl.iTracks
	//---------------------------------------------------------------------------
	private void drawWell(Graphics2D g, sydazaDataStruct st, int x, double dGR[], plotColor pColor)
	{
		int		iWidth = getColumnWidth(st);
		int		iHeight = getDepthHeight();
		int		iTracks[] = getTracks(st);
		double	dElev = getDatumElevation(st);
		int		xTrack = x;

		//HEADER
		Graphics2D gHeader = (Graphics2D)g.create(x, _TITLE, iWidth, _HEADER);
		gHeader.setColor(Color.black);
		gHeader.setFont(new Font("Dialog", Font.BOLD, 12));
		if (st.stHeader != null)
		{
			gHeader.drawString((st.stHeader.sName != null) ? st.stHeader.sName : "", 2, 14);
			gHeader.setFont(new Font("Dialog", Font.PLAIN, 11));
			gHeader.drawString((st.stHeader.sAPI != null) ? st.stHeader.sAPI : "", 2, 29);
		}
		gHeader.dispose();

		for (int i = 0; i < iTracks.length; i++)
		{
			int iTrackWidth = getTrackWidth(iTracks[i]);
			// An unknown code is skipped without moving xTrack, matching its zero width in
			// getColumnWidth.
			if (iTrackWidth == 0) continue;

			//TRACK LABEL
			Graphics2D gLabel = (Graphics2D)g.create(xTrack, _TITLE, iTrackWidth, _HEADER);
			gLabel.setColor(Color.black);
			gLabel.setFont(new Font("Dialog", Font.PLAIN, 10));
			switch (iTracks[i])
			{
			case sydazaAvailablePanel._GR_COLORLITH:
				gLabel.drawString("Colorlith", 2, _HEADER - 5);
				break;
			case sydazaAvailablePanel._GR_CURVE:
				gLabel.drawString("GR " + Math.round(dGR[0]) + "-" + Math.round(dGR[1]), 2, _HEADER - 5);
				break;
			case sydazaAvailablePanel._TOPS:
				gLabel.drawString("Tops", 2, _HEADER - 5);
				break;
			}
			gLabel.dispose();

			//TRACK DATA, CLIPPED TO THE DEPTH RANGE
			Graphics2D gTrack = (Graphics2D)g.create();
			// The extra pixel keeps the right and bottom border lines inside the clip.
			gTrack.clipRect(xTrack, _TOP, iTrackWidth + 1, iHeight + 1);
			// The tops track gets only its label and frame here; its names come in the second
			// pass.
			switch (iTracks[i])
			{
			case sydazaAvailablePanel._GR_COLORLITH:
				drawColorlith(gTrack, st.stGR, dElev, xTrack, iTrackWidth, pColor);
				break;
			case sydazaAvailablePanel._GR_CURVE:
				drawCurve(gTrack, st.stGR, dElev, xTrack, iTrackWidth, dGR);
				break;
			}
			gTrack.dispose();

			g.setColor(Color.black);
			g.drawRect(xTrack, _TOP, iTrackWidth, iHeight);
			xTrack += iTrackWidth;
		}

		//TOPS LAST, SO THEIR LINES CROSS THE OTHER TRACKS
		xTrack = x;
		// Walks the tracks again with the same widths to find the tops track's left edge.
		for (int i = 0; i < iTracks.length; i++)
		{
			if (iTracks[i] == sydazaAvailablePanel._TOPS)
				drawTops(g, st.stStrat, dElev, x, iWidth, xTrack, getTrackWidth(iTracks[i]));
			xTrack += getTrackWidth(iTracks[i]);
		}

		g.setColor(Color.black);
		g.drawRect(x, _TOP, iWidth, iHeight);
	}

	//---------------------------------------------------------------------------
	//GAMMA RAY COLORLITH: each depth step painted with the colour of its value
	//---------------------------------------------------------------------------
	private void drawColorlith(Graphics2D g, sydazaLASFileDataStruct stGR, double dElev,
							   int x, int iWidth, plotColor pColor)
	{
		if ((stGR == null) || (stGR.dGR == null) || (stGR.depths == null)) return;

		int iRows = Math.min(stGR.iRows, Math.min(stGR.dGR.length, stGR.depths.length));
		for (int k = 0; k < iRows; k++)
		{
			double dValue = stGR.dGR[k];
			if ((dValue == stGR.dNull) || Double.isNaN(dValue)) continue;

			// Each row reaches the next row's depth, and the last row reaches one depthStep on.
			// Every row is at least 1 pixel high.
			double dNext = (k + 1 < iRows) ? stGR.depths[k + 1] : stGR.depths[k] + stGR.depthStep;
			int y1 = toY(getValue(dElev, stGR.depths[k]));
			int y2 = toY(getValue(dElev, dNext));
			int yTop = Math.min(y1, y2);
			int iHigh = Math.max(1, Math.abs(y2 - y1));

			int iColor = pColor.convertDataToColor(dValue);
			// Reversed into the index that computeColor expects.
			pColor.computeColor(_COLORS - iColor);
			g.setColor(new Color(pColor.getRed(), pColor.getGreen(), pColor.getBlue()));
			g.fillRect(x, yTop, iWidth, iHigh);
		}
	}

	//---------------------------------------------------------------------------
	//GAMMA RAY CURVE over the range of all wells; a null value breaks the line
	//---------------------------------------------------------------------------
	private void drawCurve(Graphics2D g, sydazaLASFileDataStruct stGR, double dElev,
						   int x, int iWidth, double dGR[])
	{
		//GRID
		g.setColor(Color.lightGray);
		for (int j = 1; j < 4; j++)
			g.drawLine(x + j * iWidth / 4, _TOP, x + j * iWidth / 4, _TOP + getDepthHeight());

		if ((stGR == null) || (stGR.dGR == null) || (stGR.depths == null)) return;

		int		iRows = Math.min(stGR.iRows, Math.min(stGR.dGR.length, stGR.depths.length));
		int		xLast = 0, yLast = 0;
		boolean	bLast = false;

		g.setColor(new Color(0, 128, 0));
		for (int k = 0; k < iRows; k++)
		{
			double dValue = stGR.dGR[k];
			if ((dValue == stGR.dNull) || Double.isNaN(dValue))
			{
				bLast = false;
				continue;
			}

			// Two pixels of margin on each side. For example, GR 0 to 150, value 75 and a width of
			// 100 give x + 2 + 48. Values outside the range run past the track and are clipped.
			int xPt = x + 2 + (int)Math.round((dValue - dGR[0]) / (dGR[1] - dGR[0]) * (iWidth - 4));
			int yPt = toY(getValue(dElev, stGR.depths[k]));
			// The first point after a null reading starts a new line.
			if (bLast) g.drawLine(xLast, yLast, xPt, yPt);
			xLast = xPt;
			yLast = yPt;
			bLast = true;
		}
	}

	//---------------------------------------------------------------------------
	//TOPS: a line across the well column and the name in the tops track
	//---------------------------------------------------------------------------
	private void drawTops(Graphics2D g, stratListStruct stStrat, double dElev,
						  int xWell, int iWellWidth, int x, int iWidth)
	{
		if ((stStrat == null) || (stStrat.stItem == null)) return;

		Graphics2D gLine = (Graphics2D)g.create();
		// The line crosses the whole well column, while the name is clipped to the tops track.
		gLine.clipRect(xWell, _TOP, iWellWidth + 1, getDepthHeight() + 1);
		gLine.setColor(Color.blue);

		Graphics2D gName = (Graphics2D)g.create();
		gName.clipRect(x, _TOP, iWidth, getDepthHeight());
		gName.setColor(Color.black);
		gName.setFont(new Font("Dialog", Font.PLAIN, 10));

		for (int k = 0; k < Math.min(stStrat.iCount, stStrat.stItem.length); k++)
		{
			if (stStrat.stItem[k] == null) continue;
			// Only the top depth is drawn; depthEnd is not used.
			int y = toY(getValue(dElev, stStrat.stItem[k].depthStart));

			gLine.drawLine(xWell, y, xWell + iWellWidth, y);
			if (stStrat.stItem[k].sName != null)
				gName.drawString(stStrat.stItem[k].sName, x + 3, y - 2);
		}

		gLine.dispose();
		gName.dispose();
	}

	//---------------------------------------------------------------------------
	//HORIZON LINES: tops of the same name in neighbouring wells are joined
	//---------------------------------------------------------------------------
	private void drawLevels(Graphics2D g, int iX[])
	{
		Graphics2D gLevel = (Graphics2D)g.create();
		gLevel.clipRect(_AXIS, _TOP, getPlotWidth() - _AXIS, getDepthHeight() + 1);
		gLevel.setColor(Color.blue);

		// Only neighbouring columns are joined.
		for (int i = 0; i + 1 < iX.length; i++)
		{
			sydazaDataStruct st1 = stList.stItem[i];
			sydazaDataStruct st2 = stList.stItem[i + 1];
			if ((st1 == null) || (st2 == null) ||
				(st1.stStrat == null) || (st2.stStrat == null) ||
				(st1.stStrat.stItem == null) || (st2.stStrat.stItem == null)) continue;

			double	dElev1 = getDatumElevation(st1);
			double	dElev2 = getDatumElevation(st2);
			// From the right edge of the left column to the left edge of the right one.
			int		x1 = iX[i] + getColumnWidth(st1);
			int		x2 = iX[i + 1];

			for (int j = 0; j < Math.min(st1.stStrat.iCount, st1.stStrat.stItem.length); j++)
			{
				if ((st1.stStrat.stItem[j] == null) || (st1.stStrat.stItem[j].sName == null)) continue;
				for (int k = 0; k < Math.min(st2.stStrat.iCount, st2.stStrat.stItem.length); k++)
				{
					// Names must match exactly, case included. Each pair of same-named tops is
					// joined, so repeated names give several lines.
					if ((st2.stStrat.stItem[k] != null) &&
						st1.stStrat.stItem[j].sName.equals(st2.stStrat.stItem[k].sName))
					{
						gLevel.drawLine(x1, toY(getValue(dElev1, st1.stStrat.stItem[j].depthStart)),
										x2, toY(getValue(dElev2, st2.stStrat.stItem[k].depthStart)));
					}
				}
			}
		}
		gLevel.dispose();
	}

	//---------------------------------------------------------------------------
	//WELL AND TOP AT A POINT OF THE PLOT
	//---------------------------------------------------------------------------
	private void pick(int x, int y)
	{
		int		iX[] = getColumnX();
		int		iBest = _PICK + 1;

		iWell = -1;
		sZeller = "";

		// A click in the titles or below the plot picks nothing. A click in a header picks the
		// well but no top.
		if ((y < _TITLE) || (y > _TOP + getDepthHeight())) return;

		for (int i = 0; i < iX.length; i++)
		{
			if ((x >= iX[i]) && (x <= iX[i] + getColumnWidth(stList.stItem[i])))
				iWell = i;
		}
		if ((iWell < 0) || (stList.stItem[iWell] == null)) return;

		stratListStruct stStrat = stList.stItem[iWell].stStrat;
		if ((stStrat == null) || (stStrat.stItem == null) || !isInPlot(y)) return;

		double dElev = getDatumElevation(stList.stItem[iWell]);
		for (int k = 0; k < Math.min(stStrat.iCount, stStrat.stItem.length); k++)
		{
			if ((stStrat.stItem[k] == null) || (stStrat.stItem[k].sName == null)) continue;
			int iDistance = Math.abs(y - toY(getValue(dElev, stStrat.stItem[k].depthStart)));
			// Strictly less, so only a top within 4 pixels counts, and on a tie the first listed
			// wins.
			if (iDistance < iBest)
			{
				iBest = iDistance;
				sZeller = new String(stStrat.stItem[k].sName);
			}
		}
	}

	//**************************************************************************
	//THE PLOT PANEL
	//**************************************************************************
	private class sydazaPlotPanel	extends JPanel
									implements MouseListener, MouseMotionListener
	{
		sydazaPlotPanel()
		{
			setBackground(Color.white);
			addMouseListener(this);
			addMouseMotionListener(this);
		}

		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);
			// Painting and getImage share draw, so the saved image matches the screen.
			draw((Graphics2D)g);
		}

		//MOVING THE MOUSE SETS THE WORKING DEPTH LINE
		public void mouseMoved(MouseEvent e)
		{
			// Outside the depth range the line is hidden, but its last depth is kept.
			if (isInPlot(e.getY()))	setWorkingDepth(1, toValue(e.getY()));
			else					setWorkingDepth(0, dWorking);
		}

		//A CLICK SETS THE EVAL DEPTH LINE AND PICKS THE WELL AND TOP UNDER IT
		public void mouseClicked(MouseEvent e)
		{
			pick(e.getX(), e.getY());
			if (isInPlot(e.getY())) setEvalDepth(1, toValue(e.getY()));
			// Sent even when nothing was picked; getWell and getZeller then give -1 and "".
			if (notifier != null) notifier.notifyObservers(new String("Datum By"));
		}

		public void mouseExited(MouseEvent e)
		{
			if (notifier != null) notifier.notifyObservers(new String("Free Working Depth"));
		}

		public void mouseDragged(MouseEvent e)	{}
		public void mousePressed(MouseEvent e)	{}
		public void mouseReleased(MouseEvent e)	{}
		public void mouseEntered(MouseEvent e)	{}
	}
}
