package plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

// ***************************************************************************
// Class Name:  plotMapping 
// 
// Purpose: Display map.  
// 
// ***************************************************************************
 
public class plotMapping extends Canvas implements MouseMotionListener 
     {

     // ***** Classes ****
     private plotMappingStruct stPlot = null;
     /**
      * Supplies the status lookup table (status, iStatus) and the symbol names used by
      * setWellSymbol and the legends.
      */
     private plotWellStatusStruct stSymbols = new plotWellStatusStruct ();
     private plotColor pColor = new plotColor ();
     /**
      * Built only by setZColor when the grid has rows and columns; while it is null, drawMap
      * draws only the wells and mouseMoved reads no grid value.
      */
     private plotColor pDrawColor = null;  // Class to draw well maps 

     // ***** Common user data *****
     private int iXBegin = 0;
     /**
      * Both origins stay 0 in the shown code, so pixel positions are measured from the canvas
      * corner.
      */
     private int iYBegin = 0;
     private int iWidth = 0;
     private int iHeight = 0;
     private int iTotalWells = 0;
     private int iX[] = null;        /* X pixel coordinate of well */
     private int iY[] = null;        /* Y pixel coordinate of well */
     private int iZ[] = null;        /* Z pixel coordinate of well */
     private int iSymbol[] = null;   /* Symbol number to plot at well */
     private int iTriangle[] = null;
     /**
      * -1 until drawWells or drawWellLabel first runs; after that it is always 0 or 1, so the
      * white-background branches in drawWellSymbol apply only before the first well pass.
      */
     private int iWellColor = -1;    

     // calculation data
     private double dPI = 3.1415927;
     private double dXMax = 0.0, dXMin = 0.0, dYMax = 0.0, dYMin = 0.0;  /* min and max data values */
     private double dMaximum = 0.0, dMinimum = 0.0;
     /**
      * Length of the colour scale; grid values are mapped onto 0..768 colour numbers.
      */
     private int iMaxColors = 768;      /* total number of colors available */
     private int iData[][];             /* Data in 2-dimensional array */
     /**
      * Last value shown by mouseMoved: the rounded grid value, or the well's dZ when the mouse is
      * over a well.
      */
     private double dValue = 0.0;       /* data value at a position */
     /**
      * Colour-scale position of the last grid value under the mouse, read by drawSelection.
      */
     private int iValue = 0;
     private String sZoneLabel = new String ("");
     private JTextField jTextField = null;
     private int iColor = 5; 

     // *********** public final static ***********
     // Well Halo values
     public final static int _EXCELLENT = 0;
     public final static int _GOOD      = 1;
     public final static int _FAIR      = 2;
     public final static int _POOR      = 3;
     public final static int _SELECTED      = 4;

     /**
      * Rows are indexed by _EXCELLENT.._SELECTED and must stay in the same order as LEVEL.
      */
     public final static int _HALO[][] = { { 217, 217,  25 },    // EXCELLENT
                                    { 230, 232, 250 },    // GOOD
                                    { 217, 135,  25 },    // FAIR
                                    { 100, 100, 100 },    // POOR
                                    { 238, 130, 238 } };  // SELECTED

     /**
      * One entry per halo row, in the same order as _HALO.
      */
     public final static String LEVEL[] = { 
				"Excellent - greater than 95% accepted",
				"Good - greater than 60% accepted",
				"Fair - greater than 15% accepted",
				"Poor - tops selected",
				"Well Selected for Cross Section" };

/**************************************************************************
     CONSTRUCTOR 
**************************************************************************/


public plotMapping (plotMappingStruct st, int iW, int iH, JTextField jText)
     {
     // initialize variables when new class is made.
     try  {
          // The struct is kept, not copied, so later changes to it show up in the next paint.
          stPlot = st;
          sZoneLabel = new String ( stPlot.sZone );
          jTextField = jText;
          // With iXBegin and iYBegin at 0 the drawing area equals the requested size.
          iWidth  = iW - iXBegin;
          iHeight = iH - iYBegin;

          // Any exception here is shown in a dialog and swallowed, so the object may be left only
          // partly set up.
          jbInit ();
	
          }
     catch ( Exception e )
	     {
          JOptionPane.showMessageDialog ( null, 
                                          "plotMapping(): " + e.getMessage (), 
			                           "ERROR", 
                                          JOptionPane.ERROR_MESSAGE );
		  }

	}


/**************************************************************************
     CONSTRUCTOR 
**************************************************************************/


public plotMapping (plotMappingStruct st, int iW, int iH, 
                    JTextField jText, int i)
     {
     // initialize variables when new class is made.
     try  {
          stPlot = st;
          sZoneLabel = new String ( stPlot.sZone );
          jTextField = jText;
          iWidth  = iW - iXBegin;
          iHeight = iH - iYBegin;
          // Colour scheme number passed straight to plotColor in setZColor; the default is 5.
          iColor = i;

          jbInit ();
	
          }
     catch ( Exception e )
	     {
          JOptionPane.showMessageDialog ( null, 
                                          "plotMapping(): " + e.getMessage (), 
			                           "ERROR", 
                                          JOptionPane.ERROR_MESSAGE );
		  }

	}


/**************************************************************************
     CONSTRUCTOR - Default 
**************************************************************************/


public plotMapping ()
	{
     // Used only by this constructor; no struct is attached, so the drawing methods need stPlot
     // set before use.
     iWidth  = 300;
     iHeight = 500;

	}


/**************************************************************************
     jbInit - Initialize the class when created.
**************************************************************************/       


public void jbInit () throws Exception
     {
     // Sizes the canvas before any positions are computed, because all mapping uses iWidth and
     // iHeight.
     setSize ( iWidth, iHeight );
     setBackground ( new Color ( 250, 250, 250 ) );

     // Allocate the memory for the x, y, z, symbol number arrays
     iTotalWells = stPlot.iTotalWells;

     // Well arrays are built only when wells exist; with zero wells iX, iY, iSymbol and iTriangle
     // stay null and the well loops do nothing.
     if ( iTotalWells > 0 )
          {
          // Must run before setWellData, which divides by the spans computed here.
          setMinMaxPosition ();
          setWellData ();
          setWellSymbol ();
          } 

     // Runs even with no wells, since the colour grid does not depend on them.
     setZColor ();

	// The canvas listens to its own mouse motion to update the text field.
	this.addMouseMotionListener ( this );

     }


/**************************************************************************
     close - Free up the memory.
**************************************************************************/       


public void close ()
     {
     // Drops every reference so the arrays and colour objects can be collected; the instance is
     // not reused after this.
     stPlot = null; 
     stSymbols = null;
     if ( pColor != null ) pColor.close ();
     pColor = null;
     if ( pDrawColor != null ) pDrawColor.close ();
     pDrawColor = null;
     iX = null;
     iY = null;
     iZ = null;
     iSymbol = null;
     iTriangle = null;
     iData = null;
     sZoneLabel = null;
     jTextField = null;

     }


/**************************************************************************
     setMinMaxPosition - Calculate maximum and minimum x, y positions used in
     calculating the position of the wells.
**************************************************************************/


private void setMinMaxPosition ()
     {
     // iStart marks whether the first usable well has seeded the min and max.
     int i = 0, iStart = 0;
     double dminx = 0.0, dmaxx = 0.0, dminy = 0.0, dmaxy = 0.0, dinc = 0.0; 

     // If XMax, XMin, YMax, YMin are zero - calculate an inc based on
     // the input data.
     if ( stPlot.dXMin == 0 && stPlot.dXMax == 0 && stPlot.dYMin == 0 && stPlot.dYMax == 0 )
          {
          iStart = 0;
          for ( i = 0; i < iTotalWells; i ++ )
               {
               // Wells with X or Y at zero are left out of the extent, so unlocated wells do not
               // stretch the map.
               if ( Math.abs(stPlot.dX[i]) > 0 && Math.abs(stPlot.dY[i]) > 0 )
                    {
                    if ( iStart == 0 )
                         {
                         dminx = stPlot.dX[i];
                         dmaxx = dminx;
                         dminy = stPlot.dY[i];
                         dmaxy = dminy;
                         iStart = 1;
                         }

                    if ( stPlot.dX[i] < dminx )  dminx = stPlot.dX[i];
                    if ( stPlot.dX[i] > dmaxx )  dmaxx = stPlot.dX[i];
                    if ( stPlot.dY[i] < dminy )  dminy = stPlot.dY[i];
                    if ( stPlot.dY[i] > dmaxy )  dmaxy = stPlot.dY[i];
                    }
               }
     
          // Pads each side by 20% of the spread. Example: X from 10 to 60 gives dinc 10 and a
          // range of 0 to 70. With no spread (one located well) each side is padded by 1.
          dinc = .20 * (dmaxx - dminx); 
          if ( dinc == 0.0 ) dinc = 1.0;
          dXMin = dminx - dinc;
          dXMax = dmaxx + dinc;
     
          dinc = .20 * (dmaxy - dminy); 
          if ( dinc == 0.0 ) dinc = 1.0;
          dYMin = dminy - dinc;
          dYMax = dmaxy + dinc;
          }
     else
          {
          // Supplied bounds are used as they are, with no padding.
          dXMin = stPlot.dXMin; 
          dXMax = stPlot.dXMax; 
          dYMin = stPlot.dYMin;
          dYMax = stPlot.dYMax;
          }

	}


/*****************************************************************************/
/* setWellData - loop through the wells data and assign the x, y pixel       */
/*               coordinates of each well position.                          */
/*****************************************************************************/


public void setWellData ()
     {
     // j is the pixel offset of a well along the current axis.
     int i = 0, j = 0;
     
     iX = new int[iTotalWells];
     iY = new int[iTotalWells];

     // loop through the data and assign the x position (pixels)
     for ( i = 0; i < iTotalWells; i ++ )
          {
          // Calculate the x pixel position 
          j = (int) ((iWidth * (stPlot.dX[i] - dXMin)) / (dXMax - dXMin));
               
          // Example: width 300, X range 0..100 and dX 50 give j = 150.
          iX[i] = iXBegin + j;

  	     } // i

     // loop through the data and assign the y position (pixels)
     for ( i = 0; i < iTotalWells; i ++ )
          {
          // Calculate the y pixel position 
          j = (int) ((iHeight * (stPlot.dY[i] - dYMin)) / (dYMax - dYMin)); 

          // Screen Y grows downward, so the offset is taken from the bottom. Example: height 500
          // and j 100 give iY 400.
          iY[i] = iYBegin + iHeight - j;

  	     } // i

     }   


/*****************************************************************************/
/* setWellSymbol - find the symbol number to draw at each well.              */
/*****************************************************************************/


private void setWellSymbol ()
     {
     // j walks the 53 entries of the status table.
     int i = 0, j = 0;  

     // Allocate the memory for the symbol numbers array.
     iSymbol = new int[iTotalWells];   // Symbol number (0-n)  
     // Copied per well from the struct; drawTriangle draws only the value 1.
     iTriangle = new int[iTotalWells];  

     // loop through data and find the number of the symbol.
     for ( i = 0; i < iTotalWells; i ++ )
          {
          // Assign Zero to the symbol. Will replace with symbol number.
		iSymbol[i] = 0;
          // A status with no match keeps symbol 0, the empty circle.
          iTriangle[i] = stPlot.iTriangle[i];

          // Loop through all the well_status and get the symbol
          // number that matches the status in the well table.
		for ( j = 0; j < plotWellStatusStruct.iCount; j ++ )
               {
               // Compare the well status to the defined status types.
			if ( stPlot.status[i].equals ( stSymbols.status[j][0] ) ) 
                    {
                    // Assign the symbol number to display.
				iSymbol[i] = stSymbols.iStatus[j]; 
                    } 

		} // end j
          
     	} // for i


     }


/*****************************************************************************/
/* setZColor - Used the min and max Z (dMinimum, dMaximum) to set the dMax   */
/*             and dMin values to be used in the calculation of pixel colors.*/
/*****************************************************************************/


public void setZColor ()
     {
     // Finds the data range that fixes the colour scale.
     int i = 0, j = 0;
      
     // If data was parsed - calculate maximum and minimum data values.
     if ( stPlot.iRows > 0 && stPlot.iColumns > 0 )
          {
          for ( i = 0; i < stPlot.iRows; i ++ )
               {
			for ( j = 0; j < stPlot.iColumns; j ++ )  
                    {
                    // The first cell seeds both extremes so negative or all-equal data is handled.
                    if ( i == 0 && j == 0 )
                         {
                         dMaximum = stPlot.data[i][j];
                         dMinimum = stPlot.data[i][j];
                         }

				if ( dMaximum < stPlot.data[i][j] )  dMaximum = stPlot.data[i][j];
				if ( dMinimum > stPlot.data[i][j] )  dMinimum = stPlot.data[i][j];

			     } // for j

		     } // for i

          // Create a plotColor class and initialize the minimimum and maximum value.
          pDrawColor = new plotColor (
			iColor,
			dMinimum,
			dMaximum,
                    iXBegin,
                    iYBegin,
                    iWidth,
                    iHeight ); 

          // The type and manual bounds are set before conversion so that convertDataToColor uses
          // them.
          pDrawColor.setType ( stPlot.iType ); 
          pDrawColor.setManualData ( stPlot.dLower, stPlot.dUpper, stPlot.iRGB );

          // Create the data array (plot) that is the x,y sized to number of rows and columns.
          iData = new int[stPlot.iRows][stPlot.iColumns];

          // Now assign the color number (convert Z value to color number).
          for ( i = 0; i < stPlot.iRows; i ++ )
               {
			for ( j = 0; j < stPlot.iColumns; j ++ )  
                    {
			     // iData holds colour numbers, not data values; drawData turns them back into
			     // scale indices.
			     iData[i][j] = pDrawColor.convertDataToColor ( stPlot.data[i][j] );
                    }
               }
          }     

     }


/**************************************************************************\
	mouseMoved 
\**************************************************************************/


public void mouseMoved ( MouseEvent e )
     {
     // Raw event position; the offset copies below are used for cell lookup and the raw values for
     // hit tests.
     int xp = e.getX ();
     int yp = e.getY ();
     int i = 0, iStart = 0;
     int iDx = 0, iDy = 0;
     int iColumn = 0, iRow = 0;
     String sLabel = new String ("");
     // Data units per colour step. Example: range 0..100 gives 100 / 768 ≈ 0.13.
     double dinc = ( dMaximum - dMinimum ) / iMaxColors;
     
     xp = xp - iXBegin;
     yp = yp - iYBegin;

     // Set up variables and increment
     iDx = iWidth / (stPlot.iRows - 1);
     // Integer cell size. Example: width 300 and 11 rows give iDx = 30. This requires iRows and
     // iColumns above 1, because integer division by zero throws.
     iDy = iHeight / (stPlot.iColumns - 1);

     // Only positions strictly inside the canvas are reported; the edges and outside are ignored.
     if ( e.getX () > 0 && e.getX () < 0 + iWidth &&
	     e.getY () > 0 && e.getY () < 0 + iHeight )
		 {
          // Example: xp 95 with iDx 30 gives index 3. The row counts up from the bottom edge. The
          // strip past the last whole cell, on the right or at the top, belongs to that cell.
          iColumn = Math.min ( xp / iDx, stPlot.iRows - 1 );
          iRow = Math.min ( (iHeight - yp) / iDy, stPlot.iColumns - 1 );
	     
          // The first index comes from the X position and the second from the Y position, the same
          // order drawData uses for iData. A map with no grid has no value to read.
          if ( pDrawColor != null ) dValue = stPlot.data[iColumn][iRow];
          // Rounds up to two decimals. Example: 3.14159 becomes 315 and then 3.15.
          dValue = Math.ceil ( dValue * 100.0 );
          dValue = dValue / 100.0;
           
          // Example: range 0..100, dinc ≈ 0.13 and value 50 give 768 − 384 = 384.
          iValue = iMaxColors - (int) ((dMaximum - dValue) / dinc);
		
		// Set to 1 when the mouse is over a well, so the grid value is not shown instead.
		iStart = 0;

		// Get well name and API number
		for ( i = 0; i < iTotalWells; i ++ )
			{
               // Set min x,y position of click 
               iDx = 5;
               // A well is hit within 5 pixels on each side (strict), a 9×9 pixel box.
               iDy = 5;

			if ( e.getX () > (iX[i] - iDx) && e.getX () < (iX[i] + iDx) &&
			     e.getY () > (iY[i] - iDy) && e.getY () < (iY[i] + iDy) )
				{
				
				// Only a positive dZ is appended to the label and replaces dValue; otherwise just
				// the identity is shown.
				if ( stPlot.dZ[i] > 0 )
                         {
                         sLabel = new String ( stPlot.sAPI[i] + "  " + 
                                               stPlot.sLease[i] + " " + stPlot.sWell[i] + "     " + stPlot.sValue + ": " + stPlot.dZ[i] );
                         dValue = stPlot.dZ[i];
                         }
				else   
                         sLabel = new String ( stPlot.sAPI[i] + "  " + stPlot.sLease[i] + " " + stPlot.sWell[i] );

				// No break follows, so with overlapping wells the last one in the list sets the
				// label.
				iStart = 1;

                    // If text field exists, draw it in red
                    if ( jTextField != null ) jTextField.setForeground ( Color.red );

				} // end click region 
			}          
    
		// No well under the mouse: show the grid value in black.
		if ( iStart == 0 )
               {
               sLabel = new String ( stPlot.sValue + ": " + dValue );
               if ( jTextField != null ) jTextField.setForeground ( Color.black );
               }

          
          // The field is updated only while the mouse is inside the canvas, so the last text
          // remains after the mouse leaves.
          if ( jTextField != null ) jTextField.setText ( sLabel );
		}

     }      

 /**************************************************************************\
	mouseDragged 
\**************************************************************************/   

     
public void mouseDragged ( MouseEvent e )
     {
     }
	

 /**************************************************************************\
	mouseEntered 
\**************************************************************************/   

     
public void mouseEntered ( MouseEvent e )
     {
     }


 /**************************************************************************\
	mouseExited 
\**************************************************************************/   

     
public void mouseExited ( MouseEvent e )
     {
     }


 /**************************************************************************\
	mousePressed 
\**************************************************************************/   

     
public void mousePressed ( MouseEvent e )
     {
     }


 /**************************************************************************\
	mouseReleased 
\**************************************************************************/   

     
public void mouseReleased ( MouseEvent e )
     {
     }


 /**************************************************************************\
	mouseClicked 
\**************************************************************************/   

     
public void mouseClicked ( MouseEvent e )
     {
     }


/**************************************************************************
     drawSymbolDescription - Plot all the symbols and the description on the  
                         graphics context.        
**************************************************************************/
   

public void drawSymbolDescription ( Graphics g )
     {
     // Lays out the symbol key and the halo key in a fixed column starting at (10, 10).
     int i = 0;
     int xp = 0, yp = 0;
     int yHalo = 0;

     xp = 10;
     yp = 10;

	g.setColor ( Color.black );
	g.drawString ( "           WELL SYMBOLS", xp, yp );


     // Loop through the available symbols and plot them with name.
	for ( i = 0; i < plotWellStatusStruct.iTotalSymbols; i ++ )
          {
          xp = 10;
          // One row per symbol, 20 pixels apart, for symbols 0..24.
          yp = 25 + i * 20;
          drawWellSymbol ( g, i, xp, yp ); 
		// Assumes stSymbols.symbols has at least 25 entries.
		g.drawString ( " = " + stSymbols.symbols[i], xp + 20, yp + 5 );
          } 


	// Draw plot description
     // Loop through the confidence levels and plot them with name.
     yp = yp + 30;
	g.setColor ( Color.black );
	g.drawString ( " Well Top Picks Confidence Level Halo", xp, yp );
     // The halo key starts 50 pixels below the last symbol row.
     yHalo = yp + 20;

	for ( i = 0; i < 5; i ++ )
		{
    		xp = 10;
		// Halo rows are 25 pixels apart to leave room for the 20-pixel rings.
		yp = yHalo + i * 25;

          // Empty well
		drawWellSymbol ( g, 0, xp, yp );
		
		// Draw halo symbol
		drawHalo ( g, i, xp, yp );		
		g.setColor ( Color.black );
		// i runs 0..4, matching the rows of _HALO and the entries of LEVEL.
		g.drawString ( " = " + LEVEL[i], xp + 20, yp + 5 );
		}
          
     } 


/**************************************************************************
     drawHalo - Plot the well confidence halo   
**************************************************************************/


public void drawHalo ( Graphics g, int i, int xp, int yp )
	{
	// Negative means no halo. Valid values are 0..4, the rows of _HALO.
	if ( i > -1 ) 
		{
		// Each call builds a new Color from the halo table row.
		g.setColor ( new Color ( _HALO[i][0], _HALO[i][1], _HALO[i][2] ) );
		// Two rings of 20 and 18 pixels around the centre give a 2-pixel halo outside the 10-pixel
		// symbol.
		g.drawOval ( xp - 10, yp - 10, 20, 20 );
		g.drawOval ( xp - 9,  yp - 9, 18, 18 );
		}
	}


/**************************************************************************
     drawWellSymbol - Plot the well on the   
                      graphics context.     
**************************************************************************/
   

public void drawWellSymbol ( Graphics g, int iSymbol, int xp, int yp )
     {
     // Pass pColor to lightgray, dark gray for white or black background
     if ( iWellColor == 1 ) g.setColor ( Color.lightGray );
     else g.setColor ( Color.darkGray );

     // fill in the region for symbol 0 - empty well
     if ( iWellColor == -1 )
          {
          // The white backing disc is drawn only when iWellColor is -1, before any well pass has
          // set it.
          g.setColor ( Color.white );
          // The 12-pixel disc is one pixel wider than the 10-pixel symbol outline on each side.
          g.fillOval ( xp - 6, yp - 6, 12, 12 );
          }


     // Draw symbol
     switch ( iSymbol )
          {
          // EMPTY WELL - CIRCLE
          case 0:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );
     
               // Plot empty circle.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 

               // Codes without a case draw nothing but still leave the colour black.
               break;
         
           // PLUGGED AND ABANDONED - CIRCLE WITH LINE
          case 1:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );
     
               // Plot circle.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
 
               // Plot plugged and abandoned symbol
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 ); 

               // The slash runs 9 pixels each way, past the 5-pixel circle.
               break;
    
           // EXPLORATION CIRCLE - CROSS - CIRCLE
          case 2:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );

               // Plot circle with cross 
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );

               // The cross arms run from the circle edge (5) out to 10 pixels.
               break;
    
          // EXPLORATORY GAS - ARC - CROSS - CIRCLE
          case 3:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot circle with cross 
               g.fillArc ( xp - 5, yp - 5, 10, 10, 180, 180 );
               // Start 180 and extent 180 fill the lower half of the circle.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp, yp - 5, xp, yp - 7 );
               g.drawLine ( xp - 5, yp, xp - 7, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 7 );
               g.drawLine ( xp + 5, yp, xp + 7, yp );
 
               // The gas arms stop at 7 pixels, shorter than the 10-pixel exploration arms.
               break;
    
          // EXPLORATORY OIL - CROSS - CIRCLE
          case 4:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with cross 
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp, yp - 5, xp, yp - 8 );
               g.drawLine ( xp - 5, yp, xp - 8, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 8 );
               g.drawLine ( xp + 5, yp, xp + 8, yp );

               // plot lines 
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               // The two upper diagonals set this symbol apart from symbol 2.
               break;

          // EXPLORATORY SHUT IN GAS - ARC - CROSS - CIRCLE
          case 5:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot shut in gas
               g.fillArc ( xp - 5, yp - 5, 10, 10, 180, 180 );

               // Plot circle with cross 
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp, yp - 5, xp, yp - 8 );
               g.drawLine ( xp - 5, yp, xp - 8, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 8 );
               g.drawLine ( xp + 5, yp, xp + 8, yp );
     
               // plot lines 
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               
               // The half fill marks gas.
               break;

          // RED CIRCLE - THREE DIAGONALS - CROSS
          case 11:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with diagonal lines
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );
               
               // Three diagonals: upper right, lower left and upper left.
               break;

          // GREEN CIRCLE - ARC - THREE DIAGONALS - CROSS
          case 12:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot circle with lower half filled
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.fillArc ( xp - 5, yp - 5, 10, 10, 180, 180 );

               // Plot diagonal lines
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );
               
               // Three diagonals with the lower half filled.
               break;
          
          // FILLED GREEN CIRCLE WITH LINE
          case 13:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot filled circle.
               g.fillOval ( xp - 5, yp - 5, 10, 10 ); 

               // Plot the line through the symbol
               g.setColor ( Color.black );
               // The slash is always black, whatever background the symbol has.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;

          // GREEN CIRCLE - ARC - TWO DIAGONALS - CROSS
          case 10:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot circle with lower half filled
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.fillArc ( xp - 5, yp - 5, 10, 10, 180, 180 );

               // Plot lines to the middle
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );
               
               // Two diagonals, upper right and lower left.
               break;

          // DEVELOPMENT INJECTOR OPERATING - FILLED CIRCLE 
          case 6:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot filled circle.
               g.fillOval ( xp - 5, yp - 5, 10, 10 ); 

               // A plain filled disc with no outline.
               break;

          // GEOINJECTOR - CIRCLE WITH DIAGONAL LINES   
          case 9:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );

               // Plot circle with diagonal lines.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );

               // Two diagonals and no cross arms.
               break;
    
          // RED CIRCLE - FOUR DIAGONALS - CROSS 
          case 7:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with diagonal lines 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );
     
               // All four diagonals plus the cross.
               break;

          // FILLED GREEN CIRCLE - FOUR DIAGONALS - CROSS 
          case 8:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot filled circle with diagonal lines 
               g.fillOval ( xp - 5, yp - 5, 10, 10 );
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );
     
               // The same as symbol 7 with a filled disc.
               break;

          // CIRCLE WITH ARROW   
          case 22:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );

               // Plot circle with diagonal lines.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp + 3, yp - 3, xp + 10, yp - 10 );
               g.drawLine ( xp - 3, yp + 3, xp - 10, yp + 10 );

               // plot arrow
               g.drawLine ( xp - 10, yp + 7, xp - 7, yp + 10 );
               g.drawLine ( xp - 10, yp + 7, xp - 10, yp + 10 );
               g.drawLine ( xp - 7, yp + 10, xp - 10, yp + 10 );
               
               // The arrowhead sits at the lower-left end of the diagonal.
               break;

          // SMALL CIRCLE - DIAMOND - CROSS 
          case 20:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with diagonal lines 
               g.drawOval ( xp - 4, yp - 4, 8, 8 );
               // The inner circle is 8 pixels wide, smaller than the usual 10.
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp , yp - 5, xp , yp - 7 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp , yp + 5, xp , yp + 7 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );

               // Plot the top line
               g.drawLine ( xp - 7, yp - 7, xp + 7, yp - 7 );
               g.drawLine ( xp - 7, yp + 7, xp + 7, yp + 7 );
     
               // Plot the side triangles
               g.drawLine ( xp - 10, yp, xp - 7, yp - 7 );
               g.drawLine ( xp - 10, yp, xp - 7, yp + 7 );
               g.drawLine ( xp + 10, yp, xp + 7, yp - 7 );
               // The points at ±10 on the horizontal axis join the corners at ±7.
               g.drawLine ( xp + 10, yp, xp + 7, yp + 7 );
               
               break;

          // SMALL CIRCLE - DIAMOND - CROSS WITH LINE 
          case 21:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with diagonal lines 
               g.drawOval ( xp - 4, yp - 4, 8, 8 );
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp , yp - 5, xp , yp - 7 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp , yp + 5, xp , yp + 7 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );

               // Plot the top line
               g.drawLine ( xp - 7, yp - 7, xp + 7, yp - 7 );
               g.drawLine ( xp - 7, yp + 7, xp + 7, yp + 7 );
     
               // Plot the side triangles
               g.drawLine ( xp - 10, yp, xp - 7, yp - 7 );
               g.drawLine ( xp - 10, yp, xp - 7, yp + 7 );
               g.drawLine ( xp + 10, yp, xp + 7, yp - 7 );
               g.drawLine ( xp + 10, yp, xp + 7, yp + 7 );

               // Plot the line through the diamond
               g.setColor ( Color.black );
               // The black slash marks this as the lined version of symbol 20.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;

          // CIRCLE WITH ARROW AND LINE   
          case 23:  

               // Pass pColor to black for white background
               if ( iWellColor == -1 ) g.setColor ( Color.black );

               // Plot circle with diagonal lines.
               g.drawOval ( xp - 5, yp - 5, 10, 10 ); 
               g.drawLine ( xp + 3, yp - 3, xp + 10, yp - 10 );
               g.drawLine ( xp - 3, yp + 3, xp - 10, yp + 10 );

               // plot arrow
               g.drawLine ( xp - 10, yp + 7, xp - 7, yp + 10 );
               g.drawLine ( xp - 10, yp + 7, xp - 10, yp + 10 );
               g.drawLine ( xp - 7, yp + 10, xp - 10, yp + 10 );

               // Plot the line through the symbol in the current color
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;

          // EXPLORATION DRY HOLE - CIRCLE WITH LINES / ARC WITH UNDERLINE
          case 16:  

               // Pass pColor to blue for white background
               if ( iWellColor == -1 ) g.setColor ( Color.blue );

               // Plot circle 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );

               // plot lines 
               g.drawLine ( xp - 10, yp + 5, xp + 10, yp + 5 );
               // The triangle apex is 10 pixels up and the base is at +5 over a 20-pixel
               // underline.
               g.drawLine ( xp , yp - 10, xp + 10, yp + 5 );
               g.drawLine ( xp , yp - 10, xp - 10, yp + 5 );

               break;

          // DEVELOPMENT DRY HOLE - CIRCLE WITH LINES / ARC / WITH UNDERLINE
          case 17:  

               // Pass pColor to blue for white background
               if ( iWellColor == -1 ) g.setColor ( Color.blue );

               // Plot circle 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );

               // plot lines 
               g.drawLine ( xp - 10, yp + 5, xp + 10, yp + 5 );
               g.drawLine ( xp , yp - 10, xp + 10, yp + 5 );
               g.drawLine ( xp , yp - 10, xp - 10, yp + 5 );
     
               // Plot the line through the symbol
               g.setColor ( Color.black );
               // The black slash marks this as the lined version of symbol 16.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;

          // CIRCLE WITH INNER CROSS
          case 18:  

               // Pass pColor to blue for white background
               if ( iWellColor == -1 ) g.setColor ( Color.blue );

               // Plot circle 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp + 5 );
               // The cross stays inside the circle.
               g.drawLine ( xp - 5, yp, xp + 5, yp );
               
               break;
    
          // CIRCLE WITH INNER CROSS AND LINE
          case 19:  

               // Pass pColor to blue for white background
               if ( iWellColor == -1 ) g.setColor ( Color.blue );

               // Plot circle 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp + 5 );
               g.drawLine ( xp - 5, yp, xp + 5, yp );

               // Plot the line through the symbol
               g.setColor ( Color.black );
               // The black slash marks this as the lined version of symbol 18.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;
    
          // RED CIRCLE - FOUR DIAGONALS - CROSS WITH LINE
          case 14:  

               // Pass pColor to red for white background
               if ( iWellColor == -1 ) g.setColor ( Color.red );

               // Plot circle with diagonal lines 
               g.drawOval ( xp - 5, yp - 5, 10, 10 );
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );

               // Plot the line through the symbol
               g.setColor ( Color.black );
               // The black slash marks this as the lined version of symbol 7.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;
    
          // FILLED GREEN CIRCLE - FOUR DIAGONALS - CROSS WITH LINE
          case 15:  

               // Pass pColor to green for white background
               if ( iWellColor == -1 ) g.setColor ( Color.green );

               // Plot filled circle with diagonal lines 
               g.fillOval ( xp - 5, yp - 5, 10, 10 );
               g.drawLine ( xp + 3, yp - 3, xp + 7, yp - 7 );
               g.drawLine ( xp - 3, yp - 3, xp - 7, yp - 7 );
               g.drawLine ( xp - 3, yp + 3, xp - 7, yp + 7 );
               g.drawLine ( xp + 3, yp + 3, xp + 7, yp + 7 );

               // plot lines 
               g.drawLine ( xp, yp - 5, xp, yp - 10 );
               g.drawLine ( xp - 5, yp, xp - 10, yp );
               g.drawLine ( xp, yp + 5, xp, yp + 10 );
               g.drawLine ( xp + 5, yp, xp + 10, yp );

               // Plot the line through the symbol
               g.setColor ( Color.black );
               // The black slash marks this as the lined version of symbol 8.
               g.drawLine ( xp - 9, yp - 9, xp + 9, yp + 9 );
               
               break;

          // RECTANGLE
          case 24:  

               // Pass pColor to blue for white background
               if ( iWellColor == -1 ) g.setColor ( Color.blue );

               // plot rectangle 
               g.drawRect ( xp - 5, yp - 5, 10, 10 );
     
               // Symbols above 24, and 25 or more in general, match no case.
               break;

          } // end symbol


     // New line to black for white background
     g.setColor ( Color.black );

     }      


