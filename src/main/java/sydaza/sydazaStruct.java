package sydaza;

import cmn.cmnStruct;

/**
 * Title:        sydazaStruct.java<p>
 * Description:  Settings of the cross section panel<p>
 */
public class sydazaStruct {

  public cmnStruct stCMN = null;

  public sydazaStruct() {}

  public void delete() {
    // Only the reference is dropped. The cmnStruct itself is left as it is.
    stCMN = null;
  }
}
