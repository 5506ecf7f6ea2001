package sydaza.gui;

import horizon.strat.stratListStruct;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import sydaza.sydazaLASFileDataStruct;

//---------------------------------------------------------------------------
//Track selection of one well of the cross section: a check box per track
//(gamma ray colorlith, gamma ray curve, stratigraphic tops). The selected
//track codes are kept in the well's stControl.iTracks and drawn by
//sydazaPlotFrame.
//---------------------------------------------------------------------------
public class sydazaAvailablePanel	extends JPanel
{
	//TRACK CODES
	public static final int _GR_COLORLITH = 0;
	/**
	 * These codes are stored in stControl.iTracks and switched on by sydazaPlotFrame, so they must
	 * stay distinct.
	 */
	public static final int _GR_CURVE = 1;
	public static final int _TOPS = 2;

	private Observable		notifier = null;

	//**********************************
	//DEFINE CONTROL COMPONETS
	//**********************************
	private TitledBorder	border = null;
	private JCheckBox		cbColorlith = new JCheckBox();
	private JCheckBox		cbCurve = new JCheckBox();
	private JCheckBox		cbTops = new JCheckBox();

	//---------------------------------------------------------------------------
	//MAIN CLASS CONSTRUCTOR
	//---------------------------------------------------------------------------
	public sydazaAvailablePanel(Observable pIn)
	{
		notifier = pIn;

		// setByAction replaces this title once a well index is given.
		border = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)), "Tracks");
		border.setTitleFont(new Font("Dialog", Font.BOLD, 11));

		// One row per check box.
		setLayout(new GridLayout(3, 1));
		setBorder(border);

		cbColorlith.setFont(new Font("Dialog", Font.BOLD, 11));
		cbColorlith.setText("Gamma Ray Colorlith");
		cbCurve.setFont(new Font("Dialog", Font.BOLD, 11));
		cbCurve.setText("Gamma Ray Curve");
		cbTops.setFont(new Font("Dialog", Font.BOLD, 11));
		cbTops.setText("Stratigraphic Tops");

		add(cbColorlith, null);
		add(cbCurve, null);
		add(cbTops, null);

		// Nothing is available until the well's data is known.
		setByAction(-1, 0, null, null);
	}

	//---------------------------------------------------------------------------
	//ENABLE AND SELECT THE TRACKS THE WELL'S DATA ALLOWS: the gamma ray tracks
	//need log rows, the tops track needs tops
	//---------------------------------------------------------------------------
	public void setByAction(int iWell, int iWells,
							sydazaLASFileDataStruct stGR,
							stratListStruct stStrat)
	{
		// The gamma ray tracks need both rows and the dGR array. A tops list with a zero count
		// counts as no tops.
		boolean bGR = ((stGR != null) && (stGR.iRows > 0) && (stGR.dGR != null));
		boolean bTops = ((stStrat != null) && (stStrat.iCount > 0));

		// iWell is zero-based but shown one-based: well 0 of 5 reads "Well 1 of 5 Tracks". A
		// negative iWell keeps the previous title.
		if (iWell > -1)
			border.setTitle("Well " + (iWell + 1) + " of " + iWells + " Tracks");

		cbColorlith.setEnabled(bGR);
		// Selection follows availability, so each call resets whatever the user had ticked.
		cbColorlith.setSelected(bGR);
		cbCurve.setEnabled(bGR);
		cbCurve.setSelected(bGR);
		cbTops.setEnabled(bTops);
		cbTops.setSelected(bTops);

		// Repaints so a new border title shows.
		repaint();
	}

	//---------------------------------------------------------------------------
	//THE SELECTED TRACK CODES (an empty array when none is selected)
	//---------------------------------------------------------------------------
	public int[] getSelected()
	{
		int iCount = 0;
		// At most three codes, one per check box.
		int iTracks[] = new int[3];

		// After close the boxes are null, so nothing is selected.
		if (cbColorlith == null) return new int[0];

		// Codes are listed colorlith, curve, tops, and the plot draws tracks left to right in this
		// order.
		if (cbColorlith.isSelected())	iTracks[iCount++] = _GR_COLORLITH;
		if (cbCurve.isSelected())		iTracks[iCount++] = _GR_CURVE;
		if (cbTops.isSelected())		iTracks[iCount++] = _TOPS;

		int iSelected[] = new int[iCount];
		System.arraycopy(iTracks, 0, iSelected, 0, iCount);
		return iSelected;
	}

	//**************************************************************************
	//FREE UP RESOURCES
	//**************************************************************************
	public void close()
	{
		notifier = null;
		// Children are removed before their fields are cleared.
		removeAll();
		cbColorlith = null;
		cbCurve = null;
		cbTops = null;
	}
}
