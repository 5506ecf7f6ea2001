package sydaza;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import cmn.cmnLASCurveUtility;
import cmn.cmnStruct;

import horizon.strat.stratListStruct;
import horizon.strat.stratStandardTools;

import iqstrat.iqstratControlStandardTools;
import iqstrat.iqstratControlStruct;
import iqstrat.iqstratRemarkListStruct;
import iqstrat.iqstratRemarkStandardTools;
import iqstrat.iqstratStruct;

import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

import las3.io.las3ReadFile;
import las3.las3LoadControlData;
import las3.las3LoadLogData;
import las3.las3LoadRemarksData;
import las3.las3LoadTopsData;
import las3.las3Map;
import las3.las3Struct;
import las3.las3Utility;

/******************************************************************************
											  		  sydazaLAS3CurvesLog.class
//
// Description: Utility class for creating an array of log curves for a given
//   LAS 3.x data object.
//
// Functions:
//	sydazaLAS3CurvesLog(iqstratStruct a_stStruct,
//		lasFileDataStruct a_stLAS,
//		double a_dVersion,
//		int a_iqstrat,
//		las3Struct a_stLAS3
//		) *CONSTRUCTOR*
//		- initialize the curve data array for the given data object
//	private void jbInit() - class initialization
//	private void setDefinition() - get the curve definitions for a data
//		object
// public void close() - clean initialized objects
// public lasFileDataStruct getLAS(double a_dVersion, int a_iArray,
//	lasFileDataStruct a_stIN) - obtains all necessary information from the
//	data file specified by stLAS3 needed to read the contents of that file
//
******************************************************************************/


public class sydazaLAS3CurvesLog {

	// class variables
	private iqstratStruct stStruct = null;
	private cmnStruct stCMN = null;
	private las3Struct stLAS3 = null;
	private lasFileDataStruct stLAS = null;
	private double dVersion = 0;
	private int iqstrat = -1;

  // defines
  private final static int OFF = 0;
  private final static int ON = 1;

  // class variables
  private int iCurve = -1;
  private int iArray = 0;
  private int iType = -1;
  private String sType = "";
  private String sLabel = "";
  private int iTotal = 0;
  private int iStandard = 0;
  private int[] iSelected = null;
  private cmnLASCurveListStruct stCurves = null;

  // defines
  public final static int _IGNORE = 0;
  public final static int _CHECK = 1;
  public final static int _LAS_TYPE = 0;
  /**
   * _TOPS_TYPE shares the value 2 with _LOG, and _GEO_TYPE shares 13 with _IQ_FLOW; iData holds
   * these _*_TYPE codes while iType holds the data-type codes, so the two kinds of code must not
   * be compared with each other.
   */
  public final static int _TOPS_TYPE = 2;
  public final static int _CNTRL_TYPE = 4;
  public final static int _GEO_TYPE = 13;

  // data type of the loaded curves
  private int iData = 0;

  // data types
  public final static int _NONE = -1;
  public final static int _VERSION = 0;
  public final static int _WELL = 1;
  public final static int _LOG = 2;
  public final static int _CORE = 3;
  public final static int _DRILLING = 4;
  public final static int _INCLINOMETRY = 5;
  public final static int _TOPS = 6;
  public final static int _TEST = 7;
  public final static int _PERFORATION = 8;
  public final static int _IQ_CONTROL = 9;
  public final static int _IQ_LOG = 10;
  public final static int _IQ_CORE = 11;
  public final static int _IQ_SEQ_STRAT = 12;
  public final static int _IQ_FLOW = 13;
  public final static int _IQ_GEO_REPORT = 15;
  public final static int _IQ_SHALE = 16;
  public final static int _IQ_IMAGES = 17;
  public final static int _IQ_BRINE = 18;
  public final static int _IQ_BIO = 19;
  public final static int _IQ_ENV = 20;

