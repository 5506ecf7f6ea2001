/*
 * Loads one LAS 2.0 or 3.0 file for a cross section well: setPath names the file, getData reads
 * it, and the getters hand out the results, so setPath must come before getData. getData opens the
 * file with las3ReadFile and takes the version, wrap, delimiter, null value, ~Well rows and data
 * sets, then frees the reader. It then passes each set to a sydazaLAS3CurvesLog, which turns it
 * into LAS data, tops, plot control or a geologist report count. Each getData call starts from
 * fresh results, and delete drops everything.
 */
package sydaza.io;

import cmn.cmnString;

import horizon.strat.stratListStruct;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratStruct;

import las.lasFileDataStruct;

import las3.io.las3ReadFile;
import las3.las3Struct;

import plot.plotWellStatusStruct;

import sydaza.sydazaLAS3CurvesLog;

/******************************************************************************
                                                        sydazaLAS3Read.class
//
// Description: Reads a LAS 2.0 or LAS 3.0 file: the well header, the depth
//   and gamma-ray data of the first log data set, the tops, the plot control
//   and the number of geologist report rows.
//
// Functions:
//  public sydazaLAS3Read(iqstratStruct stStruct) *CONSTRUCTOR*
//  public void setPath(String sReadMethod, String sDirectory, String sFilename)
//  public void getData() - read the file
//  public lasFileDataStruct getLASData() - never null
//  public iqstratControlStruct getControlData() - null when none
//  public iqstratHeadersStruct getHeaders() - from ~Well
//  public stratListStruct getTops() - null when none
//  public void delete()
//
******************************************************************************/

public class sydazaLAS3Read {

  // class variables
  private iqstratStruct stStruct = null;
  private String sReadMethod = "FILE";
  private String sDirectory = "";
  private String sFilename = "";

  private lasFileDataStruct stLAS = null;
  private iqstratControlStruct stControl = null;
  private iqstratHeadersStruct stHeader = null;
  private stratListStruct stTops = null;

  /***************************************************************************
  // Constructor
  /***************************************************************************/
  public sydazaLAS3Read(iqstratStruct stStruct) {
    this.stStruct = stStruct;
  }

  /***************************************************************************
  // the file to read: sReadMethod "URL" or "FILE"
  /***************************************************************************/
  public void setPath(String sReadMethod, String sDirectory, String sFilename) {
    this.sReadMethod = sReadMethod;
    this.sDirectory = sDirectory;
    this.sFilename = sFilename;
  }

  /***************************************************************************
  // read the file and each of its data sets
  /***************************************************************************/
  public void getData() {
    int iRemarks = -1;
    int iLogSets = 0;

    // Made before the read so the LAS data carries the path and the header exists even when the
    // file can't be read. stControl and stTops are cleared so an earlier call's values don't
    // linger.
    stLAS = new lasFileDataStruct();
    stLAS.sReadMethod = sReadMethod;
    stLAS.sDirectory = sDirectory;
    stLAS.sFilename = sFilename;
    stHeader = new iqstratHeadersStruct();
    stControl = null;
    stTops = null;

    las3ReadFile pFile = new las3ReadFile();
    // las3ReadFile takes 0 for a URL and 1 for a file. Only the exact string "URL" selects 0.
    pFile.Open(sReadMethod.equals("URL") ? 0 : 1, sDirectory, sFilename);
    // On failure the reader is freed and the method returns with empty LAS data and header, and
    // null control and tops.
    if (pFile.ReadFile(sydazaLAS3CurvesLog._NONE, 0, 0.0) != 1) {
      System.out.println("sydazaLAS3Read.getData: can't read the LAS file " + sDirectory +
                         " " + sFilename);
      pFile.delete();
      return;
    }

    double dVersion = pFile.getVersion();
    String sWrap = pFile.getWrap();
    String sDLM = pFile.getDelimiter();
    las3Struct stSets[] = pFile.getDataSets();

    stLAS.dNull = pFile.getNull();
    setHeaders(pFile.getWell());
    pFile.delete();

    // Sizes stLAS3 to the highest log array index plus one so each log set has its own slot. Sets
    // at indexes 0 and 2 give a length of 3; a file with no log set gives 0.
    for (las3Struct st : stSets) {
      if (st.iType == sydazaLAS3CurvesLog._LOG) iLogSets = Math.max(iLogSets, st.iArray + 1);
    }
    stLAS.stLAS3 = new las3Struct[iLogSets];

    for (las3Struct st : stSets) {
      sydazaLAS3CurvesLog pLog = new sydazaLAS3CurvesLog(stStruct, stLAS, dVersion, -1, st);
      switch (st.iType) {
        case sydazaLAS3CurvesLog._LOG:
          stLAS = pLog.getLAS(dVersion, st.iArray, stLAS);
          // Depth and gamma-ray rows come only from log set 0; other log sets go through getLAS
          // alone.
          if (st.iArray == 0) stLAS = pLog.getLASData(sDLM, sWrap, dVersion, 0, stLAS);
          break;
        case sydazaLAS3CurvesLog._TOPS:
          stTops = pLog.getTops();
          break;
        case sydazaLAS3CurvesLog._IQ_CONTROL:
          stControl = pLog.getControl();
          break;
        case sydazaLAS3CurvesLog._IQ_GEO_REPORT:
          iqstratRemarkListStruct stRemarks = pLog.getRemarks();
          if (stRemarks != null) iRemarks = stRemarks.iCount;
          break;
      }
      pLog.close();
    }

    // Applied after the loop so a control set met after the report can't overwrite the count. A
    // file with a report but no control set still gets a control struct holding just the count;
    // three report rows give iRemarks 3.
    if (iRemarks > -1) {
      if (stControl == null) stControl = new iqstratControlStruct();
      stControl.iRemarks = iRemarks;
    }
  }

