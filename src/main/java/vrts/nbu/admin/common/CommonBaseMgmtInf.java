package vrts.nbu.admin.common;

import java.awt.datatransfer.Transferable;
import java.awt.print.PageFormat;

import javax.print.DocFlavor;

import vrts.common.utilities.framework.BaseMgmtInterface;
import vrts.nbu.admin.icache.ServerPacket;

/**
 * This interface is implemented by the top-level management class that
 * ties the ui components together.
 */
public interface CommonBaseMgmtInf extends BaseMgmtInterface
{

    /**
     * Display an error message dialog.
     */
    public void displayNBUErrorMessage(String dialogTitle, int statusCode, String errorMessage);
    
    /**
     * Display an error message dialog.
     */
    public void displayNBUErrorMessage(String dialogTitle, int statusCode, String errorMessages[]);

    /**
     * Display an error message dialog.
     */
    public void displayMMErrorMessage(String dialogTitle, int statusCode, String errorMessage);
    
    /**
     * Display an error message dialog.
     */
    public void displayMMErrorMessage(String dialogTitle, int statusCode, String errorMessages[]);

    /**
     * Display an error message dialog.
     */
    public void displayNBUErrorMessage(String dialogTitle, ServerPacket errorPacket);
    
    /**
     * Display an error message dialog.
     */
    public void displayMMErrorMessage(String dialogTitle, ServerPacket errorPacket);

    /**
     * Gets a Transferable content for the current selection.
     */    
    public Transferable getTransferable();
    
    /** Gets the DocFlavor of the print data. */
    public DocFlavor getDocFlavor();
    
    /**
     * Gets an Object for data that needs to be printed.
     *
     * @param pageformat the page format
     */    
    public Object getPrintData ( PageFormat pageformat ) ;
}
