package plot;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

// ***************************************************************************
// Class Name:  plotColor 
// 
// Purpose: Convert data values to colours and draw the colour scale.  
// 
// ***************************************************************************
 
public class plotColor 
     {

     // ***** Colour scheme *****
     private int iColor = 1;            /* 0 gray ramp, any other blue to red */
     /**
      * In type 1 a colour number is a range index plus 1, not a position on the scale.
      */
     private int iType = 0;             /* 0 colour scale, 1 manual ranges */
     private double dMin = 0.0;         /* value of colour number 0 */
     private double dMax = 1.0;         /* value of colour number 768 */
     /**
      * Three bands of 256 steps each: blue to cyan, cyan to yellow, yellow to red.
      */
     private int iMaxColors = 768;      /* colour numbers run 0..768 */

     // ***** Manual ranges (type 1) *****
     private double dLower[] = null;
     private double dUpper[] = null;
     private int iRGB[][] = null;

     // ***** Colour area *****
     private int iXBegin = 0;
     private int iYBegin = 0;
     private int iWidth = 0;
     private int iHeight = 0;

     // ***** Last colour computed *****
     private int iRed = 255;
     private int iGreen = 255;
     private int iBlue = 255;

/**************************************************************************
     CONSTRUCTOR - Default 
**************************************************************************/


public plotColor ()
     {
     }


/**************************************************************************
     CONSTRUCTOR 
**************************************************************************/


public plotColor ( int iColor, double dMin, double dMax, 
                   int x, int y, int width, int height )
     {
     this.iColor = iColor;
     this.dMin   = dMin;
     this.dMax   = dMax;
     iXBegin = x;
     iYBegin = y;
     iWidth  = width;
     iHeight = height;
     }


/**************************************************************************
     close - Free up the memory.
**************************************************************************/       


public void close ()
     {
     dLower = null;
     dUpper = null;
     iRGB   = null;
     }


/**************************************************************************
     setType - 0 colours by the scale, 1 by the manual ranges.
**************************************************************************/       


public void setType ( int i ) { iType = i; }


/**************************************************************************
     setManualData - The ranges of type 1: range k holds dLower[k] to 
                     dUpper[k] and has the colour iRGB[k] = { r, g, b }.
**************************************************************************/       


public void setManualData ( double dLower[], double dUpper[], int iRGB[][] )
     {
     this.dLower = dLower;
     this.dUpper = dUpper;
     this.iRGB   = iRGB;
     }


/**************************************************************************
     setMinMaxValue - The values at the bottom and the top of the scale.
**************************************************************************/       


public void setMinMaxValue ( double dMin, double dMax )
     {
     this.dMin = dMin;
     this.dMax = dMax;
     }


/**************************************************************************
     getRed, getGreen, getBlue - The colour found by computeColor.
**************************************************************************/       


public int getRed ()   { return ( iRed ); }
public int getGreen () { return ( iGreen ); }
public int getBlue ()  { return ( iBlue ); }


/**************************************************************************
     convertDataToColor - The colour number of a value: 0 at dMin to 768 at 
                          dMax, clamped. In type 1 it is k + 1 for the 
                          first range k that holds the value, 0 for none.
**************************************************************************/       


public int convertDataToColor ( double d )
     {
     int k = 0, iNumber = 0;

     if ( iType == 1 )
          {
          for ( k = 0; k < getRanges (); k ++ )
               {
               // Both ends are inclusive, so a value in two overlapping ranges gets the first. NaN
               // falls in no range and returns 0.
               if ( d >= dLower[k] && d <= dUpper[k] ) return ( k + 1 );
               }
          return ( 0 );
          }

     // Equal bounds would divide by zero.
     if ( dMax == dMin ) return ( 0 );

     // For example, with dMin 0 and dMax 150, the value 75 gives 768 * 75 / 150 = 384. The cast
     // drops the fraction.
     iNumber = (int) ( iMaxColors * ( d - dMin ) / ( dMax - dMin ) );
     if ( iNumber < 0 )          iNumber = 0;
     if ( iNumber > iMaxColors ) iNumber = iMaxColors;

     return ( iNumber );
     }


/**************************************************************************
     computeColor - Find the colour of scale index i, where i = 768 - the 
                    colour number: 0 is the top of the scale (dMax), 768 
                    the bottom (dMin). Gray ramp: white at dMin, black at 
                    dMax. Spectrum: blue, cyan, yellow, red. Type 1: the 
                    colour of the range, white outside every range.
**************************************************************************/       


public void computeColor ( int i )
     {
     // Callers pass i = 768 minus the colour number, so this reverses it back.
     int iNumber = iMaxColors - i;      // colour number, 0 at dMin
     int k = 0;

     if ( iNumber < 0 )          iNumber = 0;
     if ( iNumber > iMaxColors ) iNumber = iMaxColors;

     if ( iType == 1 )
          {
          // Colour number 0 means no range, which gives k = -1 and so white.
          k = iNumber - 1;
          if ( k >= 0 && k < getRanges () && iRGB[k] != null && iRGB[k].length > 2 )
               setRGB ( iRGB[k][0], iRGB[k][1], iRGB[k][2] );
          else
               setRGB ( 255, 255, 255 );
          }
     else if ( iColor == 0 )
          {
          // For example, colour number 384 gives 255 - 97920 / 768 = 255 - 127 = 128, a mid gray.
          k = 255 - ( iNumber * 255 ) / iMaxColors;
          setRGB ( k, k, k );
          }
     else if ( iNumber < 256 )          // blue to cyan
          setRGB ( 0, iNumber, 255 );
     else if ( iNumber < 512 )          // cyan to yellow
          setRGB ( iNumber - 256, 255, 511 - iNumber );
     else                               // yellow to red
          setRGB ( 255, 255 - ( ( iNumber - 512 ) * 255 ) / 256, 0 );
     }


/**************************************************************************
     drawScale - Draw the colour bar from x + width + 50 to x + width + 100,
                 dMin at the bottom (y + height) rising to dMax 51 pixels 
                 below the top, the span plotMapping.drawSelection divides
                 the colour numbers over, with the min and max labels.
**************************************************************************/       


public void drawScale ( Graphics g )
     {
     int p = 0, yp = 0, iBar = 0;
     int x1 = iXBegin + iWidth + 50;
     int x2 = iXBegin + iWidth + 100;
     double d = 0.0;

     // The bar leaves 51 pixels at the top. A panel too short for that uses its full height, and
     // below 2 pixels nothing is drawn.
     iBar = iHeight - 51;
     if ( iBar < 2 ) iBar = iHeight;
     if ( iBar < 2 ) return;

     // Each pixel row takes the colour of its value, so type 1 shows its ranges
     for ( p = 0; p < iBar; p ++ )
          {
          // Row p = 0 is dMin at the bottom and p = iBar - 1 is dMax. iBar is at least 2, so the
          // divisor is never zero.
          d = dMin + ( dMax - dMin ) * p / ( iBar - 1 );
          // The colour number is reversed into the scale index that computeColor expects.
          computeColor ( iMaxColors - convertDataToColor ( d ) );
          g.setColor ( new Color ( iRed, iGreen, iBlue ) );
          yp = iYBegin + iHeight - 1 - p;
          g.drawLine ( x1, yp, x2, yp );
          }

     g.setColor ( Color.black );
     // The frame sits one pixel outside the bar on every side.
     g.drawRect ( x1 - 1, iYBegin + iHeight - iBar - 1, x2 - x1 + 2, iBar + 1 );
     g.setFont ( new Font ( "Serif", Font.BOLD, 11 ) );
     g.drawString ( "" + dMax, x2 + 5, iYBegin + iHeight - iBar + 10 );
     g.drawString ( "" + dMin, x2 + 5, iYBegin + iHeight - 1 );
     }


/**************************************************************************
     getRanges - The number of usable manual ranges.
**************************************************************************/       


private int getRanges ()
     {
     if ( dLower == null || dUpper == null || iRGB == null ) return ( 0 );
     // The three arrays may differ in length; counting only the shortest keeps every index in
     // range.
     return ( Math.min ( dLower.length, Math.min ( dUpper.length, iRGB.length ) ) );
     }


/**************************************************************************
     setRGB - Keep a colour, each part clamped to 0..255.
**************************************************************************/       


private void setRGB ( int r, int g, int b )
     {
     // Keeps each value valid for java.awt.Color even when a range gives parts outside 0 to 255.
     iRed   = Math.max ( 0, Math.min ( 255, r ) );
     iGreen = Math.max ( 0, Math.min ( 255, g ) );
     iBlue  = Math.max ( 0, Math.min ( 255, b ) );
     }

     // END OF PROGRAM
     }