  /***************************************************************************
  // the well header from the ~Well rows {mnemonic, unit, value, ...}
  /***************************************************************************/
  private void setHeaders(String sWell[][]) {
    for (String s[] : sWell) {
      String sMnem = s[0].toUpperCase();
      // Metres become feet for the elevations: EGL 500 with unit M gives 500 × 3.28084 = 1640.42.
      double dFeet = s[1].equalsIgnoreCase("M") ? 3.28084 : 1.0;

      if (sMnem.equals("WELL")) stHeader.sName = s[2];
      // An API row always wins. UWI is taken only while no API value is set, so a UWI before API
      // is overwritten and a UWI after API is ignored.
      if (sMnem.equals("API") || (sMnem.equals("UWI") && (stHeader.sAPI.length() == 0)))
        stHeader.sAPI = s[2];
      if (sMnem.equals("LATI")) stHeader.dLatitude = cmnString.stringToDouble(s[2]);
      if (sMnem.equals("LONG")) stHeader.dLongitude = cmnString.stringToDouble(s[2]);
      if (sMnem.equals("EKB")) stHeader.dKB = cmnString.stringToDouble(s[2]) * dFeet;
      if (sMnem.equals("EGL")) stHeader.dGL = cmnString.stringToDouble(s[2]) * dFeet;
      // The value may match either column of a status row, and the first column is stored; Oil
      // becomes OIL. A later matching row would replace an earlier one.
      if (sMnem.equals("STAT") && (s[2].length() > 0)) {
        for (String sStatus[] : plotWellStatusStruct.status) {
          if (sStatus[0].equalsIgnoreCase(s[2]) || sStatus[1].equalsIgnoreCase(s[2]))
            stHeader.status = sStatus[0];
        }
      }
    }
  }

  /***************************************************************************
  // getters
  /***************************************************************************/
  public lasFileDataStruct getLASData() {
    if (stLAS == null) stLAS = new lasFileDataStruct();
    return stLAS;
  }

  public iqstratControlStruct getControlData() {
    return stControl;
  }

  public iqstratHeadersStruct getHeaders() {
    if (stHeader == null) stHeader = new iqstratHeadersStruct();
    return stHeader;
  }

  public stratListStruct getTops() {
    return stTops;
  }

  /***************************************************************************
  // clean up
  /***************************************************************************/
  public void delete() {
    stStruct = null;
    sReadMethod = null;
    sDirectory = null;
    sFilename = null;
    if (stLAS != null) stLAS.delete();
    stLAS = null;
    if (stControl != null) stControl.delete();
    stControl = null;
    if (stHeader != null) stHeader.delete();
    stHeader = null;
    if (stTops != null) stTops.delete();
    stTops = null;
  }
}
