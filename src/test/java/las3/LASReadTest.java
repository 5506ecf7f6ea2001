/*
 * Writes small LAS 2.0 and 3.0 files into a temporary folder, reads them through sydazaLAS3Read,
 * and checks the returned depth and gamma-ray data, header, tops and control. Other tests drive
 * las3ReadFile directly, line by line and set by set, and turn curve definition rows into curve
 * lists with las3Map, including the mapping of their mnemonics.
 */
package las3;

import static org.junit.Assert.*;

import cmn.cmnLASCurveListStruct;
import horizon.strat.stratListStruct;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;
import las.lasFileDataStruct;
import las3.io.las3ReadFile;
import sydaza.io.sydazaLAS3Read;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading LAS 2.0 and LAS 3.0 files through sydazaLAS3Read and sydazaLAS3CurvesLog. The log
 * curves map through the stand-in data server (stubs/serve; the proxy is set in the pom).
 */
public class LASReadTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private static final double NULL = -999.25;

  private File write(String sName, String sText) throws Exception {
    File f = new File(tmp.getRoot(), sName);
    Files.writeString(f.toPath(), sText);
    return f;
  }

  private sydazaLAS3Read read(File f) {
    sydazaLAS3Read p = new sydazaLAS3Read(new iqstratStruct());
    p.setPath("FILE", f.getParent(), f.getName());
    p.getData();
    return p;
  }

  /** LAS 2.0: 40 rows from 1000 by dStep (0.5: to 1019.5), GR 10 + row, GR of row 7 null. */
  private String las20(String sWrap, String sCurves, double dStep) {
    // Columns are DEPT, a constant RHOB of 2.5 and, only when sCurves names a curve, GR. WRAP YES
    // puts the depth alone on one line and its values on the next.
    StringBuilder sb = new StringBuilder(
        "~VERSION INFORMATION\n VERS.   2.0 : CWLS LOG ASCII STANDARD - VERSION 2.0\n" +
        " WRAP.   " + sWrap + " : ONE LINE PER DEPTH STEP\n" +
        "~WELL INFORMATION\n#MNEM.UNIT  DATA : DESCRIPTION\n STRT.F  1000.0 : START\n" +
        " NULL.   -999.25 : NULL VALUE\n WELL.   SMITH 1-23 : WELL\n" +
        " UWI .   15-001-12345 : UNIQUE WELL ID\n LATI.DEG 38.5 : LATITUDE\n" +
        " LONG.DEG -98.25 : LONGITUDE\n EKB .F   1850.0 : KB\n STAT.   Oil : STATUS\n" +
        "~CURVE INFORMATION\n DEPT.F    : Depth\n RHOB.G/C3 45 350 02 00 : Bulk Density\n" +
        sCurves + "~PARAMETER INFORMATION\n BHT .DEGF  114.0 : Bottom Hole Temperature\n" +
        "~A  DEPTH\n");
    for (int i = 0; i < 40; i++) {
      sb.append(1000 + dStep * i).append(sWrap.equals("YES") ? "\n  " : "  ").append("2.5");
      if (sCurves.length() > 0) sb.append("  ").append((i == 7) ? "-999.25" : "" + (10 + i));
      sb.append("\n");
    }
    return sb.toString();
  }

  /**
   * With DEPT, RHOB and GR in that order, the GR column is index 2. depths[6] is 1000 + 6 × 0.5 =
   * 1003.0 and the last depth is 1000 + 39 × 0.5 = 1019.5.
   */
  private void checkLog20(lasFileDataStruct st) {
    assertEquals(1000.0, st.depthStart, 0);
    assertEquals(1019.5, st.depthEnd, 0);
    assertEquals(0.5, st.depthStep, 0);
    assertEquals(40, st.iRows);
    assertEquals(2, st.iGR);
    assertEquals(1003.0, st.depths[6], 0);
    assertEquals(16.0, st.dGR[6], 0);
    assertEquals(NULL, st.dGR[7], 0);
    assertEquals(49.0, st.dGR[39], 0);
    assertEquals(1019.5, st.depths[39], 0);
  }

  @Test
  public void readsLAS20() throws Exception {
    sydazaLAS3Read p = read(write("w20.las", las20("NO", " GRGC.GAPI 45 310 01 00 : Gamma Ray\n", 0.5)));
    lasFileDataStruct st = p.getLASData();
    checkLog20(st);
    assertEquals(1, st.iParamRows);
    assertEquals("BHT", st.sParams[0][0]);
    assertEquals("114.0", st.sParams[0][2]);
    iqstratHeadersStruct stH = p.getHeaders();
    assertEquals("SMITH 1-23", stH.sName);
    // The file has no API row, so the UWI value fills the API.
    assertEquals("15-001-12345", stH.sAPI);
    assertEquals(38.5, stH.dLatitude, 0);
    assertEquals(-98.25, stH.dLongitude, 0);
    assertEquals(1850.0, stH.dKB, 0);
    assertEquals("OIL", stH.status);
    assertNull(p.getTops());
    assertNull(p.getControlData());
    p.delete();
  }

  @Test
  public void readsWrappedRecords() throws Exception {
    checkLog20(read(write("wrap.las", las20("YES", " GR  .GAPI : Gamma Ray\n", 0.5))).getLASData());
  }

  @Test
  public void fileWithoutGRHasNoGRColumn() throws Exception {
    // With no GR curve there is no GR column (-1), yet dGR still has one value per depth, each set
    // to the null value.
    lasFileDataStruct st = read(write("nogr.las", las20("NO", "", 0.5))).getLASData();
    assertEquals(-1, st.iGR);
    assertEquals(40, st.iRows);
    assertEquals(NULL, st.dGR[3], 0);
  }

  @Test
  public void keepsStepsOfMoreThanTwoDecimals() throws Exception {
    // Steps of 0.1524 and 0.005 must come through unrounded and still give all 40 rows and a last
    // GR of 49.
    lasFileDataStruct st = read(write("m.las", las20("NO", " GR  .GAPI : Gamma Ray\n", 0.1524))).getLASData();
    assertEquals(0.1524, st.depthStep, 0);
    assertEquals(40, st.iRows);
    assertEquals(49.0, st.dGR[39], 0);
    st = read(write("f.las", las20("NO", " GR  .GAPI : Gamma Ray\n", 0.005))).getLASData();
    assertEquals(40, st.iRows);
    assertEquals(49.0, st.dGR[39], 0);
  }

  @Test
  public void missingFileGivesEmptyData() {
    // getData gives up at the failed read, so these checks see only the defaults of freshly made
    // structs.
    sydazaLAS3Read p = read(new File(tmp.getRoot(), "none.las"));
    lasFileDataStruct st = p.getLASData();
    assertNotNull(st);
    assertEquals(0, st.iRows);
    assertEquals(-1, st.iGR);
    assertNull(p.getControlData());
    assertNull(p.getTops());
    assertEquals("", p.getHeaders().status);
  }

  @Test
  public void readsLAS30() throws Exception {
    StringBuilder sb = new StringBuilder(
        "~Version\nVERS. 3.0 : CWLS LOG ASCII STANDARD - VERSION 3.0\nWRAP. NO : ONE LINE\n" +
        "DLM . COMMA : DELIMITER\n~Well\nWELL. \"Jones 2\" : Well Name\nAPI . 15-002-00001 : API\n" +
        "NULL. -999.25 : Null Value\nEGL .M 500 : Ground\n~Log_Parameter\nRUN . 1 : Run\n" +
        "~Log_Definition\nDEPT.F : Depth {F}\nSP  .MV : SP {F}\nGR  .API : Gamma Ray {F} | Run[1]\n" +
        "~Log_Data | Log_Definition\n");
    // Columns are DEPT, SP and GR, so GR is again column 2. Rows run from 2000 to 2000 + 29 × 0.5
    // = 2014.5 with GR 50 + row, and row 4 is null.
    for (int i = 0; i < 30; i++)
      sb.append(2000 + 0.5 * i).append(", -20, ").append((i == 4) ? "-999.25" : "" + (50 + i)).append("\n");
    sb.append("~Tops_Definition\nTOPN. : Top Name {S}\nTOPT.F : Top {F}\nTOPB.F : Base {F}\n" +
        "~Tops_Data | Tops_Definition\n\"Lansing, Kansas City\", 2001.0, 2005.5\n" +
        "Marmaton, 2006.0, -999.25\n" +
        "~IQ_Control_Definition\nSTRT.F : Start\nSTOP.F : Stop\nSCALE. : Scale\n" +
        "~IQ_Control_Data | IQ_Control_Definition\n2000.0, 2010.0, 3\n" +
        "~IQ_Geo_Report_Definition\nTOPT.F : Top\nTOPB.F : Base\nTEXT. : Text\n" +
        "~IQ_Geo_Report_Data | IQ_Geo_Report_Definition\n2001, 2002, \"Limestone, gray\"\n" +
        "2003, 2004, Shale\n2005, 2006, Sand\n");
    // The quoted top name keeps its comma, and the three geologist report rows give iRemarks 3.
    sydazaLAS3Read p = read(write("w30.las", sb.toString()));

    lasFileDataStruct st = p.getLASData();
    assertEquals(2000.0, st.depthStart, 0);
    assertEquals(2014.5, st.depthEnd, 0);
    assertEquals(0.5, st.depthStep, 0);
    assertEquals(30, st.iRows);
    assertEquals(2, st.iGR);
    assertEquals(53.0, st.dGR[3], 0);
    assertEquals(NULL, st.dGR[4], 0);
    assertEquals(79.0, st.dGR[29], 0);

    iqstratHeadersStruct stH = p.getHeaders();
    assertEquals("Jones 2", stH.sName);
    assertEquals("15-002-00001", stH.sAPI);
    // EGL is 500 M, turned to feet: 500 × 3.28084 = 1640.42.
    assertEquals(1640.42, stH.dGL, 0.01);
    assertEquals("", stH.status);

    stratListStruct stTops = p.getTops();
    assertEquals(2, stTops.iCount);
    assertEquals("Lansing, Kansas City", stTops.stItem[0].sName);
    assertEquals(2001.0, stTops.stItem[0].depthStart, 0);
    assertEquals(2005.5, stTops.stItem[0].depthEnd, 0);
    assertEquals("Marmaton", stTops.stItem[1].sName);
    assertEquals(NULL, stTops.stItem[1].depthEnd, 0);

    iqstratControlStruct stC = p.getControlData();
    assertEquals(2000.0, stC.depthStart, 0);
    assertEquals(2010.0, stC.depthEnd, 0);
    assertEquals(3, stC.iScale);
    assertEquals(3, stC.iRemarks);
  }

  @Test
  public void splitsByDelimiterKeepingQuotedValues() throws Exception {
    File f = write("dlm.las", "~Log_Data\n1000.0   \"gray shale\"  5\n# comment\n" +
        "1000.5\t a b \t\t7\n1,\"x, y\",\n~Log[1]_Data\n9 9\n~Tops_Data\n");
    las3ReadFile p = new las3ReadFile();
    p.Open(1, f.getParent(), f.getName());
    // Set type 2 is Log, as splitsDefinitionRows asserts, and the second argument picks the array.
    // 0 reads ~Log_Data, 1 reads ~Log[1]_Data, and 2 finds no such set and gives -1.
    assertEquals(1, p.ReadFile(2, 0, 3.0));
    // SPACE splits on runs of blanks but keeps a quoted value whole, and the comment line is
    // skipped.
    assertArrayEquals(new String[] {"1000.0", "gray shale", "5"}, p.getNextLine("SPACE", "NO", 3.0, 3));
    // Under TAB each tab ends a field, so two tabs in a row leave an empty field, and blanks
    // around a field are trimmed.
    assertArrayEquals(new String[] {"1000.5", "a b", "", "7"}, p.getNextLine("TAB", "NO", 3.0, 4));
    // A quoted comma stays in the value, and a trailing comma adds an empty last field.
    assertArrayEquals(new String[] {"1", "x, y", ""}, p.getNextLine("COMMA", "NO", 3.0, 3));
    // The next section header ends the data, and asking again still gives null.
    assertNull(p.getNextLine("SPACE", "NO", 3.0, 3));
    assertNull(p.getNextLine("SPACE", "NO", 3.0, 3));
    p.Close();
    p.Open(1, f.getParent(), f.getName());
    assertEquals(1, p.ReadFile(2, 1, 3.0));
    // Reopened and read at array 1, where the line's two values come back as one record.
    assertArrayEquals(new String[] {"9", "9"}, p.getNextLine("SPACE", "YES", 3.0, 2));
    assertEquals(-1, p.ReadFile(2, 2, 3.0));
    p.delete();
  }

  @Test
  public void splitsDefinitionRows() throws Exception {
    // ~C is an LAS 2.0 curve section, read as a Log set at array 0; ~Log[1]_Definition gives array
    // 1.
    File f = write("def.las", "~V\nVERS. 2.0 : v\n~C\nGR   .API   45 310 01 00 : Gamma Ray\n" +
        "DATE.  12:30 1-MAR-99 : Log date\n~Log[1]_Definition\nGR .API : Gamma Ray {F} | Run[1], Tool\n");
    las3ReadFile p = new las3ReadFile();
    p.Open(1, f.getParent(), f.getName());
    assertEquals(1, p.ReadFile(-1, 0, 0.0));
    las3Struct st[] = p.getDataSets();
    assertEquals(2, st.length);
    assertEquals("Log", st[0].sType);
    assertEquals(2, st[0].iType);
    // Definition rows split into mnemonic, unit, value, description, format and association, with
    // the last two empty for LAS 2.0 syntax. The colon inside the time stays in the value.
    assertArrayEquals(new String[] {"GR", "API", "45 310 01 00", "Gamma Ray", "", ""}, st[0].sCurves[0]);
    assertArrayEquals(new String[] {"DATE", "", "12:30 1-MAR-99", "Log date", "", ""}, st[0].sCurves[1]);
    assertEquals(1, st[1].iArray);
    assertArrayEquals(new String[] {"GR", "API", "", "Gamma Ray", "F", "Run[1], Tool"}, st[1].sCurves[0]);
    cmnLASCurveListStruct stC = las3Map.getLASCurves(st[1]);
    // The association after the bar splits at the comma into two entries, the second being Tool.
    assertEquals(2, stC.stItem[0].iAssoc);
    assertEquals("Tool", stC.stItem[0].sAssoc[1]);
    p.delete();
  }

  @Test
  public void mapsCurvesThroughTheDataServer() {
    las3Struct st = new las3Struct();
    st.iCurveRows = 4;
    st.sCurves = new String[][] {{"DEPT", "F", "", "", "", ""}, {"grgc", "API", "", "", "", ""},
        {"RHOZ", "G/C3", "", "", "", ""}, {"XYZ", "", "", "", "", ""}};
    cmnLASCurveListStruct stC = las3Map.getLASCurves(st);
    // An address that can't be reached only prints an error and leaves every mnemonic unmapped.
    las3Map.mapToKGS("http://127.0.0.1:1/none.xml", stC);   // fails: printed, nothing mapped
    assertEquals("", stC.stItem[1].sToolKID);
    // Lowercase grgc still maps to GR and RHOZ maps to RHOB, while DEPT and the unknown XYZ stay
    // empty.
    las3Map.mapToKGS("http://sydaza.example/data//las_standard_tools.xml", stC);
    assertEquals("", stC.stItem[0].sToolKID);
    assertEquals("GR", stC.stItem[1].sToolKID);
    assertEquals(1, stC.stItem[1].iCurveNumber);
    assertEquals("RHOB", stC.stItem[2].sToolKID);
    assertEquals("", stC.stItem[3].sToolKID);
    st.sCurves[0][0] = "topn";
    // The overload that takes a number instead of an address maps topn to TOPN.
    assertEquals("TOPN", las3Map.mapToKGS(6, las3Map.getLASCurves(st)).stItem[0].sToolKID);
  }
}
