package las3.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import las3.las3Struct;

/******************************************************************************
                                                          las3ReadFile.class
//
// Description: Reads a LAS 2.0 or LAS 3.0 file, either the whole file or the
//   data lines of one log data set, one record at a time.
//
// Functions:
//  public void Open(int iRead, String sDirectory, String sFilename)
//  public void Close()
//  public void delete()
//  public int ReadFile(int iType, int iArray, double dVersion)
//    _NONE reads the whole file; _LOG stops just past the data line of log
//    set iArray. Returns 1 when it did, -1 when not.
//  public String[] getNextLine(String sDelimiter, String sWrap,
//    double dVersion, int iColumns) - the next data record, null at the next
//    section or the end of the file
//  getVersion(), getWrap(), getDelimiter(), getNull(), getWell(),
//  getDataSets() - what ReadFile(_NONE, ...) found
//
******************************************************************************/

public class las3ReadFile {

  // data types (as sydazaLAS3CurvesLog)
  private final static int _NONE = -1;
  /**
   * Equals the TYPES entry of "Log", so a set's iType can be compared with it.
   */
  private final static int _LOG = 2;

  // sections of a data set
  private final static int _SKIP = 0;
  /**
   * addRow selects a set's row list by iPart - _PARAMETER. _PARAMETER and _DEFINITION must stay
   * consecutive, mapping to lists 0 and 1; data rows use list 2.
   */
  private final static int _VERSION = 1;
  private final static int _WELL = 2;
  private final static int _PARAMETER = 3;
  private final static int _DEFINITION = 4;
  private final static int _DATA = 5;

  // data sets read and their data types
  private final static String SETS[] = {"Log", "Tops", "IQ_Control", "IQ_Geo_Report"};
  /**
   * Parallel to SETS: the type at i belongs to the name at i.
   */
  private final static int TYPES[] = {2, 6, 9, 15};

  // class variables
  private BufferedReader pBuffer = null;
  /**
   * Set once getNextLine meets a "~" line or the end. That "~" line has already been consumed.
   */
  private boolean bEnd = false;          // at the next section or the end of the file

  private double dVersion = 2.0;
  private String sWrap = "NO";
  private String sDelimiter = "SPACE";
  private double dNull = -999.25;
  private ArrayList<String[]> stWell = new ArrayList<String[]>();
  private ArrayList<las3Struct> stSets = new ArrayList<las3Struct>();
  /**
   * Same index as stSets. Each entry holds three lists: parameter rows, definition rows and data
   * rows.
   */
  private ArrayList<ArrayList<ArrayList<String[]>>> stRows =
      new ArrayList<ArrayList<ArrayList<String[]>>>(); // params, curves, data per set

  // section being read
  private int iPart = _SKIP;
  private String sSet = "";
  private int iSetArray = 0;

  /***************************************************************************
  // open the file: iRead 0 = URL, 1 = file on this PC
  /***************************************************************************/
  public void Open(int iRead, String sDirectory, String sFilename) {
    try {
      if (iRead == 0) {
        // A "/" is inserted only when sDirectory lacks one: "dir" and "a.las" give "dir/a.las".
        String sURL = sDirectory.endsWith("/") ? sDirectory + sFilename
                                               : sDirectory + "/" + sFilename;
        pBuffer = new BufferedReader(new InputStreamReader(new URL(sURL).openStream()));
      }
      else {
        // Any iRead other than 0 opens a local file.
        pBuffer = new BufferedReader(new FileReader(new File(sDirectory, sFilename)));
      }
      bEnd = false;
    }
    catch (Exception ex) {
      System.out.println("las3ReadFile.Open: " + ex);
      // With pBuffer null, ReadFile returns -1 and getNextLine returns null.
      pBuffer = null;
    }
  }

  /***************************************************************************
  // close the file
  /***************************************************************************/
  public void Close() {
    try {
      if (pBuffer != null) pBuffer.close();
    }
    catch (Exception ex) {
      System.out.println("las3ReadFile.Close: " + ex);
    }
    // Later reads then see end of file instead of using a closed stream.
    pBuffer = null;
  }

