package las3;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;

import horizon.strat.stratStandardTools;

import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratRemarkStandardTools;

/******************************************************************************
                                                              las3Map.class
//
// Description: Builds the curve list of a LAS data set and maps its curves to
//   the standard tools by mnemonic.
//
// Functions:
//  public static cmnLASCurveListStruct getLASCurves(las3Struct st)
//  public static cmnLASCurveListStruct mapToKGS(String sURL,
//    cmnLASCurveListStruct st) - log curves, from the standard tools XML
//  public static cmnLASCurveListStruct mapToKGS(int iType,
//    cmnLASCurveListStruct st) - tops, control and geologist report curves
//
******************************************************************************/

public class las3Map {

  // data types (as sydazaLAS3CurvesLog)
  private final static int _TOPS = 6;
  /**
   * These must equal the iType codes of las3Struct. mapToKGS(int, ...) maps nothing for any other
   * code.
   */
  private final static int _IQ_CONTROL = 9;
  private final static int _IQ_GEO_REPORT = 15;

  // definition columns
  private final static int _MNEMONIC = 0;
  /**
   * Indexes into each definition row. Columns 2 and 4 are not read, and every row needs at least
   * four entries.
   */
  private final static int _UNIT = 1;
  private final static int _DESCRIPTION = 3;
  private final static int _ASSOCIATION = 5;

  /***************************************************************************
  // the curves of a data set, each with its data column, null when none
  /***************************************************************************/
  public static cmnLASCurveListStruct getLASCurves(las3Struct st) {
    cmnLASCurveListStruct stList = null;

    if ((st != null) && (st.sCurves != null) && (st.iCurveRows > 0)) {
      stList = new cmnLASCurveListStruct();
      // One curve per definition row, so iCount always equals the number of definition rows.
      stList.iCount = st.iCurveRows;
      stList.stItem = new cmnLASCurveStruct[st.iCurveRows];

      for (int i = 0; i < st.iCurveRows; i++) {
        String sRow[] = st.sCurves[i];
        cmnLASCurveStruct stCurve = new cmnLASCurveStruct();
        stCurve.sMnemonic = sRow[_MNEMONIC];
        stCurve.sCurveUnits = sRow[_UNIT];
        stCurve.sCurveDescription = sRow[_DESCRIPTION];
        // The association column is optional. For example "DEPT , GR" gives {"DEPT", "GR"}. An
        // empty or missing column leaves sAssoc and iAssoc at their defaults.
        if ((sRow.length > _ASSOCIATION) && (sRow[_ASSOCIATION].length() > 0)) {
          stCurve.sAssoc = sRow[_ASSOCIATION].split("\\s*,\\s*");
          stCurve.iAssoc = stCurve.sAssoc.length;
        }
        // The loaders read data column iCurveNumber, so definition row order must match data
        // column order.
        stCurve.iCurveNumber = i;
        stList.stItem[i] = stCurve;
      }
    }

    return stList;
  }

  /***************************************************************************
  // map log curves by the <tool kid="" mnemonics=""/> rows of the XML at sURL;
  // a failure is printed and leaves the curves as they are
  /***************************************************************************/
  public static cmnLASCurveListStruct mapToKGS(String sURL, cmnLASCurveListStruct st) {
    if (st == null) return st;

    try {
      URLConnection pConnect = new URL(sURL).openConnection();
      // A host that does not answer within 10 seconds ends in the catch below instead of blocking.
      pConnect.setConnectTimeout(10000);
      pConnect.setReadTimeout(10000);
      InputStream pStream = pConnect.getInputStream();
      NodeList pTools = DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .parse(pStream).getElementsByTagName("tool");
      pStream.close();

      // Tools are applied in document order, so a mnemonic listed under two tools keeps the later
      // kid.
      for (int i = 0; i < pTools.getLength(); i++) {
        Element pTool = (Element) pTools.item(i);
        String sKID = pTool.getAttribute("kid");
        // For example "GR, SGR" maps both GR and SGR to this kid.
        for (String sMnem : pTool.getAttribute("mnemonics").split(",")) {
          setKID(st, sMnem.trim(), sKID);
        }
      }
    }
    catch (Exception ex) {
      // Every failure, including a bad URL or bad XML, is only printed. Curves mapped before the
      // failure keep their kids.
      System.out.println("las3Map.mapToKGS(" + sURL + "): " + ex);
    }

    return st;
  }

  /***************************************************************************
  // map tops, control or geologist report curves by the standard table
  /***************************************************************************/
  public static cmnLASCurveListStruct mapToKGS(int iType, cmnLASCurveListStruct st) {
    String sTools[][] = null;

    // An unknown iType leaves sTools null, so st is returned unmapped.
    switch (iType) {
      case _TOPS: sTools = stratStandardTools.CURVES; break;
      case _IQ_CONTROL: sTools = iqstratControlStandardTools.CURVES; break;
      case _IQ_GEO_REPORT: sTools = iqstratRemarkStandardTools.CURVES; break;
    }

    for (int i = 0; (st != null) && (sTools != null) && (i < sTools.length); i++) {
      // For these types the kid is the mnemonic itself, CURVES[i][0], which the loaders compare
      // with sToolKID.
      setKID(st, sTools[i][0], sTools[i][0]);
    }

    return st;
  }

  /***************************************************************************
  // set sToolKID of every curve whose mnemonic is sMnem (any case)
  /***************************************************************************/
  private static void setKID(cmnLASCurveListStruct st, String sMnem, String sKID) {
    for (int i = 0; i < st.iCount; i++) {
      // Every curve with this mnemonic gets the kid, not just the first. A null mnemonic never
      // matches.
      if ((st.stItem[i] != null) && sMnem.equalsIgnoreCase(st.stItem[i].sMnemonic)) {
        st.stItem[i].sToolKID = sKID;
      }
    }
  }
}
