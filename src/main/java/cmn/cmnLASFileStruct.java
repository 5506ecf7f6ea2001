package cmn;

/**
 * Title:        cmnLASFileStruct.java<p>
 * Description:  One LAS file of a well<p>
 */
public class cmnLASFileStruct {

  /**
   * Values of iType; a new entry is _FILE until set.
   */
  public static final int _URL = 0;
  public static final int _FILE = 1;

  public int iType = _FILE;          // 0 = URL, 1 = file on this PC
  public String sDirectory = "";
  public String sFilename = "";

  public cmnLASFileStruct() {}

  public void delete() {
    sDirectory = null;
    sFilename = null;
  }
}
