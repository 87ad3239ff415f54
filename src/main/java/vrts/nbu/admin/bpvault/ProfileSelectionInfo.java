/*
 * Holds a profile's selection criteria (time window, backup type, class option, source volume
 * group, and lists of clients, media servers, policies and schedules) both as fields and as a JDOM
 * SELECTION element. The reading constructor copies seven attributes, then turns each group of
 * repeated CLIENT, MEDIA_SERVER, CLASS and SCHEDULE children into an array of their trimmed texts.
 * The building constructor does the reverse: it sets the same seven attributes from a positional
 * array and appends one child per list entry, grouped by kind in the order clients, media servers,
 * policies, schedules. Getters return the cached values, and getProfileSelectionElement returns
 * the element to be saved.
 */
package vrts.nbu.admin.bpvault;

import java.util.List;

import org.jdom.Element;

import vrts.common.utilities.framework.BaseInfo;

/**
 * This class maintains the Profile Selection information.
 */
class ProfileSelectionInfo extends BaseInfo implements VaultConstants
{
    /**
     * Fields start as empty strings; an attribute missing from a read element turns its field into
     * null, since no fallback is applied.
     */
    private String startDay_ = "";
    private String startHour_ = "";

    private String endDay_ = "";
    private String endHour_ = "";

    private String backupType_ = "";
    private String classOption_ = "";
    private String sourceVolGrp_ = "";

    /**
     * Null only when the reading constructor is given a null element.
     */
    private Element profileSelectionElement_ = null;
    
    /**
     * Each list stays null when absent, that is, when no matching children exist or a null
     * argument was passed; reading never produces an empty array.
     */
    private String clients_[] = null;
    private String mediaServers_[] = null;
    private String policies_[] = null;
    private String schedules_[] = null;    

    /**
     * Construct.
     */
    ProfileSelectionInfo(Element profileSelectionElement)
    {
        // A null element leaves every field at its default.
        if(profileSelectionElement != null)
        {
            profileSelectionElement_ = profileSelectionElement;

            startDay_ = profileSelectionElement_.getAttributeValue("StartDay");
            startHour_ = profileSelectionElement_.getAttributeValue("StartHour");
            endDay_ = profileSelectionElement_.getAttributeValue("EndDay");
            endHour_ = profileSelectionElement_.getAttributeValue("EndHour");

            backupType_ = profileSelectionElement_.getAttributeValue("BackupType");
            classOption_ = profileSelectionElement_.getAttributeValue("ClassOption");

            sourceVolGrp_ = profileSelectionElement_.getAttributeValue("SourceVolumeGroup");

            // The four helpers read from profileSelectionElement_, so it must be set before they
            // are called.
            createClients();
            createMediaServers();
            createClasses();
            createSchedules();
        }
    }

    /**
     * Construct.
     */
    ProfileSelectionInfo(String profileSelection[], String clients[], String mediaServers[], 
        String policies[], 	String schedules[])
    {
        // profileSelection is positional and needs at least seven entries: [0] start day, [1]
        // start hour, [2] end day, [3] end hour, [4] backup type, [5] class option, [6] source
        // volume group.
        profileSelectionElement_ = new Element("SELECTION");
        
        profileSelectionElement_ = profileSelectionElement_.addAttribute("StartDay", profileSelection[0]);
        startDay_ = profileSelection[0];
        
        profileSelectionElement_ = profileSelectionElement_.addAttribute("StartHour", profileSelection[1]);
        startHour_  = profileSelection[1];

        profileSelectionElement_ = profileSelectionElement_.addAttribute("EndDay", profileSelection[2]);
        endDay_ = profileSelection[2];
        
        profileSelectionElement_ = profileSelectionElement_.addAttribute("EndHour", profileSelection[3]);
        endHour_ = profileSelection[3];
        
        profileSelectionElement_ = profileSelectionElement_.addAttribute("BackupType", profileSelection[4]);
        backupType_ = profileSelection[4];

        profileSelectionElement_ = profileSelectionElement_.addAttribute("ClassOption", profileSelection[5]);
        classOption_ = profileSelection[5];

        profileSelectionElement_ = profileSelectionElement_.addAttribute("SourceVolumeGroup", profileSelection[6]);
        sourceVolGrp_ = profileSelection[6];        

        /**
         * append the clients to profile selection element.
         */
        if(clients != null)
        {
            Element clientElement = null;
               
            // One CLIENT child per entry with the name as its text, so {"a", "b"} adds two CLIENT
            // children in that order.
            for(int index = 0; index < clients.length; index++)
            {
                clientElement = new Element("CLIENT");
                    
                clientElement.addContent(clients[index]);
                    
                profileSelectionElement_.addContent(clientElement);
            }
	        	
            // Keeps the caller's array itself, so later changes to it show through getClients.
            clients_ = clients;
        }
	    
        /**
         * append the mediaServers to profile selection element.
         */
        if(mediaServers != null)
        {	        	
            Element mediaElement = null;

            for(int index = 0; index < mediaServers.length; index++)
            {
                mediaElement = new Element("MEDIA_SERVER");
                mediaElement.addContent(mediaServers[index]);
                    
                profileSelectionElement_.addContent(mediaElement);
            }
            mediaServers_ = mediaServers;
	    }
	    
        /**
         * append the policies to profile selection element.
         */
        if(policies != null)
        {            	
            Element classElement = null;
            
            for(int index = 0; index < policies.length; index++)
            {
                // Policies are written under the CLASS tag, the same tag createClasses reads back
                // into policies_.
                classElement = new Element("CLASS");
                classElement.addContent(policies[index]);
                    
                profileSelectionElement_.addContent(classElement);
            }	        	
            policies_ = policies;
        }
	    
        /**
         * append the schedules to profile selection element.
         */
        if(schedules != null)
        {	        	
            Element scheduleElement = null;
            
            for(int index = 0; index < schedules.length; index++)
            {
                scheduleElement = new Element("SCHEDULE");
                scheduleElement.addContent(schedules[index]);
                    
                profileSelectionElement_.addContent(scheduleElement);
            }	        	
            schedules_ = schedules;
        }
    }

