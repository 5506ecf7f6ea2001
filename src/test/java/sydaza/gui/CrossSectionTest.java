/*
 * Drives the cross-section workflow through the live GUI, the way a user would. It adds three
 * wells from generated LAS files that share two tops, opens Cross Section, and checks the depth
 * window and the colorlith colours in spectrum and grey. It then checks three datum modes
 * (elevation, a typed horizon, a clicked top), editing a well's tops from a click, PNG export, and
 * saving the control XML, which is read back. The steps must run in order, because each one relies
 * on the state the previous one left: the tops added in the editor are the ones the saved XML must
 * contain. Private fields and the plot's private coordinate methods are reached by reflection.
 */
package sydaza.gui;

import static org.junit.Assert.*;

import horizon.gui.horizonEnterDataFrame;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.junit.Test;

import sydaza.sydazaDataListStruct;

/** Cross Section: the control frame and the colorlith plot, hung on log depth, elevation or a top. */
public class CrossSectionTest {

  /**
   * Masks off alpha so pixels compare as 0xRRGGBB.
   */
  private static int pixel(sydazaPlotFrame plot, int x, int y) {
    return plot.getImage().getRGB(x, y) & 0xffffff;
  }

  @Test
  public void crossSectionPlotsTheColorlithsAndHangsTheWellsOnTheDatum() throws Exception {
    File dir = Files.createTempDirectory("xsection").toFile();
    sydazaPanel panel = GuiSupport.start();
    // The wells differ in KB (1500, 1650, 1550), log start (1000, 1100, 1050) and GR base (20, 60,
    // 100); each has 30 rows.
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "A", "1", 38, -98, 1500, "OIL", 1000, 30, 20));
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "B", "2", 38, -98, 1650, "OIL", 1100, 30, 60));
    sydazaDataListStruct st = GuiSupport.addWell(panel, GuiSupport.las2(dir, "C", "3", 38, -98, 1550, "OIL", 1050, 30, 100));
    // The tops sit 10 and 11 feet below each log start, so Lansing is at 1010, 1110 and 1060.
    GuiSupport.setTops(st, "Lansing Group", "Topeka Limestone");
    GuiSupport.click(panel, "Cross Section");

    sydazaControlFrame profile = GuiSupport.field(panel, "profile");
    sydazaPlotFrame plot = GuiSupport.field(profile, "plotFrame");
    JTextField txtStart = GuiSupport.field(profile, "txtStart"), txtEnd = GuiSupport.field(profile, "txtEnd");
    // Log depth spans the shallowest start, 1000, to the deepest end, 1100 + 29 = 1129.
    assertEquals("1000.0 1129.0", txtStart.getText() + " " + txtEnd.getText());
    assertEquals(0, ((sydazaWellListTable) GuiSupport.field(panel, "pTable")).getTotalRows());

    // the colorlith of each well is painted over the GR range of all wells: low GR blue, high red
    Method columnX = sydazaPlotFrame.class.getDeclaredMethod("getColumnX");
    Method toY = sydazaPlotFrame.class.getDeclaredMethod("toY", double.class);
    columnX.setAccessible(true);
    toY.setAccessible(true);
    int[] x = (int[]) columnX.invoke(plot);
    int yA = (Integer) toY.invoke(plot, 1001.0), yC = (Integer) toY.invoke(plot, 1078.0);
    // At 1001 well A reads GR 21, near the overall minimum of 20; at 1078 well C reads GR 128,
    // near the maximum of 129.
    int low = pixel(plot, x[0] + 25, yA), high = pixel(plot, x[2] + 25, yC);
    // Blue dominates at low GR and red at high GR; the hex value is the failure message.
    assertTrue(Integer.toHexString(low), (low & 0xff) > (low >> 16));
    assertTrue(Integer.toHexString(high), (high >> 16) > (high & 0xff));
    GuiSupport.click(profile, "Grays");
    int gray = pixel(plot, x[0] + 25, yA);
    // In grey mode all three channels are equal.
    assertTrue((gray & 0xff) == (gray >> 16) && (gray & 0xff) == ((gray >> 8) & 0xff));

    // datum rules: elevation takes the highest KB - start and the lowest KB - end
    GuiSupport.click(profile, "By Elevation");
    // The highest KB minus its start gives 1650 - 1100 = 550, and the lowest KB minus its end
    // gives 1500 - 1029 = 471.
    assertEquals("550.0 471.0", txtStart.getText() + " " + txtEnd.getText());
    GuiSupport.click(profile, "By Horizon");
    JTextField txtHorizon = GuiSupport.field(profile, "txtHorizon");
    // The watcher is armed before the unknown name is entered so the error dialog cannot block the
    // event thread.
    GuiSupport.answerDialogs("OK");
    // focusLost is called directly on the event thread to trigger the horizon lookup that leaving
    // the field would.
    GuiSupport.onEDT(() -> { txtHorizon.setText("Nowhere"); profile.focusLost(new FocusEvent(txtHorizon, FocusEvent.FOCUS_LOST)); });
    assertEquals("[Horizon must be saved in both Wells to Datum By.]", GuiSupport.messages.toString());
    GuiSupport.onEDT(() -> { txtHorizon.setText("Topeka Limestone"); profile.focusLost(new FocusEvent(txtHorizon, FocusEvent.FOCUS_LOST)); });
    // Topeka is at start + 11 in every well, so each log spans from 11 feet above it to 18 feet
    // below it.
    assertEquals("11.0 -18.0", txtStart.getText() + " " + txtEnd.getText());

    // a click on a common top hangs the wells on it
    GuiSupport.click(profile, "By Log Depth");
    JComponent pPlot = GuiSupport.field(plot, "pPlot");
    // Depth 1010 is well A's Lansing top, so the click hangs the wells 10 feet above and 19 feet
    // below it.
    int yTop = (Integer) toY.invoke(plot, 1010.0);
    GuiSupport.onEDT(() -> pPlot.dispatchEvent(new MouseEvent(pPlot, MouseEvent.MOUSE_CLICKED, 0, 0, x[0] + 100, yTop, 1, false)));
    assertEquals("10.0 -19.0", txtStart.getText() + " " + txtEnd.getText());
    assertTrue(GuiSupport.button(profile, "By Horizon").isSelected());

    // a click away from the tops opens the tops of that well; Done hands the edited tops back
    int yOff = (Integer) toY.invoke(plot, -5.0);
    GuiSupport.onEDT(() -> pPlot.dispatchEvent(new MouseEvent(pPlot, MouseEvent.MOUSE_CLICKED, 0, 0, x[2] + 100, yOff, 1, false)));
    horizonEnterDataFrame tops = GuiSupport.field(profile, "pTopsEntry");
    assertEquals("Stratigraphic Tops: C", tops.getTitle());
    List<JTextField> fields = GuiSupport.all(tops, JTextField.class);
    // The first three fields are taken as name, top and base.
    GuiSupport.onEDT(() -> { fields.get(0).setText("Heebner Shale"); fields.get(1).setText("1070"); fields.get(2).setText("1072"); });
    GuiSupport.click(tops, "Add");
    GuiSupport.click(tops, "Done");
    sydazaDataListStruct stList = GuiSupport.field(profile, "stList");
    // Only well C gained a top; well B still has its two.
    assertEquals(3, stList.stItem[2].stStrat.iCount);
    assertEquals(2, stList.stItem[1].stStrat.iCount);

    // File > Create PNG Image writes the picture and its page
    GuiSupport.click(profile, "Create PNG Image of Plot");
    // The menu item opens the directory dialog stored in pSearch, which takes a directory and a
    // file name.
    gui.guiSearchDirectoryFrame pSearch = GuiSupport.field(profile, "pSearch");
    List<JTextField> path = GuiSupport.all(pSearch, JTextField.class);
    GuiSupport.onEDT(() -> { path.get(0).setText(dir.getPath()); path.get(1).setText("xs"); });
    GuiSupport.click(pSearch, "OK");
    BufferedImage png = javax.imageio.ImageIO.read(new File(dir, "xs.png"));
    assertEquals(plot.getImage().getHeight(), png.getHeight());
    assertTrue(new String(Files.readAllBytes(new File(dir, "xs.html").toPath())).contains("xs.png"));

    // File > Save Cross Section Control writes the wells with their edited tops for Open
    GuiSupport.click(profile, "Save Cross Section Control");
    // pSearch is read again so the dialog opened by this menu item is used.
    gui.guiSearchDirectoryFrame pSave = GuiSupport.field(profile, "pSearch");
    List<JTextField> path2 = GuiSupport.all(pSave, JTextField.class);
    GuiSupport.onEDT(() -> { path2.get(0).setText(dir.getPath()); path2.get(1).setText("control"); });
    GuiSupport.click(pSave, "OK");
    stList = new sydaza.io.ReadGRXSectionXMLFile(0).Process(new File(dir, "control.xml").getPath());
    assertEquals("C", stList.stItem[2].stHeader.sName);
    // The added top comes after the two existing ones, at index 2, in the saved and reread XML.
    assertEquals("Heebner Shale", stList.stItem[2].stStrat.stItem[2].sName);
  }
}
