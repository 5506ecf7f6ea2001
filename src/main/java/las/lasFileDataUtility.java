/*
 * Copies LAS log data and finds its gamma-ray column. copy clones the depth and gamma-ray arrays,
 * passes the parameters and each LAS 3 data set through las3Utility.copy, and shares the immutable
 * strings by reference. transfer copies and then empties the source. findCurves scans a curve list
 * for the gamma-ray standard tool and stores that curve's column number in iGR.
 */
package las;

import cmn.cmnLASCurveListStruct;

import las3.las3Utility;

/**
 * Title:        lasFileDataUtility.java<p>
 * Description:  Copies of the LAS log data<p>
 */
public class lasFileDataUtility {

  public static lasFileDataStruct copy(lasFileDataStruct stOld) {
    lasFileDataStruct stNew = null;
    if (stOld != null) {
      stNew = new lasFileDataStruct();
      stNew.sReadMethod = stOld.sReadMethod;
      stNew.sDirectory = stOld.sDirectory;
      stNew.sFilename = stOld.sFilename;
      stNew.dNull = stOld.dNull;
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
      stNew.depthStep = stOld.depthStep;
      stNew.iRows = stOld.iRows;
      // Cloning gives the copy its own depth values; a null array stays null.
      if (stOld.depths != null) stNew.depths = stOld.depths.clone();
      stNew.iGR = stOld.iGR;
      if (stOld.dGR != null) stNew.dGR = stOld.dGR.clone();
      stNew.iParamRows = stOld.iParamRows;
      stNew.iParamCols = stOld.iParamCols;
      stNew.sParams = las3Utility.copy(stOld.sParams);
      if (stOld.stLAS3 != null) {
        // The new array has the same length as the old one, with each slot filled from its
        // matching source entry.
        stNew.stLAS3 = new las3.las3Struct[stOld.stLAS3.length];
        for (int i = 0; i < stOld.stLAS3.length; i++)
          stNew.stLAS3[i] = las3Utility.copy(stOld.stLAS3[i]);
      }
    }
    return stNew;
  }

  public static lasFileDataStruct transfer(lasFileDataStruct stOld) {
    lasFileDataStruct stNew = copy(stOld);
    // delete nulls the source's arrays and deletes its data sets, so the returned copy is the only
    // usable one.
    if (stOld != null) stOld.delete();
    return stNew;
  }

  /**
   * Sets st.iGR to the data column of the curve that maps to the gamma-ray standard tool. Null
   * curves leave st as it is.
   */
  public static lasFileDataStruct findCurves(cmnLASCurveListStruct stCurves,
                                             lasFileDataStruct st) {
    if (stCurves != null && st != null) {
      for (int i = 0; i < stCurves.iCount; i++) {
        // There is no break, so the last match wins: if items 3 and 7 both map to gamma ray, iGR
        // ends as item 7's column. With no match, iGR keeps its earlier value, such as the default
        // -1.
        if (stCurves.stItem[i] != null &&
            lasStandardTools.LAS_TOOLS[lasStandardTools._GR][0].equals(stCurves.stItem[i].sToolKID))
          st.iGR = stCurves.stItem[i].iCurveNumber;
      }
    }
    return st;
  }
}
