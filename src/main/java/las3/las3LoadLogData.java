package las3;

import java.util.Arrays;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

/******************************************************************************
                                                        las3LoadLogData.class
//
// Description: Puts the depth and gamma-ray values of a log data set's
//   records into the LAS data arrays.
//
// Functions:
//  public static double stringToDouble(String str, double dNull)
//  public static lasFileDataStruct initData(int iLen, lasFileDataStruct st)
//  public static lasFileDataStruct addData(String sLine[], int iColumns,
//    lasFileDataStruct stColumns, lasFileDataStruct stOUT)
//
******************************************************************************/

public class las3LoadLogData {

  /***************************************************************************
  // the number a string holds, dNull when it holds none
  /***************************************************************************/
  public static double stringToDouble(String str, double dNull) {
    try {
      // Leading and trailing blanks are ignored. A null, empty or non-numeric string returns
      // dNull.
      return Double.parseDouble(str.trim());
    }
    catch (Exception ex) {
      return dNull;
    }
  }

  /***************************************************************************
  // a new LAS data object with st's fields and iLen rows of dNull
  /***************************************************************************/
  public static lasFileDataStruct initData(int iLen, lasFileDataStruct st) {
    // Works on a copy, so st is left unchanged; a null st gives null.
    lasFileDataStruct stNew = lasFileDataUtility.copy(st);

    if (stNew != null) {
      // A negative length gives empty arrays.
      stNew.iRows = Math.max(iLen, 0);
      stNew.depths = new double[stNew.iRows];
      stNew.dGR = new double[stNew.iRows];
      // Rows no record reaches keep the null value and read as absent.
      Arrays.fill(stNew.depths, stNew.dNull);
      Arrays.fill(stNew.dGR, stNew.dNull);
    }

    return stNew;
  }

  /***************************************************************************
  // put a record's depth (column 0) and GR (column stColumns.iGR) at the row
  // its depth falls on; a null record or a depth off the rows changes nothing
  /***************************************************************************/
  public static lasFileDataStruct addData(String sLine[], int iColumns,
                                          lasFileDataStruct stColumns,
                                          lasFileDataStruct stOUT) {
    if ((sLine == null) || (sLine.length == 0) || (stOUT == null) ||
        (stOUT.depths == null)) return stOUT;

    double depth = stringToDouble(sLine[0], stOUT.dNull);
    // A depth that does not parse, or that equals the null value, skips the record.
    if (depth == stOUT.dNull) return stOUT;

    int iRow = 0;
    // Start 1000, step 0.5 and depth 1001.4 give 2.8, rounded to row 3. Without a positive step,
    // every record lands on row 0, and each overwrites the last.
    if (stOUT.depthStep > 0)
      iRow = (int) Math.round((depth - stOUT.depthStart) / stOUT.depthStep);

    // Depths before depthStart or past the last row are dropped.
    if ((iRow >= 0) && (iRow < stOUT.iRows)) {
      stOUT.depths[iRow] = depth;
      // stColumns supplies only the GR column. A GR column outside the record leaves dGR at the
      // null value.
      int iGR = (stColumns != null) ? stColumns.iGR : -1;
      if ((iGR > -1) && (iGR < sLine.length))
        stOUT.dGR[iRow] = stringToDouble(sLine[iGR], stOUT.dNull);
    }

    return stOUT;
  }
}
