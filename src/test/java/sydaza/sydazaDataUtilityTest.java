/*
 * Tests sydazaDataUtility and ReadGRXSectionXMLFile directly, without the GUI. The well helper
 * builds a well with a key, KB, ground level and named tops at depths 100, 200 and so on, in the
 * order given. The tests cover the datum elevation, when a horizon is common to all wells, add,
 * moveDown and remove on the list, and reading a file whose well has no header.
 */
package sydaza;

import static org.junit.Assert.*;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;

import iqstrat.iqstratHeadersStruct;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import sydaza.io.ReadGRXSectionXMLFile;

/** The rules the well list and the datum rest on. */
public class sydazaDataUtilityTest {

  private static sydazaDataStruct well(String sKEY, double dKB, double dGL, String... sTops) {
    sydazaDataStruct st = new sydazaDataStruct();
    st.sKEY = sKEY;
    st.stHeader = new iqstratHeadersStruct();
    st.stHeader.dKB = dKB;
    st.stHeader.dGL = dGL;
    st.stStrat = new stratListStruct();
    st.stStrat.iCount = sTops.length;
    st.stStrat.stItem = new stratStruct[sTops.length];
    for (int i = 0; i < sTops.length; i++) {
      st.stStrat.stItem[i] = new stratStruct();
      st.stStrat.stItem[i].sName = sTops[i];
      // Top i sits at 100 * (i + 1), so the second top, Topeka, lies at depth 200.
      st.stStrat.stItem[i].depthStart = 100 * (i + 1);
    }
    return st;
  }

  @Test
  public void elevationDatumIsKBOrGroundLevelAndHorizonDatumIsTheTopDepth() {
    // Datum 0 gives the KB when it is set (1500) and falls back to ground level (1490) when the KB
    // is 0. Datum 1 gives the depth of the named top, 200.
    assertEquals(1500.0, sydazaDataUtility.getElevation(0, "", well("a", 1500, 1490)), 0.0);
    assertEquals(1490.0, sydazaDataUtility.getElevation(0, "", well("a", 0, 1490)), 0.0);
    assertEquals(200.0, sydazaDataUtility.getElevation(1, "Topeka", well("a", 0, 0, "Lansing", "Topeka")), 0.0);
  }

  @Test
  public void aHorizonIsCommonOnlyWhenEveryWellHoldsIt() {
    // Passing null as the list starts a new one.
    sydazaDataListStruct st = sydazaDataUtility.add(well("a", 0, 0, "Lansing", "Topeka"), null);
    st = sydazaDataUtility.add(well("b", 0, 0, "Topeka"), st);
    assertTrue(sydazaDataUtility.isCommon("Topeka", st));
    assertFalse(sydazaDataUtility.isCommon("Lansing", st));
    // An empty name never counts as common, even though both wells exist.
    assertFalse(sydazaDataUtility.isCommon("", st));
  }

  @Test
  public void addKeepsItsOwnCopyAndRemoveTakesTheWellOfTheKey() {
    sydazaDataStruct a = well("a", 1, 0);
    sydazaDataListStruct st = sydazaDataUtility.add(a, null);
    // Deleting the original after add leaves the list's key as "a", which shows that add kept its
    // own copy.
    a.delete();
    assertEquals("a", st.stItem[0].sKEY);
    st = sydazaDataUtility.add(well("b", 2, 0), st);
    st = sydazaDataUtility.add(well("c", 3, 0), st);
    // Moving the first well down gives the order b a c.
    st = sydazaDataUtility.moveDown(0, 1, st);
    assertEquals("b a c", st.stItem[0].sKEY + " " + st.stItem[1].sKEY + " " + st.stItem[2].sKEY);
    // Removal goes by key, so "a" is found at index 1, and b and c keep their order.
    st = sydazaDataUtility.remove("a", st);
    assertEquals(2, st.iCount);
    assertEquals("b c", st.stItem[0].sKEY + " " + st.stItem[1].sKEY);
  }

  @Test
  public void aWellWithoutHeaderInTheFileGetsAnEmptyHeader() throws Exception {
    File file = File.createTempFile("xsection", ".xml");
    // The well element has a top but no header or file entries.
    Files.write(file.toPath(), "<cross_section><well><top name=\"A\" top=\"1\" base=\"2\"/></well></cross_section>".getBytes());
    sydazaDataListStruct st = new ReadGRXSectionXMLFile(0).Process(file.getPath());
    assertEquals("", st.stItem[0].stHeader.sName);
    assertEquals("", st.stItem[0].stHeader.status);
    assertEquals(0, st.stItem[0].stFiles.iCount);
    // A missing file gives null instead of an exception.
    assertNull(new ReadGRXSectionXMLFile(0).Process(file.getPath() + ".gone"));
  }
}
