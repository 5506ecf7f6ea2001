package util;

import java.awt.Desktop;
import java.net.URI;

//---------------------------------------------------------------------------
//Hands a URL to the desktop's browser
//---------------------------------------------------------------------------
public class BrowserControl
{
	//---------------------------------------------------------------------------
	//DISPLAY THE URL: java.awt.Desktop when it can browse, else xdg-open.
	//A failure is printed, never thrown.
	//---------------------------------------------------------------------------
	public static void displayURL(String sURL)
	{
		try
		{
			if (Desktop.isDesktopSupported() &&
				Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				Desktop.getDesktop().browse(new URI(sURL));
			}
			else
			{
				// The array form passes the URL as a single argument, with no shell splitting. A
				// malformed URI or a failed exec ends in the catch below.
				Runtime.getRuntime().exec(new String[] { "xdg-open", sURL });
			}
		}
		catch (Exception e)
		{
			System.out.println("BrowserControl.displayURL(" + sURL + "): " + e);
		}
	}
}
