package las3;

import cmn.cmnLASCurveListStruct;

import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratControlStruct;

/******************************************************************************
                                                    las3LoadControlData.class
//
// Description: Loads the plot control of a LAS 3 ~IQ_Control data set.
//
// Functions:
//  public static iqstratControlStruct getData(las3Struct st) - an empty
//    control
//  public static iqstratControlStruct loadData(double dNull, las3Struct st,
//    cmnLASCurveListStruct stCurves, iqstratControlStruct stControl) -
//    STRT, STOP and SCALE of the set's first row
//
******************************************************************************/

public class las3LoadControlData {

  /***************************************************************************
  // an empty control
  /***************************************************************************/
  public static iqstratControlStruct getData(las3Struct st) {
    // The set is not read; the result always has the struct's defaults.
    return new iqstratControlStruct();
  }

  /***************************************************************************
  // fill the control from the set's first row, each value from its standard
  // curve; null values leave the control's defaults
  /***************************************************************************/
  public static iqstratControlStruct loadData(double dNull, las3Struct st,
                                              cmnLASCurveListStruct stCurves,
                                              iqstratControlStruct stControl) {
    // stControl is returned unchanged when there is no data row or no curve list, and null stays
    // null.
    if ((st == null) || (st.sData == null) || (st.iRows < 1) || (stCurves == null) ||
        (stControl == null)) return stControl;

    // Only the first data row is read.
    double dStart = getValue(dNull, st, stCurves, iqstratControlStandardTools._STRT);
    double dEnd = getValue(dNull, st, stCurves, iqstratControlStandardTools._STOP);
    double dScale = getValue(dNull, st, stCurves, iqstratControlStandardTools._SCALE);

    // A value equal to dNull or that does not parse leaves the field as it was.
    if (dStart != dNull) stControl.depthStart = dStart;
    if (dEnd != dNull) stControl.depthEnd = dEnd;
    // The scale is truncated toward zero: "6.7" gives 6.
    if (dScale != dNull) stControl.iScale = (int) dScale;

    return stControl;
  }

  /***************************************************************************
  // the first row's value of standard curve iTool, dNull when none
  /***************************************************************************/
  private static double getValue(double dNull, las3Struct st,
                                 cmnLASCurveListStruct stCurves, int iTool) {
    // The first curve mapped to the tool wins. Its iCurveNumber must lie within the first row.
    for (int i = 0; i < stCurves.iCount; i++) {
      if ((stCurves.stItem[i] != null) &&
          iqstratControlStandardTools.CURVES[iTool][0].equals(stCurves.stItem[i].sToolKID))
        return las3LoadLogData.stringToDouble(st.sData[0][stCurves.stItem[i].iCurveNumber], dNull);
    }
    return dNull;
  }
}