/**************************************************************************
     drawTriangle - Plot the triangle near well on the  
                    graphics context.
**************************************************************************/
   

public void drawTriangle ( Graphics g, int iTriangle, int xp, int yp )
     {
     
     // Pass pColor to lightgray, dark gray for white or black background
     if ( iWellColor == 1 ) g.setColor ( Color.lightGray );
     else g.setColor ( Color.darkGray );

     // Only 1 draws. The outline is 30 pixels wide, with its apex 20 pixels above the well and its
     // base 10 below.
     if ( iTriangle == 1 )
          {
          g.drawLine ( xp - 15, yp + 10, xp + 15, yp + 10 );
          g.drawLine ( xp , yp - 20, xp + 15, yp + 10 );
          g.drawLine ( xp , yp - 20, xp - 15, yp + 10 );
          }

     // Resets to black so the next drawing does not inherit the gray.
     g.setColor ( Color.black );

     
     }


/**************************************************************************
     drawWells - Plot the well on the   
                         graphics context.     
**************************************************************************/
   

public void drawWells ( Graphics g )
     {
     // Draws each well that lies inside the drawing area, with its symbol and optional triangle.
     int i = 0;

     g.setColor ( Color.black );

     // Wells whose pixel position falls outside the frame are skipped, not clamped.
     for ( i = 0; i < iTotalWells; i ++ )
          {
          // check to see if the well is within the frame 
          if ( iX[i] >= iXBegin && iX[i] <= iXBegin + iWidth && 
               iY[i] >= iYBegin && iY[i] <= iYBegin + iHeight ) 
               {

               // set well color
               if ( stPlot.dZ[i] > ( dMaximum + dMinimum ) / 2 ) iWellColor = 1;
               else iWellColor = 0;

     
               // Symbol first, then triangle, so the triangle outline draws over the symbol.
               drawWellSymbol ( g, iSymbol[i], iX[i], iY[i] );
               drawTriangle ( g, iTriangle[i], iX[i], iY[i] );

               } // if position is within the frame

          } // i loop 
               
     }


