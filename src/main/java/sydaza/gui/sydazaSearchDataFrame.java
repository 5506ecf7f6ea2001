/*
 * Lets the user pick a LAS file, reads it and shows the well's name, API number and depth range,
 * then announces the well to observers. Browsing to a file or pressing Enter in the file field
 * runs readFile(). That method builds a one-entry file list, reads the file through sydazaLAS3Read
 * and keeps copies of the headers, log data, control data and tops. "Add Well" stays disabled
 * until a read is done, and it checks for a gamma ray curve before notifying. The owner listening
 * on the notifier can then take the well through the getters.
 */
package sydaza.gui;

import cmn.cmnLASFileListStruct;
import cmn.cmnLASFileStruct;

import horizon.strat.stratListStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratControlUtility;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratHeadersUtility;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import las.lasFileDataStruct;
import las.lasFileDataUtility;

import sydaza.io.sydazaLAS3Read;

/**
 * CLASS:  sydazaSearchDataFrame
 *
 * Picks a LAS file on this PC, reads it and shows the well; "Add Well" notifies
 * "ADD WELL TO LIST".
 */
public class sydazaSearchDataFrame extends JFrame implements ActionListener {
	/**
	 * The owner's Observable, through which "ADD WELL TO LIST" is sent; close() clears it so
	 * nothing is sent after closing.
	 */
	private Observable notifier = null;
	private iqstratStruct stStruct = null;
	private iqstratHeadersStruct stHeader = null;
	/**
	 * This and the following data fields stay null, and their getters return null, until
	 * readFile() has run.
	 */
	private cmnLASFileListStruct stFiles = null;
	private lasFileDataStruct stLAS = null;
	private iqstratControlStruct stControl = null;
	private stratListStruct stTops = null;
	private JTextField txtFile = new JTextField();
	private JButton btnBrowse = new JButton("Browse");
	private JLabel lblName = new JLabel();
	private JLabel lblAPI = new JLabel();
	private JLabel lblDepth = new JLabel();
	private JButton btnAdd = new JButton("Add Well");

	/**
	 * stStruct must not be null, since its stCMN field is read below without a check.
	 */
	public sydazaSearchDataFrame(Observable notifier, iqstratStruct stStruct) {
		this.notifier = notifier;
		this.stStruct = stStruct;
		JPanel pFile = new JPanel(new BorderLayout());
		pFile.add(new JLabel("LAS File: "), BorderLayout.WEST);
		pFile.add(txtFile, BorderLayout.CENTER);
		pFile.add(btnBrowse, BorderLayout.EAST);
		JPanel pWell = new JPanel(new GridLayout(3, 1));
		pWell.add(lblName);
		pWell.add(lblAPI);
		pWell.add(lblDepth);
		JPanel pButtons = new JPanel();
		pButtons.add(btnAdd);
		txtFile.addActionListener(this);
		btnBrowse.addActionListener(this);
		btnAdd.addActionListener(this);
		// Disabled until readFile() succeeds, so no notice can go out before the getters hold a
		// well.
		btnAdd.setEnabled(false);
		setTitle("New Well");
		if(stStruct.stCMN != null && stStruct.stCMN.pIcon != null) setIconImage(stStruct.stCMN.pIcon);
		getContentPane().add(pFile, BorderLayout.NORTH);
		getContentPane().add(pWell, BorderLayout.CENTER);
		getContentPane().add(pButtons, BorderLayout.SOUTH);
		setSize(500, 180);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	/**
	 * Reads the LAS file named in the file field.
	 */
	private void readFile() {
		// For "/data/w1.las" the directory is "/data" and the name "w1.las"; a bare "w1.las" has
		// no parent, so "." is used.
		File file = new File(txtFile.getText().trim());
		// Each read builds a new list, replacing the file of any earlier read.
		stFiles = new cmnLASFileListStruct();
		stFiles.iCount = 1;
		stFiles.stItem = new cmnLASFileStruct[1];
		stFiles.stItem[0] = new cmnLASFileStruct();
		stFiles.stItem[0].iType = cmnLASFileStruct._FILE;
		stFiles.stItem[0].sDirectory = (file.getParent() != null) ? file.getParent() : ".";
		stFiles.stItem[0].sFilename = file.getName();
		sydazaLAS3Read pRead = new sydazaLAS3Read(stStruct);
		pRead.setPath("FILE", stFiles.stItem[0].sDirectory, stFiles.stItem[0].sFilename);
		pRead.getData();
		// copies, since delete() releases what the reader holds
		stHeader = iqstratHeadersUtility.copy(pRead.getHeaders());
		stLAS = lasFileDataUtility.copy(pRead.getLASData());
		stControl = iqstratControlUtility.copy(pRead.getControlData());
		stTops = stratUtility.copy(pRead.getTops());
		// An empty list stands in for missing tops, so getTops() never returns null after a read.
		if(stTops == null) stTops = new stratListStruct();
		pRead.delete();
		lblName.setText("Well Name: " + stHeader.sName);
		lblAPI.setText("API-Number: " + stHeader.sAPI);
		lblDepth.setText("Depth Range: " + stLAS.depthStart + " - " + stLAS.depthEnd);
		btnAdd.setEnabled(true);
	}
	public iqstratHeadersStruct getHeader() { return stHeader; }
	public cmnLASFileListStruct getFiles() { return stFiles; }
	public lasFileDataStruct getLAS() { return stLAS; }
	public iqstratControlStruct getControl() { return stControl; }
	public stratListStruct getTops() { return stTops; }
	public void close() {
		notifier = null;
		stStruct = null;
		dispose();
	}
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == btnBrowse) {
			// The chooser opens at the path now typed in the field.
			JFileChooser chooser = new JFileChooser(txtFile.getText());
			if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				txtFile.setText(chooser.getSelectedFile().getPath());
				readFile();
			}
		}
		// Pressing Enter in the file field reads the typed path without the chooser.
		if(e.getSource() == txtFile) readFile();
		if(e.getSource() == btnAdd) {
			// A negative iGR is taken as no gamma ray column, as the message says; a file with
			// zero rows is refused the same way.
			if(stLAS == null || stLAS.iGR < 0 || stLAS.iRows == 0)
				JOptionPane.showMessageDialog(null, "The LAS File has no Gamma Ray Curve.",
						"ERROR", JOptionPane.ERROR_MESSAGE);
			else if(notifier != null)
				notifier.notifyObservers(new String("ADD WELL TO LIST"));
		}
	}
}
