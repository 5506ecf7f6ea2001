package las3;

import cmn.cmnLASCurveListStruct;

import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratRemarkStruct;

/******************************************************************************
                                                    las3LoadRemarksData.class
//
// Description: Loads the rows of a LAS 3 ~IQ_Geo_Report data set.
//
// Functions:
//  public static iqstratRemarkListStruct getData(las3Struct st) - an empty
//    list sized to the set's rows
//  public static iqstratRemarkListStruct loadData(double dNull,
//    las3Struct st, cmnLASCurveListStruct stCurves,
//    iqstratRemarkListStruct stList) - TOPT top, TOPB base, TEXT of each row
//
******************************************************************************/

public class las3LoadRemarksData {

  /***************************************************************************
  // an empty list sized to the set's rows
  /***************************************************************************/
  public static iqstratRemarkListStruct getData(las3Struct st) {
    iqstratRemarkListStruct stList = new iqstratRemarkListStruct();
    // When st is null the item array is empty rather than null, so callers can still read its
    // length; iCount keeps its default.
    stList.stItem = new iqstratRemarkStruct[(st != null) ? st.iRows : 0];
    return stList;
  }

  /***************************************************************************
  // fill the list from the set's rows, each value from its standard curve
  /***************************************************************************/
  public static iqstratRemarkListStruct loadData(double dNull, las3Struct st,
                                                 cmnLASCurveListStruct stCurves,
                                                 iqstratRemarkListStruct stList) {
    // Any missing input hands back stList unchanged, which may itself be null.
    if ((st == null) || (st.sData == null) || (stCurves == null) || (stList == null))
      return stList;

    // A column is found by the sToolKID that las3Map.mapToKGS gave its curve; a standard curve the
    // set lacks gives -1.
    int iTop = getColumn(stCurves, iqstratRemarkStandardTools._TOPT);
    int iBase = getColumn(stCurves, iqstratRemarkStandardTools._TOPB);
    int iText = getColumn(stCurves, iqstratRemarkStandardTools._TEXT);

    // Any items already in stList are replaced. sData must hold at least iRows rows, and each row
    // must reach every column found.
    stList.stItem = new iqstratRemarkStruct[st.iRows];
    stList.iCount = st.iRows;
    for (int i = 0; i < st.iRows; i++) {
      String sRow[] = st.sData[i];
      iqstratRemarkStruct stRemark = new iqstratRemarkStruct();
      // Without a TOPT or TOPB column the depth is dNull.
      stRemark.depthStart = (iTop > -1) ? las3LoadLogData.stringToDouble(sRow[iTop], dNull) : dNull;
      stRemark.depthEnd = (iBase > -1) ? las3LoadLogData.stringToDouble(sRow[iBase], dNull) : dNull;
      // Without a TEXT column sText keeps the struct's default.
      if (iText > -1) stRemark.sText = sRow[iText];
      stList.stItem[i] = stRemark;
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
          iqstratRemarkStandardTools.CURVES[iTool][0].equals(stCurves.stItem[i].sToolKID))
        return stCurves.stItem[i].iCurveNumber;
    }
    return -1;
  }
}
