/*
 * Reads the vault XML file from a server into a JDOM document, builds sorted RobotInfo objects and
 * a VaultPropertiesInfo from it, and writes the whole document back after each change.
 * initalizeAgent drives setup: setFilePaths derives the file and directory paths from host
 * information, then readVaultXmlFile fetches and parses the file, sets feature flags from the
 * release number and builds the model. Error paths during setup call showMessage on
 * vaultRobotMgmt_, so setVltRbtMgmtObject is expected before initalizeAgent. Each server call
 * borrows a ServerRequest from the shared pool and returns it in a finally block. Writes go to a
 * temp file that is then renamed, with a copy-and-remove fallback.
 */
package vrts.nbu.admin.bpvault;

import java.io.StringReader;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;
import vrts.common.utilities.VectorSorter;
import vrts.common.utilities.framework.UIArgumentSupplier;
import vrts.nbu.admin.icache.HostGenderInfo;

public class VaultInfoAgent implements VaultConstants, LocalizedConstants
{
    private String vaultFile_;
    private String vaultTempFile_;
    private String dirName_;
    private Document document_=null;
    private Element root_ = null;
    private XMLOutputter outputter_ = null;

    private boolean vaultXmlFileExists_ = false;

    private Vector robotInfo_ = null;
    private VaultPropertiesInfo vaultPropertiesInfo_=null;

    private ServerRequest serverRequest_=null;
    private ServerRequestPool srPool_ ;

    private String serverName_="";
    private String userName_ = "";

    UIArgumentSupplier argumentSupplier_ ;

    private VaultRobotMgmt vaultRobotMgmt_=null;

    private int     releaseNumber_=-1;
    private boolean imEnabled_=false;
    private boolean containerEnabled_=false;
    private boolean acsMultiMAPEnabled_=false;
    private boolean isAgentInitialized_ = false;
    private boolean UseNBUDefaultsEnabled_ = false;
    private boolean UseMappingsEnabled_ = false;
    private boolean UseSuspendModeEnabled_ = false;

    protected VaultDataManager vdm_;

    /**
     * A request is borrowed only to read the user name and is always pushed back. If a
     * ServerException is thrown, the trace is printed and vdm_ stays null, which setFilePaths
     * would then dereference.
     */
    public VaultInfoAgent(UIArgumentSupplier argumentSupplier_)
    {
        super();
        try {
            this.argumentSupplier_ = argumentSupplier_;
            srPool_ = ServerRequestPool.getInstance();
            serverRequest_ = srPool_.popServerRequest();
            serverName_ = this.argumentSupplier_.getServerName();
            userName_ = serverRequest_.getUser();

            vdm_ = new VaultDataManager(this.argumentSupplier_);

        } catch (ServerException re) {
            re.printStackTrace();
            return;
        } finally {
            srPool_.pushServerRequest(serverRequest_);
        }

    }

    /**
     * Paths are made by cutting a known suffix off the binary path and appending db parts. For
     * Windows, "C:\NB\bin" (9 chars) minus "\bin" (4) leaves "C:\NB", giving
     * "C:\NB\db\vault\vault.xml", the temp "C:\NB\db\vault\vault.temp.xml", and the directory
     * "C:\NB\db". Elsewhere, "/nb/bin/admincmd/" (17) minus 13 leaves "/nb/", giving
     * "/nb/db/vault/vault.xml". setLength only truncates, so the path must end with that suffix.
     */
    private void setFilePaths(){

        HostGenderInfo genderInfo = vdm_.getGenderInfo(false);

        // When no host info comes back, releaseNumber_ keeps its earlier value (initially -1,
        // which enables no features), and the non-Windows branch builds the paths.
        if (genderInfo != null)
            releaseNumber_ = genderInfo.getReleaseNumber();
        else
            vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE, ST_NO_GLOBALINFO);


        StringBuffer database= null;
        StringBuffer tempdatabase = null;
        StringBuffer dbDirectory = null;

