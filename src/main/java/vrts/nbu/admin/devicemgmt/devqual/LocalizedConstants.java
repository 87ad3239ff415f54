/*
 * Supplies the display text for the drive qualification tool. Each constant is set once, when the
 * interface is initialized, by passing a resource key and a default text to
 * ResourceTranslator.translateDefaultBundle. Classes get the texts by implementing the interface,
 * as DriveTestDialog does, so they can use names such as ST_Test_Type unqualified alongside those
 * inherited from the common LocalizedConstants. The name prefix tells where a text goes: strings,
 * buttons, labels, colon labels, column headings or dialog titles.
 */
package vrts.nbu.admin.devicemgmt.devqual;

import vrts.common.utilities.ResourceTranslator;

/**
 * Device Qualification (DevQual) Tool pane localized constants.
 * 
 * @see DevQualTool
 */

public interface LocalizedConstants extends
		vrts.nbu.admin.common.LocalizedConstants {
	/** ST_ prefix is for Strings */
	String ST_Test_History = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0001", "Test History");
	/**
	 * DriveTestDialog puts this title on the bordered panel that shows the chosen drive's vendor,
	 * model, firmware, path and type.
	 */
	String ST_Drive_Information = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0002", "Drive Information");
	/**
	 * Titles the border around the three test radio buttons and the step table in DriveTestDialog.
	 */
	String ST_Test_Type = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0003", "Test Type");
	/**
	 * DriveTestDialog labels its three radio buttons with this text and the next two. It picks the
	 * test type from each button's fixed action command, not from these texts, so a translation
	 * cannot change which test runs.
	 */
	String ST_Full_Qual = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0004", "Full Qualification|F");
	String ST_Diagnostic = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0005", "Diagnostic|D");
	String ST_Custom = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0006", "Custom|C");
	/**
	 * The default text is a pattern in java.text.SimpleDateFormat letters, so a translation has to
	 * keep valid pattern letters, not words.
	 */
	String ST_Date_Time_Format = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0007", "MM/dd/yyyy HH:mm:ss z");
	/**
	 * DriveTestDialog.getCustomSteps shows this when no step row is checked; it then returns null
	 * and the Start Test action stops without starting a test.
	 */
	String ST_Custom_Test_Warning = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0008",
			"At least on step must be selected to run a custom test.");
	String ST_Dev_Diagnostic_Close_Warning = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0009",
			"There is currently a diagnostic test in progress. Closing this dialog will stop the test. Are you sure you want to close the dialog?");
   /**
    * The default text holds a {0} placeholder that is filled in before the text is shown, so every
    * translation must keep it.
    */
   String ST_Empty_Field_Warning = ResourceTranslator.translateDefaultBundle(
			"JnBdqlST0010", 
		"All fields are required. \nPlease supply the following information:\n {0}");

	/** BT_ prefix is for Buttons */
	String BT_Start_Test = ResourceTranslator.translateDefaultBundle(
			"JnBdqlBT0000", "Start Test|S");
	String BT_Send = ResourceTranslator.translateDefaultBundle("JnBdqlBT0001",
			"Send|S");

	/** LB_ prefix is for Labels */
	String LB_Company = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLB0001", "Company");
	String LB_Email_Address = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLB0002", "Email Address");
	String LB_Phone = ResourceTranslator.translateDefaultBundle("JnBdqlLB0003",
			"Phone");

	/** LBc_ prefix is for Colon Labels */
	String LBc_Vendor_name = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc001", "Vendor name:");
	/**
	 * This label and the next two head rows of the drive information grid; the values beside them
	 * come from splitting the ##-separated drive property string in field order.
	 */
	String LBc_Model = ResourceTranslator.translateDefaultBundle("JnBdqlLBc002",
			"Model:");
	String LBc_Firmware = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc003", "Firmware:");
	String LBc_Drive_path = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc004", "Drive path:");
	String LBc_Log_file = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc005", "Log file:");
	String LBc_Test_type = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc006", "Test type:");
	String LBc_Test_status = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc007", "Test status:");
	String LBc_Start_date_time = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc008", "Start date/time:");
	String LBc_End_date_time = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc009", "End date/time:");
	String LBc_Company = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc010", "Company:");
	String LBc_Email_address = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc011", "Email address:");
	String LBc_Phone = ResourceTranslator.translateDefaultBundle("JnBdqlLBc012",
			"Phone:");
	String LBc_Serial_number = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBc013", "Serial number:");

	/** LBe_ prefix is for Enhanced Labels (w/ Access key) */
	String BTe_Send = ResourceTranslator.translateDefaultBundle("JnBdqlLBe001",
			"Send...|E");
	String BTe_Details = ResourceTranslator.translateDefaultBundle(
			"JnBdqlLBe002", "Details...|T");

	/** CH_ prefix is for Table Column Headings */
	String CH_Date_Time = ResourceTranslator.translateDefaultBundle(
			"JnBdqlCH0001", "Date/Time");
	String CH_Test_Type = ResourceTranslator.translateDefaultBundle(
			"JnBdqlCH0002", "Test Type");
	String CH_Path = ResourceTranslator.translateDefaultBundle("JnBdqlCH0003",
			"Path");
	String CH_State = ResourceTranslator.translateDefaultBundle("JnBdqlCH0004",
			"State");

	/**
	 * This heading and CH_Description title the two columns of both table models that
	 * DriveTestDialog swaps between.
	 */
	String CH_Step = ResourceTranslator.translateDefaultBundle("JnBdqlCH0005",
			"Step");
	String CH_Step_Information = ResourceTranslator.translateDefaultBundle(
			"JnBdqlCH0006", "Step Information");
	String CH_Description = ResourceTranslator.translateDefaultBundle(
			"JnBdqlCH0007", "Description");

	/** DG_ prefix is for Dialog Titles */
	String DG_Drive_Qualification = ResourceTranslator.translateDefaultBundle(
			"JnBdqlDG0001", "Drive Qualification");
	/**
	 * DriveTestDialog passes this to its BaseDialog constructor as the window title.
	 */
	String DG_New_Drive_Qual_Test = ResourceTranslator.translateDefaultBundle(
			"JnBdqlDG0002", "New Drive Qualification Test");
	String DG_Drive_Qual_Test_Prop = ResourceTranslator.translateDefaultBundle(
			"JnBdqlDG0003", "Drive Qualification Test Properties");
	String DG_Send_Qual_Test_Results = ResourceTranslator
			.translateDefaultBundle("JnBdqlDG0004",
					"Send Qualification Test Results");
	String DG_Drive_Diagnostics = ResourceTranslator.translateDefaultBundle(
			"JnBdqlDG0005", "Drive Diagnostics");
	String DG_Step_Details = ResourceTranslator.translateDefaultBundle(
			"JnBdqlDG0006", "Step Details");
}