/**************************************************************************
     drawWellLabel - Plot the well label on the   
                      graphics context.     
**************************************************************************/
   

public void drawWellLabel ( Graphics g, int iType )
     {
     // iType 0 gives no text, 1 the list index, 2 the API string, and 3 the lease and well name.
     int i = 0;
     // Any other iType keeps the text from the previous well, or the empty string for the first.
     String s = new String ("");

     // Choose white for black background, black for white background.
     g.setColor ( Color.black );

     // Uses the same frame test and light or dark rule as drawWells.
     for ( i = 0; i < iTotalWells; i ++ )
          {

          // check to see if the well is within the frame 
          if ( iX[i] >= iXBegin && iX[i] <= iXBegin + iWidth && 
               iY[i] >= iYBegin && iY[i] <= iYBegin + iHeight ) 
               {

               // set well color
               if ( stPlot.dZ[i] > ( dMaximum + dMinimum ) / 2 ) iWellColor = 1;
               else iWellColor = 0;

               // Get label string
               switch ( iType )
                    {

                    case 0:      // No label
                         s = new String ("");
                         break;

                    case 1:           // Well number
                         // The label is the well's position in the list, starting at 0.
                         s = new String ( i + "" );
                         break;

                    case 2:           // API number
                         s = new String ( stPlot.sAPI[i] );
                         break;

                    case 3:           // Well name
                         s = new String ( stPlot.sLease[i] + " " + stPlot.sWell[i] );
                         break;
 
                    } // end switch iType

               // plot in gray and blacck                                    
               if ( iWellColor == 1 ) g.setColor ( Color.lightGray );
               else g.setColor ( Color.darkGray );

               // The label starts 12 pixels right of the well, clear of the 10-pixel symbol.
               g.drawString ( s, iX[i] + 12, iY[i] );
               
               } // if position is within the frame

          } // i loop 
               
     }


