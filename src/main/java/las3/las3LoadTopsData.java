package las3;

import cmn.cmnLASCurveListStruct;

import horizon.strat.stratListStruct;
import horizon.strat.stratStandardTools;
import horizon.strat.stratStruct;

/******************************************************************************
                                                       las3LoadTopsData.class
//
// Description: Loads the tops of a LAS 3 ~Tops data set.
//
// Functions:
//  public static stratListStruct getData(las3Struct st) - an empty list
//    sized to the set's rows
//  public static stratListStruct loadData(double dNull, las3Struct st,
//    cmnLASCurveListStruct stCurves, stratListStruct stList) - TOPN name,
//    TOPT top, TOPB base, RANK rank of each row
//
******************************************************************************/

public class las3LoadTopsData {

  /***************************************************************************
  // an empty list sized to the set's rows
  /***************************************************************************/
  public static stratListStruct getData(las3Struct st) {
    stratListStruct stList = new stratListStruct();
    // When st is null the item array is empty rather than null, so callers can still read its
    // length; iCount keeps its default.
    stList.stItem = new stratStruct[(st != null) ? st.iRows : 0];
    return stList;
  }

  /***************************************************************************
  // fill the list from the set's rows, each value from its standard curve
  /***************************************************************************/
  public static stratListStruct loadData(double dNull, las3Struct st,
                                         cmnLASCurveListStruct stCurves,
                                         stratListStruct stList) {
    // Any missing input hands back stList unchanged, which may itself be null.
    if ((st == null) || (st.sData == null) || (stCurves == null) || (stList == null))
      return stList;

    // A column is found by the sToolKID that las3Map.mapToKGS gave its curve; a standard curve the
    // set lacks gives -1.
    int iName = getColumn(stCurves, stratStandardTools._TOPN);
    int iTop = getColumn(stCurves, stratStandardTools._TOPT);
    int iBase = getColumn(stCurves, stratStandardTools._TOPB);
    int iRank = getColumn(stCurves, stratStandardTools._RANK);

    // Any items already in stList are replaced. sData must hold at least iRows rows, and each row
    // must reach every column found.
    stList.stItem = new stratStruct[st.iRows];
    stList.iCount = st.iRows;
    for (int i = 0; i < st.iRows; i++) {
      String sRow[] = st.sData[i];
      stratStruct stTop = new stratStruct();
      // Without a TOPN or RANK column the name or rank keeps the struct's default.
      if (iName > -1) stTop.sName = sRow[iName];
      if (iRank > -1) stTop.sRank = sRow[iRank];
      // Without a TOPT or TOPB column the depth is dNull.
      stTop.depthStart = (iTop > -1) ? las3LoadLogData.stringToDouble(sRow[iTop], dNull) : dNull;
      stTop.depthEnd = (iBase > -1) ? las3LoadLogData.stringToDouble(sRow[iBase], dNull) : dNull;
      stList.stItem[i] = stTop;
    }

    return stList;
  }

  /***************************************************************************
  // the data column of standard curve iTool, -1 when the set has none
  /***************************************************************************/
  private static int getColumn(cmnLASCurveListStruct stCurves, int iTool) {
    // The first curve with a matching kid wins; its iCurveNumber is its definition row, which is
    // also its data column.
    for (int i = 0; i < stCurves.iCount; i++) {
      if ((stCurves.stItem[i] != null) &&
          stratStandardTools.CURVES[iTool][0].equals(stCurves.stItem[i].sToolKID))
        return stCurves.stItem[i].iCurveNumber;
    }
    return -1;
  }
}
