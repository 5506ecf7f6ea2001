package util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Title:        utilWaitAnimation.java<p>
 * Description:  A small "please wait" window with a running progress bar. It fetches nothing from
 *               the URL it is given.<p>
 */
public class utilWaitAnimation {

  private JWindow window = null;

  /**
   * The URL is ignored.
   */
  public utilWaitAnimation(URL url) {}

  public void startAnimation() {
    JProgressBar pb = new JProgressBar();
    pb.setIndeterminate(true);
    window = new JWindow();
    window.getContentPane().setLayout(new BorderLayout());
    window.getContentPane().add(new JLabel("Please wait ...", SwingConstants.CENTER), BorderLayout.CENTER);
    window.getContentPane().add(pb, BorderLayout.SOUTH);
    window.setSize(200, 60);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // This centers the 200 by 60 window. On a screen 1920 wide, x is (1920 - 200) / 2 = 860.
    window.setLocation((d.width - 200) / 2, (d.height - 60) / 2);
    window.setVisible(true);
  }

  public void stopAnimation() {
    // Calling this again, or before startAnimation, does nothing.
    if (window != null) window.dispose();
    window = null;
  }
}
