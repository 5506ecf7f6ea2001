package iqstrat;

/**
 * Title:        iqstratHeadersStruct.java<p>
 * Description:  Well header information<p>
 */
public class iqstratHeadersStruct {

  public String sAPI = "";
  public String sName = "";
  public String status = "";         // code of plotWellStatusStruct.status, "" when unknown
  public double dLatitude = 0.0;
  public double dLongitude = 0.0;
  public double dKB = 0.0;           // Kelly Bushing elevation (feet)
  public double dGL = 0.0;           // ground level elevation (feet)

  public iqstratHeadersStruct() {}

  /**
   * Coordinates and elevations keep their values. A deleted header cannot be copied, since copy
   * needs its strings.
   */
  public void delete() {
    sAPI = null;
    sName = null;
    status = null;
  }
}