/**************************************************************************
     drawGrid - Plot the datas grid on the graphics context.     
**************************************************************************/


public void drawGrid ( Graphics g )
     {
     // Outlines each data cell with the same geometry as drawData so the lines fall on the cell
     // edges.
     int i = 0, j = 0;
     int iDx = 0, iDy = 0;
     int xp = 0, yp = 0;

     // Set up variables and increment
     iDx = iWidth / (stPlot.iRows - 1);
     // Integer cell sizes can leave a strip on the right and top uncovered when the size does not
     // divide evenly.
     iDy = iHeight / (stPlot.iColumns - 1);

     // Choose light gray  
     g.setColor ( Color.lightGray );

     for ( i = 0; i < stPlot.iRows; i ++ )
          {
          // Rows run along X.
          xp = i * iDx + iXBegin;

          for ( j = 0; j < stPlot.iColumns; j ++ )  
               {
               // Columns run up from the bottom: j = 0 gives y = iHeight − iDy.
               yp = iYBegin + iHeight - ((j+1) * iDy);
               g.drawRect ( xp, yp, iDx, iDy );

		    } // for j

          } // for i


     }


/**************************************************************************
     drawSelection - Draw a red line where the user selected the data point.
**************************************************************************/


public void drawSelection ( Graphics g )
	{
     // Marks iValue on the colour scale drawn to the right of the map.
     int iValueIncrement = 0;
     int iPos = 0;

     // Pixels the 768 colour steps span on the scale. Example: height 500 gives 449, and iValue
     // 384 is drawn 224 pixels up. The height must exceed 51.
     iValueIncrement = iHeight - 51;  

     iPos = ( iValue * iValueIncrement ) / iMaxColors;
     // Capped at the top of the scale.
     if ( iPos > iValueIncrement ) iPos = iValueIncrement;
     
     g.setColor ( Color.red );
     // The marker spans x from width + 50 to width + 100, beside the map.
     g.drawLine ( iXBegin + iWidth + 50,
                  iYBegin + iHeight - iPos,
                  iXBegin + iWidth + 100,
                  iYBegin + iHeight - iPos );

     }


