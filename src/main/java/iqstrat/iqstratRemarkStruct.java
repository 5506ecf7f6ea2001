package iqstrat;

/**
 * Title:        iqstratRemarkStruct.java<p>
 * Description:  One row of a geologist report<p>
 */
public class iqstratRemarkStruct {

  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  public String sText = "";

  public iqstratRemarkStruct() {}

  /**
   * Only the text is dropped; the depths keep their values.
   */
  public void delete() {
    sText = null;
  }
}
