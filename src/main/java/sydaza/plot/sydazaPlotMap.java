/*
 * Draws a map of well locations on an AWT canvas. setData takes a well list, fixes the
 * latitude/longitude limits, each well's pixel position and symbol, and which status symbols
 * appear, then asks for a repaint. paint draws a latitude/longitude grid, blue lines joining wells
 * in list order, each well's symbol and index, a name/API legend to the right and a symbol legend
 * below. Longitudes are held as absolute values and labelled with a leading minus, with x growing
 * as longitude shrinks. getImage renders the same drawing into an offscreen image.
 */
package sydaza.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;

import javax.swing.JOptionPane;

import plot.plotMapping;
import plot.plotWellStatusStruct;

import sydaza.sydazaDataListStruct;

public class sydazaPlotMap extends Canvas
{
	/**
	 * Well list last passed to setData; each row's stHeader supplies coordinates, status, name and
	 * API.
	 */
	private sydazaDataListStruct		stXData = null;
	
	private plotMapping     plotMap = new plotMapping();
	
	/**
	 * Default limits, used until setLimits replaces them; longitude limits are positive because
	 * longitudes are taken as absolute values.
	 */
	private double        dLatMax = 60.0;
	private double        dLatMin = 20.0;
	private double        dLongMax = 125.0;
	private double        dLongMin = 65.0;
	/**
	 * Number of light sub-divisions per major grid step, so four light lines fall between major
	 * lines.
	 */
	private int			  idiv = 5;
	
	private int           iWidth = 500;
	private int           iHeight = 500;
	/**
	 * Reported plot size: double width leaves room for the well legend to the right, and paint
	 * overwrites the height with the bottom of the symbol legend.
	 */
	private int           iPWidth = 0;
	private int           iPHeight = 0;
	
	/**
	 * Pixel offset of the plot area's top-left corner inside the canvas.
	 */
	private int           iXBegin = 20;
	private int           iYBegin = 20;
	
	private int           iXRows = 0;
	/**
	 * Per-well pixel x, pixel y and symbol code, indexed like stXData.stItem.
	 */
	private int[]         iXX = null;
	private int[]         iXY = null;
	private int[]         iXSymbol = null;
	
	/**
	 * One entry per plotWellStatusStruct status: 1 if some well has that status, otherwise -1.
	 */
	private int[]         iSymbols = null;
	
	public static final int	CEILING = 2;
	public static final int	FLOOR = 3;