/**************************************************************************
     drawData - Plot the datas on the graphics context.     
**************************************************************************/


public void drawData ( Graphics g )
     {
	// Fills each grid cell with its colour; must be drawn before the grid and wells, which paint
	// over it.
	int i = 0, j = 0;
	int iDx = 0, iDy = 0, y = 0, x = 0, index = 0;
	   
     // Set up variables and increment
     iDx = iWidth / (stPlot.iRows - 1);
     // The same cell sizes as drawGrid and mouseMoved; this requires more than one row and column.
     iDy = iHeight / (stPlot.iColumns - 1);
 
     x = 0;
     y = 0;
     index = 0;

	for ( i = 0; i < stPlot.iRows; i ++ )
          {

          // Rows are laid out along X, matching the first index of iData.
          x = iXBegin + (i * iDx);

		for ( j = 0; j < stPlot.iColumns; j ++ )  
               {
               // Column 0 is the bottom row of cells.
               y = iYBegin + iHeight - ((j+1) * iDy);

               // Now assign the color number (convert Z value to color number).
               index = iMaxColors - iData[i][j];
			// The colour number is inverted before the lookup. Example: a colour number of 768
			// gives index 0.
			pDrawColor.computeColor ( index );

               // Pass color to java plotter
		     g.setColor ( new Color ( pDrawColor.getRed (), 
 								      pDrawColor.getGreen (),
								      pDrawColor.getBlue () ) );

               // Color the grid cell
               g.fillRect ( x, y, iDx, iDy ); 
		     } // for j

		} // for i
   
	}