        if(genderInfo != null && genderInfo.isWindows()){
            // Windows OS
            String nbu_root = genderInfo.getNB_BinPath();
            database = new StringBuffer(nbu_root);
            tempdatabase = new StringBuffer(nbu_root);
            int length = database.length()- "\\bin".length();
            database.setLength(length);
            database.append("\\db");
            database.append("\\vault");
            database.append("\\vault.xml");
            tempdatabase.setLength(length);
            tempdatabase.append("\\db\\vault\\vault.temp.xml");
            dbDirectory= new StringBuffer(nbu_root);
            dbDirectory.setLength(length);
            dbDirectory.append("\\db");


        } else  {
        // Other OSs
        String bin = vdm_.getNBAdmincmdPath(false);
        database = new StringBuffer(bin);
        tempdatabase = new StringBuffer(bin);
        int length = database.length()-"bin/admincmd/".length();
        database.setLength(length);
        database.append("db");
        database.append("/vault");
        database.append("/vault.xml");
        tempdatabase.setLength(length);
        tempdatabase.append("db");
        tempdatabase.append("/vault");
        tempdatabase.append("/vault.temp.xml");
        dbDirectory= new StringBuffer(bin);
        dbDirectory.setLength(length);
        dbDirectory.append("db");

        }
         vaultFile_ = database.toString();
         vaultTempFile_ = tempdatabase.toString();
         dirName_=dbDirectory.toString();
    }

    private void readVaultXmlFile()
    {

        String line = new String();
        StringBuffer vaultText = new StringBuffer();

        serverRequest_ = null;
        try {
            serverRequest_ = srPool_.popServerRequest();
            ServerRequestPacket packet = serverRequest_.readFile(vaultFile_, serverName_);
            String[] data = packet.dataFromServer ;

            // Any status other than 2 is treated as file contents; status 2 leads to the directory
            // check below.
            if (packet.statusCode != 2){

                // Lines are joined with no separators; writeXMLFile splits on newlines, and the
                // XML parser does not need them.
                for (int i=0; i < data.length; i++) {
                    vaultText.append(data[i]);
                }
                String tempString = new String(vaultText);
                StringReader in = new StringReader(tempString);
                // Build JDOM document
                SAXBuilder jb = new SAXBuilder(Util.getDefaultSAXParserClassName());

                try {
                    document_ = jb.build(in);
                    root_ = document_.getRootElement();
                    vaultXmlFileExists_ =true;
                } catch (JDOMException e) {
                    e.printStackTrace();
                    vaultXmlFileExists_ =false;
                    vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE,ST_JDOM_ERROR_READING_DATA);
                }

            }else{

                // If some line of the db directory listing ends with " vault", an empty VAULT_MGR
                // document is made in memory only and the file counts as present. Otherwise an
                // installation error is shown and the model is not built.
                ServerRequestPacket dirPacket = serverRequest_.getRemoteDirectoryList(dirName_, serverName_, true);

                if(dirPacket.statusCode == 0 && isStringFound(dirPacket.dataFromServer, " vault")){
                    root_ = new Element("VAULT_MGR");
                    document_ = new Document(root_);

                    vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE, Util.format(FMT_NO_VLT_XML_FILE, vaultFile_));
                    vaultXmlFileExists_ =true;
                }else{
                    vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE,Util.format(FMT_INSTALLATION_ERROR_VAULT, serverName_));

                    vaultXmlFileExists_ =false;
            }

            }

        } catch (Exception e) {
            e.printStackTrace();
            vaultXmlFileExists_ =false;
            vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE,ST_ERROR_READING_DATA);
        } finally {
                    if (serverRequest_ != null)
                        srPool_.pushServerRequest(serverRequest_);
        }

            // The model is rebuilt only after a successful read, so a failed refresh leaves the
            // previous robots and properties in place. Flags are set first so they are in place
            // before any robot object exists.
            if( vaultXmlFileExists_ ){
                    checkReleaseNumbers();
                    createRobotInfo();
                    createVaultPropertiesInfo();
             }

    }

    /**
     * The agent is marked initialized even when the read failed; isVaultReadyToRun reports whether
     * it succeeded.
     */
    void initalizeAgent(){
         setFilePaths();
         readVaultXmlFile();
         isAgentInitialized_=true;
    }

    /**
     * Paths are not recomputed and feature flags are not cleared, since checkReleaseNumbers only
     * ever turns them on.
     */
    void refreshFromXmlFile(){
        vaultXmlFileExists_ = false;
        readVaultXmlFile();
    }

    boolean isVaultReadyToRun(){
        return vaultXmlFileExists_;
    }

    boolean isVaultInitialized(){
        return isAgentInitialized_;
    }

    public VaultDataManager getVaultDataManager(){
        return vdm_;
    }

    void refreshVaultDataManager()
    {
        vdm_ = new VaultDataManager(argumentSupplier_);
    }
    /**
     * With 451000 only IM is enabled. With 500000, containers and the three Use flags are enabled
     * too, and ACS multi-MAP as well unless the server is a business server. Only values above
     * 500000 also show the old-GUI message.
     */
    private void checkReleaseNumbers(){

        if(releaseNumber_>=451000 )
            imEnabled_=true;
        if(releaseNumber_>=500000 ){
            containerEnabled_=true;
            if(!vdm_.isBusinessServer())
                acsMultiMAPEnabled_=true;
            UseNBUDefaultsEnabled_=true;
            UseMappingsEnabled_ = true;
            UseSuspendModeEnabled_ = true;
        }
        if(releaseNumber_>500000 )
            vaultRobotMgmt_.showMessage(JOptionPane.ERROR_MESSAGE, Util.format(FMT_OLD_GUI,ST_SERVER+serverName_));

    }

    private void createRobotInfo(){

        List robotList = root_.getChildren("ROBOT");

        int size = robotList.size();

        robotInfo_ = new Vector(size);

        ListIterator itr = robotList.listIterator();

        while(itr.hasNext()){

            Element element = (Element) itr.next();
            // VectorSorter keeps robotInfo_ in its sorted order as each robot is inserted.
            VectorSorter.addSortedElement(robotInfo_, new RobotInfo(element, this), true, false);
        }
    }

    private void createVaultPropertiesInfo(){

        Element vaultPreferences = root_.getChild("VAULT_PREFERENCES");

        // A missing preferences element is created with empty NotificationEmail and
        // DefaultReportEmail and written at once, so later reads find it. The read's request has
        // already been returned, so writeXMLFile can reuse the serverRequest_ field.
        if (vaultPreferences == null) {
            vaultPreferences = new Element("VAULT_PREFERENCES");
            vaultPreferences.addAttribute("NotificationEmail", "");
            vaultPreferences.addAttribute("DefaultReportEmail", "");
            root_ =root_.addContent(vaultPreferences);
            writeXMLFile();
        }

	vaultPropertiesInfo_ = new VaultPropertiesInfo(vaultPreferences);

    }

    /**
     * The properties object applies the edit, then a single write saves the whole document.
     */
    void changeVaultPropertiesInfo(String newEmailAddr, String newDefaultEmailRep, String[] newHostList){
        vaultPropertiesInfo_.changeVaultProperties(newEmailAddr, newDefaultEmailRep, newHostList);
        writeXMLFile();
    }

    public VaultPropertiesInfo getVaultPropertiesInfo(){
        return vaultPropertiesInfo_;
    }

    /**
     * A fresh typed array is returned on each call; the RobotInfo objects inside it are shared.
     */
    public RobotInfo[] getRobotsInfo() {
        Object[] objs = robotInfo_.toArray();
        RobotInfo[] robotInfos = new RobotInfo[objs.length];
        for (int i=0;i< objs.length;i++) {
            robotInfos[i]= (RobotInfo)objs[i];
        }
        return robotInfos;
    }

    boolean isRobotUnique(int newRobotNumber){

            for (int i=0; i<robotInfo_.size(); i++)
                if (newRobotNumber == ((RobotInfo)robotInfo_.elementAt(i)).getRobotNumber())
                    return false;
            return true; // if reached here
    }

    /**
     * No uniqueness check is made here. The element is added and written before its RobotInfo is
     * made, and the new robot is appended at the end of robotInfo_, not placed in sorted order.
     */
    void createNewRobot(int newRobotNumber, String newRobotName, String newRobotType, String newControlHost, String newDatabaseHost){

                Element robot = new Element("ROBOT");
                robot.addAttribute("Name", newRobotName);
                robot.addAttribute("RobotNumber", Integer.toString(newRobotNumber));
                robot.addAttribute("RobotType", newRobotType);
                robot.addAttribute("VolDbHost", newDatabaseHost);
                robot.addAttribute("RoboticControlHost", newControlHost);
                root_=root_.addContent(robot);

                writeXMLFile();
                RobotInfo robotInfo = new RobotInfo(robot, this);
                robotInfo_.addElement(robotInfo);

            }

        /**
         * The first robot with this number is removed from the document, the file written, then
         * the entry dropped; no match writes nothing.
         */
        void deleteRobot(int deleteRobotNumber) {
            RobotInfo deleteInfo;
            for (int i=0; i<robotInfo_.size(); i++) {
                deleteInfo = (RobotInfo)robotInfo_.elementAt(i);

                if (deleteRobotNumber == deleteInfo.getRobotNumber()) {
                    root_.removeContent(deleteInfo.robotElement_);
                    writeXMLFile();
                    robotInfo_.removeElementAt(i);
                    return;
                }
            }

        }

        /**
         * Works like the number overload but matches on name with equals, so a null robotName
         * throws NullPointerException.
         */
        void deleteRobot(String robotName) {
            RobotInfo deleteInfo;
            for (int i=0; i<robotInfo_.size(); i++) {
                deleteInfo = (RobotInfo)robotInfo_.elementAt(i);

                if (robotName.equals(deleteInfo.getRobotName())) {
                    root_.removeContent(deleteInfo.robotElement_);
                    writeXMLFile();
                    robotInfo_.removeElementAt(i);
                    return;
                }
            }

        }
        /**
         * Finds the robot by its old number, has RobotInfo.changeInfo apply every new value, then
         * writes once; no match writes nothing.
         */
        void changeRobotInfo(int oldRobotNumber, int newRobotNumber, String oldRobotName, String oldRobotType, String oldRobotControlHost,String oldRobotDatabaseHost) {
            RobotInfo modifyInfo;
            for (int i=0; i<robotInfo_.size(); i++) {
                modifyInfo=(RobotInfo)robotInfo_.elementAt(i);

                if (oldRobotNumber == modifyInfo.getRobotNumber()) {
                    modifyInfo.changeInfo(newRobotNumber, oldRobotName, oldRobotType,oldRobotControlHost,oldRobotDatabaseHost);

                    writeXMLFile();

                    return;
                }
            }
        }


        /**
         * The whole document is written, not just the changed part. Failures are shown in dialogs
         * and never thrown, so callers go on to update their in-memory lists even when saving
         * failed.
         */
        void writeXMLFile()
        {
            serverRequest_ = null;
            try {
                serverRequest_ = srPool_.popServerRequest();

                // One outputter is made lazily and reused: two-space indent, newlines on, UTF-8,
                // trimmed text and "\n" line ends.
                if(outputter_==null)
                     outputter_ = new XMLOutputter("  ", true, "UTF-8");

                outputter_.setTrimText(true);
                outputter_.setLineSeparator("\n");

                String text = outputter_.outputString(document_);

                // StringTokenizer skips empty tokens, so blank lines are dropped; countTokens
                // sizes the array before it is filled.
                StringTokenizer stringTokenizer =  new StringTokenizer(text, "\n");
                int count = stringTokenizer.countTokens();
                String[] response=new String[count];
                int i=0;
                while(stringTokenizer.hasMoreTokens()){
                        response[i] = stringTokenizer.nextToken();
                        i++;
                }
                String accountName=""; 
                int tries = 0;
                int maxTries = 3;
                int status;
                // Up to three attempts are made. For example, two failures then a success stop
                // with tries at 3 and status 0, and the rename step runs.
                do {
                    ServerRequestPacket packet = serverRequest_.bpcdWriteFileWithModeFlags (null, serverName_, vaultTempFile_, null,accountName,  response);
                    status = packet.statusCode;
                    tries++;
                }while ((status != 0) && (tries < maxTries));
                //now rename file
                if( status == 0){
                    tries =0 ;
                    do {
                        ServerRequestPacket packet = serverRequest_.bpcdRenameFile (null, serverName_, vaultTempFile_, vaultFile_);
                        status = packet.statusCode;
                        tries++;
                    }while ((status != 0) && (tries < maxTries));
                   /*
                    if renaming fails, fall back to copying the temp file
                    over the vault file and removing the temp file
                    */
                    if(status !=0){
                        // The temp file is removed only when the copy returns status 0; a failed
                        // copy leaves both files and shows a dialog naming them.
                        String cmdstr = "cp "+vaultTempFile_+" "+vaultFile_;
                        ServerRequestPacket packet = serverRequest_.execCommand(cmdstr, true);
                        if(packet.statusCode == 0){
                            cmdstr = "rm "+vaultTempFile_;
                            packet = serverRequest_.execCommand(cmdstr, true);
                        }else{
                            String errFormat = Util.format(FMT_FILE_RENAME_ERR, new String[] {vaultTempFile_, vaultFile_, vaultTempFile_, vaultFile_}) ;
                            AttentionDialog.showMessageDialog(argumentSupplier_.getFrame(), errFormat, argumentSupplier_.getFrame().getTitle(), JOptionPane.ERROR_MESSAGE);
                        }

                    }

                }else { //file write failed !
                AttentionDialog.showMessageDialog(argumentSupplier_.getFrame(), ST_ERROR_PROBLEM_SAVING_DATA, argumentSupplier_.getFrame().getTitle(), JOptionPane.ERROR_MESSAGE);
                }

                } catch (Exception e) {
                    e.printStackTrace();
                    AttentionDialog.showMessageDialog(argumentSupplier_.getFrame(), ST_ERROR_PROBLEM_SAVING_DATA, argumentSupplier_.getFrame().getTitle(), JOptionPane.ERROR_MESSAGE);

                } finally {
                            srPool_.pushServerRequest(serverRequest_);
                }
        }


        public VaultRobotMgmt getVltRbtMgmtObject() {
            return vaultRobotMgmt_;
        }

        void setVltRbtMgmtObject(VaultRobotMgmt vaultRobotMgmt){
            this.vaultRobotMgmt_=vaultRobotMgmt;
        }

        //Returns true if any String in the array ends with the specified string
        private boolean isStringFound(String[] array, String query){

                for(int i=0;i<array.length;i++){
                    if(array[i].endsWith(query))
                        return true;
                }
                return false;
        }

        /**
         * These values mean something only after initalizeAgent has run checkReleaseNumbers;
         * before that every flag is false and the release number is -1.
         */
        int getReleaseNumber(){
                 return releaseNumber_;
        }
        boolean isIMEnabled(){
            return imEnabled_;
        }
        boolean isContainerEnabled(){
            return containerEnabled_;
        }
        boolean isACSMultiMAPEnabled(){
            return acsMultiMAPEnabled_;
        }
        boolean isUseNBUDEfaultsEnabled(){
            return UseNBUDefaultsEnabled_;
        }
        boolean isUseMappingsEnabled(){
            return UseMappingsEnabled_;
        }
        boolean isUseSuspendModeEnabled(){
            return UseSuspendModeEnabled_;
        }
 }
