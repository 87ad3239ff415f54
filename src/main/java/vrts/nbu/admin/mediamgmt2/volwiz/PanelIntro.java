/*
 * Opening wizard panel whose constructor builds a body of one wrapped label followed by two
 * bulleted labels. initialize later rewrites the main text with the host from getMMHost and
 * re-reads the debug flag. Every bulleted label draws the same bullet image, which the static
 * initializer loads once before any instance exists.
 */
package vrts.nbu.admin.mediamgmt2.volwiz;

import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.JPanel;

import vrts.common.utilities.Debug;
import vrts.common.utilities.MultilineImagePanel;
import vrts.common.utilities.MultilineLabel;
import vrts.common.utilities.Util;
import vrts.nbu.admin.mediamgmt2.LocalizedConstants;

class PanelIntro
    extends VolumeWizardPanel
{
    static class BullettedLabel
        extends MultilineImagePanel
    {
        private final PanelIntro intro;

        public BullettedLabel(PanelIntro panelintro, String s, int i)
        {
            super(BULLET_IMAGE, s);
            intro = panelintro;
            setBorderStyle(0);
            setPreferredWidth(i);
        }
    }


    private static final int LEFT_INSET = 40;
    private static final Image BULLET_IMAGE;

    public PanelIntro()
    {
        super(0, "", null, LocalizedConstants.FMT_PanelIntro_Text, 1, null, vrts.nbu.LocalizedConstants.LB_To_begin_click_Next, true);
        debugHeader_ = "VOLWIZ.PanelIntro-> ";
        setBody(createCenterPanel());
    }

    public void cleanup()
    {
    }

    public void initialize(Object obj)
    {
        // The debug flag is read again on each initialize call rather than once at construction.
        doDebug_ = Debug.doDebug(4);
        setMainText(Util.format(LocalizedConstants.FMT_PanelIntro_Text, getMMHost()));
    }

    private JPanel createCenterPanel()
    {
        BullettedLabel labels[] = new BullettedLabel[2];
        JPanel jpanel = new JPanel(new GridBagLayout());
        MultilineLabel multilinelabel = new MultilineLabel(LocalizedConstants.FMT_PanelIntro_0);
        multilinelabel.setSize(getPreferredWidth(), 1);
        constrain(multilinelabel, jpanel, 18, 2, new Insets(0, 0, 0, 0), 1.0D, 0.0D, 0, 1);
        // Bullets are indented 40 pixels and narrowed by the same 40. With a preferred width of
        // 500, each bullet label is 460 wide and ends at 500, like the heading.
        int labelWidth = getPreferredWidth() - 40;
        labels[0] = new BullettedLabel(this, LocalizedConstants.FMT_PanelIntro_1, labelWidth);
        constrain(labels[0], jpanel, 18, 2, new Insets(0, 40, 0, 0), 1.0D, 0.0D, 0, 1);
        labels[1] = new BullettedLabel(this, LocalizedConstants.FMT_PanelIntro_2, labelWidth);
        constrain(labels[1], jpanel, 18, 2, new Insets(0, 40, 0, 0), 1.0D, 0.0D, 0, 1);
        return jpanel;
    }

    static 
    {
        BULLET_IMAGE = Util.getImage(LocalizedConstants.URL_GF_bulletCir);
    }
}