  // definition types
  public final static int _MNEMONIC = 0;
  public final static int _UNIT = 1;
  public final static int _VALUE = 2;
  public final static int _DESCRIPTION = 3;
  public final static int _FORMAT = 4;
  public final static int _ASSOCIATION = 5;

  /*****************************************************************************
  // Constructor(s)
  /****************************************************************************/
  public sydazaLAS3CurvesLog(iqstratStruct a_stStruct,
  		lasFileDataStruct a_stLAS,
  		double a_dVersion,
  		int a_iqstrat,
  		las3Struct a_stLAS3
  		) {

  	// Order matters: loadData sets stCurves and iData, jbInit sizes iSelected from them, and
  	// setDefinition then fills iSelected; moving any of these calls breaks the ones after it.
  	try {

  		// set class variables
  		stStruct = a_stStruct;
  		// A null a_stStruct throws here, before any other field is set, and the catch below only
  		// prints it, so the object is built with stLAS, stLAS3 and the curve lists all unset.
  		stCMN = a_stStruct.stCMN;
  		stLAS = a_stLAS;
  		stLAS3 = a_stLAS3;
  		dVersion = a_dVersion;
  		iqstrat = a_iqstrat;

  		// the LAS 3 object already carries an IQ strat index
  		if ((stLAS3 != null) && (stLAS3.iqstrat > -1)) {
  			// The caller's a_iqstrat is dropped, leaving -1, whenever stLAS3 has an index of 0 or
  			// more.
  			iqstrat = -1;
  		}

  		// load log curve definitions
  		loadData(las3Utility.copy(stLAS3));

  		// initialize the selection array
  		jbInit();

  		// map the curves to the standard definitions
  		setDefinition();

  	} catch (Exception ex) {

  		 // Failures are only printed; the constructor still returns, keeping whatever fields were
  		 // set before the exception.
  		 ex.printStackTrace();

  	}

  }

  /***************************************************************************
  // class initialization
  /***************************************************************************/
  private void jbInit() throws Exception {

  	// initialize variables
  	iTotal = 0;

  	// check class array
  	if (stCurves != null) {

  		// get total number of items
  		iTotal = stCurves.iCount;

  		// get the total number of standard definitions
  		switch (iData) {
  			// iStandard is the number of rows of the matching standard table that are searched;
  			// setDefinition and the get methods index that table with j < iStandard, so each count
  			// must not exceed its table's length. Any other iData leaves iStandard unchanged.
  			case _LAS_TYPE:
  				iStandard = 81;
  			break;
  			case _TOPS_TYPE:
  				iStandard = 20;
  			break;
  			case _CNTRL_TYPE:
  				iStandard = 3;
  			break;
  			case _GEO_TYPE:
  				iStandard = 4;
  			break;
  		}

  		// re-size class arrays and lists
  		iSelected = new int[iStandard];

  		// initialize class arrays
  		for (int i = 0; i < iStandard; i++) {
  			// -1 marks a standard entry with no matching file curve; otherwise the entry holds
  			// that curve's index in stCurves.
  			iSelected[i] = -1;
  		}

  	}

  }