/**************************************************************************
     drawMap - Plot the datas grid, wells and color scale on 
                  the graphics context.      
**************************************************************************/


public void drawMap ( Graphics g )
     {

     // With no grid setZColor built no colour object, so only the wells are drawn.
     if ( pDrawColor == null )
          {
          drawWells ( g );
          return;
          }

     // Draw the datas in the graphics context, wells, grid and color scale
     drawData ( g );
     // Drawn after the data so the cell outlines stay visible.
     drawGrid ( g );
     // Drawn last among the map layers so the symbols sit on top.
     drawWells ( g );

     // For type 1 the scale is reset to span from dLower[4] to dUpper[0]. The arrays need at least
     // 5 entries.
     if ( stPlot.iType == 1 )
          {
          pDrawColor.setMinMaxValue ( stPlot.dLower[4], 
                                      stPlot.dUpper[0] ); 
          pDrawColor.setManualData ( stPlot.dLower, stPlot.dUpper, 
                                     stPlot.iRGB );
          }

     // The scale is drawn after any reset so it shows the manual bounds.
     pDrawColor.drawScale ( g );

     }


/**************************************************************************
     drawLegend - Plot all the symbols and the description on the  
                  graphics context. 
**************************************************************************/
   

public int drawLegend ( Graphics g, int xp, int yp )
     {
     // Returns the y of the last row drawn, so the caller can place content below it.
     int i = 0, iColumn = 0;
     int x = xp, y = yp;

     // Count of symbols drawn
     iColumn = 0;

     g.setFont ( new Font ( "Serif", Font.BOLD, 11 ) ); 
	g.setColor ( Color.black );
	// The title is drawn at the given position; the rows start 25 pixels below it.
	g.drawString ( "           WELL SYMBOLS", x, y );

     // Loop through the available symbols and plot them with name.
	for ( i = 0; i < plotWellStatusStruct.iTotalSymbols; i ++ )
          {
          x = xp + 10;
          // 20 pixels per symbol, covering symbols 0..24.
          y = yp + 25 + (20 * iColumn);
          drawWellSymbol ( g, i, x, y ); 

		g.setColor ( Color.black );
		g.drawString ( " = " + stSymbols.symbols[i], x + 20, y + 5 );


          iColumn = iColumn + 1;
          
          } 

     // Example: yp 0 gives 505 for the 25th row.
     return y;

     }


