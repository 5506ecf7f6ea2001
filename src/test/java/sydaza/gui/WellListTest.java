/*
 * Drives the well list of a started sydazaPanel through its buttons and checks the panel's stData
 * list and pTable after each click. The first test adds wells A, B and C, then checks Down, Up,
 * Remove (answered No, then Yes) and Remove All. The second test adds two wells, opens the header
 * editor with Modify, and checks two things: a non-numeric latitude is refused, and a valid edit
 * reaches stData, the table and the map. The names helper flattens a list into a string such as
 * "B;A;C;", so one comparison checks both which wells remain and their order.
 */
package sydaza.gui;

import static org.junit.Assert.*;

import iqstrat.gui.iqstratHeadersFrame;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

import sydaza.sydazaDataListStruct;

/** Up, Down, Remove, Remove All and Modify on the SELECT window's well list. */
public class WellListTest {

  private static String names(sydazaDataListStruct st) {
    String s = "";
    // The null test in the loop condition makes a null list give an empty string instead of
    // throwing.
    for (int i = 0; st != null && i < st.iCount; i++) s += st.stItem[i].stHeader.sName + ";";
    return s;
  }

  @Test
  public void upDownAndRemoveKeepTheOrderOfTheOtherWells() throws Exception {
    File dir = Files.createTempDirectory("list").toFile();
    sydazaPanel panel = GuiSupport.start();
    for (String s : new String[] {"A", "B", "C"})
      GuiSupport.addWell(panel, GuiSupport.las2(dir, s, "1", 38, -98, 1500, "OIL", 1000, 20, 20));
    sydazaWellListTable pTable = GuiSupport.field(panel, "pTable");

    GuiSupport.onEDT(() -> pTable.setSelectedRow(0));
    // Row 0 holds A, so Down swaps it with B, and the selection follows A to row 1.
    GuiSupport.click(panel, "Down");
    assertEquals("B;A;C;", names(GuiSupport.field(panel, "stData")));
    assertEquals(1, pTable.getRow());
    GuiSupport.onEDT(() -> pTable.setSelectedRow(0));
    // B is now on the first row, so Up on it leaves the order unchanged.
    GuiSupport.click(panel, "Up");
    assertEquals("B;A;C;", names(GuiSupport.field(panel, "stData")));
    GuiSupport.onEDT(() -> GuiSupport.find(panel, javax.swing.JTable.class).clearSelection());
    GuiSupport.click(panel, "Down");       // no row selected: nothing moves or gets selected
    assertEquals("B;A;C;", names(GuiSupport.field(panel, "stData")));
    assertEquals(-1, pTable.getRow());

    // Remove asks for confirmation. Answering No keeps all three wells. The Yes click then removes
    // row 1, which is still selected, so A goes and B;C; is left.
    GuiSupport.answerDialogs("No");
    GuiSupport.onEDT(() -> pTable.setSelectedRow(1));
    GuiSupport.click(panel, "Remove");
    assertEquals("B;A;C;", names(GuiSupport.field(panel, "stData")));
    GuiSupport.answerDialogs("Yes");
    GuiSupport.click(panel, "Remove");
    assertEquals("B;C;", names(GuiSupport.field(panel, "stData")));
    GuiSupport.click(panel, "Remove All");
    // Remove All leaves no list at all rather than an empty one, and the table and the Remove
    // button follow.
    assertNull(GuiSupport.field(panel, "stData"));
    assertEquals(0, pTable.getTotalRows());
    assertFalse(GuiSupport.button(panel, "Remove").isEnabled());
  }

  @Test
  public void modifyWritesTheEditedHeaderBackAndRefusesANonNumericLatitude() throws Exception {
    File dir = Files.createTempDirectory("modify").toFile();
    sydazaPanel panel = GuiSupport.start();
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "A", "1", 38, -98, 1500, "OIL", 1000, 20, 20));
    sydazaDataListStruct st = GuiSupport.addWell(panel, GuiSupport.las2(dir, "B", "2", 39, -99, 1600, "GAS", 1000, 20, 20));
    sydazaWellListTable pTable = GuiSupport.field(panel, "pTable");
    GuiSupport.onEDT(() -> pTable.setSelectedRow(1));
    // Opening the map first lets the last assertion check that a header edit hands the new list to
    // the plot.
    GuiSupport.click(panel, "Map");
    GuiSupport.click(panel, "Modify");
    iqstratHeadersFrame frame = GuiSupport.field(panel, "pHeaders");
    // The later assertions fix the field order: index 0 is the name, 2 the latitude, 4 the KB and
    // 6 the status.
    List<JTextField> fields = GuiSupport.all(frame, JTextField.class);
    assertEquals("B", fields.get(0).getText());

    GuiSupport.answerDialogs("OK");
    GuiSupport.onEDT(() -> fields.get(2).setText("north"));
    GuiSupport.click(frame, "Modify");
    // The pause gives the error dialog time to appear and be answered before the recorded messages
    // are read.
    Thread.sleep(500);
    assertEquals("[Latitude is a Numeric Field]", GuiSupport.messages.toString());
    assertEquals(39.0, st.stItem[1].stHeader.dLatitude, 0.0);

    JList<?> lstStatus = GuiSupport.find(frame, JList.class);
    GuiSupport.onEDT(() -> {
      fields.get(0).setText("B renamed");
      fields.get(2).setText("39.5");
      fields.get(4).setText("1650");
      lstStatus.setSelectedIndex(1);   // PA
    });
    assertEquals("PA", fields.get(6).getText());
    GuiSupport.click(frame, "Modify");
    st = GuiSupport.field(panel, "stData");
    assertEquals("B renamed", st.stItem[1].stHeader.sName);
    assertEquals(1650.0, st.stItem[1].stHeader.dKB, 0.0);
    assertEquals("PA", st.stItem[1].stHeader.status);
    assertEquals("B renamed", GuiSupport.find(panel, javax.swing.JTable.class).getValueAt(1, 1));
    sydazaPlotMapFrame pMap = GuiSupport.field(panel, "pMap");
    assertSame(st, GuiSupport.field(GuiSupport.find(pMap, sydaza.plot.sydazaPlotMap.class), "stXData"));
  }
}
