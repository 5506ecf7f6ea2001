/*
 * Adds a LAS 2.0 well and a comma-delimited LAS 3.0 well with two tops through the New Well frame.
 * It then checks the list's contents, the actions this enables and the table's data codes. A copy
 * of the LAS 3.0 file with its gamma-ray curve renamed to caliper must raise a message dialog and
 * leave the list at two wells.
 */
package sydaza.gui;

import static org.junit.Assert.*;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;

import javax.swing.JMenuBar;

import org.junit.Test;

import sydaza.sydazaDataListStruct;

/** New Well: wells from LAS files on this PC join the SELECT window's list. */
public class NewWellTest {

  @Test
  public void newWellAddsLas2AndLas3WellsAndRefusesAFileWithoutGammaRay() throws Exception {
    File dir = Files.createTempDirectory("newwell").toFile();
    sydazaPanel panel = GuiSupport.start();
    sydazaDataListStruct st = GuiSupport.addWell(panel, GuiSupport.las2(dir, "First 1", "15-001", 38, -98, 1500, "OIL", 1000, 30, 20));

    File las3 = new File(dir, "second.las");
    try (PrintWriter out = new PrintWriter(las3)) {
      // The DLM line declares comma-delimited data, which the data rows below use.
      out.println("~Version\nVERS. 3.0 : CWLS LOG ASCII STANDARD\nWRAP. NO : ONE LINE PER DEPTH STEP\nDLM . COMMA : DELIMITER");
      out.println("~Well\nSTRT.F 2000 : START\nSTOP.F 2019 : STOP\nSTEP.F 1 : STEP\nNULL. -999.25 : NULL");
      out.println("WELL. Second 2 : WELL\nAPI . 15-002 : API\nLATI.DEG 38.5 : LAT\nLONG.DEG -98.5 : LONG");
      out.println("~Log_Definition\nDEPT.F : Depth\nGR .API : Gamma Ray\n~Log_Data | Log_Definition");
      // Twenty rows from 2000 to 2019 with GR from 60 upward, so the stop depth is 2019.
      for (int i = 0; i < 20; i++) out.println((2000 + i) + "," + (60 + i));
      out.println("~Tops_Definition\nTOPN. : Top Name\nTOPT.F : Top\nTOPB.F : Base\n~Tops_Data | Tops_Definition");
      // Both tops lie inside the logged interval.
      out.println("\"Lansing Group\",2005,2010\n\"Kansas City Group\",2010,2015");
    }
    st = GuiSupport.addWell(panel, las3);

    sydazaWellListTable pTable = GuiSupport.field(panel, "pTable");
    assertEquals(2, pTable.getTotalRows());
    assertEquals("Second 2", st.stItem[1].stHeader.sName);
    assertEquals("Kansas City Group", st.stItem[1].stStrat.stItem[1].sName);
    assertEquals(2019.0, st.stItem[1].stGR.depthEnd, 0.0);
    assertEquals("First 1", st.stItem[0].stHeader.sName);
    assertEquals(1000.0, st.stItem[0].stGR.depthStart, 0.0);
    // Each well keeps its own GR data object.
    assertNotSame(st.stItem[0].stGR, st.stItem[1].stGR);
    assertTrue(GuiSupport.button(panel, "Map").isEnabled());
    assertTrue(GuiSupport.button(GuiSupport.find(panel, JMenuBar.class).getMenu(0), "Save Gamma Ray Cross Section Information").isEnabled());
    javax.swing.JTable table = GuiSupport.find(panel, javax.swing.JTable.class);
    // The first column codes the data held, L for logs and T for tops, so only the second well
    // shows "L T".
    assertEquals("L", table.getValueAt(0, 0));
    assertEquals("L T", table.getValueAt(1, 0));

    // a file with no gamma-ray curve adds nothing
    File noGR = new File(dir, "nogr.las");
    // Only the curve definition line is replaced; the data rows stay the same.
    Files.write(noGR.toPath(), new String(Files.readAllBytes(las3.toPath())).replace("GR .API : Gamma Ray", "CAL .IN : Caliper").getBytes());
    GuiSupport.answerDialogs("OK");
    GuiSupport.addWell(panel, noGR);
    // Gives the watcher, which polls every 100 ms, time to record and answer the dialog.
    Thread.sleep(500);
    assertEquals("[The LAS File has no Gamma Ray Curve.]", GuiSupport.messages.toString());
    assertEquals(2, pTable.getTotalRows());
  }
}
