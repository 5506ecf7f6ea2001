/*
 * Shows a small frame with a directory field, a Browse button and a file name field, and reports
 * the user's choice through the Observable passed in. OK sends its message only after two checks
 * pass: the name is not empty and the directory exists. Cancel sends its message at once. Neither
 * button closes the frame, so getPath() and getFile() can still be read until close() disposes it.
 */
package gui;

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

/**
 * Title:        guiSearchDirectoryFrame.java<p>
 * Description:  Chooses the directory and name of a file to write. OK notifies
 *               "Directory Path Selected", Cancel notifies "Directory Path Cancel".<p>
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener {

  private Observable notifier = null;
  private JTextField txtDirectory = new JTextField();
  private JTextField txtName = new JTextField();
  private JButton btnBrowse = new JButton("Browse");
  private JButton btnOK = new JButton("OK");
  private JButton btnCancel = new JButton("Cancel");

  /**
   * The frame is laid out and made visible here, so the caller gets it already on screen.
   * sExtension is only a label next to the name field and is never part of getFile().
   */
  public guiSearchDirectoryFrame(Observable notifier, String sDirectory,
                                 String sName, String sExtension) {
    this.notifier = notifier;
    txtDirectory.setText(sDirectory);
    txtName.setText(sName);

    JPanel pDirectory = new JPanel(new BorderLayout());
    pDirectory.add(new JLabel("Directory: "), BorderLayout.WEST);
    pDirectory.add(txtDirectory, BorderLayout.CENTER);
    pDirectory.add(btnBrowse, BorderLayout.EAST);
    JPanel pName = new JPanel(new BorderLayout());
    pName.add(new JLabel("File Name: "), BorderLayout.WEST);
    pName.add(txtName, BorderLayout.CENTER);
    pName.add(new JLabel(sExtension), BorderLayout.EAST);
    JPanel pFields = new JPanel(new GridLayout(2, 1));
    pFields.add(pDirectory);
    pFields.add(pName);
    JPanel pButtons = new JPanel();
    pButtons.add(btnOK);
    pButtons.add(btnCancel);

    btnBrowse.addActionListener(this);
    btnOK.addActionListener(this);
    btnCancel.addActionListener(this);

    setTitle("Save As");
    getContentPane().add(pFields, BorderLayout.CENTER);
    getContentPane().add(pButtons, BorderLayout.SOUTH);
    setSize(500, 130);
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /** The chosen directory. */
  public String getPath() {
    return txtDirectory.getText().trim();
  }

  /** The chosen name, without the extension. */
  public String getFile() {
    return txtName.getText().trim();
  }

  /**
   * Dropping the notifier means a later button press sends nothing.
   */
  public void close() {
    notifier = null;
    dispose();
  }

  public void actionPerformed(ActionEvent event) {
    if (event.getSource() == btnBrowse) {
      // The chooser opens at whatever the directory field holds, and only an approved choice
      // replaces that text.
      JFileChooser chooser = new JFileChooser(getPath());
      chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        txtDirectory.setText(chooser.getSelectedFile().getPath());
    }
    if (event.getSource() == btnOK) {
      // The name is checked before the directory, so when both are wrong only the name message is
      // shown; for example an empty name with a bad directory reports just the missing name.
      if (getFile().length() == 0)
        JOptionPane.showMessageDialog(null, "A File Name is required.",
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
      else if (!new File(getPath()).isDirectory())
        JOptionPane.showMessageDialog(null, "Directory " + getPath() + " does not exist.",
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
      else if (notifier != null)
        notifier.notifyObservers(new String("Directory Path Selected"));
    }
    // Cancel runs no input checks and leaves the fields as typed.
    if (event.getSource() == btnCancel && notifier != null)
      notifier.notifyObservers(new String("Directory Path Cancel"));
  }
}
