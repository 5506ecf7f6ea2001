/*
 * Builds a new curve definition from an old one and returns null for a null input. The four
 * strings are shared by reference, and the association array gets its own top-level clone.
 */
package cmn;

/**
 * Title:        cmnLASCurveUtility.java<p>
 * Description:  Copies of the LAS curve definitions<p>
 */
public class cmnLASCurveUtility {

  public static cmnLASCurveStruct copy(cmnLASCurveStruct stOld) {
    cmnLASCurveStruct stNew = null;
    if (stOld != null) {
      stNew = new cmnLASCurveStruct();
      stNew.sToolKID = stOld.sToolKID;
      stNew.sMnemonic = stOld.sMnemonic;
      stNew.sCurveUnits = stOld.sCurveUnits;
      stNew.sCurveDescription = stOld.sCurveDescription;
      stNew.iAssoc = stOld.iAssoc;
      if (stOld.sAssoc != null) stNew.sAssoc = stOld.sAssoc.clone();
      stNew.iCurveNumber = stOld.iCurveNumber;
    }
    return stNew;
  }
}
