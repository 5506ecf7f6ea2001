package gui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Title:        guiMemoryPanel.java<p>
 * Description:  A bar with the used and total memory of the Java virtual machine<p>
 */
public class guiMemoryPanel extends JPanel {

  private static final long MB = 1024 * 1024;
  private Runtime r = Runtime.getRuntime();
  private JLabel lblMemory = new JLabel();
  private JProgressBar pbMemory = new JProgressBar(0, 100);

  public guiMemoryPanel() {
    setLayout(new BorderLayout());
    lblMemory.setFont(new Font("Dialog", Font.BOLD, 11));
    pbMemory.setStringPainted(true);
    add(lblMemory, BorderLayout.WEST);
    add(pbMemory, BorderLayout.CENTER);
  }

  /**
   * Shows the memory in use against the total memory.
   */
  public void setMemory() {
    if (r == null) return;
    long lTotal = r.totalMemory();
    // Used is total less free, e.g. 256 MB total and 64 MB free show 192 MB.
    long lUsed = lTotal - r.freeMemory();
    lblMemory.setText("Memory: " + (lUsed / MB) + " MB of " + (lTotal / MB) + " MB ");
    // The product is taken in long before the division, so it does not overflow; the percent is
    // truncated, e.g. 192 of 256 gives 75.
    pbMemory.setValue((int) (100 * lUsed / lTotal));
  }

  /**
   * Runs the garbage collector and shows the memory again.
   */
  public void freeMemory() {
    if (r == null) return;
    r.gc();
    setMemory();
  }

  /**
   * After close, setMemory and freeMemory return at once.
   */
  public void close() {
    r = null;
  }
}
