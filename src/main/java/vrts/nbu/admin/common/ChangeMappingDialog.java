/*
 * Shows a caller-supplied mapping choice panel under a label formatted from the media type and the
 * panel's label, with OK and Cancel buttons beneath. When it opens it records the panel's current
 * mapping name. OK sends an "OK" action event to the listener and then hides the dialog. Cancel
 * puts that recorded mapping back into the panel before the base class cancel handling runs.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import vrts.common.utilities.Util;

/**
 *  This is the dialog shown when user selects change mappings.
 */
final class ChangeMappingDialog extends CommonBaseDialog
    implements LocalizedConstants
{
    String currentSelection_ = "";
    MappingsChoice choicePanel_ = null;
    ActionListener listener_ = null;

    /**
     * Construct the dialog
     */
    public ChangeMappingDialog(Dialog parent, String mediaType,
                               MappingsChoice mappingsList,
                               ActionListener listener)
    {
        super(parent, DG_CHANGE_MEDIA_MAPPING, false, null);
        setParentModal(true);
        listener_ = listener;
        choicePanel_ = mappingsList;

        int iMajorPad = 8;
        int margin = 8;

        // The content area is 380 by 170, and the window insets are added on each side.
        setSize(getInsets().left + getInsets().right + 380,
                getInsets().top + getInsets().bottom + 170 );

        BorderLayout bl = new BorderLayout(0, 0);
        setLayout(bl);

        JPanel centerPanel = new JPanel(new BorderLayout(0, iMajorPad));
        centerPanel.setBorder (new EmptyBorder(margin, margin, margin, margin));

        String s[ ] = {mediaType, mappingsList.getLabel()};
        String info  = Util.format(FMT_Map_arg_media_type_arg_to, s);

        centerPanel.add(new JLabel(info), "North");
        centerPanel.add(choicePanel_, "Center");
        centerPanel.add(createButtonPanel(), "South");

        setContentPane(centerPanel);

        setHelpTopicInfo("MMMappingsChangeHelp"); 
        // This is taken after the panel is in place, so it holds the mapping shown when the dialog
        // opened.
        currentSelection_ = choicePanel_.getMappingDisplayName();
    }

// The callback to perform actions for buttons
    protected void okButton_clicked() {
        // The listener is called while the dialog is still visible, and the event source is this
        // dialog.
        listener_.actionPerformed(new ActionEvent(this,0,"OK"));
        setVisible(false);
    }
    protected void cancelButton_clicked() {
        // Restoring first means a cancelled change leaves the shared panel showing its original
        // mapping.
        choicePanel_.resetSelection(currentSelection_);
        super.cancelButton_clicked();
    }
}
