/*
 * Makes independent copies of a well's depth and gamma-ray data, either from full LAS data or from
 * another copy. Both overloads clone the arrays so a copy shares none with its source. transfer
 * moves the data by copying it and then clearing the source.
 */
package sydaza;

import las.lasFileDataStruct;

/**
 * Title:        sydazaLASFileDataUtility.java<p>
 * Description:  Copies of a well's depth and gamma-ray data<p>
 */
public class sydazaLASFileDataUtility {

  /**
   * Takes the depth and gamma-ray data of the LAS data.
   */
  public static sydazaLASFileDataStruct copy(lasFileDataStruct stOld) {
    // Only the row count, depth range and step, null value and the depth and GR arrays are taken;
    // the other LAS fields are left behind.
    sydazaLASFileDataStruct stNew = null;
    if (stOld != null) {
      stNew = new sydazaLASFileDataStruct();
      stNew.iRows = stOld.iRows;
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
      stNew.depthStep = stOld.depthStep;
      stNew.dNull = stOld.dNull;
      if (stOld.depths != null) stNew.depths = stOld.depths.clone();
      if (stOld.dGR != null) stNew.dGR = stOld.dGR.clone();
    }
    return stNew;
  }

  public static sydazaLASFileDataStruct copy(sydazaLASFileDataStruct stOld) {
    sydazaLASFileDataStruct stNew = null;
    if (stOld != null) {
      stNew = new sydazaLASFileDataStruct();
      stNew.iRows = stOld.iRows;
      stNew.depthStart = stOld.depthStart;
      stNew.depthEnd = stOld.depthEnd;
      stNew.depthStep = stOld.depthStep;
      stNew.dNull = stOld.dNull;
      if (stOld.depths != null) stNew.depths = stOld.depths.clone();
      if (stOld.dGR != null) stNew.dGR = stOld.dGR.clone();
    }
    return stNew;
  }

  public static sydazaLASFileDataStruct transfer(sydazaLASFileDataStruct stOld) {
    sydazaLASFileDataStruct stNew = copy(stOld);
    // delete nulls the source arrays, so after transfer the caller's old struct has no depths or
    // GR left. A null source gives null.
    if (stOld != null) stOld.delete();
    return stNew;
  }
}
