package cmn;

import java.applet.AppletContext;
import java.awt.Image;
import java.net.URL;

/**
 * Title:        cmnStruct.java<p>
 * Description:  Common program settings shared by every frame<p>
 */
public class cmnStruct {

  public boolean bStandalone = false;          // run from main, not from a page
  public URL urlDirCodeBase = null;            // code base of the program
  public AppletContext appletContext = null;   // page context of an applet run
  public Image pIcon = null;                   // frame icons
  public Image pIcon2 = null;
  public String sPath = "";                    // URL of the data resource directory
  public String sImagePath = "";               // URL of the images resource directory
  public String sGEMINI = "";
  public ClassLoader cl = null;

  public cmnStruct() {}

  /**
   * Clears every reference field; the string fields become null, not empty, and bStandalone keeps
   * its value.
   */
  public void delete() {
    urlDirCodeBase = null;
    appletContext = null;
    pIcon = null;
    pIcon2 = null;
    sPath = null;
    sImagePath = null;
    sGEMINI = null;
    cl = null;
  }
}