	/**
	 * A width or height of zero or less keeps the 500-pixel default.
	 */
	public sydazaPlotMap(int width, int height)
	{
		try
		{
			if(width > 0)
				iWidth = width;
			if(height > 0)
				iHeight = height;
			
			iPWidth = 2 * iWidth;
			iPHeight = iHeight + 50;
			setBackground(Color.white);
		}
		catch(Exception e)
		{
            JOptionPane.showMessageDialog(null, "sydazaPlotMap(): " + e.getMessage(), "ERROR",
                     JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * After this plotMap is null, so the canvas must not be painted again.
	 */
	public void close()
	{
		stXData = null;
		iXX = null;
		iXY = null;
		iXSymbol = null;
		iSymbols = null;
		
		if(plotMap != null)
			plotMap.close();
		plotMap = null;
	}
	
	public int getPlotWidth()
	{
		return iPWidth;
	}
	
	public int getPlotHeight()
	{
		return iPHeight;
	}
	
	/**
	 * Uses the component's current size, so the canvas must already have a non-zero size;
	 * BufferedImage rejects zero dimensions.
	 */
	public BufferedImage getImage()
	{
		BufferedImage   image = null;
		Graphics2D		g = null;
		int             imageWidth = getWidth();
		int             imageHeight = getHeight();

		image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
		g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, imageWidth, imageHeight);
		paint(g);
		g.dispose();

		return image;
	}

	
	/**
	 * A null list clears the positions and skips the repaint; an empty list still repaints.
	 * setLimits must run before setSydaZaLocationData, which scales positions by those limits.
	 */
	public void setData(sydazaDataListStruct stItems)
	{
	    iXRows = 0;
	    iXX = null;
	    iXY = null;
	    iXSymbol = null;
	    if (stItems != null)
	    {
			stXData = stItems;
			if (stItems.iCount > 0)
			{
				iXRows = stItems.iCount;
				iXX = new int[iXRows];
				iXY = new int[iXRows];
				iXSymbol = new int[iXRows];
				
				setLimits();
				setWellSymbols();
				setSydaZaLocationData();
				setSydaZaLocationSymbol();
			}
			
	    	repaint();
	    }
	}

	/**
	 * Takes the bounding box of all wells, widens the smaller span to equal the larger, then pads
	 * each side by a tenth of the unwidened span. Example: latitudes 37–39 and longitudes 95–99
	 * give latitude 36–40 around centre 38, then 35.8–40.2 and 94.6–99.4, truncated to four
	 * decimals.
	 */
	public void setLimits()
	{
		double  dTemp = 0.0;
		double  dLong = 0.0;
		double	dCenter = 0.0;
		int		i = 0;

		if(stXData != null)
		{
			for(i = 0; i < stXData.iCount; i++)
			{
				dLong = Math.abs(stXData.stItem[i].stHeader.dLongitude);
				if(i == 0)
				{
					dLatMax = stXData.stItem[i].stHeader.dLatitude;
					dLatMin = stXData.stItem[i].stHeader.dLatitude;
					dLongMax = dLong;
					dLongMin = dLong;
				}
				
				if(dLatMax < stXData.stItem[i].stHeader.dLatitude)
					dLatMax = stXData.stItem[i].stHeader.dLatitude;

				if(dLatMin > stXData.stItem[i].stHeader.dLatitude)
					dLatMin = stXData.stItem[i].stHeader.dLatitude;

				if(dLongMax < dLong)
					dLongMax = dLong;

				if(dLongMin > dLong)
					dLongMin = dLong;
			}
			
			// Wells all at one location give no span, so a degree of latitude is taken around it.
			if(dLatMax == dLatMin && dLongMax == dLongMin)
			{
				dLatMax = dLatMax + 0.5;
				dLatMin = dLatMin - 0.5;
			}

			double	dLatDiff = dLatMax - dLatMin;
			double	dLongDiff = dLongMax - dLongMin;

			// widen the smaller span to match the larger one around its center
			if(dLongDiff > dLatDiff)
			{
				dTemp = dLongDiff / 10; 
				dCenter = (dLatMax + dLatMin) / 2;
				dLatMax = dCenter + dLongDiff / 2;
				dLatMin = dCenter - dLongDiff / 2; 
			}
			else
			{
				dTemp = dLatDiff / 10; 
				dCenter = (dLongMax + dLongMin) / 2;
				dLongMax = dCenter + dLatDiff / 2;
				dLongMin = dCenter - dLatDiff / 2; 

			}

			dTemp = dLatDiff / 10; 
			dLatMax = dLatMax + dTemp;
			dLatMin = dLatMin - dTemp;

			dTemp = dLongDiff / 10; 
			dLongMax = dLongMax + dTemp;
			dLongMin = dLongMin - dTemp;
			
			dLatMax = (int)(dLatMax * 10000) / 10000.0;
			dLatMin = (int)(dLatMin * 10000) / 10000.0;
			
			dLongMax = (int)(dLongMax * 10000) / 10000.0;
			dLongMin = (int)(dLongMin * 10000) / 10000.0;
		}
	}
	
	// set symbol data for present wells;
	public void setWellSymbols()
	{
		int     i = 0;
		int     j = 0;

		// Cleared first so a null list leaves no symbols from an earlier call.
		iSymbols = null;
		if(stXData != null)
		{
			iSymbols = new int[plotWellStatusStruct.iCount];
			for(i = 0; i < plotWellStatusStruct.iCount; i++)
				iSymbols[i] = -1;

			for(i = 0; i < stXData.iCount; i++)
			{
				for(j = 0; j < plotWellStatusStruct.iCount; j++)
				{
					if(stXData.stItem[i].stHeader.status.equals(plotWellStatusStruct.status[j][0]))
						iSymbols[j] = 1;
				}
			}
		}
	}
	
	/**
	 * x grows from the left edge as longitude falls below dLongMax, and y is flipped so higher
	 * latitude is nearer the top. Example: span 94.6–99.4 and width 500 put longitude 97 at
	 * (99.4−97)/4.8·500 = 250, so x = 270.
	 */
	public void setSydaZaLocationData()
	{
		int     i;
		int     ix, iy;
		double	dx, dy;
		
		for(i = 0; i < iXRows; i++)
		{
			if(stXData.stItem[i] != null)
			{
				dx = stXData.stItem[i].stHeader.dLongitude;
				dx = Math.abs(dx);
				ix = (int)(iWidth * (dLongMax - dx) / (dLongMax - dLongMin));
				iXX[i] = iXBegin + ix;
				
				dy = stXData.stItem[i].stHeader.dLatitude;
				iy = (int)(iHeight * (dy - dLatMin) / (dLatMax - dLatMin));
				iXY[i] = iYBegin + iHeight - iy;
			}
		}
	}
	
	public void setSydaZaLocationSymbol()
	{
		int     i, j;
		
		for(i = 0; i < iXRows; i++)
		{
			if(stXData.stItem[i] != null)
			{
				// Unmatched statuses keep code 0; if several statuses match, the last one wins.
				iXSymbol[i] = 0;
				for(j = 0; j < plotWellStatusStruct.iCount; j++)
				{
					if(stXData.stItem[i].stHeader.status.equals(plotWellStatusStruct.status[j][0]))
						iXSymbol[i] = plotWellStatusStruct.iStatus[j];
				}
			}
		}
	}
	
	/**
	 * These helpers build BigDecimals from each double's string form, so 0.1 + 0.2 yields 0.3
	 * rather than 0.30000000000000004.
	 */
	public static double add(double v1,double v2)
	{
		BigDecimal b1 = new BigDecimal(v1+"");
		BigDecimal b2 = new BigDecimal(v2+"");
		return b1.add(b2).doubleValue();
	}

	public static double subtract(double v1,double v2)
	{
		BigDecimal b1 = new BigDecimal(v1+"");
		BigDecimal b2 = new BigDecimal(v2+"");
		return b1.subtract(b2).doubleValue();
	}

	public static double multiply(double v1,double v2)
	{
		BigDecimal b1 = new BigDecimal(v1+"");
		BigDecimal b2 = new BigDecimal(v2+"");
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * Rounds the quotient toward positive infinity at the given number of decimals; a zero divisor
	 * throws ArithmeticException.
	 */
	public static double divide(double v1,double v2,int scale)
	{
		BigDecimal b1 = new BigDecimal(v1+"");
		BigDecimal b2 = new BigDecimal(v2+"");
		return b1.divide(b2, scale, BigDecimal.ROUND_CEILING).doubleValue();
	}
	
	public void drawGrid(Graphics g) 
	{
		drawLongitudeGrid(g);
		drawLatitudeGrid(g);
	}
	
	/**
	 * Major lines are one fifth of the longitude span apart, starting with dLongMin at the right
	 * edge and moving left until x passes iXBegin. Example: span 4.8 gives step 0.96 and idel =
	 * 100 pixels, so light lines fall every 20 pixels.
	 */
	public void drawLongitudeGrid(Graphics g) 
	{
		int     ix, ii;
		int		idel = 0;
		
		double	dlong = 0.0;
		double	dx;
		double	dmod = 0.0;
		double	dnumber = 0.0, ddx, ddy;
		
		dnumber = divide(subtract(dLongMax, dLongMin), 5, 5);
		dmod = subtract(dLongMax, dLongMin);
		idel = (int)divide(multiply(iWidth, dnumber), dmod, 5);
		
		// ix starts at iXBegin only so the loop is entered; the first pass sets it to the right
		// edge.
		for(ii = 0, ix = iXBegin; ix <= (iXBegin + iWidth) && ix >= iXBegin; ii++)
		{
			dx = multiply(ii, dnumber);
			dlong = add(dLongMin, dx);
			
			ddx = subtract(dLongMax, dLongMin);
			ddy = subtract(dLongMax, dlong);
			ix = (int)divide(multiply(iWidth, ddy), ddx, 5);
			ix += iXBegin;
			
			if(ix <= (iXBegin + iWidth))
			{
				g.setColor(Color.gray);
				g.drawLine(ix, iYBegin, ix, iYBegin + iHeight);
				for(int i=1;i<idiv;i++)
				{
					// Light lines lie right of each major line, so those beyond the right edge are
					// dropped.
					if(ix+i*idel/idiv <= iXBegin+iWidth)
					{
						g.setColor(Color.lightGray);
						//vertical grid
						g.drawLine(ix+i*idel/idiv,iYBegin, ix+i*idel/idiv,iYBegin + iHeight);
					}
				}
				g.setColor(Color.gray);
				g.setFont(new java.awt.Font("Monospaced", Font.BOLD, 10));
				// The minus restores the sign removed by taking absolute longitudes; labels go
				// near the bottom and near the top.
				g.drawString("-" + dlong, ix, iYBegin + iHeight - 10);
			
				g.drawString("-" + dlong, ix, iYBegin + 10);
			}
		}
	}

	/**
	 * Same scheme as the longitude grid, but it starts from dLatMin at the bottom and climbs until
	 * y passes iYBegin.
	 */
	public void drawLatitudeGrid(Graphics g)
	{
		int     iy, ii;
		
		int		idel = 0;
		
		double	 dlat = 0.0, dx;
		double	dnumber = 0.0, ddx, ddy;
		
		dnumber = divide(subtract(dLatMax, dLatMin), 5, 4);
		idel = (int)(iHeight * dnumber / (dLatMax - dLatMin));
		
		for(ii = 0, iy = iYBegin + iHeight; iy >= iYBegin && iy <= (iYBegin + iHeight); ii++)
		{
			dx = multiply(ii, dnumber);
			dlat = add(dLatMin, dx);
			
			ddx = subtract(dLatMax, dLatMin);
			ddy = subtract(dlat, dLatMin);
			iy = (int)divide(multiply(iHeight, ddy), ddx, 4);
			iy = iHeight + iYBegin - iy;
			
			if(iy >= iYBegin && iy <= (iYBegin + iHeight))
			{
				g.setColor(Color.gray);
				g.drawLine(iXBegin, iy, iXBegin + iWidth, iy);
				for(int i=1;i<idiv;i++)
				{
					// Light lines lie above each major line and must stay strictly below the top
					// edge.
					if(iy-i*idel/idiv > iYBegin)
					{
						g.setColor(Color.lightGray);
						//horizontal grid
						g.drawLine(iXBegin,iy-i*idel/idiv, iXBegin + iWidth,iy-i*idel/idiv);
					}
				}
				
				g.setColor(Color.gray);
				g.setFont(new java.awt.Font("Monospaced", Font.BOLD, 10));
				// left side
				g.drawString("" + dlat, iXBegin + 10, iy);
				//right side
				g.drawString("" + dlat, iXBegin + iWidth - 15, iy);
			}
		}
	}
	
	// draw lines and wells;
	public void drawCrossSectionLines(Graphics g)
	{
		int     i = 0;
		int		x1, x2, y1, y2;
		
		g.setColor(Color.blue);
		for(i = 0; i < (iXRows - 1); i++)
		{
			x1 = iXX[i];
			x2 = iXX[i + 1];
			y1 = iXY[i];
			y2 = iXY[i + 1];
			
			if(x1 >= iXBegin && x1 <= (iXBegin + iWidth) &&
			   y1 >= iYBegin && y1 <= (iYBegin + iHeight) &&
			   x2 >= iXBegin && x2 <= (iXBegin + iWidth) &&
			   y2 >= iYBegin && y2 <= (iYBegin + iHeight))
					g.drawLine(x1, y1, x2, y2);
		}
	}
	
	public void drawCrossSectionWells(Graphics g)
	{
		int     i = 0;
		
		g.setColor(Color.black);
		g.setFont(new java.awt.Font("Monospaced", Font.BOLD, 10));
		
		for(i = 0; i < iXRows; i++)
		{
			// only wells inside the plot area
			if(iXX[i] >= iXBegin && iXX[i] <= (iXBegin + iWidth) &&
			   iXY[i] >= iYBegin && iXY[i] <= (iYBegin + iHeight))
			{
				plotMap.drawWellSymbol(g, iXSymbol[i], iXX[i], iXY[i]);
				// The colour is reset after the symbol so the label is black whatever colour the
				// symbol drawing left set.
				g.setColor(Color.black);
				// well index label
				g.drawString("(" + i + ")", iXX[i] - 5, iXY[i] + 15);
			}
		}
	}
	
	/**
	 * One row per well, 15 pixels apart: index, then name at 32 pixels, then the API estimated at
	 * 8 pixels per name character. Returns the y just below the last row, or 0 when there is no
	 * list.
	 */
	public int drawLegend(Graphics g, int ix, int iy)
	{
		int     i = 0;
		int     len = 0;
		int     yi = 15;
		int     xi = 8;
		int     iplen = 0;
		String  sbuf1 = "";
		String  sbuf2 = "";
		String  sbuf3 = "";
		
		g.setColor(Color.black);
		g.setFont(new java.awt.Font("Monospaced", Font.BOLD, 11));
		if(stXData != null)
		{
			iplen = iy + yi * stXData.iCount;
			for(i = 0; i < stXData.iCount; i++)
			{
				// Rows without a header are skipped but still take their row space.
				if(stXData.stItem[i].stHeader != null)
				{
					sbuf1 = "(" + i + ") ";
					g.drawString(sbuf1, ix, iy + i * yi);
					
					sbuf2 = stXData.stItem[i].stHeader.sName;
					len = sbuf2.length();
					
					g.drawString(sbuf2, ix + 4 * xi, iy + i * yi);
					
					sbuf3 = stXData.stItem[i].stHeader.sAPI;
					if(sbuf3.length() > 0)
						g.drawString(" (" + sbuf3 + ") ", ix + (3 + len) * xi, iy + i * yi);
				}
			}
		}
		
		return iplen;
	}
	
	@Override
	public void paint(Graphics g)
	{
		int   iplen = 0;
		int   ist = 0;
		
		drawGrid(g);
		
		// draw lines
		drawCrossSectionLines(g);
		
		// draw wells
		drawCrossSectionWells(g);
		
		// draw well legends
		iplen = drawLegend(g, iXBegin + iWidth + 50, iYBegin);
		// The symbol legend goes 20 pixels below whichever is lower, the plot area or the well
		// legend.
		ist = iYBegin + iHeight;
		if(iplen > ist)
			ist = iplen;

		// draw symbol legend;
		iPHeight = plotMap.drawLegend(g, iXBegin, ist + 20, iSymbols);
	}
}
