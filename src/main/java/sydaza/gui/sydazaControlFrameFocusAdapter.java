package sydaza.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

//---------------------------------------------------------------------------
//Focus adapter of the control frame's text fields: a field that loses the
//focus hands the event to sydazaControlFrame.focusLost
//---------------------------------------------------------------------------
public class sydazaControlFrameFocusAdapter extends FocusAdapter
{
	private sydazaControlFrame adaptee = null;

	/**
	 * adaptee may be null; focusLost then does nothing.
	 */
	public sydazaControlFrameFocusAdapter(sydazaControlFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e)
	{
		// The control frame may already be closed when a field loses the focus.
		if (adaptee != null) adaptee.focusLost(e);
	}
}
