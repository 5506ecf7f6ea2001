package plot;

/**
 * Title:        plotWellStatusStruct<p>
 * Description:  Well Status Structure<p>
 */

public class plotWellStatusStruct {

    /**
     * Plot symbol codes. Each value is an index into symbols, so the codes must stay contiguous
     * from 0.
     */
    public static final int NONE=0;
    public static final int PA=1;
    public static final int DRY=2;
    public static final int DRY_OIL=3;
    public static final int DRY_GAS=4;
    public static final int DRY_OIL_GAS=5;
    public static final int OIL=6;
    public static final int GAS=7;
    public static final int OIL_GAS=8;
    public static final int SUSPEND=9;
    public static final int SUSPEND_OIL=10;
    public static final int SUSPEND_GAS=11;
    public static final int SUSPEND_OIL_GAS=12;
    public static final int OIL_PA=13;
    public static final int GAS_PA=14;
    public static final int OIL_GAS_PA=15;
    public static final int SWD=16;
    public static final int SWD_PA=17;
    public static final int INJ=18;
    public static final int INJ_PA=19;
    public static final int CBM=20;
    public static final int CBM_PA=21;
    public static final int EOR=22;
    public static final int EOR_PA=23;
    public static final int OUTCROP=24;
    /**
     * Must equal symbols.length, which is one more than the highest code (OUTCROP = 24, giving 25
     * entries).
     */
    public static final int iTotalSymbols=25;

    /**
     * Labels indexed by the symbol codes above. Reordering or inserting entries shifts every
     * label, unless the constants are renumbered to match.
     */
    public static final String[] symbols = {
        "(NONE) Location Only",
        "(P&A) Plugged & Abandoned",
        "(D&A) Dry & Abandoned",
        "(D&A-O) Dry & Abandoned - Oil Show",
        "(D&A-G) Dry & Abandoned - Gas Show",
        "(D&A-OG) Dry & Abandoned - Oil & Gas Show",
        "Oil",
        "Gas",
        "Oil & Gas",
        "(SUS) Suspended",
        "(SUS-O) Suspended - Oil",
        "(SUS-G) Suspended - Gas",
        "(SUS-OG) Suspended - Oil & Gas",
        "(OIL-P&A) Oil - Plugged & Abandoned",
        "(GAS-P&A) Gas - Plugged & Abandoned",
        "(O&G-P&A) Oil & Gas - Plugged & Abandoned",
        "(SWD) Salt-Water-Disposal",
        "(SWD-P&A) Salt-Water-Disposal - Plugged & Abandoned",
        "(INJ) Injection",
        "(INJ-P&A) Injection - Plugged & Abandoned",
        "(CBM) Coal Bed Methane",
        "(CBM-P&A) Coal Bed Methane - Plugged & Abandoned",
        "(EOR) Enhanced Oil Recovery",
        "(EOR-P&A) Enhanced Oil Recovery - Plugged & Abandoned",
        "OUTCROP"
    };

    /**
     * Must equal both status.length and iStatus.length, which are 53 rows each. Adding a status
     * code means updating all three together.
     */
    public static final int iCount=53;
    /**
     * Status codes with their descriptions. Row i is mapped to a plot symbol by iStatus[i], so row
     * order matters. Codes are not all upper case, as "Dry" shows. The descriptions of TA-G and
     * INP differ in form from the other rows.
     */
    public static final String[][] status = {
        {"NONE", "None"},
        {"PA", "Plugged & Abandon"},
        {"ABND", "Abandon"},
        {"CBM", "Coal Bed Methane"},
        {"CBM-P&A", "Coal Bed Methane - Plugged & Abandoned"},
        {"Dry", "Dry"},
        {"D&A", "Dry & Abandon"},
        {"D&A-G", "Dry & Abandon - Gas Show"},
        {"D&A-O", "Dry & Abandon - Oil Show"},
        {"D&A-OG", "Dry & Abandon - Oil & Gas Show"},
        {"D&AW", "Dry & Abandon - Water"},
        {"D&AWG", "Dry & Abandon - Water Gas Show"},
        {"D&AWO", "Dry & Abandon - Water Oil Show"},
        {"ENH", "ENH"},
        {"EOR", "Enhanced Oil Recovery"},
        {"EOR-P&A", "Enhanced Oil Recovery - Plugged & Abandoned"},
        {"GAS", "Gas"},
        {"GAS-WO", "Gas with Oil Show"},
        {"GS", "Gas Show"},
        {"GAS-P&A", "Gas - Plugged & Abandoned"},
        {"HI", "HI"},
        {"INJ", "Injection"},
        {"INP", ""},
        {"J&A", "J&A"},
        {"LH", "LH"},
        {"O&G", "Oil & Gas"},
        {"OG", "Oil & Gas"},
        {"O&G-P&A", "Oil & Gas - Plugged & Abandoned"},
        {"OIL", "Oil"},
        {"OIL-WO", "OIL-WO"},
        {"OIL-P&A", "Oil - Plugged & Abandoned"},
        {"SERVG", "Service - Gas"},
        {"SERVOG", "Service - Oil & Gas"},
        {"SERW", "Service - Water"},
        {"SUS", "Suspended"},
        {"SUS-O", "Suspended - Oil"},
        {"SUS-G", "Suspended - Gas"},
        {"SUS-OG", "Suspended - Oil & Gas"},
        {"SWD", "Salt-Water-Disposal"},
        {"SWDW", "Salt-Water-Disposal"},
        {"SWD-P&A", "Salt-Water-Disposal - Plugged & Abandoned"},
        {"TA", "Temporary Abandoned"},
        {"TA-G", "Temporary Abandoned -Gas Show"},
        {"TA-O", "Temporary Abandoned - Oil Show"},
        {"TA-OG", "Temporary Abandoned - Oil & Gas Show"},
        {"UN", "Unknown"},
        {"W-INJ", "Water Injection"},
        {"WATER", "Water"},
        {"WI-OG", "Water Injection - Oil & Gas Show"},
        {"INJ-P&A", "Injection - Plugged & Abandoned"},
        {"OTHER", "Other"},
        {"OTHER-P&A", "Other - Plugged & Abandoned"},
        {"OUTCROP", "Measured Section"}
    };

