/*
 * Holds one well's data for a cross section: its key, depth range, control and header records, LAS
 * file list, a sydazaLASFileDataStruct and a stratigraphic list, with delete releasing each nested
 * structure.
 */
package sydaza;

import cmn.cmnLASFileListStruct;

import horizon.strat.stratListStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;

/**
 * Title:        sydazaDataStruct.java<p>
 * Description:  A structure of well header data used to process a cross section<p>
 */
public class sydazaDataStruct  {

  /**
   * iPlot takes _PLOT or _IGNORE and starts as _PLOT, so a new record is marked for plotting
   * unless changed.
   */
  public static final int _IGNORE=0;
  public static final int _PLOT=1;
  public int iPlot=_PLOT;

  public String sKEY="0";
  public double depthStart=0.0;
  public double depthEnd=0.0;
  public int iThin=0;
  public int iTHINPHI=0;
  public iqstratControlStruct stControl=null; // control file
  public iqstratHeadersStruct stHeader=null;   // iqstrat header
  public cmnLASFileListStruct stFiles=null;
  public sydazaLASFileDataStruct stGR=null;
  public int iColorlith=0;
  public stratListStruct stStrat=null;

  public sydazaDataStruct() {};

  /**
   * Each nested structure is deleted only when present and then set to null, so a second call
   * finds everything null and deletes nothing more.
   */
  public void delete() {

    sKEY=null;
    if (stControl!=null) stControl.delete();
    stControl=null;
    if (stHeader!=null) stHeader.delete();
    stHeader=null;
    if (stFiles!=null) stFiles.delete();
    stFiles=null;
    if (stGR!=null) stGR.delete();
    stGR=null;
    if (stStrat!=null) stStrat.delete();
    stStrat=null;
  }

}
