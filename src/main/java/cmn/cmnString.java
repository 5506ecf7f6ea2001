package cmn;

/**
 * Title:        cmnString.java<p>
 * Description:  Common string utilities<p>
 */
public class cmnString {

  /**
   * Counts calls so that names made in the same millisecond still differ.
   */
  private static long lUnique = 0;

  /**
   * Returns a name that no other call in this run returns.
   */
  public static synchronized String UniqueName() {
    // The method is synchronized, so two threads never get the same counter value.
    lUnique++;
    return new String(System.currentTimeMillis() + "_" + lUnique);
  }

  /**
   * Returns the number that the string holds, or 0.0 when it holds none.
   */
  public static double stringToDouble(String str) {
    // Null or non-numeric text gives 0.0; surrounding blanks are ignored.
    if (!isNumeric(str)) return 0.0;
    return Double.parseDouble(str.trim());
  }

  /**
   * True when the string holds a number.
   */
  public static boolean isNumeric(String str) {
    // Empty or blank text fails to parse and gives false; text such as "1e3", "NaN" or "Infinity"
    // counts as numeric.
    if (str == null) return false;
    try {
      Double.parseDouble(str.trim());
      return true;
    }
    catch (NumberFormatException e) {
      return false;
    }
  }
}