    /**
     * Parallel to status, row by row. Several codes share one symbol, and codes without a symbol
     * of their own fall back to NONE. For example, status[2] "ABND" maps to iStatus[2] = DRY = 2,
     * which is drawn with symbols[2], "(D&A) Dry & Abandoned". Likewise status[47] "WATER" maps to
     * INJ = 18.
     */
    public static final int[] iStatus = {
        NONE,        //{"NONE", "None"},
        PA,          //{"PA", "Plugged & Abandon"},
        DRY,         //{"ABND", "Abandon"},
        CBM,         //{"CBM", "Coal Bed Methane"},
        CBM_PA,      //{"CBM-P&A", "Coal Bed Methane - Plugged & Abandoned"},
        DRY,         //{"Dry", "Dry"},
        DRY,         //{"D&A", "Dry & Abandon"},
        DRY_GAS,     //{"D&A-G", "Dry & Abandon - Gas Show"},
        DRY_OIL,     //{"D&A-O", "Dry & Abandon - Oil Show"},
        DRY_OIL_GAS, //{"D&A-OG", "Dry & Abandon - Oil & Gas Show"},
        DRY,         //{"D&AW", "Dry & Abandon - Water"},
        DRY,         //{"D&AWG", "Dry & Abandon - Water Gas Show"},
        DRY,         //{"D&AWO", "Dry & Abandon - Water Oil Show"},
        NONE,        //{"ENH", "ENH"},
        EOR,         //{"EOR", "Enhanced Oil Recovery"},
        EOR_PA,      //{"EOR-P&A", "Enhanced Oil Recovery - Plugged & Abandoned"},
        GAS,         //{"GAS", "Gas"},
        GAS,         //{"GAS-WO", "Gas with Oil Show"},
        GAS,         //{"GS", "Gas Show"},
        GAS_PA,      //{"GAS-P&A", "Gas - Plugged & Abandoned"},
        NONE,        //{"HI", "HI"},
        INJ,         //{"INJ", "Injection"},
        NONE,        //{"INP", ""},
        NONE,        //{"J&A", "J&A"},
        NONE,        //{"LH", "LH"},
        OIL_GAS,     //{"O&G", "Oil & Gas"},
        OIL_GAS,     //{"OG", "Oil & Gas"},
        OIL_GAS_PA,  //{"O&G-P&A", "Oil & Gas - Plugged & Abandoned"},
        OIL,         //{"OIL", "Oil"},
        OIL,         //{"OIL-WO", "OIL-WO"},
        OIL_PA,      //{"OIL-P&A", "Oil - Plugged & Abandoned"},
        NONE,        //{"SERVG", "Service - Gas"},
        NONE,        //{"SERVOG", "Service - Oil & Gas"},
        NONE,        //{"SERW", "Service - Water"},
        SUSPEND,     //{"SUS", "Suspended"},
        SUSPEND_OIL, //{"SUS-O", "Suspended - Oil"},
        SUSPEND_GAS, //{"SUS-G", "Suspended - Gas"},
        SUSPEND_OIL_GAS,//{"SUS-OG", "Suspended - Oil & Gas"},
        SWD,         //{"SWD", "Salt-Water-Disposal"},
        SWD,         //{"SWDW", "Salt-Water-Disposal"},
        SWD_PA,      //{"SWD-P&A", "Salt-Water-Disposal - Plugged & Abandoned"},
        NONE,        //{"TA", "Temporary Abandoned"},
        NONE,        //{"TA-G", "Temporary Abandoned -Gas Show"},
        NONE,        //{"TA-O", "Temporary Abandoned - Oil Show"},
        NONE,        //{"TA-OG", "Temporary Abandoned - Oil & Gas Show"},
        NONE,        //{"UN", "Unknown"},
        INJ,         //{"W-INJ", "Water Injection"},
        INJ,         //{"WATER", "Water"},
        INJ,         //{"WI-OG", "Water Injection - Oil & Gas Show"},
        INJ_PA,      //{"INJ-P&A", "Injection - Plugged & Abandoned"},
        NONE,        //{"OTHER", "Other"},
        PA,          //{"OTHER-P&A", "Other - Plugged & Abandoned"}
        OUTCROP      //{"OUTCROP", "Measured Section"}
    };

}