  /***************************************************************************
  // load the xml correlation information of the data file specified by stLAS
  /***************************************************************************/
  private void loadData(las3Struct a_stSource) {

  	// check source object
  	if (a_stSource != null) {

  		// assign class variables
  		iArray = a_stSource.iArray;
  		iType = a_stSource.iType;
  		sType = new String(a_stSource.sType);

  		// determine data source type
			switch (a_stSource.iType) {
				// Only these four source types load curves; any other type leaves stCurves null
				// and iData at 0.
				case _LOG:

					// get curves from file object
		 			stCurves = las3Map.getLASCurves(a_stSource);

		 			// MAP: LAS 2.0 preferred mnemonics
  	 			stCurves = las3Map.mapToKGS(
  	 				"http://sydaza.example/data//las_standard_tools.xml",
  	 				stCurves);

  				// assign keyword
  				iData = _LAS_TYPE;

  			break;
  			case _TOPS:

  	 			// get curves from file object
  	    	stCurves = las3Map.getLASCurves(a_stSource);

  	 			// MAP: IQ preferred mnemonics
  	 			stCurves = las3Map.mapToKGS(_TOPS,
  	 				stCurves);

  	 			// assign keyword
  	 			iData = _TOPS_TYPE;

  			break;
  			case _IQ_CONTROL:

  	 			// get curves from file object
  	    	stCurves = las3Map.getLASCurves(a_stSource);

  	 			// MAP: IQ preferred mnemonics
					stCurves = las3Map.mapToKGS(_IQ_CONTROL,
  	 				stCurves);

  				// assign keyword
  				iData = _CNTRL_TYPE;

  			break;
  			case _IQ_GEO_REPORT:

  	 			// get curves from file object
  	    	stCurves = las3Map.getLASCurves(a_stSource);

  	 			// MAP: IQ preferred mnemonics
  	 			stCurves = las3Map.mapToKGS(_IQ_GEO_REPORT,
  	 				stCurves);

  	 			// assign keyword
  	 			iData = _GEO_TYPE;

  			break;
  		}

  	}

  }

	/***************************************************************************
  // get the array ID for the data object specified by stLAS3
  /***************************************************************************/
	public int getArray() {
		return iArray;
	}

  /***************************************************************************
  // get the type ID for the data object specified by stLAS3
  /***************************************************************************/
	public int getTypeID() {
		return iType;
	}

  /***************************************************************************
  // get the type for the data object specified by stLAS3
  /***************************************************************************/
	public String getType() {
		return sType;
	}

  /***************************************************************************
  // get the file data label for the data object specified by stLAS3
  /***************************************************************************/
	public String getLabel() {
		return sLabel;
	}

  /***************************************************************************
  // get the data type of the loaded curves
  /***************************************************************************/
	public int getDataType() {
		// Returns 0, the same value as _LAS_TYPE, when the source type was none of the four types
		// that loadData handles.
		return iData;
	}

  /***************************************************************************
  // get the file data info for the data object specified by stLAS3
  /***************************************************************************/
	public lasFileDataStruct getLAS(double a_dVersion, int a_iArray,
			lasFileDataStruct a_stIN) {

		// variables
		int i;
		int j;

		// For any other data type, a_stIN is returned untouched.
		if (iData == _LAS_TYPE) {

			// copy the LAS 2.0 parameters
			if (a_dVersion == 2.0) {
				a_stIN.iParamRows = stLAS3.iParamRows;
				a_stIN.iParamCols = stLAS3.iParamCols;
				// The rows and columns come from stLAS3, so stLAS3.sParams must be at least that
				// size and hold no null entries, because new String throws on null.
				a_stIN.sParams = new String[a_stIN.iParamRows][a_stIN.iParamCols];
				for (i=0; i<a_stIN.iParamRows; i++) {
					for (j=0; j<a_stIN.iParamCols; j++) {
						a_stIN.sParams[i][j] = new String(stLAS3.sParams[i][j]);
					}
				}
			}
			// a_iArray indexes a_stIN.stLAS3, so it must lie within that array.
			a_stIN.stLAS3[a_iArray] = las3Utility.copyWOData(stLAS3);

	  }

  return a_stIN;

  }

