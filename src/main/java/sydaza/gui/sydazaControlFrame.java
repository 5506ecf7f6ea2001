/*
 * Builds and runs the control window for a multi-well gamma-ray cross section: it holds every
 * well's loaded data in one list, lets the user pick depth range, depth scale, color or gray fill,
 * horizon lines, datum mode and titles, and forwards each choice to a separate plot frame. Wells
 * arrive one at a time through setData, which widens the shared depth range and refreshes the well
 * table, and plot then rebuilds the plot frame from the current settings. The frame creates its
 * own observable and observes it, so the track panels, plot frame, directory search frame and tops
 * entry frame all report back through update with string messages. Saving takes two steps: a menu
 * choice records the wanted output in iSave and opens a directory search, and the later "Directory
 * Path Selected" message writes the image or XML file.
 */
package sydaza.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnString;

import gui.guiMemoryPanel;
import gui.guiSearchDirectoryFrame;

import horizon.gui.horizonEnterDataFrame;
import horizon.strat.stratListStruct;

import iqstrat.io.iqstratIO_Files;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import kgs.io.kgsIOUser;

import util.BrowserControl;

import sydaza.io.WriteGRXSectionXMLFile;
import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;
import sydaza.sydazaLASFileDataStruct;

//---------------------------------------------------------------------------
//Define control class for user inputing GAMMA RAY TO LITHOLOGY CONTOLS
//---------------------------------------------------------------------------
public class sydazaControlFrame		extends JFrame
										implements ActionListener, Observer
{
	/**
	 * Parent's observable, passed in by the constructor; it is sent "FREE MEMORY" at the end of
	 * actionPerformed, focusLost and update so the parent can react.
	 */
	private Observable			pNotifier = null;
	/**
	 * Caller's shared control structure; its well count sizes the track panels and the data list,
	 * and plot, the save menu items and update write depth range, scale, directory and file name
	 * into it.
	 */
	private iqstratStruct		stStruct = null;
  
	//***** MAIN CONTOL FRAME ****************************************************************
	private Observable						notifier = null;
	
	//DEPTH INFORMATION
	private int		iScale = 6;
	private static final int _RESET = 0;
	private static final int _MODIFY = 1;
	
	/**
	 * Current depth window sent to the plot frame; changed by Modify, Reset, the depth text fields
	 * and every datum change.
	 */
	private double  dStart = 0., dEnd = 2000.;
	/**
	 * Full depth window covering the loaded wells; Reset copies it into dStart and dEnd, and
	 * setDepthScale and setDatum rebuild it. While both ends are equal, the next dataset seeds
	 * them instead of widening them.
	 */
	private double  dStartOrig = 0., dEndOrig = 2000.;
	/**
	 * Index of the well whose tops are open in the tops editor, or -1 for none; set when a "Datum
	 * By" pick is not common to all wells and read when "Stratigraphic Units modified" arrives.
	 */
	private int     iWell = -1;
	
	//Wells to Datum Information
	private int		    iDatum = 2;
	/**
	 * Horizon the wells are hung on in horizon datum mode; set from the horizon field or from the
	 * plot frame's pick, and only after sydazaDataUtility.isCommon accepts the name for the loaded
	 * wells.
	 */
	private String		sDatum = "";
	
	//Where the main data is actually stored used for analysis and plotting
	private sydazaDataListStruct		stList = null;
	
	//Search Object
	private guiSearchDirectoryFrame pSearch = null;
	
	//MEMORY DISPLAY
	private guiMemoryPanel	pnlMemory = new guiMemoryPanel();

	//Track selection panels, one per well
    private sydazaAvailablePanel[] pTracks = null;

	//All the track information for each LAS file
	private sydazaPlotFrame	plotFrame = null;
	/**
	 * Table of loaded wells; setData hands it the whole list after every well is stored.
	 */
	private sydazaWellListTable	pTable = null;
	
	/**
	 * Tops editor for one well; opening a new one first closes the old one, so at most one exists.
	 */
	private horizonEnterDataFrame		pTopsEntry = null;
	
	//**********************************
	//VARIABLES FOR CREATING CROSS SECTION
	//**********************************
	private static final int	_PDF = 0;
	private static final int	_XML = 1;
	private static final int	_CSV = 2;
	/**
	 * Output waiting on the directory search: _PDF for the PNG image plus its HTML page, _XML for
	 * the control file, and -1 until a save menu item is chosen; update switches on it when the
	 * path arrives.
	 */
	private int					iSave = -1;
	
	//**********************************
	//SIZE AND POSITION OF MAIN FRAME
	//**********************************
	private int		iFrameX = -1, iFrameY = -1;
	private int		iFrameWidth = -1, iFrameHeight = -1;
	/**
	 * Width of this window in pixels; the same value is passed to each new plot frame.
	 */
	public  static final int  iControlWidth = 325;
	/**
	 * Screen width and the screen height less 50 pixels, recorded in jbInit.
	 */
	private int		iScreenWidth = 0, iScreenHigh = 0;
	
	//**********************************
	//DEFINE CONTROL COMPONETS
	//**********************************
	private JLabel					lblScale = new JLabel();
	private JTextField				txtStart = new JTextField();
	private JTextField				txtEnd = new JTextField();
	private JButton					btnReset = new JButton();
	private JButton					btnModify = new JButton();
	private JRadioButton			rbColor = new JRadioButton();
	private JRadioButton			rbGray = new JRadioButton();
	private JRadioButton			rbOFF = new JRadioButton();
	private JRadioButton			rbON = new JRadioButton();
	private JTextField				txtTitle1 = new JTextField();
	private JTextField				txtTitle2 = new JTextField();
	private JRadioButton			rbByLog = new JRadioButton();
	private JRadioButton			rbByElev = new JRadioButton();
	private JRadioButton			rbByHorizon = new JRadioButton();
	private JTextField				txtHorizon = new JTextField();
  
	//**********************************
	//DEFINE TABBED PANE
	//**********************************
	private JTabbedPane				tabbedPane = new JTabbedPane();
	
// MENU OBJECTS -----------------------------------------------------------
   private JMenuItem    mSave = null;
   private JMenuItem    mPDF = null;
   private JMenuItem    mExit = null;
   private JMenuItem    mHelp = null;
   /**
    * Labels shown in lblScale and indexed by iScale; indexes 0 to 7 match m1 to m200 and the cases
    * in setScale, and the default index 6 matches m100 being selected at start.
    */
   private static final String[] scale = { "1 ft/in", "2 ft/in", "5 ft/in", "10 ft/in", "20 ft/in", "50 ft/in", "100 ft/in", "200 ft/in" };
   private JRadioButtonMenuItem  m1 = null;
   private JRadioButtonMenuItem  m2 = null;
   private JRadioButtonMenuItem  m5 = null;
   private JRadioButtonMenuItem  m10 = null;
   private JRadioButtonMenuItem  m20 = null;
   private JRadioButtonMenuItem  m50 = null;
   private JRadioButtonMenuItem  m100 = null;
   private JRadioButtonMenuItem  m200 = null;
  
	//---------------------------------------------------------------------------
	//MAIN CLASS CONSTRUCTOR
	//---------------------------------------------------------------------------
	public sydazaControlFrame(Observable pIn, iqstratStruct stControl)
	{
		// Any exception during construction is only printed, so the caller still gets a frame that
		// may be partly built.
		try
		{
      pNotifier = pIn;
      
      stStruct = stControl;
			// Current and original ranges both start from the caller's range; unless its two ends
			// are equal, later data can only widen the original range.
			dStart = stControl.depthStart;
			dEnd = stControl.depthEnd;
			dStartOrig = stControl.depthStart;
			dEndOrig = stControl.depthEnd;
      
      //INITIALIZE THE OBJECTS
			jbInit();
			
			//ADD WINDOWS LISTENERS
			sydazaControlFrame_WindowListener	sydazaControlFrame_WindowListener = new sydazaControlFrame_WindowListener();
			// Closing the window runs close(), which releases the child frames and disposes this
			// one.
			addWindowListener(sydazaControlFrame_WindowListener);
			
			//MEMORY MANAGEMENT
			pnlMemory.setMemory();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//---------------------------------------------------------------------------
	//MAIN CLASS INTIALIZE CONTSTRUCTOR
	//---------------------------------------------------------------------------
	private void jbInit()
					throws Exception
	{	
		//PANEL
	    JPanel				panel = new JPanel();
	    JPanel              panel1 = new JPanel();
	    JPanel              panel2 = new JPanel();
	    JPanel				panel3 = new JPanel();
	    JPanel				panel4 = new JPanel();
	    JPanel				panel5 = new JPanel();
	    JPanel				panel6 = new JPanel();
	    JPanel				panel7 = new JPanel();
	    JPanel				panel8 = new JPanel();
	    JPanel				panel9 = new JPanel();
	    JPanel				panel10 = new JPanel();
	    JPanel				panel11 = new JPanel();
	    JPanel				panel12 = new JPanel();
	    JPanel				panel13 = new JPanel();
	    JPanel				panel14 = new JPanel();
	    JPanel				panel15 = new JPanel();
	    JPanel				panel16 = new JPanel();
	    // This scroll pane is replaced further down by the well table's own pane.
	    JScrollPane			scrollPane = new JScrollPane();
	    
	    //BUTTON GROUPS
	    ButtonGroup			buttonGroupScale = new ButtonGroup();
	    // Each group keeps one choice selected at a time: the scale menu items, horizon lines on
	    // or off, color or gray fill, and the three datum modes.
	    ButtonGroup			buttonGroupLevels = new ButtonGroup();
	    ButtonGroup			buttonGroupColor = new ButtonGroup();
	    ButtonGroup			buttonGroupDatum = new ButtonGroup();
	    
	    //BORDERS
	    TitledBorder		border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"1st Title:");
	    border1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder		border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"2nd Title:");
	    border2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
	    TitledBorder		border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Paint Colorlith By");
	    TitledBorder		border4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Depth Range");
	    TitledBorder		border5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Start Depth");
	    TitledBorder		border6 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"End Depth");
	    TitledBorder		border7 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Horizon Lines");
		TitledBorder		border8 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Datum");
		TitledBorder		border9 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Horizon:");
	    
      //DEFINE THE MENU BARS
      JMenuBar     menuBar = new JMenuBar();
      JMenu        mFile = new JMenu("File");
      JMenu        mParam = new JMenu("Depth Scale");
      JMenu        mHelpMenu = new JMenu("Help");

      //FILE MENU
      mSave = new JMenuItem("Save Cross Section Control"); 
      // Every menu item, button and radio button here sends its events to actionPerformed, which
      // tells the sources apart by object identity.
      mSave.addActionListener(this);

      mPDF = new JMenuItem("Create PNG Image of Plot"); 
      mPDF.addActionListener(this);
      
      mExit = new JMenuItem("Exit");
      mExit.addActionListener(this);
      
      mFile.add(mSave);
      mFile.addSeparator();
      mFile.add(mPDF);
      mFile.addSeparator();
      mFile.add(mExit);
      
      //HELP MENU
      mHelp = new JMenuItem("Help");
      mHelp.addActionListener(this);
      mHelpMenu.add(mHelp);
      
      //DEPTH SCALE MENU
      m1 = new JRadioButtonMenuItem("1 ft / in");
      m1.setHorizontalTextPosition(SwingConstants.RIGHT);
      m1.addActionListener(this);
      buttonGroupScale.add(m1);

      m2 = new JRadioButtonMenuItem("2 ft / in");
      m2.setHorizontalTextPosition(SwingConstants.RIGHT);
      m2.addActionListener(this);
      buttonGroupScale.add(m2);

      m5 = new JRadioButtonMenuItem("5 ft / in");
      m5.setHorizontalTextPosition(SwingConstants.RIGHT);
      m5.addActionListener(this);
      buttonGroupScale.add(m5);

      m10 = new JRadioButtonMenuItem("10 ft / in");
      m10.setHorizontalTextPosition(SwingConstants.RIGHT);
      m10.addActionListener(this);
      buttonGroupScale.add(m10);

      m20 = new JRadioButtonMenuItem("20 ft / in");
      m20.setHorizontalTextPosition(SwingConstants.RIGHT);
      m20.addActionListener(this);
      buttonGroupScale.add(m20);

      m50 = new JRadioButtonMenuItem("50 ft / in");
      m50.setHorizontalTextPosition(SwingConstants.RIGHT);
      m50.addActionListener(this);
      buttonGroupScale.add(m50);

      m100 = new JRadioButtonMenuItem("100 ft / in");
      m100.setSelected(true);                      // initial parameter
      m100.setHorizontalTextPosition(SwingConstants.RIGHT);
      m100.addActionListener(this);
      buttonGroupScale.add(m100);

      m200 = new JRadioButtonMenuItem("200 ft / in");
      m200.setHorizontalTextPosition(SwingConstants.RIGHT);
      m200.addActionListener(this);
      buttonGroupScale.add(m200);

      // Menu order follows the scale array, so the k-th Depth Scale item passes index k to
      // changeScale.
      mParam.add(m1);
      mParam.add(m2);
      mParam.add(m5);
      mParam.add(m10);
      mParam.add(m20);
      mParam.add(m50);
      mParam.add(m100);
      mParam.add(m200);

      menuBar.add(mFile);
      menuBar.add(mParam);
      menuBar.add(mHelpMenu);
      setJMenuBar(menuBar);
      
		// The frame's own observable, made before the track panels because each panel takes it;
		// any message posted on it, from panels, plot frame, search frame or tops editor, reaches
		// update in this frame.
		notifier = new sydazaPanelObservable();
		notifier.addObserver(this);
		
		//MAIN FRAME LAYOUT
		setTitle("Plot Control");
		getContentPane().setLayout(new BorderLayout());
		
		//MAIN PANEL
		panel.setLayout(new BorderLayout());
		panel1.setLayout(new BorderLayout());
		panel2.setLayout(new GridLayout(2,1));
		
		//1st TITLE
		panel3.setLayout(new BorderLayout());
		panel3.setBorder(border1);
		txtTitle1.setText("Gamma Ray Colorlith (RGB) Cross Section");
		// The focus adapters call focusLost in this frame; for the title fields it pushes both
		// titles to the plot frame.
		txtTitle1.addFocusListener(new sydazaControlFrameFocusAdapter(this));
		
		//2nd TITLE
		panel4.setLayout(new BorderLayout());
		panel4.setBorder(border2);
		txtTitle2.setText("");
		txtTitle2.addFocusListener(new sydazaControlFrameFocusAdapter(this));
		
		//LITHOLOGY DISPLAY (GRAY / COLOR)
		panel11.setLayout(new GridLayout());
		panel11.setBorder(border3);
		rbColor.setFont(new Font("Dialog", Font.BOLD, 11));
		rbColor.setSelected(true);
		rbColor.setText("Colors");
		rbColor.addActionListener(this);
		rbGray.setFont(new Font("Dialog", Font.BOLD, 11));
		rbGray.setText("Grays");
		rbGray.addActionListener(this);
		
		//SCALE RANGE START / END
		panel5.setBorder(border4);
		panel5.setLayout(new BorderLayout());
		panel7.setLayout(new GridLayout());
		panel6.setLayout(new BorderLayout());
		lblScale.setFont(new Font("Dialog", Font.BOLD, 13));
		lblScale.setHorizontalAlignment(SwingConstants.CENTER);
		// The first label uses iScale 6, "100 ft/in", the same scale as the preselected m100 item.
		lblScale.setText("Depth Scale: " + scale[iScale]);
		//START
		panel9.setBorder(border5);
		panel9.setLayout(new BorderLayout());
		// Shows the range the constructor copied from the caller until setData replaces it.
		txtStart.setText("" + dStart);
		txtStart.setHorizontalAlignment(SwingConstants.TRAILING);
		txtStart.addFocusListener(new sydazaControlFrameFocusAdapter(this));
		//END
		panel10.setBorder(border6);
		panel10.setLayout(new BorderLayout());
		txtEnd.setText("" + dEnd);
		txtEnd.setHorizontalAlignment(SwingConstants.TRAILING);
		txtEnd.addFocusListener(new sydazaControlFrameFocusAdapter(this));
		//* BUTTONS *
		panel8.setBorder(BorderFactory.createEtchedBorder());
		panel8.setLayout(new GridLayout());
		btnReset.setFont(new Font("Dialog", Font.BOLD, 11));
		btnReset.setText("Reset");
		btnReset.addActionListener(this);
		btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
		btnModify.setText("Modify");
		btnModify.addActionListener(this);
		
		//LEVELS ON AND OFF
		panel12.setLayout(new GridLayout());
		panel12.setBorder(border7);
		rbOFF.setFont(new Font("Dialog", Font.BOLD, 11));
		rbOFF.setSelected(true);
		rbOFF.setText("Off");
		rbOFF.addActionListener(this);
		rbON.setFont(new Font("Dialog", Font.BOLD, 11));
		rbON.setText("On");
		rbON.addActionListener(this);
		
		//WELLS TO DATUM BY				
		panel13.setLayout(new BorderLayout());
		panel13.setBorder(border8);
		panel15.setLayout(new GridLayout());
		rbByLog.setFont(new Font("Dialog", Font.BOLD, 11));
		rbByLog.setHorizontalAlignment(SwingConstants.LEFT);
		rbByLog.setSelected(true);
		rbByLog.setText("By Log Depth");
		rbByLog.addActionListener(this);
		rbByElev.setFont(new Font("Dialog", Font.BOLD, 11));
		rbByElev.setHorizontalAlignment(SwingConstants.LEFT);
		rbByElev.setText("By Elevation");
		rbByElev.addActionListener(this);
		rbByHorizon.setFont(new Font("Dialog", Font.BOLD, 11));
		rbByHorizon.setHorizontalAlignment(SwingConstants.LEFT);
		rbByHorizon.setText("By Horizon");
		rbByHorizon.addActionListener(this);
		//HORIZON
		panel14.setBorder(border9);
		panel14.setLayout(new BorderLayout());
		// The horizon field starts with the empty datum name and read-only; setDatum unlocks it
		// only in horizon datum mode.
		txtHorizon.setText(sDatum);
		txtHorizon.setEditable(false);
		txtHorizon.addFocusListener(new sydazaControlFrameFocusAdapter(this));
		
		//TABBED PANE
		panel16.setLayout(new BorderLayout());
		tabbedPane.setFont(new Font("Dialog", Font.BOLD, 14));
		tabbedPane.setTabPlacement(JTabbedPane.TOP);
		tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    
      // Create a track panel for each well
	    pTracks = new sydazaAvailablePanel[stStruct.iWells];
	    
    	// One track panel per well slot, all sharing the notifier; setData fills the panel at the
    	// same index as the data slot.
    	for (int iWell = 0; iWell < stStruct.iWells; iWell++)
		{
			pTracks[iWell] = new sydazaAvailablePanel(notifier);
		}
		
		pTable = new sydazaWellListTable();	
		// The table supplies the scroll pane that fills the centre of the window.
		scrollPane = pTable.getScrollPane();
		
		//----------------------------------
	    //BUILD MAIN MENU LAYOUT FOR FRAME
	    //----------------------------------
	    //ADD PANELS TO GRID LAYOUT
		getContentPane().add(panel, BorderLayout.NORTH);
		panel.add(panel1, BorderLayout.NORTH);

		panel1.add(panel2, BorderLayout.NORTH);
		panel2.add(panel3, null);
		panel3.add(txtTitle1, BorderLayout.CENTER);
		panel2.add(panel4, null);
		panel4.add(txtTitle2, BorderLayout.CENTER);

		panel1.add(panel11,  BorderLayout.CENTER);
		panel11.add(rbColor, null);
		panel11.add(rbGray, null);
		buttonGroupColor.add(rbColor);
		buttonGroupColor.add(rbGray);
		
		panel1.add(panel5,  BorderLayout.SOUTH);
		panel5.add(panel6,  BorderLayout.NORTH);
		panel6.add(lblScale, BorderLayout.NORTH);
		panel5.add(panel7,  BorderLayout.CENTER);
		panel7.add(panel9, null);
	    panel9.add(txtStart, BorderLayout.CENTER);
		panel7.add(panel10, null);
		panel10.add(txtEnd, BorderLayout.CENTER);
		panel5.add(panel8,  BorderLayout.SOUTH);
		
		panel8.add(btnReset, null);
		panel8.add(btnModify, null);
		panel.add(panel12,  BorderLayout.CENTER);
		panel12.add(rbOFF, null);
		panel12.add(rbON, null);
		buttonGroupLevels.add(rbOFF);
		buttonGroupLevels.add(rbON);
	
	    panel.add(panel13,  BorderLayout.SOUTH);
	    panel13.add(panel15, BorderLayout.NORTH);
	    panel15.add(rbByLog, null);
	    panel15.add(rbByHorizon, null);
	    panel15.add(rbByElev, null);

	    panel13.add(panel14, BorderLayout.CENTER);
	    panel14.add(txtHorizon, BorderLayout.NORTH);

	    buttonGroupDatum.add(rbByLog);
	    buttonGroupDatum.add(rbByElev);
	    buttonGroupDatum.add(rbByHorizon);

	    getContentPane().add(panel16, BorderLayout.CENTER);
	    panel16.add(scrollPane, BorderLayout.CENTER);
	    
	    //RESOURCE MANGEMENT 
	    getContentPane().add(pnlMemory, BorderLayout.SOUTH);
	    
	    //SET SCALING FOR DIFFERENT DISPLAYS
	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    iScreenWidth = screenSize.width;
	    // Leaves 50 pixels of the screen height free; the window uses the same height.
	    iScreenHigh = screenSize.height - 50;
	    
	    setSize(new Dimension(iControlWidth, screenSize.height - 50));
	    
	    setLocation(1, 1);
	    // The window becomes visible here, still inside the constructor and before the window
	    // listener is attached.
	    setVisible(true);
	}

	//---------------------------------------------------------------------------
	//DEFINE THE SELECTED EVENT IS CLOSING THE PANEL
	//---------------------------------------------------------------------------
	public class sydazaControlFrame_WindowListener extends WindowAdapter
	{
		public void windowClosing(WindowEvent ev)
		{
			close();
		} 
	}
	//**************************************************************************
	//FREE UP RESOURCES CALL ONLY ONCE
	//**************************************************************************
	public void close()
	{
	    // Releases everything the frame owns and disposes it; afterwards the text fields, menus,
	    // lists and stStruct are null, so no other method of this frame may run.
	    pNotifier = null;
	    notifier = null;
	 //Wells to Datum Information
	    sDatum = null;
	
	//Where the main data is actually stored used for analysis and plotting
		if (stList != null) stList.delete();
		stList = null;
		
		if (pTable != null)     pTable.close();
		pTable = null;
	    if (pTracks != null)
	    {
		    // The loop reads stStruct.iWells, so the track panels must be closed before stStruct
		    // is cleared further down.
		    for (int iWell = 0; iWell < stStruct.iWells; iWell++)
		    {
		    	if (pTracks[iWell]!= null)	     pTracks[iWell].close();
		    	pTracks[iWell] = null;
		    }
	    }
	    pTracks = null;
	    if (plotFrame != null)	   plotFrame.close();
	    plotFrame = null;
	    if (pSearch != null)       pSearch.close();
	    pSearch = null;
		if (pTopsEntry != null)    pTopsEntry.close();
		pTopsEntry = null;
	    txtStart = null;
	    txtEnd = null;
	    btnReset = null;
	    btnModify = null;
	    tabbedPane = null;
	    rbColor = null;
	    rbGray = null;
	    rbOFF = null;
	    rbON = null;
	    txtTitle1 = null;
	    txtTitle2 = null;
	    rbByLog = null;
	    rbByElev = null;
	    rbByHorizon = null;
	    txtHorizon = null;
	  // MENU OBJECTS -----------------------------------------------------------
	    mSave = null;
	    mPDF = null;
	    mExit = null;
	    mHelp = null;
	    lblScale = null;
	    m1 = null;
	    m2 = null;
	    m5 = null;
	    m10 = null;
	    m20 = null;
	    m50 = null;
	    m100 = null;
	    m200 = null;
	    if (pnlMemory != null) 	 pnlMemory.close();
	    pnlMemory = null;
	    stStruct = null;
	    
	    if (pNotifier != null) pNotifier.notifyObservers(new String("FREE MEMORY"));
	    dispose();
	}    
	//---------------------------------------------------------------------------
	//DEAL WITH THE LIST PANEL
	//---------------------------------------------------------------------------
	public void setData(int iIn, iqstratHeadersStruct stHeader, 
						   cmnLASFileListStruct stFiles,
						   sydazaLASFileDataStruct stData,
						   stratListStruct stStrat) 
	{	
        // Stores one well's data in slot iIn; iIn must lie in 0 to stStruct.iWells - 1, since it
        // indexes both the data list and pTracks.
        if (pnlMemory != null) pnlMemory.freeMemory();
        
	    //Create List Structure
	    if (stList == null) 
	    {
	    	// The list is created on the first call with an empty record for every well slot, so
	    	// slots can be filled in any order.
	    	stList = new sydazaDataListStruct();

	    	stList.stItem = new sydazaDataStruct[stStruct.iWells];
	    	for (int iWell = 0; iWell < stStruct.iWells; iWell++)
	    	{
	    		stList.stItem[iWell] = new sydazaDataStruct();
	    	}
	    }
		
	    //Save the data
	    stList.stItem[iIn].stHeader = stHeader; 
	    // Each stored well gets a fresh control record; its selected tracks are copied in from the
	    // well's track panel below.
	    stList.stItem[iIn].stControl = new iqstratControlStruct(); 
	    stList.stItem[iIn].stGR = stData;
	    stList.stItem[iIn].stFiles = stFiles;
	    stList.stItem[iIn].stStrat = stStrat;

	    //Update the count
	    stList.iCount = iIn + 1;
		
		//Update the plotting information
		setDepthScale(stData);
		
		//Update the Display
	    if (pTracks[iIn] != null)
	    {
	    	// The panel is given its index, the well count, the data and the tops, and its
	    	// resulting selection becomes the well's track list.
	    	pTracks[iIn].setByAction(iIn, stStruct.iWells, stData, stStrat);  	    
	    	stList.stItem[iIn].stControl.iTracks = pTracks[iIn].getSelected();
	    }
	    
    	pTable.setData(stList);
	    if (pnlMemory != null) pnlMemory.freeMemory();
	}
	
	//---------------------------------------------------------------------------
	//DEFAULT DEPTH CONTROLS ---> BASED ON CALCULATED COMMON VALUES
	//---------------------------------------------------------------------------
	private void setDepthScale(sydazaLASFileDataStruct stData) 
	{
		// Grows the original range to cover every dataset seen so far, picks the finest scale
		// whose band holds that range, and resets the current window to it; a null stData skips
		// the widening and only reapplies scale and range.
		double		dRange = 0.;
		
		//Establish the default data values
		if (stData != null)
		{
			// Equal ends mean no range has been set yet, so this dataset seeds both ends before
			// the widening checks.
			if (dStartOrig == dEndOrig)
			{
				dStartOrig = stData.depthStart;
				dEndOrig = stData.depthEnd;
			}
			
			// Example: range 0 to 2000 with new data from 1500 to 3000 becomes 0 to 3000; its
			// range of 3000 reaches the last branch, scale 6, 100 ft/in.
			if (dStartOrig > stData.depthStart) dStartOrig = stData.depthStart;
			if (dEndOrig < stData.depthEnd)     dEndOrig = stData.depthEnd;
		}

		// Range bands map to scale indexes: under 10 gives 0 (1 ft/in), under 20 gives 1, and so
		// on up to 500 or more giving 6; for a range of 150 the index is 4, 20 ft/in. Index 7 is
		// only set from the menu.
		dRange = dEndOrig - dStartOrig;

		//Default value should be set on largest range within all datasets
		if (dRange < 10.) 		setScale(0);
		else if (dRange < 20.)	setScale(1);
		else if (dRange < 50.)	setScale(2);
		else if (dRange < 100.)	setScale(3);
		else if (dRange < 200.)	setScale(4);
		else if (dRange < 500.)	setScale(5);
		else					setScale(6);

		//Start and end depths
		dStart = dStartOrig;
		dEnd = dEndOrig;
		// The fields show the full range, replacing any values the user had typed.
		txtStart.setText("" + dStart);
		txtEnd.setText("" + dEnd);
	}
	
	//---------------------------------------------------------------------------
	//SET THE CHART SCALE
	//---------------------------------------------------------------------------
	private void setScale(int iIn)
	{
		// Clears every scale item, then selects the one for iIn; an index outside 0 to 7 selects
		// none and makes changeScale throw when it reads the label array.
		m1.setSelected(false);
		m2.setSelected(false);
		m5.setSelected(false);
		m10.setSelected(false);
		m20.setSelected(false);
		m50.setSelected(false);
		m100.setSelected(false);
		m200.setSelected(false);
		
		switch(iIn)
		{ 
		case 0:
			m1.setSelected(true);
			break;
		case 1:
			m2.setSelected(true);
			break;
		case 2:
			m5.setSelected(true);
			break;
		case 3:
			m10.setSelected(true);
			break;
		case 4:
			m20.setSelected(true);
			break;
		case 5:
			m50.setSelected(true);
			break;
		case 6:
			m100.setSelected(true);
			break;
		case 7:
			m200.setSelected(true);
			break;
		}
		changeScale(iIn);
	    
	    if (plotFrame != null) plotFrame.setScale(iIn, dEnd, dStart);
	}

	//---------------------------------------------------------------------------
	//CHANGE THE SCALE OF THE DRAWING
	//---------------------------------------------------------------------------
	private void changeScale(int iIn)
	{
		//Change the displayed scale levels
		iScale = iIn;
		// Reached directly from the scale menu, where Swing has already moved the selection, and
		// from setScale; only the label and the plot frame change, while dStart and dEnd stay as
		// they are.
		lblScale.setText("Depth Scale: " + scale[iScale]);
	    
	    //Set the InterPanel's Value
	    if (plotFrame != null) plotFrame.setScale(iIn, dEnd, dStart);
	}
	//---------------------------------------------------------------------------
	//MODIFY THE DEPTH PER USERS VALUES
	//---------------------------------------------------------------------------
	private void setDepth()
	{

		// Modify reads both fields as they stand and sends them to the plot frame at the current
		// scale; the numeric check on these fields happens only in focusLost.
		dStart = cmnString.stringToDouble(txtStart.getText());
		dEnd = cmnString.stringToDouble(txtEnd.getText());
			
		//Set the Depth Range Values per User
	    
		if (plotFrame != null) plotFrame.setScale(iScale, dEnd, dStart); 
	}
	//---------------------------------------------------------------------------
	//SET DEFAULT DEPTH VALUES
	//---------------------------------------------------------------------------
	private void setDefaultDepth()
	{		
		//Start and end depths
		txtStart.setText("" + dStartOrig);
		txtEnd.setText("" + dEndOrig);
		
		dStart = dStartOrig;
		dEnd = dEndOrig;
		if (plotFrame != null) plotFrame.setScale(iScale, dEnd, dStart); 
	}
	
	//---------------------------------------------------------------------------
	//SET THE DATUM FOR WELLS TO BE COLLECTED BY
	//---------------------------------------------------------------------------
	private void setDatum(int iIn)
	{
		// Switches the datum mode and rebuilds the depth window from the loaded wells: in mode 2
		// from log depths, otherwise from each well's elevation minus its depths; stList must
		// already exist, since the loop reads stList.iCount.
		sydazaLASFileDataStruct	stTemp = null;
		String			   			sHorizon = new String("");
		double						dElev = 0.;
		
		
		//Reset the private member value
		iDatum = iIn;
		
		// The horizon field is cleared and locked in every mode, then refilled with the saved
		// horizon and unlocked only in horizon mode.
		txtHorizon.setEditable(false);
		txtHorizon.setText(sHorizon);
		
		if (iIn == sydazaDataUtility._HORIZON)
		{
			sHorizon = new String(sDatum);
			txtHorizon.setText(sDatum);
			txtHorizon.setEditable(true);
	    }
		
		//Find the smallest Start and end Points
		dStartOrig = 0.;
		dEndOrig = 0.;
		for (int iWell = 0; iWell < stList.iCount; iWell++)
		{
			stTemp = stList.stItem[iWell].stGR;
			// Log depth mode takes the union of the depth ranges: the smallest start and the
			// largest end.
			if (iIn == 2)
			{
				if (stTemp != null)
				{
					if (dStartOrig == dEndOrig)
					{
						dStartOrig = stTemp.depthStart;
						dEndOrig = stTemp.depthEnd;
					}
					
					if (dStartOrig > stTemp.depthStart) 	dStartOrig = stTemp.depthStart;
					if (dEndOrig < stTemp.depthEnd)     	dEndOrig = stTemp.depthEnd;
				}
			}
			else
			{
				// dElev comes from sydazaDataUtility.getElevation for the mode and horizon; depths
				// are subtracted, so the window keeps the largest start and smallest end. Example:
				// elevation 1000 with depths 200 to 800 gives 800 to 200, a second well at 1100
				// with 100 to 900 gives 1000 to 200, and the result is 1000 to 200.
				dElev = sydazaDataUtility.getElevation(iIn, sDatum, stList.stItem[iWell]);
				if (stTemp != null)
				{
					if (dStartOrig == dEndOrig)
					{
						dStartOrig = dElev - stTemp.depthStart;
						dEndOrig = dElev - stTemp.depthEnd;
					}
					
					if (dStartOrig < (dElev - stTemp.depthStart)) 	dStartOrig = dElev - stTemp.depthStart;
					if (dEndOrig > (dElev - stTemp.depthEnd))     	dEndOrig = dElev - stTemp.depthEnd;
				}
			}
		}
		
		// Set depth values
		dStart = dStartOrig;
		dEnd = dEndOrig;
		txtStart.setText("" + dStart);
		txtEnd.setText("" + dEnd);
		
		// The plot frame receives the mode and horizon name before the new window and scale.
		if (plotFrame != null) plotFrame.setDatum(iIn, sDatum); 
		if (plotFrame != null) plotFrame.setScale(iScale, dEnd, dStart); 
	}
	
	//---------------------------------------------------------------------------
	//CREATE PLOT WITED THE DEFINED VALUES
	//---------------------------------------------------------------------------
	public void plot()
	{
	    // Rebuilds the plot from scratch: the old frame is closed, and the current window and
	    // scale are written into stStruct for the new frame's constructor to read.
	    if (plotFrame != null)	plotFrame.close();
	    plotFrame = null;
	    stStruct.depthStart = dStart;
	    stStruct.depthEnd = dEnd;
	    stStruct.iScale = iScale;
	    
	    // Create the plot frame
	    plotFrame = new sydazaPlotFrame(notifier, stStruct, iControlWidth);

	    // Apply the current datum
	    setDatum(iDatum);
		//Transfer the data
	    plotFrame.setData(stList);
	    
		//Set the Titles
		plotFrame.setTitles(txtTitle1.getText(), txtTitle2.getText());
	
		//Set the Scale
		plotFrame.setScale(iScale, dEnd, dStart);
	}
	//**************************************************************************
	//DEFINE ACTION LISTENERS
	//**************************************************************************
	public void actionPerformed(ActionEvent ev) 
	{	
		
        // Each source is compared by identity in turn, so an event runs only the branch for its
        // own component.
        if (pnlMemory != null)        pnlMemory.freeMemory();

        if (ev.getSource() == btnReset) setDefaultDepth();
		if (ev.getSource() == btnModify) setDepth();
		// With no plot frame open, the fill and horizon-line choices change only the radio
		// buttons.
		if (ev.getSource() == rbColor)
			if (plotFrame != null) plotFrame.setGrayScale(0);
		if (ev.getSource() == rbGray)
			if (plotFrame != null) plotFrame.setGrayScale(1);
		if (ev.getSource() == rbOFF)
			if (plotFrame != null) plotFrame.setLevel(0);
		if (ev.getSource() == rbON)
			if (plotFrame != null) plotFrame.setLevel(1);
		// The datum buttons rebuild the depth window and fields even when no plot frame is open.
		if (ev.getSource() == rbByLog)
							setDatum(2);
		if (ev.getSource() == rbByElev)
							setDatum(sydazaDataUtility._ELEVATION);
		if (ev.getSource() == rbByHorizon)
							setDatum(sydazaDataUtility._HORIZON);
        if (ev.getSource() == mHelp) 
        					BrowserControl.displayURL("http://help.example/stratigraphic/CROSS_SECTION/HELP/");
        
        // The menu has already moved its selection within the group, so only the label and plot
        // need updating.
        if (ev.getSource() == m200) changeScale(7);
        if (ev.getSource() == m100) changeScale(6);
        if (ev.getSource() == m50) changeScale(5);
        if (ev.getSource() == m20) changeScale(4);
        if (ev.getSource() == m10) changeScale(3);
        if (ev.getSource() == m5) changeScale(2);
        if (ev.getSource() == m2) changeScale(1);
        if (ev.getSource() == m1) changeScale(0);
        
        if (ev.getSource() == mPDF) 
        {
			// Records the wanted output and opens a directory search starting in the user's home
			// directory; the file is written later in update, when the search frame posts its
			// chosen path.
			iSave = _PDF;
        	
        	String			sPath = kgsIOUser.getHomeDir();

			// Default directory and name, replaced in update by the search frame's choice.
			stStruct.sDirectory = new String(sPath);
			stStruct.sName = new String("CrossSection");
		        		
			// A search frame still open from an earlier choice is closed, so only one reports.
			if (pSearch != null) pSearch.close();
			pSearch = new guiSearchDirectoryFrame(notifier, 
                                                sPath, 
      		    	 		    	            "CrossSection", 
				                                ".png");
        }

		
        if (ev.getSource() == mSave) 
        {
        	// Same two-step save as the image, but for the XML control file; update builds it from
        	// the whole well list.
        	iSave = _XML;
        	String			sPath = kgsIOUser.getHomeDir();
			
			stStruct.sDirectory = new String(sPath);
			stStruct.sName = new String("gr_x_section");
		        		
			if (pSearch != null) pSearch.close();
			pSearch = new guiSearchDirectoryFrame(notifier, 
                                                sPath, 
      		    	 		    	            "gr_x_section", 
        	 		                            ".xml");
        }

        if (pnlMemory != null)        pnlMemory.freeMemory();
        // Exit runs close(), after which the frame's fields are null.
        if (ev.getSource() == mExit) close();
        if (pNotifier != null) pNotifier.notifyObservers(new String("FREE MEMORY"));
	}

	//---------------------------------------------------------------------------
	//DEFINE ACTION ON FOCUS LOST EVENT
	//---------------------------------------------------------------------------
	protected void focusLost(FocusEvent ev)
	{
		// iSpec marks a depth field: 1 for start or end sends the value to the numeric check
		// below, and 0 lets the horizon field branch run.
		String 		sTitle1 = "", sTitle2 = "";
		int			iSpec = 0;
		String 		sValue = new String("");
		String		sMessage = new String("");
		
        if (pnlMemory != null)        pnlMemory.freeMemory();
        
        //SETS THE TITLES OF THE MAIN PLOT
		if ((ev.getSource() == txtTitle1) || (ev.getSource() == txtTitle2))
		{
			// Either title field pushes both titles, so the plot always gets the pair together.
			sTitle1 = new String(txtTitle1.getText());
			sTitle2 = new String(txtTitle2.getText());
			if (plotFrame != null) plotFrame.setTitles(sTitle1, sTitle2);
		}
		
		//START DEPTH
		if (ev.getSource() == txtStart)
		{
			iSpec = 1;
			sValue = txtStart.getText();
			sMessage = new String("Start Depth Value is a Numeric Field");
		}
        //END DEPTH
		if (ev.getSource() == txtEnd)
		{
			iSpec = 1;
			sValue = txtEnd.getText();
			sMessage = new String("End Depth Value is a Numeric Field");
		}
        if (iSpec == 1)
		{
			if (sValue != null)
			{
				// A non-numeric entry shows an error and leaves the stored depth unchanged; a
				// numeric one only updates dStart or dEnd, and the plot frame is not told here.
				if (!cmnString.isNumeric(sValue))
					JOptionPane.showMessageDialog(null,
                        						sMessage, 
												"ERROR", 
												JOptionPane.ERROR_MESSAGE);
                else
                {
					if ((ev.getSource() == txtStart) && cmnString.isNumeric(txtStart.getText()))
							dStart = cmnString.stringToDouble(txtStart.getText());
					if ((ev.getSource() == txtEnd) && cmnString.isNumeric(txtEnd.getText()))
							dEnd = cmnString.stringToDouble(txtEnd.getText());
				}
			}
		}
		//HORIZON TO DATUM WELLS BY
		else if (ev.getSource() == txtHorizon)
		{
			// A typed horizon is accepted only if isCommon finds it in the loaded wells, and then
			// the window is rebuilt for the current datum mode; otherwise sDatum keeps its old
			// value.
			if (sydazaDataUtility.isCommon(txtHorizon.getText(), stList))
			{
				sDatum = new String(txtHorizon.getText());
				setDatum(iDatum);
			}
			else
			{
				JOptionPane.showMessageDialog(null, "Horizon must be saved in both Wells to Datum By.", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
		}
		
        
        if (pnlMemory != null)        pnlMemory.freeMemory();
        if (pNotifier != null) pNotifier.notifyObservers(new String("FREE MEMORY"));
	}
   	//**************************************************************************
	// Override notifier aspect of Observer class
	//   Used to capture the user input actions in the Image Panel 
	//**************************************************************************
	public void update(Observable o, Object arg)
    {        
		// Messages on the notifier are strings; arg must be a non-null String or this line throws.
		String	 sMessage = new String((String)arg);

		// Zero value passed when the plot frame's working and evaluation depths are cleared.
		double dDummy = 0;
		String 	sTemp = new String("");
		 
        if (pnlMemory != null)        pnlMemory.freeMemory();
    	
		/**** DEFINE THE TOP VALUES ****/
	    if (sMessage.equals("Stratigraphic Units modified"))
	    {
			// Edited tops go back into the well recorded in iWell when the editor was opened, then
			// the plot frame is refreshed.
			if (pTopsEntry != null) 
			{
				if (iWell > -1) 
				{
					stList.stItem[iWell].stStrat = pTopsEntry.getTopsData();
				}
			}
			if (plotFrame != null) plotFrame.refresh();
	    }
		
		if (sMessage.equals("Datum By"))
		{
			// The plot frame supplies the picked horizon; if every loaded well has it, the datum
			// switches to horizon mode and the radio button follows, otherwise the tops editor
			// opens for the picked well so the horizon can be entered there.
			sTemp = plotFrame.getZeller();
			if (sydazaDataUtility.isCommon(sTemp, stList))
			{
				iDatum = sydazaDataUtility._HORIZON;
				rbByHorizon.setSelected(true);
				sDatum = new String(sTemp);
				setDatum(iDatum);
			}
			else
			{
				// Remembering the well lets a later "Stratigraphic Units modified" message store
				// the tops in the right slot.
				iWell = plotFrame.getWell();
				if (pTopsEntry != null)  pTopsEntry.close();
				pTopsEntry = null;
				if (iWell > -1)
				{
					pTopsEntry = new horizonEnterDataFrame(notifier, stStruct);
					pTopsEntry.setDataType(0);
		    		pTopsEntry.setData(stList.stItem[iWell].stHeader);
		    		pTopsEntry.setTopsData(stList.stItem[iWell].stStrat);
				}
			}
		}

	    if (sMessage.equals("Free Working Depth"))
	    {
			// Both the working and evaluation depths are set with 0 and 0 on the open plot frame.
			plotFrame.setWorkingDepth(0, dDummy);
			plotFrame.setEvalDepth(0, dDummy);
	    }

	    if (sMessage.equals("Directory Path Selected") && (pSearch != null))
	    {
	    	// The chosen directory and file name replace the defaults set by the menu action.
	    	stStruct.sDirectory = new String(pSearch.getPath());
			stStruct.sName = new String(pSearch.getFile());

			switch (iSave)
	        {
			case _PDF:

				// Needs an open plot frame, since the image is taken from it; the HTML page is
				// written with the same directory and name.
				iqstratIO_Files.createImage(stStruct, plotFrame.getImage());
				iqstratIO_Files.createHTML(stStruct);  	
				
				break;
			case _XML:
			    // Serialises the whole well list and writes it under the chosen name with ".xml"
			    // appended.
			    String sXML = WriteGRXSectionXMLFile.buildXML(stList);
			    WriteGRXSectionXMLFile.write(stStruct.sDirectory, stStruct.sName + ".xml", sXML);
			    break;
			}

			// Directory and name are cleared and the search frame closed, so a further save starts
			// again from the menu.
			stStruct.sDirectory = new String("");
			stStruct.sName = new String("");

			if (pSearch != null) pSearch.close();
			pSearch = null;
	    }
    	
    	//DEFINE IF CANCEL
	    if (sMessage.equals("Directory Path Cancel"))
	    {
			// Cancelling only closes the search frame; iSave and stStruct keep the values set by
			// the menu action.
			if (pSearch != null) pSearch.close();
			pSearch = null;
	    }

		
		
        // Each message ends by freeing memory and telling the parent observable.
        if (pnlMemory != null)        pnlMemory.freeMemory();
        if (pNotifier != null) pNotifier.notifyObservers(new String("FREE MEMORY"));
	}
}
