package vrts.nbu.admin.bpmgmt;

import java.awt.Frame;

import vrts.common.utilities.Debug;

/**
 * Edit Exchange file dialog.
 */

public class
EditExchangeFileDialog
	extends EditPanelDialog
    implements
        ExchangeFileEditor
{
    /**
     * Debug switch and level.
     */
    public static int DEBUG_LEVEL = 16;

    /**
     * Created at field initialization, so it already exists when the constructor calls setPanel.
     */
    EditExchangeFilePanel editExchangeFilePanel = new EditExchangeFilePanel();

    /**
     * Minimum width, reported by getMinimumWidth.
     */
    private static int minimumWidth = 500;

    private static int minimumHeight = 165;

    /**
     * Constructor.
     */
    public
    EditExchangeFileDialog
    (
        Frame parent
    )
    {
        // Modal, opened in mode 1.
        super( parent, true, 1 );
        setPanel( editExchangeFilePanel );
    }

    public
    EditExchangeFileDialog
    (
        Frame parent,
        String dialogTitle
    )
    {
        // The title is set after the panel is installed.
        this( parent );
        setTitle( dialogTitle );
    }

    //
    // ExchangeFileEditor interface implementation.
    //
    /**
     * ExchangeFileEditor interface implementation.
     * This method sets the selection of the "Information Store" checkbox.
     * It accepts either "true" or "false".
     *
     */
    public void setInformationStoreSelected( boolean selected )
    {
        // All ExchangeFileEditor methods pass straight through to the panel, which holds the
        // checkbox states and their initial values.
        editExchangeFilePanel.setInformationStoreSelected( selected );
    }

    /**
     * ExchangeFileEditor interface implementation.
     * This method returns whether the selection of "Information Store" checkbox
     * has changed or not.  It returns either "true" or "false".
     *
     */
    public boolean hasInformationStoreSelectionChanged()
    {
        // The answer depends on what the panel recorded as the initial state.
        return editExchangeFilePanel.hasInformationStoreSelectionChanged();
    }

    /**
     * ExchangeFileEditor interface implementation.
     * This method returns the selection of the "Information Store" checkbox.
     * It returns either "true" or "false".
     *
     */
    public boolean isInformationStoreSelected()
    {
        return editExchangeFilePanel.isInformationStoreSelected();
    }

    /**
     * ExchangeFileEditor interface implementation.
     * This method sets the selection of the "File System" Directory checkbox.
     * It accepts either "true" or "false".
     *
     */
    public void setDirectorySelected( boolean selected )
    {
        editExchangeFilePanel.setDirectorySelected( selected );
    }

    /**
     * ExchangeFileEditor interface implementation.
     * This method returns whether the selection of "Directory" checkbox
     * has changed or not.  It returns either "true" or "false".
     *
     */
    public boolean hasDirectorySelectionChanged()
    {
        return editExchangeFilePanel.hasDirectorySelectionChanged();
    }

    /**
     * ExchangeFileEditor interface implementation.
     * This method returns the selection of the "Directory" checkbox.
     * It returns either "true" or "false".
     *
     */
    public boolean isDirectorySelected()
    {
        return editExchangeFilePanel.isDirectorySelected();
    }

    public int getMinimumWidth()
    {
        // The debug check avoids building the message string when debugging is off.
        if( Debug.doDebug( DEBUG_LEVEL ) )
			debugPrintln( DEBUG_LEVEL,"getMinimumWidth(): returning " + minimumWidth );
        return minimumWidth;
    }

    public int getMinimumHeight()
    {
        if( Debug.doDebug( DEBUG_LEVEL ) )
			debugPrintln( DEBUG_LEVEL, "getMinimumHeight(): returning " + minimumHeight );
        return minimumHeight;
    }
}
