/*
 * Section tags, each a string equal to its constant's name without the AC_ prefix. Interface
 * fields are implicitly public, static and final, so any implementing class can use them
 * unqualified.
 */
package vrts.nbu.admin;

/**
 * Section names used by the admin commands.
 */
public interface AdmincmdConstants {
    static final String AC_CLIENT = "CLIENT";
    static final String AC_EXCLUDE = "EXCLUDE";
    static final String AC_INCLUDE = "INCLUDE";
    static final String AC_INFO = "INFO";
    static final String AC_BCMD = "BCMD";
    static final String AC_RCMD = "RCMD";
    static final String AC_RES = "RES";
    static final String AC_CLASS = "CLASS";
    static final String AC_POLICY = "POLICY";
    static final String AC_NAMES = "NAMES";
    /**
     * SCHED is a leading substring of SCHEDWIN, SCHEDRES, SCHEDPOOL, SCHEDFOE and SCHEDRL, so
     * matching tags by prefix rather than whole would hit several at once.
     */
    static final String AC_SCHED = "SCHED";
    static final String AC_SCHEDWIN = "SCHEDWIN";
    static final String AC_SCHEDRES = "SCHEDRES";
    static final String AC_IMAGE = "IMAGE";
    static final String AC_HISTO = "HISTO";
    static final String AC_FRAG = "FRAG";
    static final String AC_FILES = "FILES";
    static final String AC_SYNC = "SYNC";
    static final String AC_SYNCSERV = "SYNCSERV";
    static final String AC_POOL = "POOL";
    static final String AC_SCHEDPOOL = "SCHEDPOOL";
    static final String AC_KEY = "KEY";
    static final String AC_FOE = "FOE";
    static final String AC_SCHEDFOE = "SCHEDFOE";
    static final String AC_SCHEDRL = "SCHEDRL";
    static final String AC_ACN = "ACN";
    static final String AC_SSM = "SSM";
    static final String AC_SSMARGCOUNT = "SSMARGCOUNT";
    static final String AC_SSMARG = "SSMARG";
}
