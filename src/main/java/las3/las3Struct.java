package las3;

/**
 * Title:        las3Struct.java<p>
 * Description:  One data set of a LAS file: its parameter, definition and data rows<p>
 */
public class las3Struct {

  public int iType = -1;             // data type (sydazaLAS3CurvesLog _LOG, _TOPS, ...)
  public String sType = "";          // section name: Log, Tops, IQ_Control, IQ_Geo_Report
  public int iArray = 0;             // 0 for Log, 1 for Log[1], ...
  public int iqstrat = -1;

  public int iParamRows = 0;         // parameter rows {mnemonic, unit, value, description, ...}
  public int iParamCols = 0;
  public String sParams[][] = null;

  /**
   * Row i describes data column i, in the column order of las3Map's _MNEMONIC to _ASSOCIATION.
   */
  public int iCurveRows = 0;         // definition rows in _MNEMONIC.._ASSOCIATION order
  public int iCurveCols = 0;
  public String sCurves[][] = null;

  public int iColumns = 0;           // data columns
  public int iRows = 0;              // data rows
  /**
   * Indexed sData[row][column]; the loaders read iRows rows from it.
   */
  public String sData[][] = null;    // data of every set but a log set

  public las3Struct() {}

  public void delete() {
    sType = null;
    sParams = null;
    sCurves = null;
    sData = null;
  }
}
