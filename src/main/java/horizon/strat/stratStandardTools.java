/*
 * Describes the columns of a LAS 3 tops data set as rows of {mnemonic, description, unit}, twenty
 * rows in all; an empty unit means the column has none. The index constants name rows of CURVES,
 * so they stay correct only while the row order is unchanged.
 */
package horizon.strat;

/**
 * Title:        stratStandardTools.java<p>
 * Description:  Curves of a LAS 3 ~Tops data set {mnemonic, description, unit}<p>
 */
public class stratStandardTools {

  public static final int _TOPN = 0;
  public static final int _TOPT = 1;
  public static final int _TOPB = 2;
  /**
   * Rows 3 and 4 have no constant; RANK is the sixth row, index 5.
   */
  public static final int _RANK = 5;

  public static final String CURVES[][] = {
    {"TOPN",       "Top Name",              ""},
    {"TOPT",       "Top Depth",             "F"},
    {"TOPB",       "Base Depth",            "F"},
    {"TOPS",       "Top Source",            ""},
    {"TOPDR",      "Tops Depth Reference",  ""},
    {"RANK",       "Rank",                  ""},
    {"LEVEL",      "Confidence Level",      ""},
    {"ERA",        "Era",                   ""},
    {"SYSTEM",     "System",                ""},
    {"SUBSYSTEM",  "Subsystem",             ""},
    {"SERIES",     "Series",                ""},
    {"SUBSERIES",  "Subseries",             ""},
    {"STAGE",      "Stage",                 ""},
    {"SUPERGROUP", "Supergroup",            ""},
    {"GROUP",      "Group",                 ""},
    {"SUBGROUP",   "Subgroup",              ""},
    {"FORMATION",  "Formation",             ""},
    {"MEMBER",     "Member",                ""},
    {"BED",        "Bed",                   ""},
    {"AGE",        "Age",                   "MA"},
  };
}