	/***************************************************************************
  // get the LAS data for the default data object
  /***************************************************************************/
	public lasFileDataStruct getLASData(String a_sDelimiter, String a_sWrap,
			double a_dVersion, int a_iArray, lasFileDataStruct a_stLAS) {

		// variables
		int iStatus = 0;

		int i = 0;
		int j = 0;

		int iAssoc = -1;
		int iFirst = 0;
		double dStart = 0;
		double dEnd = 0;
		double dStep = 0;
		int iCount = 0;
		int iID = 0;
		lasFileDataStruct stTemp = null;
		lasFileDataStruct stOUT = a_stLAS;
		String[] sLine = null;
		double dValue = 0;
		cmnLASCurveListStruct stLASCurves = null;


		// only LAS log data is read here
		if (iData == _LAS_TYPE) {

			// count the selected standard curves
			for (i=0; i<iStandard; i++) {

				// Are items in selected in menu
				if (iSelected[i] > -1) {

					// increase the array size
					iCount++;

				}

			}

			// check class selected array
			if ((stCurves != null) && (stCurves.iCount > 0)) {

				// instanciate a object
				stLASCurves = new cmnLASCurveListStruct();

				// assign the number of curves chosen for parsing,
				// plus one for the first curve
				stLASCurves.iCount = iCount + 1;

				// redefine object array
				stLASCurves.stItem = new cmnLASCurveStruct[iCount+1];

				// check for multiple entries labeled the same
				for (i=0; i<stCurves.iCount; i++) {

					// get curve ID
					String sCurveID = stCurves.stItem[i].sToolKID;

					// default to neg.
					iAssoc = -1;

					// search the selected to find
					// if this curve is in the array
					for (j=0; j<iStandard; j++) {

						// check selected
						if (iSelected[j] > -1) {

							// is this one of the curves to get?
							String sStdToolKID = lasStandardTools.LAS_TOOLS[j][0];

							if (sCurveID.equals(sStdToolKID)) {

								iAssoc = j;

								// is this already in the array
								if (iAssoc > -1) {

									// A standard ID that is already in the list is skipped, so two
									// file curves mapped to the same ID give one entry.
									for (int k=0; k<iID; k++) {

										if (sStdToolKID.equals(
												stLASCurves.stItem[k].sToolKID)) {

											iAssoc = -1;

										}

									}

								}

							}

						}

					}

					// this one? the first curve is always read
					if (((iAssoc > -1) || (i == 0)) &&
							(iID < iCount + 1)) {

						// this curve will be read
						stCurves.stItem[i].iCurveNumber = i;
						// The list holds iCount + 1 slots because curve 0 is always kept, to match
						// the depth read from column 0 of every data line; the iID guard stops
						// extra matches from overflowing it. iCurveNumber is set on the source
						// curve before it is copied.
						stLASCurves.stItem[iID] = cmnLASCurveUtility.copy(
								stCurves.stItem[i]);

						iID++;

					}

				}

			}

			// find the "global" selected curves
			stTemp = lasFileDataUtility.findCurves(stLASCurves,
					new lasFileDataStruct());
			// Both the class stLAS and the caller's a_stLAS are reassigned here; stTemp is the
			// object later passed to addData.
			stLAS = lasFileDataUtility.findCurves(stLASCurves, stLAS);
			a_stLAS = lasFileDataUtility.findCurves(stLASCurves, a_stLAS);

			// read the log file to find start, stop, and step
			// (read method 0 for URL sources, 1 otherwise)
			int iReadMethod = 1;
			// sReadMethod must be non-null; the match on "URL" is case-sensitive.
			if (a_stLAS.sReadMethod.equals("URL")) {
	  		iReadMethod = 0;
			}

			// open file
    	las3ReadFile objReadFile = new las3ReadFile();
   		// The file is read twice: this pass finds the depth range and step so the arrays can be
   		// sized, and the second pass fills them.
   		objReadFile.Open(iReadMethod, a_stLAS.sDirectory,
				a_stLAS.sFilename);

   		// read the log data object
   		iStatus = objReadFile.ReadFile(_LOG, a_iArray, a_dVersion);

   		if (iStatus == 1) {
				// The loop ends only when getNextLine returns null.
				while (iStatus == 1) {

					// get next line
					sLine = objReadFile.getNextLine(a_sDelimiter, a_sWrap,
							a_dVersion, stLAS3.iColumns);
					if (sLine == null) {
						iStatus = -1;
						continue;
					}

					// get depth
					dValue = las3LoadLogData.stringToDouble(sLine[0],
							stLAS.dNull);

					// check value
					if (dValue != stLAS.dNull) {

						// first value/row determines decimal places
						if (iFirst == 0) {

							// The first non-null depth sets both the start and the end.
							dStart = dValue;
							dEnd = dValue;

							// get next line
							sLine = objReadFile.getNextLine(a_sDelimiter, a_sWrap,
									a_dVersion, stLAS3.iColumns);

							// at least two values?
							if (sLine != null) {
								dValue = las3LoadLogData.stringToDouble(sLine[0],
										stLAS.dNull);
								dStep = Math.abs(dValue - dStart);
								// The step is rounded to six decimals, which drops the floating
								// point noise of the difference and keeps steps like 0.1524 or 0.005.
								dStep = (Math.round(dStep * 1000000) / (1000000.0));
							}

							iFirst = 1;

						}

						// dEnd only grows, so it ends as the largest depth seen; dStart stays the
						// first depth.
						if (dEnd < dValue) {
							dEnd = dValue;
						}

					}

				}
   		}

   		// set parameters
  		int iLen = (int)(Math.abs(dEnd - dStart) / dStep + 1e-6) + 1;
  		// The row count includes both ends, e.g. 1000 to 1010 at step 0.5 gives 10/0.5 + 1 = 21
  		// rows.
  		a_stLAS.depthStart = dStart;
  		a_stLAS.depthEnd = dEnd;
  		a_stLAS.depthStep = dStep;

  		// initialize log data
    	stOUT = las3LoadLogData.initData(iLen, a_stLAS);

      // close the file
      objReadFile.Close();

      // clean old open object
      if (objReadFile != null) {
      	objReadFile.delete();
      }
      objReadFile = null;

      // The file is reopened to read from the top again, this time using the directory and
      // filename of stOUT as returned by initData.
      objReadFile = new las3ReadFile();
      objReadFile.Open(iReadMethod, stOUT.sDirectory,
      		stOUT.sFilename);

      // read the actual data
      iStatus = objReadFile.ReadFile(_LOG, a_iArray, a_dVersion);

      if (iStatus == 1) {
				while (iStatus == 1) {

					// get next line
					sLine = objReadFile.getNextLine(a_sDelimiter, a_sWrap,
							a_dVersion, stLAS3.iColumns);
					// When the line is null, addData is still called once with it before the loop
					// ends, so addData must accept a null line.
					if (sLine == null) {
						iStatus = -1;
					}

      		// add log data to object
      		stOUT = las3LoadLogData.addData(sLine, stLAS3.iColumns,
      				stTemp, stOUT);

    		}
      }

  		// close file
  		objReadFile.Close();

  		// clean temp object(s)
    	if (objReadFile != null) {
   			objReadFile.delete();
    	}
    	objReadFile = null;
    	stTemp.delete();
    	stTemp = null;

    	if (stLASCurves != null) {
    		stLASCurves.delete();
    	}
    	stLASCurves = null;

  	}

  	// When iData is not _LAS_TYPE, the caller's a_stLAS is returned as it was.
  	return stOUT;

	}

