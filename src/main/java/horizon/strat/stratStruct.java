package horizon.strat;

/**
 * Title:        stratStruct.java<p>
 * Description:  One stratigraphic unit or top<p>
 */
public class stratStruct {

  public String sName = "";
  public String sRank = "";
  public double depthStart = 0.0;    // top
  public double depthEnd = 0.0;      // base

  public stratStruct() {}

  /**
   * The depths keep their values.
   */
  public void delete() {
    sName = null;
    sRank = null;
  }
}
