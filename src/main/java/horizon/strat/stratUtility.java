/*
 * Makes new copies of stratigraphic items and lists, moves a list with transfer(), and merges two
 * unit lists by name in addICSArray().
 */
package horizon.strat;

/**
 * Title:        stratUtility.java<p>
 * Description:  Copies and merges of stratigraphic unit lists<p>
 */
public class stratUtility {

  public static stratStruct copy(stratStruct stOld) {
    stratStruct stNew = null;
    if (stOld != null) {
      stNew = new stratStruct();
      // new String needs a non-null name and rank, so an item already passed through delete()
      // cannot be copied.
      stNew.sName = new String(stOld.sName);
      stNew.sRank = new String(stOld.sRank);
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
    }
    return stNew;
  }

  public static stratListStruct copy(stratListStruct stOld) {
    stratListStruct stNew = null;
    if (stOld != null) {
      stNew = new stratListStruct();
      stNew.iCount = stOld.iCount;
      stNew.stItem = new stratStruct[stOld.iCount];
      for (int i = 0; i < stOld.iCount; i++)
        stNew.stItem[i] = copy(stOld.stItem[i]);
      stNew.iParamRows = stOld.iParamRows;
      stNew.iParamCols = stOld.iParamCols;
      if (stOld.sParams != null) {
        stNew.sParams = new String[stOld.sParams.length][];
        for (int i = 0; i < stOld.sParams.length; i++)
          stNew.sParams[i] = stOld.sParams[i].clone();
      }
    }
    return stNew;
  }

  public static stratListStruct transfer(stratListStruct stOld) {
    stratListStruct stNew = copy(stOld);
    // The copy is made before delete() empties the old list, so the caller's old reference ends
    // with iCount 0 and no items.
    if (stOld != null) stOld.delete();
    return stNew;
  }

  /**
   * Returns the Kansas units followed by the ICS units whose names it does not already hold.
   */
  public static stratListStruct addICSArray(stratListStruct stKGS, stratListStruct stICS) {
    int iKGS = (stKGS != null) ? stKGS.iCount : 0;
    int iICS = (stICS != null) ? stICS.iCount : 0;
    stratListStruct stNew = new stratListStruct();

    // The array is sized for both lists, but iCount counts only what was added. For example, 3
    // Kansas units and 4 ICS units with one shared name give a length-7 array, iCount 6 and a null
    // last slot. Names are matched exactly and case-sensitively, and duplicates within the ICS
    // list are kept.
    stNew.stItem = new stratStruct[iKGS + iICS];
    for (int i = 0; i < iKGS; i++)
      stNew.stItem[stNew.iCount++] = copy(stKGS.stItem[i]);

    for (int i = 0; i < iICS; i++) {
      boolean bFound = false;
      for (int j = 0; j < iKGS; j++) {
        if (stKGS.stItem[j].sName.equals(stICS.stItem[i].sName)) bFound = true;
      }
      if (!bFound) stNew.stItem[stNew.iCount++] = copy(stICS.stItem[i]);
    }
    return stNew;
  }
}
