package cmn;

/**
 * Title:        cmnLASFileListStruct.java<p>
 * Description:  The LAS files of a well<p>
 */
public class cmnLASFileListStruct {

  public int iCount = 0;
  public cmnLASFileStruct stItem[] = null;

  public cmnLASFileListStruct() {}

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
