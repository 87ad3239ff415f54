package vrts.nbu.admin.devicemgmt.devwiz;

class NDMPServerInfo {


    private String ndmpServerName_;
    private String userName_;
    private String password_;

    private String randNum_; // random number

    public NDMPServerInfo(String ndmpServerName, String userName, String password, String randNum) {

      ndmpServerName_ = ndmpServerName;
      userName_ = userName;
      password_ = password;
      randNum_ = randNum;
    }

    /**
     * Return the value of the ndmpServerName_ field.
     */
    protected String getNDMPServerName() {

        return ndmpServerName_;
    }

    /**
     * Return the value of the userName_ field.
     */
    protected String getUserName() {

        return userName_;
    }

    /**
     * Set the value of the userName_ field.
     */
    protected void setUserName (String userName) {

        userName_ = userName;
    }

    /**
     * Return the value of the password_ field.
     */
    protected String getPassword() {

        return password_;
    }

    /**
     * Return the value of the randNum_ field.
     */
    protected String getRandNum() {

        return randNum_;
    }

    /**
     * Set the value of the password_ field.
     */
    protected void setPassword(String password) {

        password_ = password;
    }

    /**
     * Set the value of the randNum_ field.
     */
    protected void setRandNum(String randNum) {

        randNum_ = randNum;
    }

}
