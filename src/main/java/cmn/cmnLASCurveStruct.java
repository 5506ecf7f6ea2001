package cmn;

/**
 * Title:        cmnLASCurveStruct.java<p>
 * Description:  One curve definition of a LAS data set<p>
 */
public class cmnLASCurveStruct {

  public String sToolKID = "";          // standard tool the curve maps to
  public String sMnemonic = "";
  public String sCurveUnits = "";
  public String sCurveDescription = "";
  public int iAssoc = 0;                 // number of associations
  public String sAssoc[] = null;
  /**
   * Starts at -1, which is no valid array index, until a column is set.
   */
  public int iCurveNumber = -1;          // data column of the curve

  public cmnLASCurveStruct() {}

  /**
   * Clears the references only; iAssoc and iCurveNumber keep their values.
   */
  public void delete() {
    sToolKID = null;
    sMnemonic = null;
    sCurveUnits = null;
    sCurveDescription = null;
    sAssoc = null;
  }
}
