package sydaza;

import cmn.cmnLASFileUtility;

import horizon.strat.stratUtility;

import iqstrat.iqstratControlUtility;
import iqstrat.iqstratHeadersUtility;

/**
 * Title:        sydazaDataUtility.java<p>
 * Description:  Copies, order and datum values of the wells of a cross section<p>
 */
public class sydazaDataUtility {

  public static final int _ELEVATION = 0;
  public static final int _HORIZON = 1;

  /**
   * Each part is copied through its own utility. The gamma-ray arrays are cloned.
   */
  public static sydazaDataStruct copy(sydazaDataStruct stOld) {
    sydazaDataStruct stNew = null;
    if (stOld != null) {
      stNew = new sydazaDataStruct();
      stNew.iPlot = stOld.iPlot;
      stNew.sKEY = stOld.sKEY;
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
      stNew.iThin = stOld.iThin;
      stNew.iTHINPHI = stOld.iTHINPHI;
      stNew.stControl = iqstratControlUtility.copy(stOld.stControl);
      stNew.stHeader = iqstratHeadersUtility.copy(stOld.stHeader);
      stNew.stFiles = cmnLASFileUtility.copy(stOld.stFiles);
      stNew.stGR = sydazaLASFileDataUtility.copy(stOld.stGR);
      stNew.iColorlith = stOld.iColorlith;
      stNew.stStrat = stratUtility.copy(stOld.stStrat);
    }
    return stNew;
  }

  /**
   * Returns a new list with the wells of stList and a copy of st last.
   */
  public static sydazaDataListStruct add(sydazaDataStruct st, sydazaDataListStruct stList) {
    int iOld = (stList != null) ? stList.iCount : 0;
    sydazaDataListStruct stNew = new sydazaDataListStruct();

    stNew.stItem = new sydazaDataStruct[iOld + 1];
    // Existing wells are shared with stList, not copied. Only st is copied.
    for (int i = 0; i < iOld; i++)
      stNew.stItem[i] = stList.stItem[i];
    stNew.stItem[iOld] = copy(st);
    stNew.iCount = iOld + 1;
    return stNew;
  }

  /**
   * Rows iRow and iRow2 change places.
   */
  public static sydazaDataListStruct moveUp(int iRow, int iRow2, sydazaDataListStruct stList) {
    // The two rows swap places in the list itself, which is then returned. An invalid row leaves
    // the list unchanged.
    if (stList != null && iRow > -1 && iRow2 > -1 && iRow < stList.iCount && iRow2 < stList.iCount) {
      sydazaDataStruct st = stList.stItem[iRow];
      stList.stItem[iRow] = stList.stItem[iRow2];
      stList.stItem[iRow2] = st;
    }
    return stList;
  }

  public static sydazaDataListStruct moveDown(int iRow, int iRow2, sydazaDataListStruct stList) {
    // This is the same swap as moveUp. The direction comes only from the rows passed in.
    return moveUp(iRow, iRow2, stList);
  }

  /**
   * Returns the list without the well whose key is sKEY.
   */
  public static sydazaDataListStruct remove(String sKEY, sydazaDataListStruct stList) {
    sydazaDataListStruct stNew = null;
    if (stList != null) {
      stNew = new sydazaDataListStruct();
      // The array keeps the old length, and iCount counts only the wells kept, so the trailing
      // slots stay null.
      stNew.stItem = new sydazaDataStruct[stList.iCount];
      for (int i = 0; i < stList.iCount; i++) {
        // Every matching well is removed and deleted, not just the first. The old list still holds
        // the deleted wells, so use only the returned list.
        if (stList.stItem[i].sKEY.equals(sKEY)) stList.stItem[i].delete();
        else stNew.stItem[stNew.iCount++] = stList.stItem[i];
      }
    }
    return stNew;
  }

  /**
   * The datum value of a well: 0 its KB elevation, or GL when KB is 0; 1 the depth of the top
   * named sDatum.
   */
  public static double getElevation(int iDatum, String sDatum, sydazaDataStruct st) {
    double dElev = 0.0;
    if (st != null) {
      switch (iDatum) {
        case _ELEVATION:
          if (st.stHeader != null) {
            dElev = st.stHeader.dKB;
            // A KB of exactly 0 counts as missing and falls back to GL.
            if (dElev == 0.0) dElev = st.stHeader.dGL;
          }
          break;
        case _HORIZON:
          for (int i = 0; st.stStrat != null && i < st.stStrat.iCount; i++) {
            // Names match case-sensitively. The last matching top wins, and no match gives 0.
            if (st.stStrat.stItem[i].sName.equals(sDatum))
              dElev = st.stStrat.stItem[i].depthStart;
          }
          break;
      }
    }
    return dElev;
  }

  /**
   * True when sName is not empty and every well has a top of that name.
   */
  public static boolean isCommon(String sName, sydazaDataListStruct stList) {
    if (sName == null || sName.length() == 0 || stList == null || stList.iCount == 0)
      return false;
    for (int i = 0; i < stList.iCount; i++) {
      boolean bFound = false;
      for (int j = 0; stList.stItem[i].stStrat != null && j < stList.stItem[i].stStrat.iCount; j++) {
        if (stList.stItem[i].stStrat.stItem[j].sName.equals(sName)) bFound = true;
      }
      // Returns at the first well without the top, including a well with no tops at all.
      if (!bFound) return false;
    }
    return true;
  }
}
