/*
 * Copies plot-control records. copy builds a new struct with its own track array, and transfer
 * copies and then clears the source through delete. addHeaders writes a header's API and name into
 * an existing control in place.
 */
package iqstrat;

/**
 * Title:        iqstratControlUtility.java<p>
 * Description:  Copies of the plot control<p>
 */
public class iqstratControlUtility {

  public static iqstratControlStruct copy(iqstratControlStruct stOld) {
    iqstratControlStruct stNew = null;
    if (stOld != null) {
      stNew = new iqstratControlStruct();
      stNew.sAPI = new String(stOld.sAPI);
      stNew.sName = new String(stOld.sName);
      // Cloning keeps track edits on the copy from reaching the source; a null array stays null.
      if (stOld.iTracks != null) stNew.iTracks = stOld.iTracks.clone();
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
      stNew.iScale = stOld.iScale;
      stNew.iRemarks = stOld.iRemarks;
    }
    return stNew;
  }

  public static iqstratControlStruct transfer(iqstratControlStruct stOld) {
    iqstratControlStruct stNew = copy(stOld);
    // After this the source's strings and track array are null, so only the returned struct should
    // be used.
    if (stOld != null) stOld.delete();
    return stNew;
  }

  /**
   * Copies the header's API and name into the control and returns it.
   */
  public static iqstratControlStruct addHeaders(iqstratHeadersStruct stHeader,
                                                iqstratControlStruct st) {
    if (stHeader != null && st != null) {
      st.sAPI = new String(stHeader.sAPI);
      st.sName = new String(stHeader.sName);
    }
    // Returns the same object it was given, unchanged when either argument is null.
    return st;
  }
}
