/*
 * Shows a cross section's wells in a read-only, single-selection Swing table, one row per well in
 * list order. setData rebuilds the rows and keeps the list, so getRowData can turn a selected row
 * index back into its well. close drops both the rows and the list.
 */
package sydaza.gui;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import sydaza.sydazaDataListStruct;
import sydaza.sydazaDataStruct;

/**
 * CLASS:  sydazaWellListTable
 *
 * The wells of the cross section: data flags (L = log data, T = tops, G = geologist report),
 * name, API, location and depth range.
 */
public class sydazaWellListTable {
	private static final String[] COLUMNS = {"Data", "Well Name", "API", "Latitude", "Longitude", "Depth Range"};
	private DefaultTableModel model = new DefaultTableModel(COLUMNS, 0) {
		public boolean isCellEditable(int iRow, int iColumn) { return false; }
	};
	private JTable table = new JTable(model);
	private JScrollPane scrollPane = new JScrollPane(table);
	private sydazaDataListStruct stList = null;

	public sydazaWellListTable() {
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getColumnModel().getColumn(0).setPreferredWidth(40);
		table.getColumnModel().getColumn(1).setPreferredWidth(200);
	}
	public JScrollPane getScrollPane() {
		return scrollPane;
	}
	/**
	 * Shows the wells of the list; null empties the table.
	 */
	public void setData(sydazaDataListStruct st) {
		stList = st;
		// Clearing first means a second call replaces the rows instead of appending to them.
		model.setRowCount(0);
		for(int i=0;st != null && i<st.iCount;i++) {
			sydazaDataStruct stItem = st.stItem[i];
			// Flags are built with trailing spaces and trimmed at addRow. Only tops gives "T " and
			// then "T"; log data plus a report gives "L G".
			String sFlags = "";
			if(stItem.stGR != null && stItem.stGR.iRows > 0) sFlags = sFlags + "L ";
			if(stItem.stStrat != null && stItem.stStrat.iCount > 0) sFlags = sFlags + "T ";
			if(stItem.stControl != null && stItem.stControl.iRemarks > 0) sFlags = sFlags + "G";
			String sName = "", sAPI = "", sLat = "", sLong = "";
			if(stItem.stHeader != null) {
				sName = stItem.stHeader.sName;
				sAPI = stItem.stHeader.sAPI;
				sLat = "" + stItem.stHeader.dLatitude;
				sLong = "" + stItem.stHeader.dLongitude;
			}
			String sDepth = "";
			// depthStart 1000.0 and depthEnd 1019.5 read "1000.0 - 1019.5"; with no stGR the cell
			// stays empty.
			if(stItem.stGR != null) sDepth = stItem.stGR.depthStart + " - " + stItem.stGR.depthEnd;
			model.addRow(new Object[] {sFlags.trim(), sName, sAPI, sLat, sLong, sDepth});
		}
	}
	public int getTotalRows() {
		return model.getRowCount();
	}
	/**
	 * The selected row, -1 when none is selected.
	 */
	public int getRow() {
		return table.getSelectedRow();
	}
	public sydazaDataStruct getRowData() {
		int iRow = getRow();
		// Bounds are checked against the kept list, so a selection with no matching well gives
		// null instead of an index error.
		if(stList == null || iRow < 0 || iRow >= stList.iCount) return null;
		return stList.stItem[iRow];
	}
	public void setSelectedRow(int iRow) {
		// Out-of-range rows, -1 included, are ignored and leave the current selection as it was.
		if(iRow > -1 && iRow < getTotalRows()) table.setRowSelectionInterval(iRow, iRow);
	}
	public void close() {
		stList = null;
		model.setRowCount(0);
	}
}
