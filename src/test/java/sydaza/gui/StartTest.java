/*
 * Starts the program and checks the empty SELECT window: its File menu items, legend and memory
 * labels, an empty well list, only New Well enabled, and the stratigraphic unit list that merges
 * the Kansas and ICS units.
 */
package sydaza.gui;

import static org.junit.Assert.*;

import horizon.strat.stratListStruct;
import iqstrat.iqstratStruct;

import javax.swing.JMenuBar;

import org.junit.Test;

/** The program's start: the SELECT window with its menu, list, memory bar, buttons and units. */
public class StartTest {

  @Test
  public void startBuildsTheSelectWindowWithBothUnitLists() throws Exception {
    sydazaPanel panel = GuiSupport.start();

    JMenuBar menu = GuiSupport.find(panel, JMenuBar.class);
    assertNotNull(GuiSupport.button(menu.getMenu(0), "Open an Existing Gamma Ray Cross Section"));
    assertFalse(GuiSupport.button(menu.getMenu(0), "Save Gamma Ray Cross Section Information").isEnabled());
    assertNotNull(GuiSupport.button(menu.getMenu(0), "Exit"));
    assertTrue(GuiSupport.hasLabel(panel, "L=Log Data, T=Tops, G=Geologist Report"));
    assertTrue(GuiSupport.hasLabel(panel, "Memory: "));
    assertEquals(0, ((sydazaWellListTable) GuiSupport.field(panel, "pTable")).getTotalRows());

    assertTrue(GuiSupport.button(panel, "New Well").isEnabled());
    // Every action that needs a well is disabled while the list is empty.
    for (String s : new String[] {"Map", "Cross Section", "Modify", "Remove", "Remove All", "Up", "Down"})
      assertFalse(s, GuiSupport.button(panel, s).isEnabled());

    // Kansas units first, then the ICS units the Kansas list does not hold
    iqstratStruct st = GuiSupport.field(panel, "stStruct");
    stratListStruct stKGS = st.stKGS;
    assertEquals("Ogallala Formation", stKGS.stItem[1].sName);
    // The first ICS unit sits exactly stICS.iCount places from the end, so the list's tail is as
    // long as the ICS list.
    assertEquals(st.stICS.stItem[0].sName, stKGS.stItem[stKGS.iCount - st.stICS.iCount].sName);
    assertEquals("Tremadocian", stKGS.stItem[stKGS.iCount - 1].sName);
  }
}
