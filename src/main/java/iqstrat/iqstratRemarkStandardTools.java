package iqstrat;

/**
 * Title:        iqstratRemarkStandardTools.java<p>
 * Description:  Curves of a LAS 3 ~IQ_Geo_Report data set {mnemonic, description, unit}<p>
 */
public class iqstratRemarkStandardTools {

  /**
   * Column indices into CURVES; each must equal the position of its row.
   */
  public static final int _TOPT = 0;
  public static final int _TOPB = 1;
  public static final int _TEXT = 2;
  public static final int _SRC = 3;

  /**
   * TOPT and TOPB carry the unit "F"; TEXT and SRC have none.
   */
  public static final String CURVES[][] = {
    {"TOPT", "Top Depth",    "F"},
    {"TOPB", "Base Depth",   "F"},
    {"TEXT", "Remark Text",  ""},
    {"SRC",  "Source",       ""},
  };
}
