package iqstrat;

/**
 * Title:        iqstratControlStandardTools.java<p>
 * Description:  Curves of a LAS 3 ~IQ_Control data set {mnemonic, description, unit}<p>
 */
public class iqstratControlStandardTools {

  /**
   * Row indices into CURVES; each must equal the position of its row.
   */
  public static final int _STRT = 0;
  public static final int _STOP = 1;
  public static final int _SCALE = 2;

  /**
   * Each row is {mnemonic, description, unit}; SCALE has no unit.
   */
  public static final String CURVES[][] = {
    {"STRT",  "Start Depth of Plot", "F"},
    {"STOP",  "Stop Depth of Plot",  "F"},
    {"SCALE", "Depth Scale of Plot", ""},
  };
}