  /***************************************************************************
  // read the file; _NONE reads all of it, _LOG stops past log set iArray's
  // data line
  /***************************************************************************/
  public int ReadFile(int iType, int iArray, double a_dVersion) {
    String sLine;
    // -1 drops set rows: before the first "~" line and in sections of unknown sets.
    int iSet = -1;
    // A file without any "~" line is not LAS, and _NONE then returns -1.
    boolean bLAS = false;

    if (pBuffer == null) return -1;

    while ((sLine = readLine()) != null) {
      if (sLine.startsWith("~")) {
        bLAS = true;
        iSet = setSection(sLine);
        // Stops right after the "~" line of log set iArray's data section, so getNextLine reads
        // its records next.
        if ((iType == _LOG) && (iPart == _DATA) && (iSet == _LOG) && (iSetArray == iArray)) {
          bEnd = false;
          return 1;
        }
        // Version and well sections also give -1; their lines are still routed by iPart.
        iSet = (iSet < 0) ? -1 : getSet(iSet);
      }
      else if (iType == _NONE) {
        addRow(sLine, iSet);
      }
    }

    if ((iType == _NONE) && bLAS) {
      // Rows move into the sets only after the whole file is read, so every section of a set is in
      // place first.
      for (int i = 0; i < stSets.size(); i++) setRows(i);
      return 1;
    }
    // Also reached when _LOG never finds log set iArray.
    return -1;
  }

  /***************************************************************************
  // the next data record of iColumns values, null at the next section or end
  /***************************************************************************/
  public String[] getNextLine(String a_sDelimiter, String a_sWrap, double a_dVersion,
                              int iColumns) {
    ArrayList<String> st = new ArrayList<String>();
    String sLine;

    // Once bEnd is set, every call returns null until Open or ReadFile(_LOG) clears it.
    while (!bEnd) {
      sLine = readLine();
      if ((sLine == null) || sLine.startsWith("~")) {
        bEnd = true;
      }
      else {
        st.addAll(split(sLine, a_sDelimiter));
        // Without wrap, each line is one record. With WRAP YES, lines are joined until iColumns
        // values are gathered: 3 values a line and iColumns 5 take two lines, and toRow keeps the
        // first 5.
        if (!"YES".equalsIgnoreCase(a_sWrap) || (st.size() >= iColumns)) break;
      }
    }

    // No values means the section has ended.
    if (st.size() == 0) return null;
    // iColumns of 0 or less keeps every value read; short records are padded with "".
    return toRow(st, (iColumns > 0) ? iColumns : st.size());
  }

  /***************************************************************************
  // getters for what ReadFile(_NONE, ...) found
  /***************************************************************************/
  public double getVersion() { return dVersion; }
  public String getWrap() { return sWrap; }
  public String getDelimiter() { return sDelimiter; }
  public double getNull() { return dNull; }

  /** ~Well rows {mnemonic, unit, value, description, format, association} */
  public String[][] getWell() { return stWell.toArray(new String[0][]); }

  /** the data sets: Log (LAS 2.0 ~C, ~P, ~A), Log[n], Tops, IQ_Control, IQ_Geo_Report */
  public las3Struct[] getDataSets() { return stSets.toArray(new las3Struct[0]); }

  /***************************************************************************
  // the next line that is neither empty nor a comment, trimmed; null at end
  /***************************************************************************/
  private String readLine() {
    String sLine = null;
    try {
      while ((pBuffer != null) && ((sLine = pBuffer.readLine()) != null)) {
        sLine = sLine.trim();
        // Lines are trimmed before the test, so blank lines and indented "#" lines are skipped
        // too.
        if ((sLine.length() > 0) && !sLine.startsWith("#")) break;
      }
    }
    catch (Exception ex) {
      System.out.println("las3ReadFile.readLine: " + ex);
      // A read error ends reading as if at end of file.
      sLine = null;
    }
    return sLine;
  }

  /***************************************************************************
  // set the section of a "~" line; returns the data type of its set or -1
  /***************************************************************************/
  private int setSection(String sLine) {
    // The name is the first word after "~", cut at whitespace or "|": "~Log_Parameter | Log" gives
    // "Log_Parameter".
    String sName = sLine.substring(1).trim().split("[\\s|]", 2)[0];
    String sUp = sName.toUpperCase();
    String sSuffix[] = {"_PARAMETER", "_DEFINITION", "_DATA"};
    int iParts[] = {_PARAMETER, _DEFINITION, _DATA};

    // Reset first, so a name that matches nothing leaves iPart _SKIP and its lines are ignored.
    iPart = _SKIP;
    sSet = "Log";
    iSetArray = 0;

    // Suffixes match case-insensitively: "~IQ_Control_Data" gives set "IQ_Control" and part _DATA.
    for (int i = 0; i < sSuffix.length; i++) {
      if (sUp.endsWith(sSuffix[i])) {
        iPart = iParts[i];
        sSet = sName.substring(0, sName.length() - sSuffix[i].length());
      }
    }

    // Names without a LAS 3 suffix fall back to their first letter, in set "Log": "~A" is log
    // data, "~Curve" log definitions.
    if ((iPart == _SKIP) && (sUp.length() > 0)) {
      switch (sUp.charAt(0)) {          // LAS 2.0 (and LAS 3.0 legacy) names
        // Version and well sections belong to no set.
        case 'V': iPart = _VERSION; return -1;
        case 'W': iPart = _WELL; return -1;
        case 'P': iPart = _PARAMETER; break;
        case 'C': iPart = _DEFINITION; break;
        case 'A': iPart = _DATA; break;
        default: return -1;
      }
    }

    // "Log[2]" gives set "Log" and iSetArray 2; an index that is unreadable or lacks "]" gives 0.
    int iBracket = sSet.indexOf('[');
    if (iBracket > -1) {
      try {
        iSetArray = Integer.parseInt(sSet.substring(iBracket + 1, sSet.indexOf(']')).trim());
      }
      catch (Exception ex) {
        iSetArray = 0;
      }
      sSet = sSet.substring(0, iBracket);
    }

    // Names match case-insensitively and are stored in the spelling of SETS.
    for (int i = 0; i < SETS.length; i++) {
      if (SETS[i].equalsIgnoreCase(sSet)) {
        sSet = SETS[i];
        return TYPES[i];
      }
    }
    // Sections of an unknown set are skipped.
    iPart = _SKIP;
    return -1;
  }

