/*
 * Starts the cross-section well selection screen, either as an applet inside a page or as a
 * standalone program through main. init reads the sLIST parameter and calls jbInit. jbInit fills a
 * shared cmnStruct with the code base, icon images and resource paths, and stores it with a fixed
 * flag array in an iqstratStruct. It then loads two stratigraphic unit XML files into that struct
 * and hands it to a sydazaPanel, placed in the applet itself or, when standalone, in a centered
 * fixed-size JFrame.
 */
import cmn.cmnStruct;

import horizon.strat.io.ReadStratUnitsXMLFile;
import horizon.strat.stratUtility;

import iqstrat.iqstratStruct;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import sydaza.gui.sydazaPanel;

/**
 * Title:        GRCrossSection<p>
 * Description:  Crossection File selection panel<p>
 */
public class GRCrossSection extends Applet {
	private Runtime r = Runtime.getRuntime();
	

  private boolean isStandalone = false;

	private String sLIST = new String("0");
  private String sLIST_Standalone = new String("0");

  private iqstratStruct stStruct = new iqstratStruct();
  private cmnStruct stCMN = new cmnStruct();

  private String sPath = new String(".");
  private String sGEMINI = new String("");
  /**
   * Fixed flag array assigned by reference to stStruct.bLAS in jbInit; no code in this class
   * changes its entries.
   */
  private boolean [] bLAS = {true, true, true, false, false, false, true, false, false, true, true, false, false, false, false, false, false, false, false, false, false };


  /**
   * In standalone mode parameters come from Java system properties, otherwise from applet tag
   * parameters; either way def is returned when the key is absent, so the command-line argument
   * set in main only acts as the default for sLIST.
   */
  public String getParameter(String key, String def) {

    return (isStandalone) ? System.getProperty(key, def) :
      (getParameter(key) != null) ? getParameter(key) : def;

  }



  /**Initialize the applet*/
  public void init() {

    try{
  		sLIST = getParameter("sLIST", sLIST_Standalone);

			// The literal "undefined" is treated as no value and reset to "0".
			if (sLIST.equals("undefined")) {
				sLIST = new String("0");
			}
      		

		} catch (Exception e) {
			e.printStackTrace();  
		}

    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
   
  }



  /**Component initialization*/
  private void jbInit() throws Exception  {

    stCMN.bStandalone = this.isStandalone;

    if (this.isStandalone == false) {

      stCMN.urlDirCodeBase = getCodeBase();
      stCMN.appletContext = getAppletContext();
      stCMN.pIcon = getImage(getCodeBase(), "images/kgsSm.png");
      stCMN.pIcon2 = getImage(getCodeBase(), "images/kgsSm2.png");
      
    }
    else {

      stCMN.urlDirCodeBase = this.getClass().getClassLoader().getResource(".");

      sPath = this.getClass().getClassLoader().getResource("images").toString();
      stCMN.sImagePath = new String(sPath);

      try{
        
        URL url = new URL(sPath + "/kgsSm.png");
        stCMN.pIcon = java.awt.Toolkit.getDefaultToolkit().getImage(url);

        URL url2 = new URL(sPath + "/kgsSm2.png");
        stCMN.pIcon2 = java.awt.Toolkit.getDefaultToolkit().getImage(url2);

      }
      catch(MalformedURLException e) {

        e.printStackTrace();

        String sError = new String
          ("GRCrossSection(): " + "\n"+
          e.getMessage() + "\n" +
           "Couldn't create image: " +
           sPath + "/kgsSm.gif");

        JOptionPane.showMessageDialog(null, sError, "ERROR", JOptionPane.ERROR_MESSAGE);

      }
    }

    // The data and images paths are resolved from the class loader in both modes, so sImagePath
    // set above in standalone mode is overwritten by the same lookup; a missing resource makes
    // getResource return null and toString throw, which init catches and prints.
    ClassLoader cl = this.getClass().getClassLoader();
    sPath = cl.getResource("data").toString();
    stCMN.sPath = new String(sPath);

    sPath = cl.getResource("images").toString();
    stCMN.sImagePath = new String(sPath);
    stCMN.sGEMINI = new String(sGEMINI);

    // Both fields go into stStruct before it is handed to sydazaPanel, which receives no other
    // setup.
    stStruct.bLAS = bLAS;
    stCMN.cl = cl;
    stStruct.stCMN = stCMN;
    
    // ICS units must be read first because readKGSUnits merges stStruct.stICS into the KGS list,
    // and both read from stCMN.sPath, so this must follow the assignment of stStruct.stCMN.
    readICSUnits();
    readKGSUnits();


    if (this.isStandalone == false) {

      sydazaPanel panel = new sydazaPanel(null, stStruct);
      this.setLayout(new BorderLayout());
      this.add(panel, BorderLayout.CENTER);
    }
    else {

      JFrame frame = new JFrame();
      frame.setTitle("SELECT");
      sydazaPanel panel1 = new sydazaPanel(frame, stStruct);
      frame.getContentPane().add(panel1,null);

      frame.setSize(800, 325);
      //Center the window
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // For a 1920x1080 screen the 800x325 frame goes to (560, 377), with integer division
      // dropping the half pixel.
      frame.setLocation((screenSize.width - frame.getSize().width) / 2, (screenSize.height - frame.getSize().height) / 2);

      frame.setResizable(false);
      frame.setVisible(true);
    }



  }



    /**
     * private readICSUnits()
     * Read in the ICS stratigraphic units from the ICS XML file
     * in the data directory.
     */
private void readICSUnits() {

    ReadStratUnitsXMLFile process = new ReadStratUnitsXMLFile(1);

    stStruct.stICS =
      process.Process(stStruct.stCMN.sPath + "/ISC.xml");

  }



    /**
     * private void readKGSUnits()
     * Read in the KGS stratigraphic units from the KGS XML file
     * in the data directory and add the ICS units to them.
     */
private void readKGSUnits() {

        ReadStratUnitsXMLFile process = new ReadStratUnitsXMLFile(1);

        stStruct.stKGS = process.Process(stStruct.stCMN.sPath + "/kansas.xml");

        stStruct.stKGS =
            stratUtility.addICSArray(stStruct.stKGS, stStruct.stICS);
    }



  /**Start the applet*/
  public void start() {
  }



  /**Stop the applet*/
  public void stop() {
  }



  /**Destroy the applet*/
  public void destroy() {
  }



  /**Get Applet information*/
  public String getAppletInfo() {
    return "LAS IO Applet";
  }



  /**Get parameter info*/
  public String[][] getParameterInfo() {

    String[][] pinfo =

    {
      {"sLIST",                    "String", "List of Well Header KID's"              },
    };
    return pinfo;

  }



  /**Main method*/
  public static void main(String[] args) {

    GRCrossSection applet = new GRCrossSection();
    applet.isStandalone = true;
    applet.sLIST_Standalone = new String("0");
    
    if (args.length > 0) {
      applet.sLIST_Standalone = new String(args[0]);
    }
    // init builds the whole window; start does nothing in this class.
    applet.init();
    applet.start();
    
  }

}
