package plot;

/**
 * Title:        plotMappingStruct.java<p>
 * Description:  The wells and the data grid of a map drawn by plotMapping<p>
 */
public class plotMappingStruct {

  public String sZone = "";           // zone label of the map

  // Wells: one entry per well in each array
  public int iTotalWells = 0;
  /**
   * Every per-well array must hold at least iTotalWells entries, and index i of each array is the
   * same well.
   */
  public double dX[] = null;          // well position
  public double dY[] = null;
  public double dZ[] = null;          // value at the well
  public String status[] = null;      // a code of plotWellStatusStruct.status
  public int iTriangle[] = null;      // 1 draws a triangle around the well
  public String sAPI[] = null;
  public String sLease[] = null;
  public String sWell[] = null;
  public String sValue = "";          // name of the mapped value

  // Map extent; all four at 0 lets plotMapping take it from the wells
  public double dXMin = 0.0;
  public double dXMax = 0.0;
  public double dYMin = 0.0;
  public double dYMax = 0.0;

  // Data grid: data[row][column], rows along X, columns up along Y
  public int iRows = 0;
  public int iColumns = 0;
  /**
   * Must hold iRows rows of iColumns values each.
   */
  public double data[][] = null;

  // Colouring: 0 a colour scale over the data range, 1 the manual ranges below
  public int iType = 0;
  /**
   * Read only when iType is 1. The three arrays are matched by index k.
   */
  public double dLower[] = null;      // range k holds dLower[k] .. dUpper[k]
  public double dUpper[] = null;
  public int iRGB[][] = null;         // colour {r, g, b} of range k

  public plotMappingStruct() {}

  public void delete() {
    sZone = null;
    dX = null;
    dY = null;
    dZ = null;
    status = null;
    iTriangle = null;
    sAPI = null;
    sLease = null;
    sWell = null;
    sValue = null;
    data = null;
    dLower = null;
    dUpper = null;
    iRGB = null;
  }
}