  /***************************************************************************
  // the index of the data set of the current section, added when new
  /***************************************************************************/
  private int getSet(int iType) {
    // A set is found by type and array index: "Log" and "Log[1]" are distinct, while the parameter
    // and definition sections of one set share an entry.
    for (int i = 0; i < stSets.size(); i++) {
      las3Struct st = stSets.get(i);
      if ((st.iType == iType) && (st.iArray == iSetArray)) return i;
    }
    las3Struct st = new las3Struct();
    st.iType = iType;
    st.sType = sSet;
    st.iArray = iSetArray;
    stSets.add(st);
    ArrayList<ArrayList<String[]>> stNew = new ArrayList<ArrayList<String[]>>();
    // The list order (parameters, definitions, data) matches the indices used by addRow and
    // setRows.
    for (int i = 0; i < 3; i++) stNew.add(new ArrayList<String[]>());
    stRows.add(stNew);
    // The new set's index is the same in stSets and stRows.
    return stSets.size() - 1;
  }

  /***************************************************************************
  // add a line of the current section
  /***************************************************************************/
  private void addRow(String sLine, int iSet) {
    String s[];
    switch (iPart) {
      case _VERSION:
        s = parseLine(sLine);
        if (s[0].equalsIgnoreCase("VERS")) {
          try {
            // A VERS that does not parse falls back to 2.0.
            dVersion = Double.parseDouble(s[2]);
          }
          catch (Exception ex) {
            dVersion = 2.0;
          }
        }
        if (s[0].equalsIgnoreCase("WRAP")) sWrap = s[2].toUpperCase();
        if (s[0].equalsIgnoreCase("DLM")) sDelimiter = s[2].toUpperCase();
        break;
      case _WELL:
        s = parseLine(sLine);
        // Every well row is kept, the NULL row included.
        stWell.add(s);
        if (s[0].equalsIgnoreCase("NULL")) {
          try {
            dNull = Double.parseDouble(s[2]);
          }
          catch (Exception ex) {
            dNull = -999.25;
          }
        }
        break;
      case _PARAMETER:
      case _DEFINITION:
        // Parameter rows go to list 0 and definition rows to list 1.
        if (iSet > -1) stRows.get(iSet).get(iPart - _PARAMETER).add(parseLine(sLine));
        break;
      case _DATA:
        // Log data is not stored; getNextLine reads it after ReadFile(_LOG, ...). Other data uses
        // the delimiter from ~Version, so that section must come first.
        if ((iSet > -1) && (stSets.get(iSet).iType != _LOG))
          stRows.get(iSet).get(2).add(split(sLine, sDelimiter).toArray(new String[0]));
        break;
    }
  }

  /***************************************************************************
  // move the rows read into data set i
  /***************************************************************************/
  private void setRows(int i) {
    las3Struct st = stSets.get(i);
    ArrayList<ArrayList<String[]>> stList = stRows.get(i);

    st.sParams = stList.get(0).toArray(new String[0][]);
    st.iParamRows = st.sParams.length;
    // Parameter and curve rows always have 6 columns, the size of parseLine's result.
    st.iParamCols = 6;
    st.sCurves = stList.get(1).toArray(new String[0][]);
    st.iCurveRows = st.sCurves.length;
    st.iCurveCols = 6;
    // Starts at the curve count; for non-log sets it grows to the longest data row. 3 curves and a
    // 4-value row give 4.
    st.iColumns = st.iCurveRows;

    // Log sets get no sData; their data stays in the file.
    if (st.iType != _LOG) {
      ArrayList<String[]> stData = stList.get(2);
      for (String s[] : stData) st.iColumns = Math.max(st.iColumns, s.length);
      st.iRows = stData.size();
      st.sData = new String[st.iRows][];
      for (int j = 0; j < st.iRows; j++) {
        ArrayList<String> stRow = new ArrayList<String>();
        for (String s : stData.get(j)) stRow.add(s);
        st.sData[j] = toRow(stRow, st.iColumns);
      }
    }
  }

