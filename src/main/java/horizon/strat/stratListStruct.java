package horizon.strat;

/**
 * Title:        stratListStruct.java<p>
 * Description:  A list of stratigraphic units or tops<p>
 */
public class stratListStruct {

  public int iCount = 0;
  public stratStruct stItem[] = null;

  // LAS 2.0 parameters read with the tops
  public int iParamRows = 0;
  public int iParamCols = 0;
  public String sParams[][] = null;

  public stratListStruct() {}

  /**
   * Frees every slot of stItem, including any past iCount; iParamRows and iParamCols keep their
   * values.
   */
  public void delete() {
    for (int i = 0; stItem != null && i < stItem.length; i++) {
      if (stItem[i] != null) stItem[i].delete();
      stItem[i] = null;
    }
    stItem = null;
    iCount = 0;
    sParams = null;
  }
}
