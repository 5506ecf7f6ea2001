package sydaza.gui;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import sydaza.plot.sydazaPlotMap;

/** Map: the wells of the list on a grid with their status symbols, joined in list order. */
public class MapTest {

  @Test
  public void mapShowsTheWellsWithTheirSymbolsAndFollowsTheList() throws Exception {
    File dir = Files.createTempDirectory("map").toFile();
    sydazaPanel panel = GuiSupport.start();
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "Oil", "1", 38.0, -98.0, 1500, "OIL", 1000, 20, 20));
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "Gas", "2", 38.2, -98.5, 1500, "GAS", 1000, 20, 20));
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "Dry", "3", 38.4, -98.1, 1500, "D&A", 1000, 20, 20));
    GuiSupport.click(panel, "Map");
    sydazaPlotMap map = GuiSupport.find((java.awt.Container) GuiSupport.field(panel, "pMap"), sydazaPlotMap.class);
    javax.swing.JViewport view = GuiSupport.find((java.awt.Container) GuiSupport.field(panel, "pMap"), javax.swing.JViewport.class);

    // iXX and iXY hold each well's pixel position, in list order.
    int[] x = GuiSupport.field(map, "iXX"), y = GuiSupport.field(map, "iXY");
    // Gas at -98.5 is farthest west, then Dry at -98.1, then Oil at -98.0.
    assertTrue(x[1] < x[2] && x[2] < x[0]);          // farther west is farther left
    // Dry at 38.4 is the northernmost, then Gas at 38.2, then Oil at 38.0.
    assertTrue(y[2] < y[1] && y[1] < y[0]);          // farther north is higher
    BufferedImage image = map.getImage();
    assertTrue(view.getExtentSize().height >= map.getPlotHeight());   // the painted legend is in sight
    assertEquals(0x00ff00, image.getRGB(x[0], y[0]) & 0xffffff);        // oil: green dot
    // The cross is checked 8 pixels right of its centre, on one of its arms.
    assertEquals(0xff0000, image.getRGB(x[1] + 8, y[1]) & 0xffffff);    // gas: red cross
    assertEquals(0xffffff, image.getRGB(x[2], y[2]) & 0xffffff);        // dry: open circle
    // Five pixels around the midpoint are tried, so the test does not depend on where the line's
    // rounding puts it.
    int iMid = (y[1] + y[2]) / 2, iBlue = 0;                        // the line joining wells 1 and 2
    for (int i = iMid - 2; i <= iMid + 2; i++)
      if ((image.getRGB((x[1] + x[2]) / 2, i) & 0xffffff) == 0x0000ff) iBlue++;
    assertTrue(iBlue > 0);

    // moving a well in the list moves it on the open map
    sydazaWellListTable pTable = GuiSupport.field(panel, "pTable");
    // Row 0, Oil, moves down, so Gas becomes the first well and the two positions swap.
    GuiSupport.onEDT(() -> pTable.setSelectedRow(0));
    GuiSupport.click(panel, "Down");
    int[] x2 = GuiSupport.field(map, "iXX");
    assertEquals(x[1], x2[0]);
    assertEquals(x[0], x2[1]);
  }

  @Test
  public void wellsAtOneLocationSitInTheMiddleOfTheMap() throws Exception {
    File dir = Files.createTempDirectory("map1").toFile();
    sydazaPanel panel = GuiSupport.start();
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "Oil", "1", 38.0, -98.0, 1500, "OIL", 1000, 20, 20));
    GuiSupport.addWell(panel, GuiSupport.las2(dir, "Gas", "2", 38.0, -98.0, 1500, "GAS", 1000, 20, 20));
    GuiSupport.click(panel, "Map");
    sydazaPlotMapFrame pMap = GuiSupport.field(panel, "pMap");
    assertTrue(pMap.isVisible());
    sydazaPlotMap map = GuiSupport.find(pMap, sydazaPlotMap.class);
    int[] x = GuiSupport.field(map, "iXX"), y = GuiSupport.field(map, "iXY");
    // Both wells share one location, so there is no extent to scale across.
    assertEquals(20 + 150, x[1], 1);          // iXBegin + half the 300-pixel map
    assertEquals(20 + 150, y[1], 1);
    assertEquals(0xff0000, map.getImage().getRGB(x[1] + 8, y[1]) & 0xffffff);   // gas: red cross
  }
}
