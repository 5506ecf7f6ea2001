/*
 * Copies a LAS data set: copy builds on copyWOData, which copies the counts and clones each
 * parameter and definition row, then adds cloned data rows, so changing a copy's rows leaves the
 * original's rows unchanged.
 */
package las3;

/**
 * Title:        las3Utility.java<p>
 * Description:  Copies of a LAS data set<p>
 */
public class las3Utility {

  public static las3Struct copy(las3Struct stOld) {
    las3Struct stNew = copyWOData(stOld);
    // The null check is needed because copyWOData returns null for a null set, and stNew would
    // then be null.
    if (stOld != null) stNew.sData = copy(stOld.sData);
    return stNew;
  }

  /**
   * The same as copy, without the data rows.
   */
  public static las3Struct copyWOData(las3Struct stOld) {
    las3Struct stNew = null;
    if (stOld != null) {
      stNew = new las3Struct();
      stNew.iType = stOld.iType;
      stNew.sType = stOld.sType;
      stNew.iArray = stOld.iArray;
      stNew.iqstrat = stOld.iqstrat;
      stNew.iParamRows = stOld.iParamRows;
      stNew.iParamCols = stOld.iParamCols;
      stNew.sParams = copy(stOld.sParams);
      stNew.iCurveRows = stOld.iCurveRows;
      stNew.iCurveCols = stOld.iCurveCols;
      stNew.sCurves = copy(stOld.sCurves);
      stNew.iColumns = stOld.iColumns;
      stNew.iRows = stOld.iRows;
    }
    return stNew;
  }

  public static String[][] copy(String sOld[][]) {
    if (sOld == null) return null;
    // A null row stays null in the copy, and each row keeps its own length.
    String sNew[][] = new String[sOld.length][];
    for (int i = 0; i < sOld.length; i++)
      if (sOld[i] != null) sNew[i] = sOld[i].clone();
    return sNew;
  }
}
