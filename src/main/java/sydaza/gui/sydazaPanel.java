/*
 * Keeps a list of wells for a gamma ray cross section in stData, shows it in pTable and, when
 * open, on a map frame. Wells arrive in two ways: the Open menu runs WaitXMLPath, getXMLPath and
 * then addData, which reads each well's listed LAS files; or the search frame opened by New Well
 * sends "ADD WELL TO LIST" through the shared notifier, and update then calls addWellData. Child
 * frames report back only through notifier string messages, which update dispatches. Both
 * actionPerformed and update end with setButtons, which enables controls from the table's row
 * count. Plotting passes every well to a sydazaControlFrame and then empties the list.
 */
package sydaza.gui;

import cmn.cmnLASFileUtility;
import cmn.cmnString;

import gui.guiMemoryPanel;
import gui.guiSearchDirectoryFrame;

import horizon.strat.stratUtility;

import iqstrat.gui.iqstratHeadersFrame;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratControlUtility;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import kgs.io.kgsIOUser;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import util.SwingWorker;
import util.utilWaitAnimation;

import sydaza.io.ReadGRXSectionXMLFile;
import sydaza.io.WriteGRXSectionXMLFile;
import sydaza.io.sydazaLAS3Read;
import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;
import sydaza.sydazaDataUtility;
import sydaza.sydazaLASFileDataUtility;
import sydaza.sydazaStruct;

/**
* CLASS:  sydazaPanel
* 
* Stratigraphic Cross Section Main GUI Class with Gamma Ray Plots
* 
* Well Header Data can be modified or added.
*/
public class sydazaPanel extends JPanel implements ActionListener,Observer  {
	private JFrame parent = null;	
	private iqstratStruct stStruct = null;
	private sydazaStruct stXStruct = null;
	/**
	 * Cap on list size; setButtons disables New Well once stData.iCount reaches it.
	 */
	private int iTOTAL = 100;//Maximum number of wells in the list
	/**
	 * This panel observes it, and each child frame gets it, so their messages reach update;
	 * actionPerformed also sends memory messages through it to this panel.
	 */
	private Observable notifier = null;//Used for communication between frames/panels
	/**
	 * Set to 1 by close(); setButtons then does nothing, because close() has nulled the buttons it
	 * would touch.
	 */
	private int iClose = 0;//Shutting down Cross Section		
	private sydazaWellListTable pTable = null;//List of Selected wells for profile
	private sydazaSearchDataFrame pData = null;//Search Database for LAS, Header, and Tops Data 
	private guiSearchDirectoryFrame pSearch = null;//Search PC directories for XML Cross Section File	
	private guiMemoryPanel pMemory = new guiMemoryPanel();//Check Memory Resourses
	private iqstratHeadersFrame pHeaders = null;//gui for header information
	private sydazaPlotMapFrame pMap = null;//Profile Map
	private sydazaDataListStruct stData = null;//LAS/Header information of selection wells from lists	
	private sydazaControlFrame profile = null;//Plot of the cross section
	private static final int _SEARCH = 0;
	private static final int _LAS3 = 1;	
	private static final int _NONE = -1;
	private static final int _OPEN = 0;
	private static final int _SAVE = 1;
	/**
	 * Save sets this to _SAVE; the "Directory Path Selected" branch of update writes the XML file
	 * only in that state.
	 */
	private int iStatus = _NONE;
	/**
	 * Progress counters for an XML load: iCount counts LAS files read so far, iTotal is the number
	 * of wells in the loaded list.
	 */
	private int iCount = 0;
	private int iTotal = 0;	
	
