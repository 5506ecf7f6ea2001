/*
 * Turns a cross section's wells into XML text and saves text to a file as UTF-8, in two separate
 * steps: buildXML makes the string and write stores it. Each well becomes a well element with its
 * header as attributes and one file and one top child per entry, using the names
 * ReadGRXSectionXMLFile reads back. No other well fields are written.
 */
package sydaza.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;

/**
 * Title:        WriteGRXSectionXMLFile.java<p>
 * Description:  Writes the wells of a cross section as XML: one &lt;well&gt; per row with the
 *               header as attributes, a &lt;file&gt; per LAS file and a &lt;top&gt; per top<p>
 */
public class WriteGRXSectionXMLFile {

  public static String buildXML(sydazaDataListStruct stList) {
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cross_section>\n");
    // A null list still gives the declaration and an empty cross_section element.
    for (int i = 0; stList != null && i < stList.iCount; i++) {
      sydazaDataStruct st = stList.stItem[i];
      sb.append("  <well");
      // With no header the well element has no attributes, and a reader then sees empty strings.
      if (st.stHeader != null) {
        sb.append(attribute("api", st.stHeader.sAPI));
        sb.append(attribute("name", st.stHeader.sName));
        sb.append(attribute("status", st.stHeader.status));
        sb.append(attribute("latitude", "" + st.stHeader.dLatitude));
        sb.append(attribute("longitude", "" + st.stHeader.dLongitude));
        sb.append(attribute("kb", "" + st.stHeader.dKB));
        sb.append(attribute("gl", "" + st.stHeader.dGL));
      }
      sb.append(">\n");
      for (int j = 0; st.stFiles != null && j < st.stFiles.iCount; j++) {
        sb.append("    <file" + attribute("type", "" + st.stFiles.stItem[j].iType) +
                  attribute("directory", st.stFiles.stItem[j].sDirectory) +
                  attribute("filename", st.stFiles.stItem[j].sFilename) + "/>\n");
      }
      for (int j = 0; st.stStrat != null && j < st.stStrat.iCount; j++) {
        sb.append("    <top" + attribute("name", st.stStrat.stItem[j].sName) +
                  attribute("top", "" + st.stStrat.stItem[j].depthStart) +
                  attribute("base", "" + st.stStrat.stItem[j].depthEnd) + "/>\n");
      }
      sb.append("  </well>\n");
    }
    sb.append("</cross_section>\n");
    return sb.toString();
  }

  private static String attribute(String sName, String sValue) {
    if (sValue == null) sValue = "";
    // The ampersand is escaped first so the entities added by the later replacements are not
    // escaped again; A&B<1 becomes A&amp;B&lt;1.
    sValue = sValue.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                   .replace("\"", "&quot;").replace("'", "&apos;");
    return " " + sName + "=\"" + sValue + "\"";
  }

  public static void write(String sDirectory, String sFilename, String sText) {
    // The file is written as UTF-8 to match the declaration at the top of buildXML.
    // Try-with-resources closes the writer, and a failure is printed instead of thrown.
    try (Writer out = new OutputStreamWriter(
           new FileOutputStream(new File(sDirectory, sFilename)), "UTF-8")) {
      out.write(sText);
    }
    catch (Exception e) {
      System.out.println("WriteGRXSectionXMLFile.write(" + sFilename + "): " + e);
    }
  }
}
