/*
 * Supplies, as interface constants, the localized texts of the catalog backup wizard pages that
 * walk the user through adding a volume or a disk storage unit when no media is available. Each
 * constant pairs a resource bundle key with English text and is looked up once, when the interface
 * is initialized. Many texts are patterns with numbered {n} slots that the caller fills when
 * formatting, and the numbered step patterns take other formatted texts as their arguments.
 */
package vrts.nbu.admin.configure;

import vrts.common.utilities.ResourceTranslator;

/**
 * Texts of the catalog backup wizard pages that tell how to add media.
 */
public interface NBCatalogConfigStrings {
	/**
	 * The default text keeps a bar and a letter after the label; the whole string, bar included,
	 * is the constant's value.
	 */
	String BT_Start_App = ResourceTranslator.translateDefaultBundle("JnBccsBT_Start_App", "Start the Application|S");
	String LB_Actions = ResourceTranslator.translateDefaultBundle("JnBccsLB_Actions", "Actions");
	String LB_File = ResourceTranslator.translateDefaultBundle("JnBccsLB_File", "File");
	String LB_Help = ResourceTranslator.translateDefaultBundle("JnBccsLB_Help", "Help");
	String LB_New = ResourceTranslator.translateDefaultBundle("JnBccsLB_New", "New");
	String LB_OK = ResourceTranslator.translateDefaultBundle("JnBccsLB_OK", "OK");
	String LB_Browse_Button = ResourceTranslator.translateDefaultBundle("JnBccsLB_Browse_Button", "Browse");
	String LB_Storage_Unit_Type = ResourceTranslator.translateDefaultBundle("JnBccsLB_Storage_Unit_Type", "Storage unit type");
	/**
	 * These texts end with an ellipsis as part of the text itself, so any pattern they are put
	 * into shows it too.
	 */
	String LBe_Change_Master_Server = ResourceTranslator.translateDefaultBundle("JnBccsLBe_Change_Master_Server", "Change Server...");
	String LBe_Inventory_Robot = ResourceTranslator.translateDefaultBundle("JnBccsLBe_Inventory_Robot", "Inventory Robot...");
	String LBe_Storage_Unit = ResourceTranslator.translateDefaultBundle("JnBccsLBe_Storage_Unit", "Storage Unit...");
	String LBe_Volumes = ResourceTranslator.translateDefaultBundle("JnBccsLBe_Volumes", "Volumes...");
	String LBc_Configure_Catalog_Backup = ResourceTranslator.translateDefaultBundle("JnBccsLBc_Configure_Catalog_Backup", "Configure Catalog Backup...");
	/**
	 * Both no-media texts end with a space, so a sentence appended right after them stays
	 * separated.
	 */
	String LB_No_Media = ResourceTranslator.translateDefaultBundle("JnBccsLB_No_Media", "No media is available for the catalog backup. ");
	String LB_Still_No_Media = ResourceTranslator.translateDefaultBundle("JnBccsLB_Still_No_Media", "There is still no media available for the catalog backup. ");
	/**
	 * Unlike the two texts above, this one is a pattern and must go through formatting, or the
	 * literal {0} is shown.
	 */
	String LB_Add_New_Volume_No_Media = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_No_Media", "Add a volume or a storage unit on {0}, then come back to this wizard.");
	String LB_Add_New_Volume_No_Media_Clicknext = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_No_Media_Clicknext", "Click Next for the steps to add a volume.");
	String LB_Add_New_Volume_Click_Next = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Click_Next", "After you have added the volume, click Next.");
	String LB_Add_New_Storage_Unit_Click_Next = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Storage_Unit_Click_Next", "After you have added the storage unit, click Next.");
	String LB_Add_New_Storage_Unit_Instr = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Storage_Unit_Instr", "Add a disk storage unit, then click Next.");
	String LB_Add_New_Volume_Instr_No_Remote = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Instr_No_Remote", "Add a volume on the master server as follows.");
	String LB_Add_New_Volume_Open_Application = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Open_Application", "Open {0}.");
	/**
	 * The single slot takes a whole step text; for example, formatting it with "Open the console."
	 * gives "1. Open the console.".
	 */
	String LB_Add_New_Volume_Step_1 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Step_1", "1. {0}");
	/**
	 * The slots appear out of numeric order, with {1} named before {0}. With the arguments "Change
	 * Server...", "File" and "OK", it reads "Choose File > Change Server..., enter the media
	 * server name and click OK."
	 */
	String LB_Add_New_Volume_Change_Server = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Change_Server", "Choose {1} > {0}, enter the media server name and click {2}.");
	/**
	 * The remote and no-remote variants use the same seven slots in the same roles, so one
	 * argument array fits both.
	 */
	String LB_Add_New_Volume_Select_Inventory_Robot_Remote_Media_Server = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Select_Inventory_Robot_Remote_Media_Server", "Choose {1} > {0}. In the {2} dialog select {3}, click {4}, and see {5} in the {6} dialog for details.");
	String LB_Add_New_Volume_Select_Inventory_Robot_No_Remote_Media_Server = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Select_Inventory_Robot_No_Remote_Media_Server", "If the volume is in a robot on the master server, choose {1} > {0}. In the {2} dialog select {3}, click {4}, and see {5} in the {6} dialog for details.");
	/**
	 * The menu path runs from {2} to {0}, the reverse of slot order; {4} sits mid-sentence after a
	 * comma.
	 */
	String LB_Add_New_Volume_Select_New_Volume = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Select_New_Volume", "Otherwise choose {2} > {1} > {0}. In the {3} dialog, {4}, then click {5}; see {6} for details.");
	/**
	 * Joins steps 2 to 4 with line breaks; each slot takes a complete step text.
	 */
	String LB_Add_New_Volume_Remote_Mes_Ok_Steps_2_through_4 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Remote_Mes_Ok_Steps_2_through_4", "2. {0}\n3. {1}\n4. {2}");
	/**
	 * Same default text as the storage unit steps pattern further down, but under a separate key,
	 * so a translation may differ.
	 */
	String LB_Add_New_Volume_No_Remote_MeS_Steps_2_through_3 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_No_Remote_MeS_Steps_2_through_3", "2. {0}\n3. {1}");
	/**
	 * Lower case with no final period, so it can stand inside a sentence pattern.
	 */
	String LB_Add_New_Volume_Configure_New_Media = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Configure_New_Media", "configure the new media");
	String LB_Add_New_Volume_Use_NetBackup_Warning1 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Use_NetBackup_Warning1", "Use the NetBackup volume pool");
	/**
	 * Warning1 is the short form and Warning the full sentence; each has its own key.
	 */
	String LB_Add_New_Volume_Use_NetBackup_Warning = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Use_NetBackup_Warning", "Put the volume in the NetBackup volume pool, or the catalog backup cannot use it.");
	String LB_Add_New_Storage_Unit_Step_1 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Storage_Unit_Step_1", "1. {0}");
	/**
	 * Slot order again differs from reading order: {0} > {2} > {1}.
	 */
	String LB_Add_New_Storage_Unit_Select_New = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Storage_Unit_Select_New", "Choose {0} > {2} > {1}.");
	String LB_Add_New_Storage_Unit_Specify_Props = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Storage_Unit_Specify_Props", "In the {0} dialog, to {1} choose {2} as {3}, {4}, then click {5}; see {6} for details.");
	String LB_Add_New_Volume_Configure_New_Storage_Unit = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Volume_Configure_New_Storage_Unit", "add a disk storage unit");
	String LB_Add_New_Sto_Unit_Steps_2_through_3 = ResourceTranslator.translateDefaultBundle("JnBccsLB_Add_New_Sto_Unit_Steps_2_through_3", "2. {0}\n3. {1}");
}
