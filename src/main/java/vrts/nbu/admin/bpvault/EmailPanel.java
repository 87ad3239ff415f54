/*
 * Shows the notification and default report e-mail fields for vault properties. initialize copies
 * both addresses from a VaultPropertiesInfo, and getEmailAddresses returns their trimmed text in a
 * fixed two-slot array.
 */
package vrts.nbu.admin.bpvault;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.StackLayout;

class EmailPanel extends JPanel implements LocalizedConstants
{
        CommonLabel notificationLabel_;
        CommonTextField notificationEmail_;
        CommonLabel defaultEmailLabel_;
        CommonTextField defaultEmail_;



    EmailPanel()
    {
        addComponents();
    }

    void addComponents()
    {
        notificationLabel_ = new CommonLabel(
                LocalizedConstants.LBc_EMAIL_NOTIFICATION);
        notificationEmail_ = new CommonTextField(70);
        notificationEmail_.setMargin(new Insets(2, 3, 2, 3));
        defaultEmailLabel_ = new CommonLabel(
                LocalizedConstants.LBc_DEFAULT_EMAIL);
        defaultEmail_ = new CommonTextField(70);
        defaultEmail_.setMargin(new Insets(2, 3, 2, 3));

        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setLayout(new StackLayout(1));
        add(notificationLabel_, "Top Left");
        add(notificationEmail_, "Top Left Width=260");
        add(Box.createRigidArea(new Dimension(1, 3)), "Top");
        add(defaultEmailLabel_, "Top Left");
        add(defaultEmail_, "Top Left Width=260");
    }

    /**
     * property must be non-null, and the fields must already exist, which the constructor ensures.
     */
    void initialize(VaultPropertiesInfo property)
    {
        notificationEmail_.setText(property.getNotificationEmailAddress());
        defaultEmail_.setText(property.getDefaultEmailReports());
    }

    /**
     * Each call returns a new array. Trimming turns " a@b " into "a@b", and a field of only spaces
     * into an empty string.
     */
    String[] getEmailAddresses()
    {
        String emailId[] = new String[2]; 
        // 0 = Notification email, 1 = Default email
        emailId[0] = notificationEmail_.getText().trim();
        emailId[1] = defaultEmail_.getText().trim();
        return emailId;
    }
}
