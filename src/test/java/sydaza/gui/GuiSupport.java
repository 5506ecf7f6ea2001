/*
 * Test helpers that run the program and operate its Swing components like a user. start invokes
 * the GRCrossSection main by reflection and claims a visible SELECT frame, renaming it "used" so a
 * later start in the same JVM finds the new window. Components are found by a recursive walk of
 * the component tree, including menu items, and private fields are read by reflection. Clicks and
 * other GUI actions run on the event thread and wait for it. answerDialogs starts one daemon
 * thread that polls the open windows, records each message dialog's text in messages and presses
 * the chosen button; messages and sAnswer are shared between the tests and that thread.
 */
package sydaza.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Shared steps of the GUI tests: the program's start, LAS files, buttons and dialogs. */
public class GuiSupport {

  /** Messages of the dialogs answered since the last call of answerDialogs. */
  public static final List<String> messages = new ArrayList<String>();
  /**
   * Volatile because the tests write it and the watcher thread reads it.
   */
  private static volatile String sAnswer = "OK";
  /**
   * Created once; later answerDialogs calls only change the answer and clear messages.
   */
  private static Thread watcher = null;

  /** Starts the program as its main does and returns the SELECT window's panel. */
  public static sydazaPanel start() throws Exception {
    // The cast to Object passes the empty array as main's single argument instead of spreading it
    // as varargs.
    Class.forName("GRCrossSection").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    // Frames from earlier starts stay listed, so one already handed out is skipped by its "used"
    // name.
    for (Frame f : Frame.getFrames())
      if (f.isVisible() && "SELECT".equals(f.getTitle()) && !f.getName().equals("used")) {
        f.setName("used");
        return find(f, sydazaPanel.class);
      }
    throw new AssertionError("no SELECT window");
  }

  /** New Well: reads the LAS file in the New Well frame and adds it; returns the panel's list. */
  public static sydaza.sydazaDataListStruct addWell(sydazaPanel panel, File las) throws Exception {
    // New Well opens the frame stored in pData; the first text field found takes the path, and
    // postActionEvent fires its action as Enter would.
    click(panel, "New Well");
    sydazaSearchDataFrame frame = field(panel, "pData");
    javax.swing.JTextField txt = find(frame, javax.swing.JTextField.class);
    onEDT(() -> { txt.setText(las.getPath()); txt.postActionEvent(); });
    click(frame, "Add Well");
    // Reads the panel's stData field after the add, so the caller gets whatever list object the
    // panel now holds.
    return field(panel, "stData");
  }

  /** Tops named sTops[k] at depth start + 10 + k for every well of the list. */
  public static void setTops(sydaza.sydazaDataListStruct st, String... sTops) {
    // Any existing tops are replaced; with start 1000 the first top spans 1010–1011 and the second
    // 1011–1012.
    for (int i = 0; i < st.iCount; i++) {
      st.stItem[i].stStrat = new horizon.strat.stratListStruct();
      st.stItem[i].stStrat.iCount = sTops.length;
      st.stItem[i].stStrat.stItem = new horizon.strat.stratStruct[sTops.length];
      for (int k = 0; k < sTops.length; k++) {
        st.stItem[i].stStrat.stItem[k] = new horizon.strat.stratStruct();
        st.stItem[i].stStrat.stItem[k].sName = sTops[k];
        st.stItem[i].stStrat.stItem[k].depthStart = st.stItem[i].stGR.depthStart + 10 + k;
        st.stItem[i].stStrat.stItem[k].depthEnd = st.stItem[i].stGR.depthStart + 11 + k;
      }
    }
  }