/**************************************************************************
     drawLegend - Plot the symbol and description on the  
                  graphics context if iSymbol[i] = 1. 
**************************************************************************/
   

public int drawLegend ( Graphics g, int xp, int yp, int iSymbol[] )
     {
     // Draws only the statuses flagged with 1 in iSymbol, which must have at least 53 entries.
     int i = 0, iColumn = 0;
     int x = xp, y = yp;

     // Count of symbols drawn
     iColumn = 0;

     // A null array draws nothing and returns yp.
     if ( iSymbol != null ) 
	     {
          g.setFont ( new Font ( "Serif", Font.BOLD, 11 ) ); 
	     g.setColor ( Color.black );
	     g.drawString ( "           WELL SYMBOLS", x, y );

          // Loop through the status types and plot the selected ones with name.
	     for ( i = 0; i < plotWellStatusStruct.iCount; i ++ )
               {
               // Only the value 1 counts as selected.
               if ( iSymbol[i] == 1 )
                    {
                    x = xp + 10;
                    y = yp + 25 + (20 * iColumn);
                    // The status index is converted to its symbol number, so several statuses can
                    // draw the same symbol.
                    drawWellSymbol ( g, stSymbols.iStatus[i], x, y ); 

		         g.setColor ( Color.black );
		         g.drawString ( " = " + stSymbols.symbols[stSymbols.iStatus[i]], x + 20, y + 5 );

               
                    iColumn = iColumn + 1;
                    } // iSymbol[i] = 1
          
               } // for i
          } // 
     
     // If nothing is flagged, no row is drawn and yp is returned.
     return y;

     }


/**************************************************************************
     OVERRIDDEN PAINT
	Paints the data, grid, wells and color scale onto the draw page
**************************************************************************/


public void paint ( Graphics g )
     {
     // Every repaint redraws the whole map, so the stPlot and pDrawColor arrays must be in place.
     drawMap ( g );
     }

     // END OF PROGRAM
     }
