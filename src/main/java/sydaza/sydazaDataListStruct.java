package sydaza;

/**
 * Title:        sydazaDataListStruct.java<p>
 * Description:  The wells of a cross section<p>
 */
public class sydazaDataListStruct {

  public int iCount = 0;
  public sydazaDataStruct stItem[] = null;

  public sydazaDataListStruct() {}

  public void delete() {
    // This runs over the whole array, so the null slots that remove leaves past iCount are
    // skipped.
    for (int i = 0; stItem != null && i < stItem.length; i++) {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
  }
}