	/***************************************************************************
  // Parse the location/association units for the data object
  /***************************************************************************/
	public stratListStruct getTops() {

		// variables
		int iAssoc = -1;
		int i = 0;
		int j = 0;
		// iCount starts at one, so the list gets one slot more than the number of selected
		// standards; its count is cut back to the slots actually filled after the loop.
		int iCount = 1;
		stratListStruct stLogTops = null;
		cmnLASCurveListStruct stLASCurves = null;
		int iID = 0;

		// create a temporary object for the selected curves found
		// within the tops data object
		if (iData == _TOPS_TYPE) {

			// count the selected standard curves
			for (i=0; i<iStandard; i++) {

				// Are items in selected in menu
				if (iSelected[i] > -1) {

					// increase the array size
					iCount++;

				}

			}

			// check class selected array
			if ((stCurves != null) && (stCurves.iCount > 0)) {

				// instanciate a object
				stLASCurves = new cmnLASCurveListStruct();

				// assign the number of curves chosen
				// for parsing
				stLASCurves.iCount = iCount;

				// redefine object array
				stLASCurves.stItem = new cmnLASCurveStruct[iCount];

				// Loop thru every curve
				for (i=0; i<stCurves.iCount; i++) {

					// get curve ID
					String sCurveID = stCurves.stItem[i].sToolKID;

					// default to neg.
					iAssoc = -1;

					// search the selected to find
					// if this curve is in the array
					for (j=0; j<iStandard; j++) {

						// check selected
						if (iSelected[j] > -1) {

							// is this one of the curves to get?
							String sStdToolKID = stratStandardTools.CURVES[j][0];

							if (sCurveID.equals(sStdToolKID)) {

								// If more than one selected standard has this ID, the last one
								// wins; duplicates are not removed here, unlike in getLASData.
								iAssoc = j;

							}

						}

					}

					// this one?
					if ((iAssoc > -1) &&
							(iID < iCount)) {

						// this curve will be read
						stLASCurves.stItem[iID] = cmnLASCurveUtility.copy(
								stCurves.stItem[i]);

						iID++;

					}

				}

				// make sure object is only valid size
				stLASCurves.iCount = iID;

			}

			// GET LOG TOP DATA
			stratListStruct stLASTops = las3LoadTopsData.getData(stLAS3);
			// stLASCurves is passed on as null when no curves were loaded.
			stLogTops = las3LoadTopsData.loadData(stLAS.dNull, stLAS3,
					stLASCurves, stLASTops);

			// copy parameter data into the tops object
	  	if (dVersion == 2.0) {

	  		// copy all las 2.0 params from old object
				stLogTops.iParamRows = stLAS3.iParamRows;
				// This copy is controlled by the constructor's version value, not by a per-call
				// argument as in getLAS.
				stLogTops.iParamCols = stLAS3.iParamCols;
				stLogTops.sParams = new String[stLogTops.iParamRows][stLogTops
						.iParamCols];

				for(int a=0; a<stLogTops.iParamRows; a++) {
					for(int b=0; b<stLogTops.iParamCols; b++) {

						stLogTops.sParams[a][b] = new String(stLAS3.sParams[a][b]);

					}
				}

	  	}

	  	// clean temp object(s)
	  	if (stLASCurves != null) {
	  		stLASCurves.delete();
	  	}
	  	stLASCurves = null;

  	}

  	// Null unless iData is _TOPS_TYPE.
  	return stLogTops;

	}

