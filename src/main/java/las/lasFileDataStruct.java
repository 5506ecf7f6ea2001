package las;

import las3.las3Struct;

/**
 * Title:        lasFileDataStruct.java<p>
 * Description:  The log data read from a LAS file<p>
 */
public class lasFileDataStruct {

  public String sReadMethod = "FILE";   // "URL" or "FILE"
  public String sDirectory = "";
  public String sFilename = "";

  /**
   * Marks absent values; initData fills new depth and GR rows with it.
   */
  public double dNull = -999.25;        // null value of the file
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  public double depthStep = 0.0;

  /**
   * After initData, iRows is the length of depths and dGR.
   */
  public int iRows = 0;
  public double depths[] = null;
  public int iGR = -1;                  // data column of the gamma-ray curve, -1 when none
  public double dGR[] = null;

  // LAS 2.0 parameters
  public int iParamRows = 0;
  public int iParamCols = 0;
  public String sParams[][] = null;

  public las3Struct stLAS3[] = null;    // one per log data set

  public lasFileDataStruct() {}

  /**
   * The numeric fields keep their values.
   */
  public void delete() {
    sReadMethod = null;
    sDirectory = null;
    sFilename = null;
    depths = null;
    dGR = null;
    sParams = null;
    for (int i = 0; stLAS3 != null && i < stLAS3.length; i++) {
      if (stLAS3[i] != null) stLAS3[i].delete();
      stLAS3[i] = null;
    }
    stLAS3 = null;
  }
}
