/*
 * Holds the master server configuration values taken from one line of bpconfig -l output: fourteen
 * text settings and an integer count of backup copies. An object can be built empty, parsed from a
 * line, or filled from explicit values. Parsing splits the line into fifteen tokens and assigns
 * them by position. A null, unsplittable or short line is logged rather than thrown, so the object
 * still exists and every field it could not read keeps the default from init. toString builds its
 * text on the first call and returns that same string afterward.
 */
package vrts.nbu.admin.icache;

import java.awt.Image;

import vrts.common.utilities.Util;
import vrts.common.utilities.framework.BaseInfo;

/**
 * Holds the configuration values parsed from one line of bpconfig output.
 */
public class ConfigInfo extends BaseInfo
    implements LocalizedConstants {

    /**
     * A single static image, loaded when the class loads and returned by getImage for every
     * instance.
     */
    private static Image image_ = 
	Util.getImage(Util.getURL(
										  GF_volume));

    /**
     * mailAdmin_: mail admin setting.
     */
    private String mailAdmin_ = null;

    /**
     * wakeInterval_: wake interval setting.
     */
    private String wakeInterval_ = null;

    /**
     * maxJobsPerClient_: maximum number of jobs per client.
     */
    private String maxJobsPerClient_ = null;

    /**
     * backupTriesHours_: hours part of the backup tries setting.
     */
    private String backupTriesHours_ = null;

    /**
     * backupTriesAttempts_: attempts part of the backup tries setting.
     */
    private String backupTriesAttempts_ = null;

    /**
     * keepLogs_: keep logs setting.
     */
    private String keepLogs_ = null;

    /**
     * maxDrivesPerMaster_: maximum number of drives per master.
     */
    private String maxDrivesPerMaster_ = null;

    /**
     * compressDbFiles_: compress DB files setting.
     */
    private String compressDbFiles_ = null;

    /**
     * mediaMntTimeout_: media mount timeout.
     */
    private String mediaMntTimeout_ = null;

    /**
     * sharedTimeout_: shared timeout.
     */
    private String sharedTimeout_ = null;

    /**
     * postProcessImage_: post process image setting.
     */
    private String postProcessImage_ = null;

    /**
     * displayReports_: display reports setting.
     */
    private String displayReports_ = null;

    /**
     * keepTIRInfo_: keep TIR (True Image Restore) info setting.
     */
    private String keepTIRInfo_ = null;

    /**
     * prepInterval_: prep interval setting.
     */
    private String prepInterval_ = null;

    /**
     * maxBackupCopies_: maximum number of backup copies.
     */
    private int maxBackupCopies_ = 0 ;

    /**
     * Cached result of toString()
     */
    private String to_string_ = null;

    /**
     * Number of Tokens for config Tokenization
     */
    public static final int NUM_CONFIG_TOKENS = 15;


    /* CONSTRUCTOR
     */

    public ConfigInfo () {
	// Leaves every text field empty and the backup copy count at 0.
	init();
    }

    /**
     * Constructor
     */
    public ConfigInfo (String input) {
	// init runs before the null check so a rejected line still leaves empty strings and not nulls.
	init();
	// Unlike a constructor that throws, this one logs the problem and returns an object holding
	// only defaults.
	if (input == null) {
	    String msg = "CONSTRUCTOR ERROR - null config_output string";
	    errorPrint (msg);
	    return;
	}
	parse(input);
    }

    private void parse(String input) {
	// A null result means the line could not be split; every field then keeps its init value.
	String [] tokens = tokenize(input, NUM_CONFIG_TOKENS);
	if (tokens == null) {
	    String msg = "CONSTRUCTOR ERROR - config_output does not tokenize. " + 
		" WARNING - fields not initialized.";
	    errorPrint (msg);
	    return;
	}

	// Fields are assigned in token order, so a short array stops at the first missing index. With
	// 10 tokens, fields 0 to 9 get parsed values and the rest, including the copy count, keep
	// their init defaults.
	try {
	    mailAdmin_ = dashToEmptyString(tokens[0]);
	    wakeInterval_ = dashToEmptyString(tokens[1]);
	    maxJobsPerClient_ = dashToEmptyString(tokens[2]);
	    backupTriesHours_ = dashToEmptyString(tokens[3]);
	    backupTriesAttempts_ = dashToEmptyString(tokens[4]);
	    keepLogs_ = dashToEmptyString(tokens[5]);
	    maxDrivesPerMaster_ = dashToEmptyString(tokens[6]);
	    compressDbFiles_ = dashToEmptyString(tokens[7]);
	    mediaMntTimeout_ = dashToEmptyString(tokens[8]);
	    sharedTimeout_ = dashToEmptyString(tokens[9]);
	    postProcessImage_ = dashToEmptyString(tokens[10]);
	    displayReports_ = dashToEmptyString(tokens[11]);
	    keepTIRInfo_ = dashToEmptyString(tokens[12]);
	    prepInterval_ = dashToEmptyString(tokens[13]);
	    // The last token is the only one read as a number; it goes through the inherited parseInt
	    // with 0 as its second argument.
	    maxBackupCopies_ = parseInt(tokens[14], 0);
	} catch (ArrayIndexOutOfBoundsException e) {
	    // The error is logged and not rethrown, so the caller gets a partly filled object.
	    String msg = "parse(): ERROR - config_output does not have expected " + 
		"number of tokens.  #tokens=" + tokens.length  +
		" #expected=" + NUM_CONFIG_TOKENS +
		" config_output=" + input;						  
	    errorPrint (msg);    
	}
    }

    /**
     * Constructor with all field values
     */
    public ConfigInfo (String mailAdmin,
		       String wakeInterval,
		       String maxJobsPerClient,
		       String backupTriesHours,
		       String backupTriesAttempts,
		       String keepLogs,
		       String maxDrivesPerMaster,
		       String compressDbFiles,
		       String mediaMntTimeout,
		       String sharedTimeout,
		       String postProcessImage,
		       String displayReports,
		       String keepTIRInfo,
		       String prepInterval,
		       int maxBackupCopies) {
	// init sets debugHeader_ and defaults; initializeFields then replaces every value field with
	// the arguments.
	init();
	initializeFields(mailAdmin, wakeInterval, maxJobsPerClient,
			 backupTriesHours, backupTriesAttempts, 
			 keepLogs, maxDrivesPerMaster, compressDbFiles,
			 mediaMntTimeout, sharedTimeout, postProcessImage,
			 displayReports, keepTIRInfo, prepInterval,
			 maxBackupCopies);
    }
		     
    /**
     * Stores each argument exactly as given. Unlike parse, it does not pass them through
     * dashToEmptyString, so a null argument stays null. It also leaves to_string_ alone.
     */
    public void initializeFields(String mailAdmin,
				 String wakeInterval,
				 String maxJobsPerClient,
				 String backupTriesHours,
				 String backupTriesAttempts,
				 String keepLogs,
				 String maxDrivesPerMaster,
				 String compressDbFiles,
				 String mediaMntTimeout,
				 String sharedTimeout,
				 String postProcessImage,
				 String displayReports,
				 String keepTIRInfo,
				 String prepInterval,
				 int maxBackupCopies) {
	mailAdmin_ = mailAdmin;
	wakeInterval_ = wakeInterval;
	maxJobsPerClient_ = maxJobsPerClient;
	backupTriesHours_ = backupTriesHours;
	backupTriesAttempts_ = backupTriesAttempts;
	keepLogs_ = keepLogs;
	maxDrivesPerMaster_ = maxDrivesPerMaster;
	compressDbFiles_ = compressDbFiles;
	mediaMntTimeout_ = mediaMntTimeout;
	sharedTimeout_ = sharedTimeout;
	postProcessImage_ = postProcessImage;
	displayReports_ = displayReports;
	keepTIRInfo_ = keepTIRInfo;
	prepInterval_ = prepInterval;
	maxBackupCopies_ = maxBackupCopies;
    }

    /**
     * getImage
     */
    public Image getImage() {
	return image_;
    }

    private void init ()
    {
	mailAdmin_ = "";
	wakeInterval_ = "";
	maxJobsPerClient_ = "";
	backupTriesHours_ = "";
	backupTriesAttempts_ = "";
	keepLogs_ = "";
	maxDrivesPerMaster_ = "";
	compressDbFiles_ = "";
	mediaMntTimeout_ = "";
	sharedTimeout_ =  "";
	postProcessImage_ = "";
	displayReports_ = "";
	keepTIRInfo_ = "";
	prepInterval_ = "";
	maxBackupCopies_ = 0;

	// Prefix for this object's own error messages.
	debugHeader_ = "ConfigInfo";
    }
    
    /**
     * getMaxBackupCopies 
     */
    public int getMaxBackupCopies() {
	return maxBackupCopies_;
    }


    /**
     * getMailAdmin
     * @return mailAdmin_ 
     */
    public String getMailAdmin() {
	return mailAdmin_;
    }

    /**
     * getWakeInterval
     * @return wakeInterval_ 
     */
    public String getWakeInterval() {
	return wakeInterval_;
    }

    /**
     * getMaxJobsPerClient
     * @return maxJobsPerClient_
     */
    public String getMaxJobsPerClient() {
	return maxJobsPerClient_;
    }

    /**
     * getBackupTriesHours
     * @return backupTriesHours_
     */
    public String getBackupTriesHours() {
	return backupTriesHours_;
    }

    /**
     * getBackupTriesAttempts
     * @return backupTriesAttempts_
     */
    public String getBackupTriesAttempts() {
	return backupTriesAttempts_;
    }
  
    /**
     * Get the keepLogs
     * @return logs 
     */
    public String getKeepLogs() {
	return keepLogs_;
    }

    /**
     * Get maxDrivesPerMaster
     * @return maxDrivesPerMaster
     */
    public String getMaxDrivesPerMaster() {
	return maxDrivesPerMaster_;
    }

    /**
     * getCompressDbFiles
     * @return compressDbFiles_
     */
    public String getCompressDbFiles() {
	return compressDbFiles_;
    }

    /**
     * getMediaMntTimeout 
     * @return mediaMntTimeout_
     */
    public String getMediaMntTimeout() {
	return mediaMntTimeout_;
    }

    /**
     * getSharedTimeout 
     * @return sharedTimeout_
     */
    public String getSharedTimeout() {
	return sharedTimeout_;
    }
    
    /**
     * getPostProcessImage 
     * @return postProcessImage_
     */
    public String getPostProcessImage() {
	return postProcessImage_;
    }

    /**
     * getDisplayReports 
     * @return displayReports_
     */
    public String getDisplayReports() {
	return displayReports_;
    }

    /**
     * getKeepTIRInfo 
     * @return keepTIRInfo_
     */
    public String getKeepTIRInfo() {
	return keepTIRInfo_;
    }
    
    /**
     * getPrepInterval 
     * @return prepInterval_
     */
    public String getPrepInterval() {
	return prepInterval_;
    }


    /**
     * toString
     */
    public String toString() {
	// The text is built only once; later changes made through initializeFields do not appear in
	// it, because nothing resets to_string_.
	if (to_string_ == null) {
	    StringBuffer buffer = new StringBuffer(1000);
	    buffer.append("\t Mail Admin: ");
	    buffer.append(mailAdmin_);
	    buffer.append("\n\t Wake Interval: ");
	    buffer.append(wakeInterval_);
	    buffer.append("\n\t Max Jobs per Client: ");
	    buffer.append(maxJobsPerClient_);
	    buffer.append("\n\t Backup Tries Hours: ");
	    buffer.append(backupTriesHours_);
	    buffer.append("\n\t Backup Tries Attempts: ");
	    buffer.append(backupTriesAttempts_);
	    buffer.append("\n\t Keep Logs: ");
	    buffer.append(keepLogs_);
	    buffer.append("\n\t Max Drives per Master: ");
	    buffer.append(maxDrivesPerMaster_);
	    buffer.append("\n\t Compress DB Files: ");
	    buffer.append(compressDbFiles_);
	    buffer.append("\n\t Media Mnt Timeout: ");
	    buffer.append(mediaMntTimeout_);
	    buffer.append("\n\t Shared Timeout: ");
	    buffer.append(sharedTimeout_);
	    buffer.append("\n\t Post Process Image: ");
	    buffer.append(postProcessImage_);
	    buffer.append("\n\t Display Reports: ");
	    buffer.append(displayReports_);
	    buffer.append("\n\t Keep TIR Info: ");
	    buffer.append(keepTIRInfo_);
	    buffer.append("\n\t Prep Interval: ");
	    buffer.append(prepInterval_);
	    buffer.append("\n\t Mac Backup Copies: ");
	    buffer.append(maxBackupCopies_);
	    to_string_ = buffer.toString();
	}
	return to_string_;
    }

    /**
     * getKey
     * @return null
     */
    public String getKey() {
	// Always null, the same as in BarcodeRuleInfo.
	return null;
    }

}
