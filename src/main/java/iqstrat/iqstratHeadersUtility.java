/*
 * Copies well headers. copy returns a new struct with the same names, status, coordinates and
 * elevations, or null for null input. transfer copies and then clears the source's strings through
 * delete.
 */
package iqstrat;

/**
 * Title:        iqstratHeadersUtility.java<p>
 * Description:  Copies of the well header<p>
 */
public class iqstratHeadersUtility {

  public static iqstratHeadersStruct copy(iqstratHeadersStruct stOld) {
    iqstratHeadersStruct stNew = null;
    if (stOld != null) {
      stNew = new iqstratHeadersStruct();
      stNew.sAPI = new String(stOld.sAPI);
      stNew.sName = new String(stOld.sName);
      stNew.status = new String(stOld.status);
      stNew.dLatitude = stOld.dLatitude;
      stNew.dLongitude = stOld.dLongitude;
      stNew.dKB = stOld.dKB;
      stNew.dGL = stOld.dGL;
    }
    return stNew;
  }

  public static iqstratHeadersStruct transfer(iqstratHeadersStruct stOld) {
    iqstratHeadersStruct stNew = copy(stOld);
    // The caller must use the returned copy from here on, since the source's strings are now null.
    if (stOld != null) stOld.delete();
    return stNew;
  }
}
