/*
 * Rebuilds a cross section's wells from the XML that WriteGRXSectionXMLFile writes, opened as a
 * local file or as a URL depending on the type given to the constructor. Process parses the whole
 * document, then makes one well per well element with its header, its LAS file entries and its
 * tops, using the attribute names the writer uses. Only the header, files and tops are filled;
 * every other well field keeps its default.
 */
package sydaza.io;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;
import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratHeadersStruct;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;

/**
 * Title:        ReadGRXSectionXMLFile.java<p>
 * Description:  Reads the cross section file that WriteGRXSectionXMLFile writes, from a file
 *               path (0) or a URL (1)<p>
 */
public class ReadGRXSectionXMLFile {

  public static final int FILE = 0;
  public static final int URL = 1;

  private int iType = FILE;

  public ReadGRXSectionXMLFile(int iType) {
    this.iType = iType;
  }

  /**
   * Returns the wells of the file, or null when it can't be read.
   */
  public sydazaDataListStruct Process(String sPath) {
    sydazaDataListStruct stList = null;
    try {
      // Any value of iType other than URL opens sPath as a local file.
      InputStream in = (iType == URL) ? new URL(sPath).openStream()
                                      : new FileInputStream(new File(sPath));
      NodeList wells;
      // The inner finally closes the stream whether or not parsing succeeds. The element list
      // comes from the parsed document held in memory, so it is still read after the close.
      try {
        wells = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                                      .getElementsByTagName("well");
      }
      finally {
        in.close();
      }
      stList = new sydazaDataListStruct();
      // getElementsByTagName matches every well element at any depth, in document order. Under DOM
      // rules an absent attribute reads as the empty string.
      stList.iCount = wells.getLength();
      stList.stItem = new sydazaDataStruct[stList.iCount];
      for (int i = 0; i < stList.iCount; i++) {
        Element well = (Element) wells.item(i);
        sydazaDataStruct st = new sydazaDataStruct();
        st.stHeader = new iqstratHeadersStruct();
        st.stHeader.sAPI = well.getAttribute("api");
        st.stHeader.sName = well.getAttribute("name");
        st.stHeader.status = well.getAttribute("status");
        st.stHeader.dLatitude = cmnString.stringToDouble(well.getAttribute("latitude"));
        st.stHeader.dLongitude = cmnString.stringToDouble(well.getAttribute("longitude"));
        st.stHeader.dKB = cmnString.stringToDouble(well.getAttribute("kb"));
        st.stHeader.dGL = cmnString.stringToDouble(well.getAttribute("gl"));

        // Called on the well element, so only that well's own file and top elements are collected.
        NodeList files = well.getElementsByTagName("file");
        st.stFiles = new cmnLASFileListStruct();
        st.stFiles.iCount = files.getLength();
        st.stFiles.stItem = new cmnLASFileStruct[st.stFiles.iCount];
        for (int j = 0; j < st.stFiles.iCount; j++) {
          Element file = (Element) files.item(j);
          st.stFiles.stItem[j] = new cmnLASFileStruct();
          // The type goes through a double and a cast, so "3" gives 3 and a fraction is cut off:
          // "2.9" gives 2.
          st.stFiles.stItem[j].iType = (int) cmnString.stringToDouble(file.getAttribute("type"));
          st.stFiles.stItem[j].sDirectory = file.getAttribute("directory");
          st.stFiles.stItem[j].sFilename = file.getAttribute("filename");
        }

        NodeList tops = well.getElementsByTagName("top");
        st.stStrat = new stratListStruct();
        st.stStrat.iCount = tops.getLength();
        st.stStrat.stItem = new stratStruct[st.stStrat.iCount];
        for (int j = 0; j < st.stStrat.iCount; j++) {
          Element top = (Element) tops.item(j);
          st.stStrat.stItem[j] = new stratStruct();
          st.stStrat.stItem[j].sName = top.getAttribute("name");
          st.stStrat.stItem[j].depthStart = cmnString.stringToDouble(top.getAttribute("top"));
          st.stStrat.stItem[j].depthEnd = cmnString.stringToDouble(top.getAttribute("base"));
        }
        stList.stItem[i] = st;
      }
    }
    catch (Exception e) {
      // The error is printed, not thrown. A failure to open or parse leaves stList null, and that
      // null is what Process returns.
      System.out.println("ReadGRXSectionXMLFile.Process(" + sPath + "): " + e);
    }
    return stList;
  }
}
