/*
 * Shows the wells of a cross section on a map in a scrollable window. The constructor builds the
 * plot panel at the given width and height and places it in a scroll pane. It then routes the
 * window's close button to close() and hands the well list to setData(), which feeds the plot,
 * resizes it, packs the frame to fit and repaints. close() drops the plot, so any later setData()
 * call does nothing.
 */
package sydaza.gui;

import iqstrat.iqstratStruct;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import sydaza.plot.sydazaPlotMap;
import sydaza.sydazaDataListStruct;

//---------------------------------------------------------------------------
//Map of the wells of the cross section
//---------------------------------------------------------------------------
public class sydazaPlotMapFrame		extends JFrame
{
	private sydazaPlotMap		pPlot = null;
	private JScrollPane			scrollPane = new JScrollPane();

	//---------------------------------------------------------------------------
	//MAIN CLASS CONSTRUCTOR
	//---------------------------------------------------------------------------
	public sydazaPlotMapFrame(iqstratStruct stStruct, int iWidth, int iHeight,
	                          sydazaDataListStruct stList)
	{
		// Any exception from building the plot or loading the wells is only printed, and the frame
		// may then never become visible.
		try
		{
			pPlot = new sydazaPlotMap(iWidth, iHeight);

			//INITIALIZE THE OBJECTS
			jbInit(stStruct);

			//ADD WINDOWS LISTENERS
			addWindowListener(new sydazaPlotMapFrame_WindowListener());

			// This runs after jbInit() so the plot is already inside the scroll pane when pack()
			// sizes the frame around it.
			setData(stList);
			setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//---------------------------------------------------------------------------
	//MAIN CLASS INTIALIZE CONTSTRUCTOR
	//---------------------------------------------------------------------------
	private void jbInit(iqstratStruct stStruct)
					throws Exception
	{
		setTitle("Map");
		// The window button closes nothing by itself; the listener calls close(), so every close
		// also releases the plot.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		if (stStruct != null && stStruct.stCMN != null && stStruct.stCMN.pIcon != null)
			setIconImage(stStruct.stCMN.pIcon);

		// With the plot as the viewport's view, scroll bars appear whenever the plot is larger
		// than the window.
		scrollPane.getViewport().add(pPlot, null);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scrollPane, BorderLayout.CENTER);
	}

	//---------------------------------------------------------------------------
	//DEFINE THE SELECTED EVENT IS CLOSING THE FRAME
	//---------------------------------------------------------------------------
	public class sydazaPlotMapFrame_WindowListener extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
			close();
		}
	}

	//**************************************************************************
	//FREE UP RESOURCES
	//**************************************************************************
	public void close()
	{
		// Nulling pPlot makes later setData() calls return at once, and a null scrollPane makes
		// setPlotSize() skip its revalidate.
		if (pPlot != null) pPlot.close();
		pPlot = null;
		scrollPane = null;
		dispose();
	}

	//---------------------------------------------------------------------------
	//PASS THE WELLS TO THE MAP AND REDRAW IT
	//---------------------------------------------------------------------------
	public void setData(sydazaDataListStruct stList)
	{
		// After close() there is no plot to draw on, so the call is ignored.
		if (pPlot == null) return;

		pPlot.setData(stList);
		setPlotSize();
		// pack() fits the frame to the preferred size that setPlotSize() has just set.
		pack();
		pPlot.repaint();
	}

	//---------------------------------------------------------------------------
	//SIZE THE MAP TO ITS PLOT (THE LEGEND HEIGHT IS KNOWN AFTER A PAINT, SO IT IS
	//PAINTED OFF SCREEN FIRST)
	//---------------------------------------------------------------------------
	private void setPlotSize()
	{
		// The panel is 40 pixels taller than the plot, so a plot 500 high gives a panel 540 high.
		Dimension	size = new Dimension(pPlot.getPlotWidth(), pPlot.getPlotHeight() + 40);

		pPlot.setSize(size);
		// The returned image is not used; the call is made so that the plot is drawn once and its
		// width and height can be read again below.
		pPlot.getImage();
		size = new Dimension(pPlot.getPlotWidth(), pPlot.getPlotHeight() + 40);

		// The preferred size is what pack() and the scroll pane read; setSize() alone would be
		// replaced at the next layout.
		pPlot.setPreferredSize(size);
		pPlot.setSize(size);
		if (scrollPane != null) scrollPane.revalidate();
	}
}
