/*
 * Copies LAS file entries and lists into new objects. transfer() copies a list and then empties
 * the original, so afterwards only the returned list holds the entries.
 */
package cmn;

/**
 * Title:        cmnLASFileUtility.java<p>
 * Description:  Copies of the LAS file lists<p>
 */
public class cmnLASFileUtility {

  public static cmnLASFileStruct copy(cmnLASFileStruct stOld) {
    cmnLASFileStruct stNew = null;
    if (stOld != null) {
      stNew = new cmnLASFileStruct();
      stNew.iType = stOld.iType;
      // new String is called on both names, so they must be non-null; an entry already passed
      // through delete() cannot be copied.
      stNew.sDirectory = new String(stOld.sDirectory);
      stNew.sFilename = new String(stOld.sFilename);
    }
    return stNew;
  }

  public static cmnLASFileListStruct copy(cmnLASFileListStruct stOld) {
    cmnLASFileListStruct stNew = null;
    if (stOld != null) {
      stNew = new cmnLASFileListStruct();
      stNew.iCount = stOld.iCount;
      stNew.stItem = new cmnLASFileStruct[stOld.iCount];
      for (int i = 0; i < stOld.iCount; i++)
        stNew.stItem[i] = copy(stOld.stItem[i]);
    }
    return stNew;
  }

  public static cmnLASFileListStruct transfer(cmnLASFileListStruct stOld) {
    cmnLASFileListStruct stNew = copy(stOld);
    if (stOld != null) stOld.delete();
    return stNew;
  }
}
