package iqstrat;

import cmn.cmnStruct;

import horizon.strat.stratListStruct;

/**
 * Title:        iqstratStruct.java<p>
 * Description:  Program settings handed to every frame<p>
 */
public class iqstratStruct {

  public cmnStruct stCMN = null;
  public boolean bLAS[] = null;          // LAS tracks offered
  public stratListStruct stICS = null;   // international chronostratigraphic units
  public stratListStruct stKGS = null;   // Kansas units followed by the ICS units
  public int iWells = 0;                 // wells in the cross section
  public double depthStart = 0.0;
  public double depthEnd = 0.0;
  public int iScale = 6;                 // depth scale code
  /**
   * createImage and createHTML write sDirectory/sName.png and sDirectory/sName.html from these two
   * fields.
   */
  public String sDirectory = "";         // directory and name of the file to write
  public String sName = "";

  public iqstratStruct() {}

  /**
   * stICS and stKGS are deleted along with this object. stCMN and bLAS are only released, and
   * their contents are left untouched.
   */
  public void delete() {
    stCMN = null;
    bLAS = null;
    if (stICS != null) stICS.delete();
    stICS = null;
    if (stKGS != null) stKGS.delete();
    stKGS = null;
    sDirectory = null;
    sName = null;
  }
}
