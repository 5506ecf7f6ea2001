package iqstrat;

/**
 * Title:        iqstratRemarkListStruct.java<p>
 * Description:  The rows of a geologist report<p>
 */
public class iqstratRemarkListStruct {

  public int iCount = 0;
  public iqstratRemarkStruct stItem[] = null;

  public iqstratRemarkListStruct() {}

  public void delete() {
    // The whole array is walked, not just iCount rows, so slots past the count are released too.
    for (int i = 0; stItem != null && i < stItem.length; i++) {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