  /***************************************************************************
  // split a header line "MNEM.UNIT VALUE : DESCRIPTION {FORMAT} | ASSOCIATION"
  // into {mnemonic, unit, value, description, format, association}
  /***************************************************************************/
  private static String[] parseLine(String sLine) {
    // Parts a line lacks come back as "", never null.
    String s[] = {"", "", "", "", "", ""};
    String sText = sLine;
    // "DEPT.F  100.0 : Depth" gives {"DEPT", "F", "100.0", "Depth", "", ""}.
    int i = sText.indexOf('.');
    int j = 0;

    if (i > -1) {                         // mnemonic, then the unit right after the dot
      s[0] = sText.substring(0, i).trim();
      sText = sText.substring(i + 1);
    }
    while ((j < sText.length()) && !Character.isWhitespace(sText.charAt(j)) &&
           (sText.charAt(j) != ':')) j++;
    // Without a dot, the first word becomes the mnemonic and the unit stays "".
    s[(i > -1) ? 1 : 0] = sText.substring(0, j);
    sText = sText.substring(j);

    // Association, format and description are cut off in turn. The description starts at the last
    // ":", so a ":" inside the value survives only when a description follows.
    i = sText.indexOf('|');
    if (i > -1) {
      s[5] = sText.substring(i + 1).trim();
      sText = sText.substring(0, i);
    }
    sText = sText.trim();
    i = sText.lastIndexOf('{');
    // A format is taken only from a trailing "{...}".
    if (sText.endsWith("}") && (i > -1)) {
      s[4] = sText.substring(i + 1, sText.length() - 1).trim();
      sText = sText.substring(0, i);
    }

    i = sText.lastIndexOf(':');
    if (i > -1) {
      s[3] = sText.substring(i + 1).trim();
      sText = sText.substring(0, i);
    }
    s[2] = sText.trim();
    // Surrounding double quotes are removed; a lone quote is kept.
    if ((s[2].length() > 1) && s[2].startsWith("\"") && s[2].endsWith("\""))
      s[2] = s[2].substring(1, s[2].length() - 1);

    return s;
  }

  /***************************************************************************
  // split a data line by SPACE, COMMA or TAB; quoted values keep their
  // delimiters and lose their quotes
  /***************************************************************************/
  private static ArrayList<String> split(String sLine, String sDelimiter) {
    ArrayList<String> st = new ArrayList<String>();
    StringBuilder sb = new StringBuilder();
    char cDLM = ' ';
    boolean bQuote = false;
    boolean bToken = false;

    // Any other delimiter name falls back to space. With space, runs of whitespace separate once.
    // COMMA and TAB split at every delimiter, so ",," yields an empty value.
    if ("COMMA".equalsIgnoreCase(sDelimiter)) cDLM = ',';
    if ("TAB".equalsIgnoreCase(sDelimiter)) cDLM = '\t';

    for (char c : sLine.toCharArray()) {
      if (c == '"') {
        bQuote = !bQuote;
        // Quotes are not copied; marking a token makes "" an empty value even with spaces.
        bToken = true;
      }
      else if (!bQuote && ((c == cDLM) || ((cDLM == ' ') && Character.isWhitespace(c)))) {
        if ((cDLM != ' ') || bToken) st.add(sb.toString().trim());
        sb.setLength(0);
        bToken = false;
      }
      else {
        sb.append(c);
        bToken = bToken || !Character.isWhitespace(c);
      }
    }
    // "a,b," with COMMA gives {"a", "b", ""}.
    if ((cDLM != ' ') || bToken) st.add(sb.toString().trim());

    return st;
  }

  /***************************************************************************
  // a row of iColumns values, "" where the line had none
  /***************************************************************************/
  private static String[] toRow(ArrayList<String> st, int iColumns) {
    String s[] = new String[iColumns];
    // Values past iColumns are dropped; missing ones become "".
    for (int i = 0; i < iColumns; i++) s[i] = (i < st.size()) ? st.get(i) : "";
    return s;
  }

  /***************************************************************************
  // clean up
  /***************************************************************************/
  public void delete() {
    Close();
    // The reader must not be used after this, since its lists are null.
    stWell = null;
    stSets = null;
    stRows = null;
    sWrap = null;
    sDelimiter = null;
  }
}
