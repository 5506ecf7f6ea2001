package util;

import javax.swing.SwingUtilities;

/**
 * Title:        SwingWorker.java<p>
 * Description:  Runs construct() on a new thread at start(), then finished() on the event thread<p>
 */
public abstract class SwingWorker {

  private Object value = null;
  private Thread thread = null;

  public abstract Object construct();

  public void finished() {}

  public Object getValue() {
    return value;
  }

  public void start() {
    thread = new Thread(new Runnable() {
      public void run() {
        try {
          value = construct();
        }
        finally {
          // finished() is queued even when construct() throws. value then stays as it was, and the
          // exception still ends the worker thread.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() { finished(); }
          });
        }
      }
    });
    thread.start();
  }
}