	/***************************************************************************
  // Parse the location/association units for the data object
  /***************************************************************************/
	public iqstratControlStruct getControl() {

		// variables
		int iAssoc = -1;
		int i = 0;
		int j = 0;
		// The sizing works as in getTops: one spare slot, trimmed to iID after filling.
		int iCount = 1;
		iqstratControlStruct stLogControl = null;
		cmnLASCurveListStruct stLASCurves = null;
		int iID = 0;



		// create a temporary object for the selected curves found
		// within the control data object
		if (iData == _CNTRL_TYPE) {

			// count the selected standard curves
			for (i=0; i<iStandard; i++) {

				// Are items in selected in menu
				if (iSelected[i] > -1) {

					// increase the array size
					iCount++;

				}

			}

			// check class selected array
			if ((stCurves != null) && (stCurves.iCount > 0)) {

				// instanciate a object
				stLASCurves = new cmnLASCurveListStruct();

				// assign the number of curves chosen
				// for parsing
				stLASCurves.iCount = iCount;

				// redefine object array
				stLASCurves.stItem = new cmnLASCurveStruct[iCount];

				// Loop thru every curve for each file
				for (i=0; i<stCurves.iCount; i++) {

					// get curve ID
					String sCurveID = stCurves.stItem[i].sToolKID;

					// default to neg.
					iAssoc = -1;

					// search the selected to find
					// if this curve is in the array
					for (j=0; j<iStandard; j++) {

						// check selected
						if (iSelected[j] > -1) {

							// is this one of the curves to get?
							String sStdToolKID = iqstratControlStandardTools.CURVES[j][0];

							if (sCurveID.equals(sStdToolKID)) {

								iAssoc = j;

							}

						}

					}

					// this one?
					if ((iAssoc > -1) &&
							(iID < iCount)) {

						// this curve will be read
						stLASCurves.stItem[iID] = cmnLASCurveUtility.copy(
								stCurves.stItem[i]);

						iID++;

					}

				}

				// make sure object is only valid size
				stLASCurves.iCount = iID;

			}

			// GET LOGCONTROL DATA
			iqstratControlStruct stControlTops = las3LoadControlData.getData(stLAS3);
			stLogControl = las3LoadControlData.loadData(stLAS.dNull, stLAS3,
					stLASCurves, stControlTops);

			// clean temp object(s)
	  	if (stLASCurves != null) {
	  		stLASCurves.delete();
	  	}
	  	stLASCurves = null;

  	}

  	// Null unless iData is _CNTRL_TYPE.
  	return stLogControl;

	}