  /** A LAS 2.0 file with DEPT, GR and NPHI; GR is gr0 + row, row 2 is null. */
  public static File las2(File dir, String sName, String sAPI, double dLat, double dLong,
                          double dKB, String sStatus, double dStart, int iRows, double gr0) throws Exception {
    // Spaces become underscores, so "First 1" is written as First_1.las.
    File file = new File(dir, sName.replace(' ', '_') + ".las");
    try (PrintWriter out = new PrintWriter(file)) {
      out.println("~Version Information\n VERS. 2.0 : CWLS LOG ASCII STANDARD\n WRAP. NO : ONE LINE PER DEPTH STEP");
      // With step 1 the stop depth is start + rows - 1, so 1000 and 30 rows give 1029.
      out.println("~Well Information\n STRT.F " + dStart + " : START\n STOP.F " + (dStart + iRows - 1) + " : STOP");
      out.println(" STEP.F 1.0 : STEP\n NULL. -999.25 : NULL VALUE\n WELL. " + sName + " : WELL\n API . " + sAPI + " : API");
      out.println(" LATI.DEG " + dLat + " : LATITUDE\n LONG.DEG " + dLong + " : LONGITUDE\n EKB .F " + dKB + " : KB");
      out.println(" STAT. " + sStatus + " : STATUS");
      out.println("~Curve Information\n DEPT.F : Depth\n GR  .API : Gamma Ray\n NPHI.PU : Neutron Porosity");
      out.println("~Parameter Information\n BHT .DEGF 120.0 : Bottom Hole Temperature\n~A  DEPT  GR  NPHI");
      for (int i = 0; i < iRows; i++)
        out.println((dStart + i) + " " + (i == 2 ? "-999.25" : "" + (gr0 + i)) + " 0.2" + i % 10);
    }
    return file;
  }

  /** Answers every dialog that shows up from now on with the button labelled sButton. */
  public static synchronized void answerDialogs(String sButton) {
    // A new answer takes effect on the watcher's next poll.
    sAnswer = sButton;
    synchronized (messages) { messages.clear(); }
    if (watcher != null) return;
    watcher = new Thread(() -> {
      while (true) {
        for (Window w : Window.getWindows()) {
          // Only showing dialogs that hold a JOptionPane and a button with the current answer text
          // are handled; others stay open.
          if (w instanceof JDialog && w.isShowing()) {
            JOptionPane pane = find((Container) w, JOptionPane.class);
            AbstractButton b = button((Container) w, sAnswer);
            if (pane != null && b != null) {
              synchronized (messages) { messages.add("" + pane.getMessage()); }
              // The click is queued on the event thread rather than made from the watcher.
              SwingUtilities.invokeLater(b::doClick);
            }
          }
        }
        // An interrupt ends the watcher.
        try { Thread.sleep(100); } catch (InterruptedException e) { return; }
      }
    });
    // Daemon, so it does not keep the JVM alive after the tests.
    watcher.setDaemon(true);
    watcher.start();
  }

  /** Runs r on the event thread and waits for it and the events it queued. */
  public static void onEDT(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
    // The second, empty call returns only after events queued by r have run ahead of it.
    SwingUtilities.invokeAndWait(() -> {});
  }

  /**
   * Returns the first button in depth-first order whose text matches exactly, or null.
   */
  public static AbstractButton button(Container c, String sText) {
    for (AbstractButton b : all(c, AbstractButton.class))
      if (sText.equals(b.getText())) return b;
    return null;
  }

  public static void click(Container c, String sText) throws Exception {
    AbstractButton b = button(c, sText);
    // A missing button fails the test instead of being skipped.
    if (b == null) throw new AssertionError("no button " + sText);
    onEDT(b::doClick);
  }

  public static <T> T find(Container c, Class<T> type) {
    List<T> list = all(c, type);
    // Takes the first match of the depth-first walk, or null when nothing matches.
    return list.isEmpty() ? null : list.get(0);
  }

  public static <T> List<T> all(Container c, Class<T> type) {
    List<T> list = new ArrayList<T>();
    // The container itself counts as a match, and a JMenu's items are reached through
    // getMenuComponents because they sit in its popup.
    if (type.isInstance(c)) list.add(type.cast(c));
    Component[] children = (c instanceof javax.swing.JMenu) ? ((javax.swing.JMenu) c).getMenuComponents()
                                                            : c.getComponents();
    for (Component child : children)
      if (child instanceof Container) list.addAll(all((Container) child, type));
      else if (type.isInstance(child)) list.add(type.cast(child));
    return list;
  }

  @SuppressWarnings("unchecked")
  public static <T> T field(Object o, String sName) throws Exception {
    // getDeclaredField looks only at the object's own class, so a field declared in a superclass
    // throws NoSuchFieldException.
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    // Unchecked: a wrong type shows up as a ClassCastException where the caller assigns the
    // result.
    return (T) f.get(o);
  }

  /**
   * Matches any label whose text contains sText, skipping labels with null text.
   */
  public static boolean hasLabel(Container c, String sText) {
    for (JLabel l : all(c, JLabel.class))
      if (l.getText() != null && l.getText().contains(sText)) return true;
    return false;
  }
}
