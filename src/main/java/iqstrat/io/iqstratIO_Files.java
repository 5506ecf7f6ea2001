/*
 * Writes a plot to disk as a PNG image and an HTML page that shows it, both in st.sDirectory and
 * named from st.sName. createImage and createHTML are called separately. The page's img tag names
 * the PNG by a relative path, so the image appears only when both files sit in the same directory.
 * Exceptions are caught and printed to standard output, so callers get no success or failure
 * result.
 */
package iqstrat.io;

import iqstrat.iqstratStruct;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

import javax.imageio.ImageIO;

//---------------------------------------------------------------------------
//Writes the plot image (sDirectory/sName.png) and the HTML page that shows it
//(sDirectory/sName.html). Errors are printed, not thrown.
//---------------------------------------------------------------------------
public class iqstratIO_Files
{
	//---------------------------------------------------------------------------
	//WRITE THE IMAGE AS A PNG FILE
	//---------------------------------------------------------------------------
	public static void createImage(iqstratStruct st, BufferedImage image)
	{
		try
		{
			if ((st == null) || (image == null))
			{
				System.out.println("iqstratIO_Files.createImage(): no image to write");
				return;
			}
			// The two-argument File constructor treats sDirectory as the parent, so a name of
			// "well1" gives sDirectory/well1.png.
			File pFile = new File(st.sDirectory, st.sName + ".png");
			// ImageIO.write returns false rather than throwing when no installed writer handles
			// the format.
			if (!ImageIO.write(image, "png", pFile))
				System.out.println("iqstratIO_Files.createImage(): no PNG writer for " + pFile);
		}
		catch (Exception e)
		{
			System.out.println("iqstratIO_Files.createImage(): " + e);
		}
	}

	//---------------------------------------------------------------------------
	//WRITE THE HTML PAGE THAT SHOWS THE PNG FILE
	//---------------------------------------------------------------------------
	public static void createHTML(iqstratStruct st)
	{
		PrintWriter pOut = null;

		try
		{
			if (st == null)
			{
				System.out.println("iqstratIO_Files.createHTML(): no file name");
				return;
			}
			// The escaped name is used only inside the page text; the file itself is still named
			// from the raw st.sName.
			String sName = escape(st.sName);

			pOut = new PrintWriter(new FileWriter(new File(st.sDirectory, st.sName + ".html")));
			pOut.println("<html>");
			pOut.println("<head>");
			pOut.println("<title>" + sName + "</title>");
			pOut.println("</head>");
			pOut.println("<body bgcolor=\"#FFFFFF\">");
			// Escaping the src value is undone by the browser, so a name "A&B" is written as
			// "A&amp;B.png" and still loads A&B.png.
			pOut.println("<img src=\"" + sName + ".png\" alt=\"" + sName + "\">");
			pOut.println("</body>");
			pOut.println("</html>");
			// PrintWriter hides IOExceptions from println, so checkError, which also flushes, is
			// the only way a failed write shows up here.
			if (pOut.checkError())
				System.out.println("iqstratIO_Files.createHTML(): error writing " + st.sName + ".html");
		}
		catch (Exception e)
		{
			System.out.println("iqstratIO_Files.createHTML(): " + e);
		}
		finally
		{
			// Closing in finally releases the file handle even when a write throws.
			if (pOut != null) pOut.close();
		}
	}

	//---------------------------------------------------------------------------
	//ESCAPE THE HTML SPECIAL CHARACTERS OF A NAME
	//---------------------------------------------------------------------------
	private static String escape(String sIn)
	{
		// A null name gives an empty title and alt text instead of the text "null".
		if (sIn == null) return "";
		// The ampersand is replaced first so the entities added afterwards are not escaped again;
		// "<" becomes "&lt;", not "&amp;lt;".
		return sIn.replace("&", "&amp;").replace("<", "&lt;")
		          .replace(">", "&gt;").replace("\"", "&quot;");
	}
}