	/***************************************************************************
  // Parse the location/association units for the data object
  /***************************************************************************/
	public iqstratRemarkListStruct getRemarks() {

		// variables
		int iAssoc = -1;
		int i = 0;
		int j = 0;
		// The sizing works as in getTops: one spare slot, trimmed to iID after filling.
		int iCount = 1;
		iqstratRemarkListStruct stLogRemarks = null;
		cmnLASCurveListStruct stLASCurves = null;
		int iID = 0;



		// create a temporary object for the selected curves found
		// within the remarks data object
		if (iData == _GEO_TYPE) {

			// count the selected standard curves
			for (i=0; i<iStandard; i++) {

				// Are items in selected in menu
				if (iSelected[i] > -1) {

					// increase the array size
					iCount++;

				}

			}

			// check class selected array
			if ((stCurves != null) && (stCurves.iCount > 0)) {

				// instanciate a object
				stLASCurves = new cmnLASCurveListStruct();

				// assign the number of curves chosen
				// for parsing
				stLASCurves.iCount = iCount;

				// redefine object array
				stLASCurves.stItem = new cmnLASCurveStruct[iCount];

				// Loop thru every curve for each file
				for (i=0; i<stCurves.iCount; i++) {

					// get curve ID
					String sCurveID = stCurves.stItem[i].sToolKID;

					// default to neg.
					iAssoc = -1;

					// search the selected to find
					// if this curve is in the array
					for (j=0; j<iStandard; j++) {

						// check selected
						if (iSelected[j] > -1) {

							// is this one of the curves to get?
							String sStdToolKID = iqstratRemarkStandardTools.CURVES[j][0];

							if (sCurveID.equals(sStdToolKID)) {

								iAssoc = j;

							}

						}

					}

					// this one?
					if ((iAssoc > -1) &&
							(iID < iCount)) {

						// this curve will be read
						stLASCurves.stItem[iID] = cmnLASCurveUtility.copy(
								stCurves.stItem[i]);

						iID++;

					}

				}

				// make sure object is only valid size
				stLASCurves.iCount = iID;

			}

			// GET GEOREMARKS DATA
			iqstratRemarkListStruct stRemarkTops = las3LoadRemarksData.getData(stLAS3);
			stLogRemarks = las3LoadRemarksData.loadData(stLAS.dNull, stLAS3,
					stLASCurves, stRemarkTops);

			// clean temp object(s)
	  	if (stLASCurves != null) {
	  		stLASCurves.delete();
	  	}
	  	stLASCurves = null;

  	}

  	// Null unless iData is _GEO_TYPE.
  	return stLogRemarks;

	}

