/*
 * Lets the user build a well's list of stratigraphic tops from a name list, three entry fields and
 * a table. The frame holds one working list, stTops, and the table is never edited directly: Add
 * and Remove change stTops, then fillTable() rebuilds every row from it, so table row i is item i
 * of stTops. setDataType() fills the name list from the shared settings, and setTopsData()
 * replaces the working list with a copy of the caller's tops; without that call, editing starts
 * from an empty list.
 */
package horizon.gui;

import cmn.cmnString;

import horizon.strat.stratListStruct;
import horizon.strat.stratStruct;
import horizon.strat.stratUtility;

import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.border.TitledBorder;

//---------------------------------------------------------------------------
//Edits the stratigraphic tops of one well. The frame works on a copy of the
//well's tops; Done notifies "Stratigraphic Units modified" and the caller
//takes the edited list from getTopsData().
//---------------------------------------------------------------------------
public class horizonEnterDataFrame	extends JFrame
									implements ActionListener, ListSelectionListener
{
	//DATA TYPES OFFERED IN THE NAME LIST
	private static final int	_KGS = 0;
	/**
	 * Values accepted by setDataType(); any other value leaves the name list empty.
	 */
	private static final int	_ICS = 1;

	/**
	 * Receives the Done message; after close() it is null and Done sends nothing.
	 */
	private Observable			notifier = null;
	private iqstratStruct		stStruct = null;
	private stratListStruct		stUnits = null;		// names offered (stKGS or stICS)
	/**
	 * Starts as an empty list with a null item array; after each addTop() or removeTop(), iCount
	 * equals the length of the replaced array.
	 */
	private stratListStruct		stTops = null;		// the well's tops being edited

	//**********************************
	//DEFINE CONTROL COMPONETS
	//**********************************
	private DefaultListModel<String>	listModel = new DefaultListModel<String>();
	private JList<String>				lstUnits = new JList<String>(listModel);
	private JTextField					txtName = new JTextField();
	private JTextField					txtTop = new JTextField();
	private JTextField					txtBase = new JTextField();
	private JButton						btnAdd = new JButton();
	private JButton						btnRemove = new JButton();
	private JButton						btnDone = new JButton();
	private DefaultTableModel			tableModel = null;
	private JTable						tblTops = null;

	//---------------------------------------------------------------------------
	//MAIN CLASS CONSTRUCTOR
	//---------------------------------------------------------------------------
	public horizonEnterDataFrame(Observable pIn, iqstratStruct st)
	{
		// An exception while building the frame is only printed, so the caller still gets a frame
		// object, possibly half built.
		try
		{
			notifier = pIn;
			stStruct = st;
			stTops = new stratListStruct();

			jbInit();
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
		JPanel		panelUnits = new JPanel();
		JPanel		panelEntry = new JPanel();
		JPanel		panelFields = new JPanel();
		JPanel		panelTops = new JPanel();
		JPanel		panelButtons = new JPanel();
		JScrollPane	scrollUnits = null;
		JScrollPane	scrollTops = null;

		TitledBorder	border1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Stratigraphic Units");
		border1.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		TitledBorder	border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Add a Top");
		border2.setTitleFont(new Font("Dialog", Font.BOLD, 11));
		TitledBorder	border3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Tops of the Well");
		border3.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		setTitle("Stratigraphic Tops");
		// Closing the window disposes it without sending the Done message.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new BorderLayout());

		//NAMES OFFERED
		panelUnits.setLayout(new BorderLayout());
		panelUnits.setBorder(border1);
		// BorderLayout uses only the width of a WEST component, so this fixes the name list at
		// about 220 pixels wide while its height follows the frame.
		panelUnits.setPreferredSize(new Dimension(220, 10));
		lstUnits.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lstUnits.addListSelectionListener(this);
		scrollUnits = new JScrollPane(lstUnits);
		panelUnits.add(scrollUnits, BorderLayout.CENTER);

		//ENTRY OF A TOP
		panelEntry.setLayout(new BorderLayout());
		panelEntry.setBorder(border2);
		panelFields.setLayout(new GridLayout(3, 2));
		panelFields.add(new JLabel("Name:"), null);
		panelFields.add(txtName, null);
		panelFields.add(new JLabel("Top Depth:"), null);
		panelFields.add(txtTop, null);
		panelFields.add(new JLabel("Base Depth:"), null);
		panelFields.add(txtBase, null);
		txtTop.setHorizontalAlignment(JTextField.TRAILING);
		txtBase.setHorizontalAlignment(JTextField.TRAILING);
		btnAdd.setFont(new Font("Dialog", Font.BOLD, 11));
		btnAdd.setText("Add");
		btnAdd.addActionListener(this);
		panelEntry.add(panelFields, BorderLayout.CENTER);
		panelEntry.add(btnAdd, BorderLayout.EAST);

		//TOPS OF THE WELL
		tableModel = new DefaultTableModel(new String[] { "Name", "Top", "Base" }, 0)
		{
			// Read-only cells keep the table a pure view of stTops, because text typed into a cell
			// would never reach the list.
			public boolean isCellEditable(int iRow, int iColumn) { return false; }
		};
		tblTops = new JTable(tableModel);
		tblTops.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		scrollTops = new JScrollPane(tblTops);
		panelTops.setLayout(new BorderLayout());
		panelTops.setBorder(border3);
		panelTops.add(panelEntry, BorderLayout.NORTH);
		panelTops.add(scrollTops, BorderLayout.CENTER);

		//BUTTONS
		btnRemove.setFont(new Font("Dialog", Font.BOLD, 11));
		btnRemove.setText("Remove");
		btnRemove.addActionListener(this);
		btnDone.setFont(new Font("Dialog", Font.BOLD, 11));
		btnDone.setText("Done");
		btnDone.addActionListener(this);
		panelButtons.add(btnRemove, null);
		panelButtons.add(btnDone, null);

		getContentPane().add(panelUnits, BorderLayout.WEST);
		getContentPane().add(panelTops, BorderLayout.CENTER);
		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		setSize(new Dimension(650, 450));
		setLocationRelativeTo(null);
		// The frame appears before setDataType() or setTopsData() can run, so it first shows an
		// empty name list and an empty table.
		setVisible(true);
	}

	//---------------------------------------------------------------------------
	//NAMES OFFERED IN THE LIST: 0 the Kansas units (stKGS), 1 the ICS units
	//---------------------------------------------------------------------------
	public void setDataType(int iType)
	{
		// Reset first so that an unknown type clears the list instead of keeping the previous
		// units.
		stUnits = null;
		if (stStruct != null)
		{
			// stUnits refers to the shared list itself, not a copy; addTop() later reads its
			// ranks.
			if (iType == _KGS) stUnits = stStruct.stKGS;
			if (iType == _ICS) stUnits = stStruct.stICS;
		}

		// The model is cleared before refilling, so a second call replaces the names instead of
		// adding to them. Null units are skipped, so list positions need not match stUnits
		// indexes.
		listModel.clear();
		for (int i = 0; (stUnits != null) && (stUnits.stItem != null) && (i < stUnits.iCount); i++)
		{
			if (stUnits.stItem[i] != null) listModel.addElement(stUnits.stItem[i].sName);
		}
	}

	//---------------------------------------------------------------------------
	//THE WELL WHOSE TOPS ARE EDITED
	//---------------------------------------------------------------------------
	public void setData(iqstratHeadersStruct stHeader)
	{
		if ((stHeader != null) && (stHeader.sName != null))
			setTitle("Stratigraphic Tops: " + stHeader.sName);
		else
			setTitle("Stratigraphic Tops");
	}

	//---------------------------------------------------------------------------
	//SHOW A COPY OF THE WELL'S TOPS
	//---------------------------------------------------------------------------
	public void setTopsData(stratListStruct st)
	{
		// Working on a copy means Add and Remove never touch the caller's list. A null input still
		// gives an empty list with an empty array, so later code sees a valid empty list.
		stTops = stratUtility.copy(st);
		if (stTops == null) stTops = new stratListStruct();
		if (stTops.stItem == null) stTops.stItem = new stratStruct[0];
		fillTable();
	}

	//---------------------------------------------------------------------------
	//THE EDITED TOPS (a copy, the frame keeps its own)
	//---------------------------------------------------------------------------
	public stratListStruct getTopsData()
	{
		// Each call returns a fresh copy, so the caller may keep or delete it without changing
		// what the table shows.
		return stratUtility.copy(stTops);
	}

	//---------------------------------------------------------------------------
	//SHOW THE TOPS IN THE TABLE
	//---------------------------------------------------------------------------
	private void fillTable()
	{
		// All rows are dropped and rebuilt so the table mirrors stTops in order; each of the first
		// iCount items must be non-null.
		tableModel.setRowCount(0);
		for (int i = 0; (stTops != null) && (i < stTops.iCount); i++)
		{
			tableModel.addRow(new Object[] { stTops.stItem[i].sName,
											 "" + stTops.stItem[i].depthStart,
											 "" + stTops.stItem[i].depthEnd });
		}
	}

	//---------------------------------------------------------------------------
	//ADD THE TOP OF THE ENTRY FIELDS
	//---------------------------------------------------------------------------
	private void addTop()
	{
		// sRank stays empty unless the name matches a unit in the current name list.
		String		sName = txtName.getText().trim();
		String		sRank = "";

		// The checks run in the order name, top, base; the first failure shows its message and
		// adds nothing.
		if (sName.length() == 0)
		{
			JOptionPane.showMessageDialog(null,
										  "A Name is required to add a Top",
										  "ERROR",
										  JOptionPane.ERROR_MESSAGE);
			return;
		}
		// isNumeric() trims the text, so a value such as " 3500 " passes and stringToDouble()
		// below reads it as 3500.0. Nothing compares the top depth with the base depth.
		if (!cmnString.isNumeric(txtTop.getText()))
		{
			JOptionPane.showMessageDialog(null,
										  "Top Depth Value is a Numeric Field",
										  "ERROR",
										  JOptionPane.ERROR_MESSAGE);
			return;
		}
		if (!cmnString.isNumeric(txtBase.getText()))
		{
			JOptionPane.showMessageDialog(null,
										  "Base Depth Value is a Numeric Field",
										  "ERROR",
										  JOptionPane.ERROR_MESSAGE);
			return;
		}

		// A name from the list keeps the unit's rank.
		for (int i = 0; (stUnits != null) && (stUnits.stItem != null) && (i < stUnits.iCount); i++)
		{
			// There is no break, so when two units share the name, the rank of the later one is
			// kept; a typed name found in no unit keeps the empty rank.
			if ((stUnits.stItem[i] != null) && sName.equals(stUnits.stItem[i].sName))
				sRank = stUnits.stItem[i].sRank;
		}

		stratStruct stTop = new stratStruct();
		stTop.sName = new String(sName);
		stTop.sRank = (sRank != null) ? new String(sRank) : "";
		stTop.depthStart = cmnString.stringToDouble(txtTop.getText());
		stTop.depthEnd = cmnString.stringToDouble(txtBase.getText());

		// The array grows by one per Add and the new top goes last, not in depth order. For
		// example, with iCount 2 a length-3 array takes items 0 and 1, the new top lands at index
		// 2, and iCount becomes 3.
		stratStruct stItem[] = new stratStruct[stTops.iCount + 1];
		for (int i = 0; i < stTops.iCount; i++)
			stItem[i] = stTops.stItem[i];
		stItem[stTops.iCount] = stTop;
		stTops.stItem = stItem;
		stTops.iCount++;

		fillTable();
		// The fields are cleared only after a successful add, so a rejected entry stays on screen
		// for correction.
		txtName.setText("");
		txtTop.setText("");
		txtBase.setText("");
	}

	//---------------------------------------------------------------------------
	//REMOVE THE TOP SELECTED IN THE TABLE
	//---------------------------------------------------------------------------
	private void removeTop()
	{
		int iRow = tblTops.getSelectedRow();

		// With no selection the row is -1 and the method returns; the upper bound keeps an
		// out-of-range row from reaching the loop.
		if ((iRow < 0) || (iRow >= stTops.iCount)) return;

		// Rows match stTops indexes because fillTable() adds them in order. With 3 tops and row 1
		// selected, items 0 and 2 move into a length-2 array and iCount becomes 2.
		stratStruct stItem[] = new stratStruct[stTops.iCount - 1];
		int iCount = 0;
		for (int i = 0; i < stTops.iCount; i++)
		{
			if (i != iRow) stItem[iCount++] = stTops.stItem[i];
		}
		stTops.stItem = stItem;
		stTops.iCount = iCount;

		fillTable();
	}

	//**************************************************************************
	//DEFINE ACTION LISTENERS
	//**************************************************************************
	public void actionPerformed(ActionEvent ev)
	{
		// Add and Remove change only the frame's own list; the caller hears of the edits only
		// through the Done message.
		if (ev.getSource() == btnAdd)		addTop();
		if (ev.getSource() == btnRemove)	removeTop();
		if (ev.getSource() == btnDone)
		{
			// The observer reads getTopsData() while it handles the message, so the frame is
			// only hidden here; close() releases it.
			if (notifier != null) notifier.notifyObservers(new String("Stratigraphic Units modified"));
			setVisible(false);
		}
	}

	//---------------------------------------------------------------------------
	//A NAME CHOSEN IN THE LIST GOES TO THE NAME FIELD
	//---------------------------------------------------------------------------
	public void valueChanged(ListSelectionEvent e)
	{
		// Only a finished selection is copied, and a cleared list has no selected value, so the
		// Name field is not wiped then.
		if (!e.getValueIsAdjusting() && (lstUnits.getSelectedValue() != null))
			txtName.setText(lstUnits.getSelectedValue());
	}

	//**************************************************************************
	//FREE UP RESOURCES
	//**************************************************************************
	public void close()
	{
		notifier = null;
		stStruct = null;
		stUnits = null;
		// Only the frame's own copy is deleted, so lists already returned by getTopsData() stay
		// intact. stUnits is released without delete() because it belongs to the shared settings.
		if (stTops != null) stTops.delete();
		stTops = null;
		dispose();
	}
}