	private static final int _ADD = 0;
	private static final int _MODIFY = 1;
	private int iAction = _ADD;
	/**
	 * Row picked when Modify was pressed; "Change Header Information" writes the edited header
	 * back to this index, and -1 means no row.
	 */
	private int iWell = -1;	
	private static final String NOTES = "L=Log Data, T=Tops, G=Geologist Report";
	private JMenuItem mOpen = null;
	private JMenuItem mSave = null;
	private JMenuItem mExit = null;
	private JButton btnNew = new JButton();
	private JButton btnDown = new JButton();
	private JButton btnUp = new JButton();
	private JButton btnMap = new JButton();
	private JButton btnPlot = new JButton();
	private JButton btnData = new JButton();
	private JButton btnAdd = new JButton();
	private JButton btnRemove = new JButton();
	private JButton btnRemoveAll = new JButton();
	private JProgressBar pbWait = null;
	
	/**
	 * stXStruct shares the common stCMN from stStruct. An exception in building the panel is
	 * printed, not rethrown, so the panel may be left partly built.
	 */
	public sydazaPanel(JFrame parent,iqstratStruct stStruct) {
		try {
			this.parent = parent;
			this.stStruct = stStruct;
			stXStruct = new sydazaStruct();
			stXStruct.stCMN = stStruct.stCMN;				
			jbInit();
			pMemory.setMemory();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}		
	/**
	* Method: jbInit
	* Purpose:  Builds GUI Panels
	*/
	private void jbInit() throws Exception {		
		// Lays out the menu and load progress bar with the memory panel at the top, the well table
		// in the centre with Up and Down on its right, and the Plot, Modify and list action groups
		// along the bottom.
		JPanel NorthPanel = new JPanel();		
		JPanel MenuPanel = new JPanel();
		JPanel CenterPanel = new JPanel();	
		JPanel ListPanel = new JPanel();
		JPanel BottomPanel = new JPanel();
		JPanel OrderPanel = new JPanel();
		JPanel DownPanel = new JPanel();
		JPanel UpPanel = new JPanel();
		JPanel PlotPanel = new JPanel();
		JPanel ModifyPanel = new JPanel();
		JPanel ListActionPanel = new JPanel();
		JPanel HeaderPanel = new JPanel();
		JLabel pLabel = new JLabel();
		JPanel StatusPanel = new JPanel();
		JLabel statusLabel = new JLabel();
		
		JScrollPane sp = new JScrollPane();
		JMenuBar mMenu = new JMenuBar();
		JMenu mFile = new JMenu("File");		
		TitledBorder titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(165, 163, 151)), "Cross Section Well/Location List");
		TitledBorder titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)), "Order");		
		TitledBorder titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)), "Plot");		
		TitledBorder titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)), "Modify Well Header Information Data");
		TitledBorder titledBorder5 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)), "Well List Actions");
		
		titledBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		titledBorder2.setTitleFont(new Font("Dialog", Font.BOLD, 11));		
		titledBorder3.setTitleFont(new Font("Dialog", Font.BOLD, 11));		
		titledBorder4.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		titledBorder5.setTitleFont(new Font("Dialog", Font.BOLD, 11));
				
		// The notifier must exist before any button can open a child frame, since every child
		// frame is given it.
		notifier = new sydazaPanelObservable();	
		notifier.addObserver(this);		
		setLayout(new BorderLayout());
		NorthPanel.setLayout(new BorderLayout());				
		
		StatusPanel.setLayout(new BorderLayout());
		StatusPanel.setPreferredSize(new Dimension(200, 10));
		statusLabel.setText("Load XML Status: ");
		statusLabel.setFont(new Font("Dialog", Font.BOLD, 11));
		pbWait = new JProgressBar(0,100);
		// iTotal is still 0 here, so the bar starts at 0 percent.
		pbWait.setValue(getProgress());
		pbWait.setStringPainted(true);
		StatusPanel.add(statusLabel,BorderLayout.WEST);	
		StatusPanel.add(pbWait,BorderLayout.CENTER);
		
		MenuPanel.setLayout(new BorderLayout());		
		
		mOpen = new JMenuItem("Open an Existing Gamma Ray Cross Section");
		mOpen.addActionListener(this);		
		mSave = new JMenuItem("Save Gamma Ray Cross Section Information");
		mSave.addActionListener(this);		
		mExit = new JMenuItem("Exit");			
		mExit.addActionListener(this);	
	
		mFile.add(mOpen);
		mFile.addSeparator();		
		mFile.add(mSave);		
		mFile.addSeparator();		
		// Exit is offered only with a parent frame, because close() disposes the parent and exits
		// the program only in that case.
		if(parent != null) mFile.add(mExit);		
		mMenu.add(mFile);			
		CenterPanel.setBorder(titledBorder1);
		CenterPanel.setPreferredSize(new Dimension(10, 250));		
		CenterPanel.setLayout(new BorderLayout());		
		HeaderPanel.setLayout(new BorderLayout());		
		pLabel.setFont(new Font("Dialog", Font.ITALIC, 11));
		pLabel.setForeground(Color.blue);
		pLabel.setText(NOTES);		
		ListPanel.setLayout(new BorderLayout());				
		pTable = new sydazaWellListTable();		
		sp = pTable.getScrollPane();
		OrderPanel.setLayout(new BorderLayout());		
		OrderPanel.setBorder(titledBorder2);
		btnDown.setFont(new Font("Dialog", Font.BOLD, 11));
		btnDown.setText("Down");
		btnDown.addActionListener(this);
		btnUp.setFont(new Font("Dialog", Font.BOLD, 11));
		btnUp.setPreferredSize(new Dimension(65, 25));
		btnUp.setText("Up");
		btnUp.addActionListener(this);		
		BottomPanel.setLayout(new BorderLayout());		
		PlotPanel.setBorder(titledBorder3);
		PlotPanel.setLayout(new GridLayout());	
		btnMap.setFont(new Font("Dialog", Font.BOLD, 11));
		btnMap.setText("Map");
		btnMap.addActionListener(this);
		btnPlot.setFont(new Font("Dialog", Font.BOLD, 11));
		btnPlot.setText("Cross Section");
		btnPlot.addActionListener(this);
		ModifyPanel.setBorder(titledBorder4);		
		ModifyPanel.setLayout(new BorderLayout());
		btnData.setFont(new Font("Dialog", Font.BOLD, 11));
		btnData.setText("Modify");
		btnData.addActionListener(this);	
		ListActionPanel.setBorder(titledBorder5);
		ListActionPanel.setLayout(new BorderLayout());
		btnAdd.setFont(new Font("Dialog", Font.BOLD, 11));
		btnAdd.setText("New Well");
		btnAdd.setPreferredSize(new Dimension(100, 25));
		btnAdd.addActionListener(this);		
		btnRemove.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemove.setText("Remove");
		btnRemove.setPreferredSize(new Dimension(100, 25));
		btnRemove.addActionListener(this);			
		btnRemoveAll.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemoveAll.setText("Remove All");
		btnRemoveAll.setPreferredSize(new Dimension(100, 25));
		btnRemoveAll.addActionListener(this);		
		// Called once mSave and pTable exist; with an empty table only New Well starts enabled.
		setButtons();		
		add(NorthPanel,BorderLayout.NORTH);
		NorthPanel.add(MenuPanel,BorderLayout.NORTH);
		MenuPanel.add(mMenu,BorderLayout.WEST);
		MenuPanel.add(StatusPanel,BorderLayout.EAST);
		NorthPanel.add(pMemory,BorderLayout.SOUTH);
				
		add(CenterPanel,BorderLayout.CENTER);
		CenterPanel.add(HeaderPanel,BorderLayout.NORTH);
		HeaderPanel.add(pLabel,BorderLayout.CENTER);
		CenterPanel.add(ListPanel,BorderLayout.CENTER);
		ListPanel.add(sp,BorderLayout.CENTER);		
		CenterPanel.add(BottomPanel,BorderLayout.SOUTH);
			
		BottomPanel.add(PlotPanel,BorderLayout.WEST);
		PlotPanel.add(btnMap,null);
		PlotPanel.add(btnPlot,null);
		BottomPanel.add(ModifyPanel,BorderLayout.CENTER);
		ModifyPanel.add(btnData,BorderLayout.CENTER);
		BottomPanel.add(ListActionPanel,BorderLayout.EAST);
		ListActionPanel.add(btnAdd,BorderLayout.WEST);
		ListActionPanel.add(btnRemove,BorderLayout.CENTER);
		ListActionPanel.add(btnRemoveAll,BorderLayout.EAST);
		
		CenterPanel.add(OrderPanel,BorderLayout.EAST);
		OrderPanel.add(DownPanel,BorderLayout.SOUTH);
		DownPanel.add(btnDown,null);		
		OrderPanel.add(UpPanel,BorderLayout.NORTH);
		UpPanel.add(btnUp,null);
	}
	/**
	* Method: close
	* Purpose:  Shut down and free memory before exiting or reset
	*/
	public void close() {
		// iClose is set first so a later setButtons call skips the buttons nulled below. Each
		// child frame is closed before its reference is dropped.
		iClose = 1;		
		stStruct = null;
		stXStruct = null;
		if(stData != null) stData.delete();
		stData = null;
		notifier = null;
		if(pSearch != null) pSearch.close();
		pSearch = null;		
		if(pTable != null) pTable.close();
		pTable = null;
		if(pData != null) pData.close();
		pData = null;
		if(profile != null) profile.close();
		profile = null;
		if(pHeaders != null) pHeaders.close();
		pHeaders = null;
		if(pMap != null) pMap.close();
		pMap = null;
		if(pMemory != null) pMemory.close();
		pMemory = null;
	
		mOpen = null;
		mSave = null;
		mExit = null;
		
		btnDown = null;
		btnUp = null;
		btnMap = null;
		btnPlot = null;
		btnData = null;
		btnAdd = null;
		btnRemove = null;
		btnRemoveAll = null;
		pbWait = null;
		if(parent != null) {
			parent.dispose();
			parent = null;
			System.exit(0);
		}
	}
	/**
	* Method: WaitXMLPath
	* Purpose:  Wait Dialog while loading Cross Section from XML File from PC
	*/
	private void WaitXMLPath() {
		// Shows a wait animation while a saved cross section is chosen and loaded, and stops it in
		// finished once loading is over.
		URL url = null;	
		// A failed URL leaves url null, and the animation is still built with that null
		// value.
		try {
        	url = new URL("http://www.geosurvey.example/stratigraphic/IQSTRAT//");
        }	
        catch(Exception e) {
           System.out.println("Wrong Image Directory"+e);
        }	
     	final utilWaitAnimation pDialog = new utilWaitAnimation(url);
		pDialog.startAnimation();		
		final SwingWorker worker = new SwingWorker() {					
			public Object construct() {
				// The list, table and progress bar are changed by the buttons on the event thread,
				// so the file is chosen and loaded there too, one action at a time.
				try {
					// invokeAndWait blocks the worker thread until the load completes, so
					// finished() runs only after addData is done.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() { getXMLPath(); }
					});
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				return "OK";
			}
			//Runs on the event-dispatching thread.
			public void finished() {
				pDialog.stopAnimation();
			}		
		};
		worker.start();
	}
	/**
	* Method: getXMLPath
	* Purpose:  Gets Cross Section XML File from PC
	*/
	public void getXMLPath() {
		// The AWT FileDialog is modal, so setVisible returns only after the user picks a file or
		// cancels. A pick replaces the whole list with what ReadGRXSectionXMLFile returns, then
		// addData reads the LAS data for it; the temporary frame and dialog are disposed either
		// way.
		Frame f = new Frame();					
		FileDialog dialog = new FileDialog(f,"Select LAS File from your PC.");		
		dialog.setVisible(true);
		f.setVisible(true);		
		// A null directory or file means the dialog was cancelled, and the current list is kept.
		if(dialog.getDirectory() == null || dialog.getFile() == null) {
			;
		} else {								
			// The old list is freed before reading, so a read that returns null leaves the panel
			// with an empty list.
			if(stData != null) stData.delete();
			stData = null;
			stData = new ReadGRXSectionXMLFile(0).Process(dialog.getDirectory() +
					"/" + dialog.getFile());
			// iTotal feeds the progress bar; iCount counts this load's files from zero.
			if(stData != null) iTotal = stData.iCount;	
			iCount = 0;
			addData();			
		}
		f.dispose();
		f = null;
		dialog.dispose();
		dialog = null;	
	}	
	/**
	 * Integer percent of files read. Example: iCount 3 and iTotal 8 give 300 / 8 = 37. A zero
	 * iTotal gives 0 and avoids dividing by zero.
	 */
	public int getProgress() {
		int iValue = 0;
       if(iTotal > 0) iValue = (100 * iCount) / iTotal;
       	return iValue;
	}
	/**
	 * Fills in each well of a freshly read list by reading each of its listed LAS 3 files: gamma
	 * ray curve, depth range, a new key, and control data merged with the well's header. When a
	 * well lists more than one file, each later file overwrites these fields, so the last one read
	 * is kept. It ends by refreshing the table, map and buttons, even when stData is null.
	 */
	private void addData() {
		String sDirectory = "";
		String sFilename = "";
		String sFile = "";		
		lasFileDataStruct stLAS = null;		
		if(stData != null) {		
			for(int i=0;i<stData.iCount;i++) {
				if(stData.stItem[i] != null &&
						stData.stItem[i].stFiles != null) {					
					for(int j=0;j<stData.stItem[i].stFiles.iCount;j++) {
						if(stData.stItem[i].stFiles.stItem[j] != null) {							
							sFile = new String("FILE");
							// iType 0 makes the reader treat the path as a URL; every other type
							// is read as a local file.
							if(stData.stItem[i].stFiles.stItem[j].iType == 0) sFile = new String("URL");				
							sDirectory = new String(stData.stItem[i].stFiles.stItem[j].sDirectory);
							sFilename = new String(stData.stItem[i].stFiles.stItem[j].sFilename);
							sydazaLAS3Read pLAS3Read = new sydazaLAS3Read(stStruct);
							pLAS3Read.setPath(sFile,sDirectory,sFilename);
							pLAS3Read.getData();
							// The full LAS data is copied, reduced to the gamma ray structure kept
							// per well, and the copy is then deleted.
							stLAS = lasFileDataUtility.copy(pLAS3Read.getLASData());							
							stData.stItem[i].stGR = sydazaLASFileDataUtility.copy(stLAS);							
							stLAS.delete();
							stLAS = null;							
							// The well index is added to the unique name so each well in one load
							// gets its own key; remove() finds wells by this key.
							stData.stItem[i].sKEY = new String(cmnString.UniqueName() + "_" + i);							
							stData.stItem[i].depthStart = stData.stItem[i].stGR.depthStart;
							stData.stItem[i].depthEnd = stData.stItem[i].stGR.depthEnd;
							stData.stItem[i].stControl = iqstratControlUtility.copy(pLAS3Read.getControlData());							
							// A blank control struct is used when the file has none, so addHeaders
							// always has one to merge into.
							if(stData.stItem[i].stControl == null)
									stData.stItem[i].stControl = new iqstratControlStruct();
							stData.stItem[i].stControl = iqstratControlUtility.addHeaders(
								stData.stItem[i].stHeader,stData.stItem[i].stControl);													
							iCount++;
							// The bar is moved after each file, using getProgress.
							if(pbWait != null) pbWait.setValue(getProgress());
							pLAS3Read.delete();
							pLAS3Read = null;
							if(pMemory != null) pMemory.freeMemory();							
						}
					}
				}
			}
		}		
		if(pTable != null) pTable.setData(stData);
		if(pMap != null) pMap.setData(stData);		
		if(pMemory != null) pMemory.freeMemory();
		setButtons();
	}
	/**
	 * Runs when the search frame sends "ADD WELL TO LIST", so pData must be open. It builds one
	 * well from that frame's control, header, files, LAS and tops, appends it with
	 * sydazaDataUtility.add, refreshes the table and map, and closes the search frame.
	 */
	private void addWellData() {
		sydazaDataStruct stData2 = new sydazaDataStruct();
		lasFileDataStruct stLAS = null;		
		stData2.sKEY = new String(cmnString.UniqueName());
		stData2.stControl = iqstratControlUtility.transfer(pData.getControl());
		stData2.stHeader = iqstratHeadersUtility.copy(pData.getHeader());
		stData2.stFiles = cmnLASFileUtility.transfer(pData.getFiles());
		// The LAS data is reduced to the gamma ray structure and the intermediate struct deleted,
		// as in addData.
		stLAS = lasFileDataUtility.transfer(pData.getLAS());
		stData2.stGR = sydazaLASFileDataUtility.copy(stLAS);
		stLAS.delete();
		stLAS = null;
		stData2.stStrat = stratUtility.transfer(pData.getTops());		
		stData = sydazaDataUtility.add(stData2,stData);
		if(pTable != null) pTable.setData(stData);			
		if(pMap != null) pMap.setData(stData);	
		pData.close();
		pData = null;
		// The temporary record is deleted after being added, so sydazaDataUtility.add must keep
		// its own copy of the data.
		stData2.delete();
		stData2 = null;
		if(pMemory != null) pMemory.freeMemory();
	}
	/**
	 * Disables all controls, then turns on by row count. One row or more enables ordering, plot,
	 * modify and both removes; two or more also enable Save and Map. Example: with one well, Cross
	 * Section is on but Map and Save stay off.
	 */
	private void setButtons() {
		if(iClose == 0) {
			mSave.setEnabled(false);
			btnDown.setEnabled(false);
			btnUp.setEnabled(false);
			btnMap.setEnabled(false);
			btnPlot.setEnabled(false);
			btnData.setEnabled(false);
			btnAdd.setEnabled(true);
			if(stData != null && stData.iCount >= iTOTAL) {				
				btnAdd.setEnabled(false);				
			}
			btnRemove.setEnabled(false);
			btnRemoveAll.setEnabled(false);
			if(pTable != null) {				
				if(pTable.getTotalRows() > 1) {
					mSave.setEnabled(true);
					btnMap.setEnabled(true);
				}
				if(pTable.getTotalRows() > 0) {
					//Subset Items
					btnDown.setEnabled(true);
					btnUp.setEnabled(true);
					btnPlot.setEnabled(true);					
					btnData.setEnabled(true);
					btnRemove.setEnabled(true);
					btnRemoveAll.setEnabled(true);
				}
			}
		}		
	}
	/**
	 * Replaces any open search frame with a new one sharing the notifier, so its "ADD WELL TO
	 * LIST" message reaches update.
	 */
	private void LoadData() {
		if(pData != null) pData.close();
		pData = null;
		pData = new sydazaSearchDataFrame(notifier,stStruct);
	}
	/**
	 * stStruct.iWells must hold the well count before the frame is built; nothing is plotted when
	 * the list is empty.
	 */
	private void plotProfile() {
		if(profile != null) profile.close();
		profile = null;
		if(stData != null) {			
			stStruct.iWells = stData.iCount;
			profile = new sydazaControlFrame(notifier,stStruct);
			setData();
		}		
	}	
	/**
	 * Passes each well to the plot frame by index, then plots. Afterwards the panel's list is
	 * deleted, the table emptied, the progress bar set back to 0 and the map closed, so wells must
	 * be loaded again for a new section.
	 */
	private void setData() {
		if(profile != null && stData != null) {
			for(int i=0;i<stData.iCount;i++) {				
				profile.setData(i,
					iqstratHeadersUtility.transfer(stData.stItem[i].stHeader),
					cmnLASFileUtility.transfer(stData.stItem[i].stFiles),
					sydazaLASFileDataUtility.transfer(stData.stItem[i].stGR),
						stratUtility.transfer(stData.stItem[i].stStrat));			
			}
			profile.plot();
			stData.delete();
			stData = null;
			pTable.setData(stData);
			iCount = 0;
			iTotal = 0;
			if(pbWait != null) pbWait.setValue(getProgress());
			if(pMap != null) pMap.close();
			pMap = null;
			if(pMemory != null) pMemory.freeMemory();
		}
	}	
	/**
	 * Opens a new 300 by 300 map of the current list; later list changes reach it through
	 * pMap.setData.
	 */
	private void plotMap() {		
		if(pMap != null) pMap.close();
		pMap = null;
		pMap = new sydazaPlotMapFrame(stStruct,300,300,stData);		
	}		
	/**
	 * Swaps the selected row with the one above and keeps the moved well selected. Example: row 2
	 * swaps with row 1 and row 1 is selected. Row 0 or no selection (-1) gives a target below 0,
	 * so nothing moves.
	 */
	private void moveUp() {
		int iRow = pTable.getRow();
		int iRow2 = iRow - 1;		
		if(iRow2 > -1) {
			stData = sydazaDataUtility.moveUp(iRow,iRow2,stData);
			if(pTable != null) pTable.setData(stData);
			if(pMap != null) pMap.setData(stData);
			pTable.setSelectedRow(iRow2);	
		}
	}
	private void moveDown() {
		int iRow = pTable.getRow();
		// On the last row the target equals stData.iCount, so nothing moves.
		int iRow2 = iRow + 1;		
		// With no row selected (-1) nothing moves, as in moveUp.
		if(iRow > -1 && iRow2 < stData.iCount) {
			stData = sydazaDataUtility.moveDown(iRow,iRow2,stData);
			if(pTable != null) pTable.setData(stData);
			if(pMap != null) pMap.setData(stData);
			pTable.setSelectedRow(iRow2);
		}
	}	
	/**
	 * Asks for confirmation, then removes the selected well by its key. When only one well is
	 * left, the whole list is deleted and set to null.
	 */
	private void remove() {
		if(pTable != null) {			
			int i = JOptionPane.showConfirmDialog		
				 (null, "Are you Sure you want to REMOVE this well from the list?",
					"Are you Sure?",JOptionPane.YES_NO_OPTION);
			if(i == JOptionPane.YES_OPTION) {				
				if(stData.iCount == 1) {
					stData.delete();
					stData = null;
				}
				else {					
					stData = sydazaDataUtility.remove(pTable.getRowData().sKEY,stData);
				}
				pTable.setData(stData);
				if(pMap != null) pMap.setData(stData);
			} 
		}
	}	
	/**
	 * After confirmation, deletes the whole list and closes the map instead of refreshing it.
	 */
	private void removeWells() {
		if(pTable != null) {			
			int i = JOptionPane.showConfirmDialog			
				 (null, "Are you Sure you want to REMOVE ALL wells in the list?",
					"Are you Sure?",JOptionPane.YES_NO_OPTION);
			if(i == JOptionPane.YES_OPTION) {				
				if(stData != null) stData.delete();
				stData = null;
				pTable.setData(stData);
				if(pMap != null) pMap.close();
				pMap = null;
			} 
		}
	}	
	/**
	 * Every action is wrapped in "SET MEMORY" and "FREE MEMORY" messages, which reach this panel's
	 * own update through the notifier.
	 */
	public void actionPerformed(ActionEvent ev) {
		if(notifier != null) notifier.notifyObservers(new String("SET MEMORY"));
		if(ev.getSource() == mOpen) WaitXMLPath();
		if(ev.getSource() == mSave) {
			// Save only opens a directory chooser with a default name and ".xml" extension; the
			// file is written when update gets "Directory Path Selected".
			iStatus = _SAVE;
			String sDirectory = kgsIOUser.getHomeDir();
			stStruct.sDirectory = new String(sDirectory);
			stStruct.sName = new String("gr_x_section");
			if(pSearch != null) pSearch.close();
			pSearch = new guiSearchDirectoryFrame(
				notifier,sDirectory,"gr_x_section",".xml");			
		}								
		if(ev.getSource() == btnDown) moveDown();
		if(ev.getSource() == btnUp) moveUp();
		if(ev.getSource() == btnMap) plotMap();
		if(ev.getSource() == btnPlot) plotProfile();
		// The row is saved in iWell so the edited header can be written back when "Change Header
		// Information" arrives.
		if(ev.getSource() == btnData) {				
			if(pHeaders != null) pHeaders.close();
			pHeaders = null;
			iWell = pTable.getRow();	
			sydazaDataStruct st = pTable.getRowData();			
			pHeaders = new iqstratHeadersFrame(stStruct.stCMN,notifier,st.stHeader);
		}
		if(ev.getSource() == btnAdd) LoadData();
		if(ev.getSource() == btnRemove) remove();	
		if(ev.getSource() == btnRemoveAll) removeWells();
		setButtons();
		if(notifier != null) notifier.notifyObservers(new String("FREE MEMORY"));
	 	// Exit is handled last, because close() nulls the notifier and the buttons used above.
	 	if(ev.getSource() == mExit) this.close();	 	
	}				   
	/**
	 * Dispatches string messages from child frames and from this panel; arg must be a String or
	 * the cast throws. Branches run independently and setButtons runs at the end.
	 */
	public void update(Observable o, Object arg) {
		String sMessage = new String((String)arg);
		if(sMessage.equals("ADD WELL TO LIST")) {			
			addWellData();
		}
		if(sMessage.equals("Well Header Information Data Selected")) {
			if(pHeaders != null) pHeaders.getData();
		}
		if(sMessage.equals("Status Selected")) {
			if(pHeaders != null) pHeaders.getStatus();
		}		
		if(sMessage.equals("Change Header Information")) {
			// With no row recorded the edit is dropped, but the header frame is still closed.
			if(iWell > -1) {
				stData.stItem[iWell].stHeader = 
					iqstratHeadersUtility.copy(pHeaders.getWellHeader());				
				if(pTable != null) pTable.setData(stData);
				if(pMap != null) pMap.setData(stData);
			}	
			pHeaders.close();
			pHeaders = null;
		}		
		if(sMessage.equals("Directory Path Selected") && pSearch != null) {
			String sText = "";
			stStruct.sDirectory = new String(pSearch.getPath());
			stStruct.sName = new String(pSearch.getFile());
			// Only _SAVE has an action here: stData is built into XML and written to the chosen
			// directory as name plus ".xml".
			switch(iStatus) {				
				case _SAVE:
					sText = WriteGRXSectionXMLFile.buildXML(stData);
					WriteGRXSectionXMLFile.write(stStruct.sDirectory,
						stStruct.sName + ".xml",sText);
					break;
			}
			// The path and name are cleared so the next Save starts with fresh values.
			stStruct.sDirectory = new String("");
			stStruct.sName = new String("");
			if(pSearch != null) pSearch.close();
			pSearch = null;	
		}		
		if(sMessage.equals("Directory Path Cancel")) {
			if(pSearch != null) pSearch.close();
			pSearch = null;
		}
		if(sMessage.equals("SET MEMORY") && pMemory != null) {
			pMemory.setMemory();
		}
		if(sMessage.equals("FREE MEMORY") && pMemory != null) {
			pMemory.freeMemory();
		}		
		setButtons();
	}
}
