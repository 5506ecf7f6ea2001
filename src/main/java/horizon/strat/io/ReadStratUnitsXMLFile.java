package horizon.strat.io;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Title:        ReadStratUnitsXMLFile.java<p>
 * Description:  Reads a list of stratigraphic units, &lt;units&gt;&lt;unit name rank/&gt;&lt;/units&gt;,
 *               from a file path (0) or a URL (1)<p>
 */
public class ReadStratUnitsXMLFile {

  public static final int FILE = 0;
  public static final int URL = 1;

  private int iType = FILE;

  /**
   * URL reads sPath as a URL; any other value reads it as a file path.
   */
  public ReadStratUnitsXMLFile(int iType) {
    this.iType = iType;
  }

  /**
   * Returns the units of the file, or null when it can't be read.
   */
  public stratListStruct Process(String sPath) {
    stratListStruct stList = null;
    try {
      InputStream in = (iType == URL) ? new URL(sPath).openStream()
                                      : new java.io.FileInputStream(new File(sPath));
      Document doc;
      try {
        doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
      }
      finally {
        // Closes the stream whether or not parsing succeeds.
        in.close();
      }
      // Finds unit elements at any depth, in document order; a file without any gives an empty
      // list, not null.
      NodeList units = doc.getElementsByTagName("unit");
      stList = new stratListStruct();
      stList.iCount = units.getLength();
      stList.stItem = new stratStruct[stList.iCount];
      for (int i = 0; i < stList.iCount; i++) {
        Element unit = (Element) units.item(i);
        stList.stItem[i] = new stratStruct();
        // A missing attribute gives an empty string.
        stList.stItem[i].sName = unit.getAttribute("name");
        stList.stItem[i].sRank = unit.getAttribute("rank");
      }
    }
    catch (Exception e) {
      // Any failure, including a missing file or bad XML, leaves the result null.
      System.out.println("ReadStratUnitsXMLFile.Process(" + sPath + "): " + e);
    }
    return stList;
  }
}
