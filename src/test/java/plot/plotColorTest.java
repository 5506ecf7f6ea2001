/*
 * Checks how plotColor turns data values into RGB colours and how plotMapping paints a grid, its
 * colour scale and its mouse readout. The rgb helper reproduces the map's lookup:
 * convertDataToColor gives a scale position from 0 at the low bound to 768 at the high bound, and
 * computeColor receives 768 minus that position. The expected colours come from three modes. The
 * constructor's first argument 5 gives the blue-to-red spectrum and 0 the white-to-black ramp, and
 * setType(1) switches to manual ranges. The map tests paint into a BufferedImage and compare
 * single pixels with colours computed by the same helper.
 */
package plot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class plotColorTest {

  // colour of value d as plotMapping.drawData finds it: {r, g, b}
  private static int[] rgb(plotColor p, double d) {
    // The position is inverted before computeColor, so with bounds 10..20 the value 15 gives
    // position 384 and computeColor(768 - 384).
    p.computeColor(768 - p.convertDataToColor(d));
    return new int[] { p.getRed(), p.getGreen(), p.getBlue() };
  }

  /**
   * Compares one "r,g,b" string so a failure shows all three channels together.
   */
  private static void assertRGB(int r, int g, int b, int[] c) {
    assertEquals(r + "," + g + "," + b, c[0] + "," + c[1] + "," + c[2]);
  }

  private static void assertRGB(int r, int g, int b, int pixel) {
    // Unpacks a TYPE_INT_RGB pixel with red in bits 16–23, green in 8–15 and blue in 0–7, so
    // 0xFF0000 becomes 255,0,0.
    assertRGB(r, g, b, new int[] { (pixel >> 16) & 255, (pixel >> 8) & 255, pixel & 255 });
  }

  @Test
  public void spectrumRunsBlueToRedAndClamps() {
    plotColor p = new plotColor(5, 10.0, 20.0, 0, 0, 100, 100);
    // The scale is linear between the bounds: 10 maps to 0, 20 to 768 and the midpoint 15 to 384.
    assertEquals(0, p.convertDataToColor(10.0));
    assertEquals(768, p.convertDataToColor(20.0));
    assertEquals(384, p.convertDataToColor(15.0));
    assertRGB(0, 0, 255, rgb(p, 10.0));
    assertRGB(255, 0, 0, rgb(p, 20.0));
    // Values outside the bounds clamp, so -100 gets the minimum's blue and 100 the maximum's red.
    assertRGB(0, 0, 255, rgb(p, -100.0));
    assertRGB(255, 0, 0, rgb(p, 100.0));
    int[] mid = rgb(p, 15.0);
    // The midpoint is green-led: green is above red and not below blue.
    assertTrue(mid[1] > mid[0] && mid[1] > mid[2] - 1);
  }

  @Test
  public void grayRampRunsWhiteToBlack() {
    plotColor p = new plotColor(0, 0.0, 150.0, 0, 0, 100, 100);
    assertRGB(255, 255, 255, rgb(p, 0.0));
    assertRGB(0, 0, 0, rgb(p, 150.0));
    int[] a = rgb(p, 50.0), b = rgb(p, 100.0);
    // Both samples are neutral greys with three equal channels.
    assertTrue(a[0] == a[1] && a[1] == a[2] && b[0] == b[1] && b[1] == b[2]);
    // Grey darkens as the value rises, and 50 and 100 are strictly between white and black.
    assertTrue(a[0] > b[0] && b[0] > 0 && a[0] < 255);
  }

  @Test
  public void manualRangesColourByTheRangeHoldingTheValue() {
    plotColor p = new plotColor(5, 0.0, 100.0, 0, 0, 100, 100);
    p.setType(1);
    // Parallel arrays give the lower bounds, the upper bounds and one RGB triple per range, so
    // range 0 spans 50..100 and range 1 spans 20..50, and both share the edge 50.
    p.setManualData(new double[] { 50, 20 }, new double[] { 100, 50 },
                    new int[][] { { 200, 10, 10 }, { 10, 200, 10 } });
    assertRGB(200, 10, 10, rgb(p, 75.0));
    assertRGB(10, 200, 10, rgb(p, 30.0));
    assertRGB(200, 10, 10, rgb(p, 50.0));     // first range holding it
    assertRGB(255, 255, 255, rgb(p, 5.0));    // in no range
  }

  @Test
  public void mapPaintsCellsInScaleColoursAndTheScaleBeside() {
    // A 3x3 grid with values 0..8 on a 2x2 extent, plus two wells, so the spectrum runs from 0
    // (blue) to 8 (red).
    plotMappingStruct st = new plotMappingStruct();
    st.iTotalWells = 2;
    st.dX = new double[] { 1.5, 0.5 };
    st.dY = new double[] { 0.5, 1.5 };
    st.dZ = new double[] { 3.0, 0.0 };
    st.status = new String[] { plotWellStatusStruct.status[0][0], "" };
    st.iTriangle = new int[] { 0, 1 };
    st.sAPI = new String[] { "15-001", "15-002" };
    st.sLease = new String[] { "A", "B" };
    st.sWell = new String[] { "1", "2" };
    st.dXMax = 2.0;
    st.dYMax = 2.0;
    st.iRows = 3;
    st.iColumns = 3;
    st.data = new double[][] { { 0, 2, 4 }, { 2, 8, 6 }, { 4, 6, 8 } };

    // No text field is passed, so no mouse readout is wired.
    plotMapping map = new plotMapping(st, 200, 200, null);
    // The image is wider than the 200-pixel map so the colour scale painted beside it fits.
    BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    map.paint(g);
    g.dispose();

    // cell [0][0] (left, bottom) holds the minimum, cell [1][1] the maximum
    assertRGB(0, 0, 255, image.getRGB(30, 170));
    assertRGB(255, 0, 0, image.getRGB(170, 30));
    // cell [1][0]: 2 of 0..8, a quarter of the way up the scale
    plotColor p = new plotColor(5, 0.0, 8.0, 0, 0, 200, 200);
    int[] c = rgb(p, 2.0);
    assertRGB(c[0], c[1], c[2], image.getRGB(130, 190));

    // the scale beside the map: blue at the bottom, red at its top
    assertRGB(0, 0, 255, image.getRGB(275, 199));
    assertRGB(255, 0, 0, image.getRGB(275, 51));
    map.close();
  }

  /**
   * Sends a synthetic MOUSE_MOVED straight to mouseMoved and returns what the map wrote into the
   * field.
   */
  private static String mouseAt(plotMapping map, javax.swing.JTextField txt, int x, int y) {
    map.mouseMoved(new java.awt.event.MouseEvent(map, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
    return txt.getText();
  }

  @Test
  public void mapReadsItsTopEdgeAndDrawsOneWellWithNoGridInTheMiddle() {
    javax.swing.JTextField txt = new javax.swing.JTextField();
    plotMappingStruct st = new plotMappingStruct();
    st.sValue = "Z";
    st.iRows = 3;
    st.iColumns = 31;                  // 500 / 30 leaves a 4-pixel strip at the top
    st.data = new double[3][31];
    // Only row 0 holds values, each equal to its column index, so the readout "Z: 30.0" shows that
    // data[0][30] was picked, with the "Z" prefix taken from sValue.
    for (int j = 0; j < 31; j++) st.data[0][j] = j;
    plotMapping map = new plotMapping(st, 200, 500, txt);
    assertEquals("Z: 30.0", mouseAt(map, txt, 50, 1));

    // one located well and no grid: the extent is taken around the well
    st = new plotMappingStruct();
    st.iTotalWells = 1;
    st.dX = new double[] { -98.0 };
    st.dY = new double[] { 38.0 };
    st.dZ = new double[] { 0.0 };
    st.status = new String[] { "" };
    st.iTriangle = new int[] { 0 };
    st.sAPI = new String[] { "15-001" };
    st.sLease = new String[] { "A" };
    st.sWell = new String[] { "1" };
    // This map has no rows, columns or grid data, only the single well.
    map = new plotMapping(st, 200, 200, txt);
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    map.paint(g);
    g.dispose();
    // Hovering the centre reports the well as API, lease and well name, which shows it was placed
    // there.
    assertEquals("15-001  A 1", mouseAt(map, txt, 100, 100));
  }
}
