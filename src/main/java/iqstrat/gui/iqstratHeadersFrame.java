/*
 * Shows a well header in seven fields beside a list of well status codes and reports changes
 * through the Observable passed in. The fields are filled from the given header once, when the
 * frame is built. The frame never writes to that header; getWellHeader() builds a new one from the
 * current text instead. The status field is read-only and changes only when getStatus() copies the
 * code of the selected row; choosing a row by itself just sends a message.
 */
package iqstrat.gui;

import cmn.cmnString;
import cmn.cmnStruct;

import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import plot.plotWellStatusStruct;

/**
 * CLASS:  iqstratHeadersFrame
 *
 * Edits a well header. Choosing a status notifies "Status Selected"; Modify notifies
 * "Change Header Information" once the number fields are numeric.
 */
public class iqstratHeadersFrame extends JFrame implements ActionListener, ListSelectionListener {
	private Observable notifier = null;
	private iqstratHeadersStruct stHeader = null;
	private JTextField txtName = new JTextField();
	private JTextField txtAPI = new JTextField();
	private JTextField txtLatitude = new JTextField();
	private JTextField txtLongitude = new JTextField();
	private JTextField txtKB = new JTextField();
	private JTextField txtGL = new JTextField();
	private JTextField txtStatus = new JTextField();
	private JList<String> lstStatus = null;
	private JButton btnModify = new JButton("Modify");

	public iqstratHeadersFrame(cmnStruct stCMN, Observable notifier, iqstratHeadersStruct stHeader) {
		this.notifier = notifier;
		this.stHeader = stHeader;
		// List row i is built from status row i as code and description, so getStatus() can map a
		// selected index straight back to a status row.
		String[] sStatus = new String[plotWellStatusStruct.iCount];
		for(int i=0;i<plotWellStatusStruct.iCount;i++)
			sStatus[i] = plotWellStatusStruct.status[i][0] + " - " + plotWellStatusStruct.status[i][1];
		lstStatus = new JList<String>(sStatus);
		lstStatus.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstStatus.addListSelectionListener(this);
		txtStatus.setEditable(false);
		btnModify.addActionListener(this);

		JPanel pFields = new JPanel(new GridLayout(7, 2));
		String[] sLabels = {"Well Name:", "API-Number:", "Latitude:", "Longitude:", "KB (ft):", "GL (ft):", "Status:"};
		JTextField[] txtFields = {txtName, txtAPI, txtLatitude, txtLongitude, txtKB, txtGL, txtStatus};
		for(int i=0;i<sLabels.length;i++) {
			pFields.add(new JLabel(sLabels[i]));
			pFields.add(txtFields[i]);
		}
		setTitle("Modify Well Header Information");
		if(stCMN != null && stCMN.pIcon != null) setIconImage(stCMN.pIcon);
		getContentPane().add(pFields, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(lstStatus), BorderLayout.CENTER);
		getContentPane().add(btnModify, BorderLayout.SOUTH);
		// The fields are filled before the frame appears, so it opens showing the header's current
		// values.
		getData();
		setSize(450, 450);
		setLocationRelativeTo(null);
		setVisible(true);
	}
	/**
	 * Fills the fields from the header.
	 */
	public void getData() {
		if(stHeader != null) {
			txtName.setText(stHeader.sName);
			txtAPI.setText(stHeader.sAPI);
			// Numbers are shown by string concatenation, so a KB of 1200 appears as 1200.0.
			txtLatitude.setText("" + stHeader.dLatitude);
			txtLongitude.setText("" + stHeader.dLongitude);
			txtKB.setText("" + stHeader.dKB);
			txtGL.setText("" + stHeader.dGL);
			txtStatus.setText(stHeader.status);
		}
	}
	/**
	 * Puts the chosen status code into the status field.
	 */
	public void getStatus() {
		int i = lstStatus.getSelectedIndex();
		// With no selection the index is -1 and the field keeps its text.
		if(i > -1) txtStatus.setText(plotWellStatusStruct.status[i][0]);
	}
	/**
	 * A new header from the fields.
	 */
	public iqstratHeadersStruct getWellHeader() {
		iqstratHeadersStruct st = new iqstratHeadersStruct();
		st.sName = txtName.getText().trim();
		st.sAPI = txtAPI.getText().trim();
		// Text that is not a number becomes 0.0 here; actionPerformed() checks these four fields
		// before it sends its message.
		st.dLatitude = cmnString.stringToDouble(txtLatitude.getText());
		st.dLongitude = cmnString.stringToDouble(txtLongitude.getText());
		st.dKB = cmnString.stringToDouble(txtKB.getText());
		st.dGL = cmnString.stringToDouble(txtGL.getText());
		st.status = txtStatus.getText();
		return st;
	}
	public void close() {
		notifier = null;
		stHeader = null;
		dispose();
	}
	public void valueChanged(ListSelectionEvent e) {
		if(!e.getValueIsAdjusting() && notifier != null)
			notifier.notifyObservers(new String("Status Selected"));
	}
	public void actionPerformed(ActionEvent e) {
		// Only the Modify button is registered, so every event here is a Modify press.
		String[] sNames = {"Latitude", "Longitude", "KB", "GL"};
		JTextField[] txtNumbers = {txtLatitude, txtLongitude, txtKB, txtGL};
		// The four number fields are checked in this order and the first failure stops the loop.
		// For example, with a valid latitude and longitude, an empty KB shows "KB is a Numeric
		// Field" and nothing is sent. Name, API and status are not checked.
		for(int i=0;i<txtNumbers.length;i++) {
			if(!cmnString.isNumeric(txtNumbers[i].getText())) {
				JOptionPane.showMessageDialog(null, sNames[i] + " is a Numeric Field",
						"ERROR", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		if(notifier != null) notifier.notifyObservers(new String("Change Header Information"));
	}
}
