package cmn;

/**
 * Title:        cmnLASCurveListStruct.java<p>
 * Description:  The curve definitions of a LAS data set<p>
 */
public class cmnLASCurveListStruct {

  public int iCount = 0;
  public cmnLASCurveStruct stItem[] = null;

  public cmnLASCurveListStruct() {}

  /**
   * Frees every slot of stItem, including any past iCount, and leaves an empty list with iCount 0.
   */
  public void delete() {
    for (int i = 0; stItem != null && i < stItem.length; i++) {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
