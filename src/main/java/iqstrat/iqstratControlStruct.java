package iqstrat;

/**
 * Title:        iqstratControlStruct.java<p>
 * Description:  Plot control of a well<p>
 */
public class iqstratControlStruct {

  public String sAPI = "";
  public String sName = "";
  public int iTracks[] = null;       // selected track codes
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  public int iScale = -1;            // depth scale code, -1 when not given
  public int iRemarks = 0;           // rows of geologist report read with the well

  public iqstratControlStruct() {}

  /**
   * Only the references are dropped; the numeric fields keep their values.
   */
  public void delete() {
    sAPI = null;
    sName = null;
    iTracks = null;
  }
}
