package sydaza;

/**
 * Title:        sydazaLASFileDataStruct.java<p>
 * Description:  Depth and gamma-ray data of a well<p>
 */
public class sydazaLASFileDataStruct {

  public int iRows = 0;
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  public double depthStep = 0.0;
  public double dNull = -999.25;
  public double depths[] = null;
  public double dGR[] = null;

  public sydazaLASFileDataStruct() {}

  /**
   * Only the arrays are dropped. iRows and the depth range keep their values.
   */
  public void delete() {
    depths = null;
    dGR = null;
  }
}
