/*
 * Saves three wells from the SELECT window to an XML cross-section file through the File menu's
 * directory dialog. It then reads that file into a second panel and checks that names, API
 * numbers, tops and gamma-ray logs survive in order. The names carry &, <, > and quotes to test
 * XML escaping. One LAS file is deleted before saving, so that well must reopen with an empty log.
 * Opening uses reflection: the parsed list goes into the private stData and iTotal fields, and
 * only then is the private addData run on the event thread.
 */
package sydaza.gui;

import static org.junit.Assert.*;

import gui.guiSearchDirectoryFrame;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.swing.JMenuBar;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import org.junit.Test;

import sydaza.io.ReadGRXSectionXMLFile;
import sydaza.sydazaDataListStruct;

/** File > Save and File > Open of a cross section, through the SELECT window. */
public class XSectionFileTest {

  @Test
  public void savedWellsOpenAgainInOrderWithTheirHeadersTopsAndLogs() throws Exception {
    File dir = Files.createTempDirectory("xsection").toFile();
    sydazaPanel panel = GuiSupport.start();
    String[] sNames = {"Smith & Sons <1>", "Jones \"A\" 2", "Gone 3"};
    sydazaDataListStruct stList = null;
    for (int i = 0; i < 3; i++)
      stList = GuiSupport.addWell(panel, GuiSupport.las2(dir, "well" + i, "15-00" + i, 38 + i, -98, 1500, "OIL", 1000 + i, 30, 20));
    // Names are changed after loading so that the saved file, not the LAS files, carries the
    // characters that need escaping.
    for (int i = 0; i < 3; i++) stList.stItem[i].stHeader.sName = sNames[i];
    GuiSupport.setTops(stList, "Lansing Group", "Topeka Limestone");
    new File(dir, "well2.las").delete();

    // an empty name gets an error dialog, Cancel writes nothing, OK writes the file
    GuiSupport.answerDialogs("OK");
    // Menu 0 is File. The first save checks the refusal of an empty name and then Cancel, and a
    // second dialog is opened for the real save.
    GuiSupport.click(GuiSupport.find(panel, JMenuBar.class).getMenu(0), "Save Gamma Ray Cross Section Information");
    guiSearchDirectoryFrame pSearch = GuiSupport.field(panel, "pSearch");
    java.util.List<JTextField> fields = GuiSupport.all(pSearch, JTextField.class);
    // Field 0 takes the directory and field 1 the file name, which is saved as xs.xml.
    GuiSupport.onEDT(() -> { fields.get(0).setText(dir.getPath()); fields.get(1).setText(""); });
    GuiSupport.click(pSearch, "OK");
    Thread.sleep(500);
    assertEquals("[A File Name is required.]", GuiSupport.messages.toString());
    GuiSupport.onEDT(() -> fields.get(1).setText("xs"));
    GuiSupport.click(pSearch, "Cancel");
    assertFalse(new File(dir, "xs.xml").exists());
    GuiSupport.click(GuiSupport.find(panel, JMenuBar.class).getMenu(0), "Save Gamma Ray Cross Section Information");
    guiSearchDirectoryFrame pSave = GuiSupport.field(panel, "pSearch");
    java.util.List<JTextField> fields2 = GuiSupport.all(pSave, JTextField.class);
    GuiSupport.onEDT(() -> { fields2.get(0).setText(dir.getPath()); fields2.get(1).setText("xs"); });
    GuiSupport.click(pSave, "OK");
    String sXML = new String(Files.readAllBytes(new File(dir, "xs.xml").toPath()), "UTF-8");
    // &, <, > and " must appear as &amp;, &lt;, &gt; and &quot; in the written XML.
    assertTrue(sXML, sXML.contains("name=\"Smith &amp; Sons &lt;1&gt;\"") && sXML.contains("Jones &quot;A&quot; 2"));

    // Open: the panel reads the file and each well's LAS files again
    sydazaPanel panel2 = GuiSupport.start();
    Method addData = sydazaPanel.class.getDeclaredMethod("addData");
    addData.setAccessible(true);
    java.lang.reflect.Field fData = sydazaPanel.class.getDeclaredField("stData");
    fData.setAccessible(true);
    java.lang.reflect.Field fTotal = sydazaPanel.class.getDeclaredField("iTotal");
    fTotal.setAccessible(true);
    GuiSupport.onEDT(() -> {
      try {
        sydazaDataListStruct st = new ReadGRXSectionXMLFile(0).Process(new File(dir, "xs.xml").getPath());
        fData.set(panel2, st);
        fTotal.set(panel2, st.iCount);
        addData.invoke(panel2);
      } catch (Exception e) { throw new RuntimeException(e); }
    });
    sydazaDataListStruct st = (sydazaDataListStruct) fData.get(panel2);
    assertEquals(3, st.iCount);
    for (int i = 0; i < 3; i++) {
      assertEquals(sNames[i], st.stItem[i].stHeader.sName);
      assertEquals("15-00" + i, st.stItem[i].stHeader.sAPI);
      assertEquals("Topeka Limestone", st.stItem[i].stStrat.stItem[1].sName);
      assertEquals(1011.0 + i, st.stItem[i].stStrat.stItem[1].depthStart, 0.0);
    }
    assertEquals(30, st.stItem[0].stGR.iRows);
    assertEquals(1001.0, st.stItem[1].stGR.depthStart, 0.0);
    assertEquals(21.0, st.stItem[1].stGR.dGR[1], 0.0);
    assertEquals(0, st.stItem[2].stGR.iRows);
    // The progress bar must stand at 100 once every well has been read.
    assertEquals(100, GuiSupport.find(panel2, JProgressBar.class).getValue());
    sydazaWellListTable pTable = GuiSupport.field(panel2, "pTable");
    assertEquals(3, pTable.getTotalRows());
  }
}