    /**
     * Get clients.
     */
    private void createClients()
    {
        // getChildren yields only the direct CLIENT children of SELECTION in document order, and
        // the array keeps that order.
        List clientsList = profileSelectionElement_.getChildren("CLIENT");

        if(!clientsList.isEmpty())
        {
            clients_ = new String[clientsList.size()];

            for(int index = 0; index < clientsList.size(); index++)
            {
                Element client = (Element)clientsList.get(index);
                // Whitespace around each name in the XML is dropped.
                clients_[index] = client.getTextTrim();
            }
        }
    }

    /**
     * Get mediaServers.
     */
    private void createMediaServers()
    {
        List mediaServersList = profileSelectionElement_.getChildren("MEDIA_SERVER");

        if(!mediaServersList.isEmpty())
        {
            mediaServers_ = new String[mediaServersList.size()];

            for(int index = 0; index < mediaServersList.size(); index++)
            {
                Element mediaServer = (Element)mediaServersList.get(index);
                mediaServers_[index] = mediaServer.getTextTrim();
            }
        }   
    }

    /**
     * Get classes.
     */
    private void createClasses()
    {
        List classList = profileSelectionElement_.getChildren("CLASS");

        if(!classList.isEmpty())
        {
            policies_ = new String[classList.size()];

            for(int index = 0; index < classList.size(); index++)
            {
                Element classObject = (Element)classList.get(index);
                // Each CLASS text becomes a policy name.
                policies_[index] = classObject.getTextTrim();
            }
        }
    }

    /**
     * Get schedules.
     */
    private void createSchedules()
    {
        List scheduleList = profileSelectionElement_.getChildren("SCHEDULE");

        if(!scheduleList.isEmpty())
        {
            schedules_ = new String[scheduleList.size()];

            for(int index = 0; index < scheduleList.size(); index++)
            {
                Element schedule = (Element)scheduleList.get(index);
                // Each SCHEDULE text is stored trimmed, like the other lists.
                schedules_[index] = schedule.getTextTrim();                
            }
        }
    }

    /**
     * Get profile selection element.
     */
    Element getProfileSelectionElement()
    {
        return profileSelectionElement_; 
    }        

    /**
     * Get start day.
     */
    String getStartDay()
    {
        return startDay_;
    }

    /**
     * Get end day.
     */
    String getEndDay()
    {
        return endDay_;
    }    
    
    /**
     * Get start hour.
     */
    String getStartHour()
    {
        return startHour_;
    }

    /**
     * Get end hour.
     */
    String getEndHour()
    {
        return endHour_;
    }
    
    /**
     * Get backup type.
     */
    String getBackupType()
    {
        return backupType_;
    }

    /**
     * Get class option.
     */
    String getClassOption()
    {
        return classOption_;
    }

    /**
     * Get source volume group option.
     */
    String getSourceVolGrp()
    {
        return sourceVolGrp_;
    }
    
    /**
     * Get clients.
     */
    String[] getClients()
    {
        // Returns the internal array, not a copy.
        return clients_;
    }    

    /**
     * Get media servers.
     */
    String[] getMediaServers()
    {
        return mediaServers_;
    }

    /**
     * Get policies.
     */
    String[] getPolicies()
    {
        return policies_;
    }

    /**
     * Get schedules.
     */
    String[] getSchedules()
    {
        return schedules_;
    }  
    
    public String getKey()
    {
        return null;
    }    
}
