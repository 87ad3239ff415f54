package vrts;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Modal About box: product name, application name, version and copyright years, with an OK
 * button and, when a third-party notices file is given and exists, a button that shows that file.
 * The dialog is built once and may be shown again with setVisible(true).
 */
public class AboutDialog extends JDialog {

    private final String thirdPartyFileName;

    /**
     * @param owner               the frame the dialog is centred on
     * @param title               the dialog title
     * @param productName         the product name, shown first in bold
     * @param applicationName     the name of this application
     * @param version             the version text
     * @param firstCopyrightYear  the first year of the copyright notice
     * @param lastCopyrightYear   the last year of the copyright notice
     * @param thirdPartyFileName  path of the third-party notices file, or null for none
     * @param imageName           classpath path of a logo shown on the left, or null for none
     */
    public AboutDialog(Frame owner, String title, String productName, String applicationName,
            String version, String firstCopyrightYear, String lastCopyrightYear,
            String thirdPartyFileName, String imageName) {
        super(owner, title, true);
        this.thirdPartyFileName = thirdPartyFileName;

        JPanel textPanel = new JPanel(new GridLayout(0, 1, 0, 4));
        JLabel productLabel = new JLabel(productName);
        productLabel.setFont(productLabel.getFont().deriveFont(Font.BOLD, 14f));
        textPanel.add(productLabel);
        textPanel.add(new JLabel(applicationName));
        textPanel.add(new JLabel(version));
        String years = firstCopyrightYear.equals(lastCopyrightYear)
                ? firstCopyrightYear : firstCopyrightYear + "-" + lastCopyrightYear;
        textPanel.add(new JLabel("Copyright \u00a9 " + years + ". All rights reserved."));

        JPanel center = new JPanel(new BorderLayout(12, 0));
        center.setBorder(BorderFactory.createEmptyBorder(16, 16, 8, 16));
        if (imageName != null) {
            URL url = AboutDialog.class.getClassLoader().getResource(imageName);
            if (url != null) {
                center.add(new JLabel(new ImageIcon(url)), BorderLayout.WEST);
            }
        }
        center.add(textPanel, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if (thirdPartyFileName != null && new File(thirdPartyFileName).isFile()) {
            JButton noticesButton = new JButton("Third-Party Notices...");
            noticesButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    showThirdPartyNotices();
                }
            });
            buttons.add(noticesButton);
        }
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        buttons.add(okButton);
        getRootPane().setDefaultButton(okButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        pack();
        setResizable(false);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setLocationRelativeTo(getOwner());
        }
        super.setVisible(visible);
    }

    private void showThirdPartyNotices() {
        StringBuffer text = new StringBuffer();
        Reader in = null;
        try {
            in = new InputStreamReader(new FileInputStream(thirdPartyFileName), "UTF-8");
            char[] buf = new char[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                text.append(buf, 0, n);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(),
                    JOptionPane.ERROR_MESSAGE);
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        JTextArea area = new JTextArea(text.toString(), 20, 70);
        area.setEditable(false);
        area.setCaretPosition(0);
        JOptionPane.showMessageDialog(this, new JScrollPane(area), getTitle(),
                JOptionPane.PLAIN_MESSAGE);
    }
}