	/***************************************************************************
  // match each curve to its standard definition
  /***************************************************************************/
	private void setDefinition() {

		int iAssoc = -1;
		int i = 0;
		int j = 0;
		String sCurveID = "";
		String sAssoc = "";
		int k = 0;
		String sStdToolKID = "";

		// deselect all
		if (stCurves != null) {

			// initialize object
			for (i=0; i<iStandard; i++) {

				// All entries are cleared first so that stale matches do not survive if this
				// method is run again.
				iSelected[i] = -1;

			}

		}

		// add items to menu
		for(i=0; i<iTotal; i++) {

			// iTotal is 0 when stCurves is null, so the loop body runs only for loaded curves.
			sCurveID = "";
			sAssoc = "";

			if (stCurves != null) {

				sCurveID = stCurves.stItem[i].sToolKID;
				sAssoc = "";

				// get associations
				if (stCurves.stItem[i].iAssoc > 0) {

					// The associations are joined as, e.g., "| A, B" for the entries A and B.
					sAssoc = new String("| ");

					for (k=0; k<stCurves.stItem[i].iAssoc; k++) {

						if (k>0) {
							sAssoc =  new String(sAssoc + ", ");
						}

						sAssoc =  new String(sAssoc  + stCurves.stItem[i].sAssoc[k]);

					}

				}

				// curve in standard tool definition list?
				iAssoc = -1;
				for (j=0; j<iStandard; j++) {

					sStdToolKID = "";

					// get standard tool ID
					switch (iData) {
						case _LAS_TYPE:
							sStdToolKID = lasStandardTools.LAS_TOOLS[j][0];
							break;
						case _TOPS_TYPE:
							sStdToolKID = stratStandardTools.CURVES[j][0];
							break;
						case _CNTRL_TYPE:
							sStdToolKID = iqstratControlStandardTools.CURVES[j][0];
							break;
						case _GEO_TYPE:
							sStdToolKID = iqstratRemarkStandardTools.CURVES[j][0];
							break;
						default:
							sStdToolKID = "";
							break;
					}

					// If an ID appears more than once in the standard table, the last row index
					// wins.
					if (sCurveID.equals(sStdToolKID)) {
						iAssoc = j;
					}
				}
			}

			if (iAssoc > -1) {
				// If two file curves match the same standard, the later curve index overwrites the
				// earlier one.
				iSelected[iAssoc] = i;
			}

		} // END OF LOOP TO POPULATE CURVE OBJECTS

	}

  /*****************************************************************************
  // Removes the wanted character from the header parameter string
  /****************************************************************************/
  public static String removeChar(String sFields, char cRemove) {

  	// local variables
		String sFinal = new String("");
		char[] chLine = null;

  	// check paramater string
  	if (sFields != null) {
  		// Null input gives ""; for example, removeChar("a,b,c", ',') gives "abc".
  		chLine = sFields.toCharArray();

  		// loop though parameter string
  		for (int i = 0; i < chLine.length; i++) {
  			if ((chLine[i] != cRemove)) {

  				// append words parameter string
  				sFinal = new String(sFinal + chLine[i]);
  			}
  		}
  	}

 		// return
 		return (sFinal);

  }

  /*****************************************************************************
  // Description:
  //  Performs initialization and enhances memory management
  /****************************************************************************/
  public void close() {

  	// dereference class (as necessary)
  	stStruct = null;
  	stCMN = null;
  	stLAS3 = null;
  	stLAS = null;
  	iArray = 0;
  	iType = -1;
  	sType = null;
  	// After close, getType and getLabel return null, and getArray and getTypeID return 0 and -1.
  	sLabel = null;
  	iSelected = null;
  	if (stCurves != null) {
  		stCurves.delete();
  	}
  	stCurves = null;
  	iTotal = 0;

  }

}
