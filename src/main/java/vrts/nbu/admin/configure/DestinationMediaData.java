/*
 * Builds the destination-media input area inside mainInputPanel. The left column holds a media
 * type combo box, a volume pick list and a pathname field. The right column holds the last-written
 * and allocated dates. The selected media type index drives which left-hand inputs are enabled: 1
 * enables the pathname and 2 the volume list. The pick list, pathname storage, media type list,
 * frame cache and date formatting come from AbstractDestinationMediaData. This class supplies the
 * widgets and overrides the hooks that return the panel, frame and parent window.
 */
package vrts.nbu.admin.configure;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.Util;
import vrts.nbu.LocalizedConstants;

/**
 * Panel used to specify the destination media.
 */
class DestinationMediaData extends AbstractDestinationMediaData implements ItemListener {


    /**
     * A panel whose minimum and preferred sizes can be pinned. A null value falls back to the size
     * the layout computes; addComponents pins both so that later date text does not resize the
     * column.
     */
    static class MediaWrittenPanel extends JPanel {

        private Dimension          minimumSize;
        private Dimension          preferredSize;
        private final DestinationMediaData owner;


        MediaWrittenPanel(DestinationMediaData owner) {
            this.owner = owner;
            minimumSize = null;
            preferredSize = null;
        }

        public Dimension getMinimumSize() {
            return (null == minimumSize) ? super.getMinimumSize() : minimumSize;
        }

        public void setMinimumSize(Dimension minimumSize) {
            this.minimumSize = minimumSize;
        }

        public Dimension getPreferredSize() {
            return (null == preferredSize) ? super.getPreferredSize() : preferredSize;
        }

        public void setPreferredSize(Dimension preferredSize) {
            this.preferredSize = preferredSize;
        }

    };


    /**
     * Fields filled by addComponents carry no initializers; if addComponents runs while the
     * superclass constructor is executing, an initializer here would overwrite those values once
     * it returns.
     */
    JPanel            mainInputPanel;
    private LightComboBox    mediaTypeChoice;
    private CommonLabel      volumeLabel;
    private JPanel           mediaLeft;
    private CommonLabel      mediaTypeLabel;
    private CommonLabel      mediaPathnameLabel;
    private MediaWrittenPanel   mediaRight;
    private CommonLabel      mediaLastWritten;
    private CommonLabel      mediaLastWrittenLabel;
    private CommonLabel      mediaAllocated;
    private CommonLabel      mediaAllocatedLabel;


    /**
     * Construct a new <code>DestinationMediaData</code> object with a border
     * title.
     *
     * @param borderTitle
     *            Border title.
     */
    public DestinationMediaData(NBGetMedia callingDialog, String borderTitle, String host,
        ServerInfo serverInfo)
    {
	super(callingDialog, host, serverInfo);
	// mainInputPanel is created in addComponents and must already exist when super(...) returns,
	// or setting the border fails.
	mainInputPanel.setBorder(new TitledBorder(borderTitle));
    }

    /**
     * Supplies a CommonTextField; the pathname accessors below cast mediaPathname back to that
     * type.
     */
    protected void createMediaPathname() {
        mediaPathname = new CommonTextField();
    }

    /**
     * Returns the input panel for the destination media widgets
     *
     * @return the input panel
     */
    protected Container getDestinationMediaInputPanel()
    {
        return mainInputPanel;
    }

    /**
     * Add UI components on this container.
     */
    protected void addComponents() {
        // The main panel has two columns: the left column stretches (weightx 1), and the right
        // column (weightx 0) keeps its natural width.
        mainInputPanel = new JPanel();
        GridBagConstraints constraints = new GridBagConstraints();
        GridBagLayout layout = new GridBagLayout();
        mainInputPanel.setLayout(layout);

        // Left panel
        mediaLeft = new JPanel();
        GridBagLayout mediaLeftLayout = new GridBagLayout();
        mediaLeft.setLayout(mediaLeftLayout);
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0D;
        constraints.fill = GridBagConstraints.BOTH;
        // The left column starts 13 pixels in from the panel's edge.
        constraints.insets = new Insets(0, 13, 0, 0);
        layout.setConstraints(mediaLeft, constraints);
        mainInputPanel.add(mediaLeft);

        // Top-left: media type
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0D;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        mediaTypeLabel = new CommonLabel(LocalizedStrings.MEDIA_TYPE);
        constraints.insets = new Insets(0, 0, 3, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(mediaTypeLabel, constraints);
        mediaLeft.add(mediaTypeLabel);

        // The same constraints object is reused down the column: only gridy and insets change, so
        // weightx, the west anchor and horizontal fill carry over. Each label gets a 3-pixel gap
        // below it, and each input 10 or 13 pixels.
        constraints.gridy++;
        mediaTypeChoice = new LightComboBox(mediaTypes);
        constraints.insets = new Insets(0, 0, 10, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(mediaTypeChoice, constraints);
        mediaLeft.add(mediaTypeChoice);

        // Middle-left: Volume
        constraints.gridy++;
        volumeLabel = new CommonLabel(LocalizedConstants.LBc_Volume);
        constraints.insets = new Insets(0, 0, 3, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(volumeLabel, constraints);
        mediaLeft.add(volumeLabel);
        // The volume and pathname inputs start disabled; updateInputPanels enables them when the
        // matching media type is selected.
        volumeLabel.setEnabled(false);

        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 10, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(mediaIDPickList, constraints);
        mediaLeft.add(mediaIDPickList);
        mediaIDPickList.setEnabled(false);

        // Middle-left: Pathname
        constraints.gridy++;
        mediaPathnameLabel = new CommonLabel(LocalizedStrings.PATHNAME);
        constraints.insets = new Insets(0, 0, 3, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(mediaPathnameLabel, constraints);
        mediaLeft.add(mediaPathnameLabel);
        mediaPathnameLabel.setEnabled(false);

        constraints.gridy++;
        ((CommonTextField)mediaPathname).setEditable(false);
        constraints.insets = new Insets(0, 0, 13, 0);
        ((GridBagLayout) mediaLeft.getLayout()).setConstraints(mediaPathname, constraints);
        mediaLeft.add(mediaPathname);

        constraints.gridy++;

        // Right panel
        mediaRight = new MediaWrittenPanel(this);
        GridBagLayout mediaRightLayout = new GridBagLayout();
        mediaRight.setLayout(mediaRightLayout);
        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.weightx = 0.0D;
        constraints.weighty = 1.0D;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // 40 pixels separate the right column from the left, and 20 pixels are left at the far
        // edge.
        constraints.insets = new Insets(0, 40, 0, 20);
        layout.setConstraints(mediaRight, constraints);
        mainInputPanel.add(mediaRight);

        JPanel p;
        GridBagConstraints gbc;
        // The right panel stacks three rows: a spacer at row 0, the dates panel at row 1 and a
        // spacer at row 2. Each has weighty 1, so extra height is split evenly and the dates stay
        // vertically centred.
        int row = 0;

        /************************************************************************
         *	+=====================+
         *	|         p           |
         *	+---------------------+
         */
        // This panel just provides white space above the Last Written panel...
        p = new JPanel();
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.weighty = 1.0D;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) mediaRight.getLayout()).setConstraints(p, gbc);
        mediaRight.add(p);
        row++;

        /************************************************************************
         *	+=====================+
         *	|         p           |
         *	+---------------------+
         *	|Last Written         |
         *	|mm-dd-yyyy hh:mm:ss  |
         *	|                     |
         *	|Allocate             |
         *	|mm-dd-yyyy hh:mm:ss  |
         *	+---------------------+
         *	|         p           |
         *	+=====================+
         */
        p = new JPanel();
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.weighty = 1.0D;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) mediaRight.getLayout()).setConstraints(p, gbc);
        mediaRight.add(p);
        p.setLayout(new GridBagLayout());
        row++;

        mediaLastWrittenLabel = new CommonLabel(LocalizedStrings.LAST_WRITTEN);
        int row2 = 0;
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row2++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) p.getLayout()).setConstraints(mediaLastWrittenLabel, gbc);
        p.add(mediaLastWrittenLabel);

        // Both date labels start with formatted date text, so the right column's preferred size
        // measured at the end of this method is wide enough for a real date.
        String placeholderDate = longToDateText(955750626L); // just some date...
        mediaLastWritten = new CommonLabel(placeholderDate);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row2++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) p.getLayout()).setConstraints(mediaLastWritten, gbc);
        p.add(mediaLastWritten);

        mediaAllocatedLabel = new CommonLabel(LocalizedStrings.MEDIA_ALLOCATED);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row2++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(20, 0, 0, 0);
        ((GridBagLayout) p.getLayout()).setConstraints(mediaAllocatedLabel, gbc);
        p.add(mediaAllocatedLabel);

        mediaAllocated = new CommonLabel(placeholderDate);
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row2++;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) p.getLayout()).setConstraints(mediaAllocated, gbc);
        p.add(mediaAllocated);

        // This panel provides white space below the Last Written panel.
        p = new JPanel();
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.weighty = 1.0D;
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.anchor = GridBagConstraints.SOUTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        ((GridBagLayout) mediaRight.getLayout()).setConstraints(p, gbc);
        mediaRight.add(p);

        mediaTypeChoice.addItemListener(this);

        // Fix the right panel's size to its initial preferred size.
        mediaRight.setMinimumSize(mediaRight.getPreferredSize());
        mediaRight.setPreferredSize(mediaRight.getPreferredSize());
    }

    protected void setMediaPathnameText(String text) {
        ((CommonTextField)mediaPathname).setText(text);
    }

    protected String getMediaPathnameText() {
        return ((CommonTextField)mediaPathname).getText();
    }

    /**
     * Sets media's data and selects the matching media type.
     */

    public void setMediaData(String pathName, int mediaType, int mediaID, boolean miniMode) {
        mediaTypeChoice.setSelectedIndex(mediaType);
        super.setMediaData(pathName, mediaType, mediaID, miniMode);
    }

    /**
     * Sets the Last Written and Allocated times.
     */

    public void setMediaTimes(long lastWritten, long allocated) {
        setMediaTimes(lastWritten, allocated, true);
    }

    /**
     * Both labels are formatted with longToDateText; the right column keeps the size pinned in
     * addComponents.
     */
    public synchronized void setMediaTimes(long lastWritten, long allocated, boolean doRedo) {
        mediaLastWritten.setText(longToDateText(lastWritten));
        mediaAllocated.setText(longToDateText(allocated));
    }

    /**
     * Returns the same index that updateInputPanels uses to enable inputs.
     */
    public int getMediaType() {
        return mediaTypeChoice.getSelectedIndex();
    }

    // Event handler for Media Type choice

    public void itemStateChanged(ItemEvent event) {
        // Only SELECTED events are handled, so the DESELECTED event for the previous entry does
        // not run a second update.
        if (event.getStateChange() == ItemEvent.SELECTED) {
            updateInputPanels(mediaTypeChoice.getSelectedIndex());
        }
    }

    /**
     * Update the input panel components based on which media type has been selected.
     *
     * @param index
     */
    protected void updateInputPanels(int index) {
        // Tracing the index: 2 enables only the volume label and pick list; 1 enables only the
        // pathname label and field and makes the field editable; any other index disables all
        // four.
        volumeLabel.setEnabled(index == 2);
        mediaIDPickList.setEnabled(index == 2);
        mediaPathnameLabel.setEnabled(index == 1);
        mediaPathname.setEnabled(index == 1);

        // The pathname is only editable for the pathname media type
        ((CommonTextField)mediaPathname).setEditable(index == 1);
    }

    protected java.awt.Frame getFrame()
    {
	// The frame is looked up from mainInputPanel on the first call and then kept in myFrame.
	if (myFrame == null)
	    myFrame = Util.getFrame(mainInputPanel);
	return myFrame;
    }

    /**
     * Does nothing while the input panel is not visible.
     */
    public void setWaitCursor(boolean onOff) {
        // Returns early while mainInputPanel is hidden.
        if (!mainInputPanel.isVisible())    return;
        super.setWaitCursor(onOff);
    }

    protected Window getMyParent() {
	    // Resolves the parent window from mainInputPanel.
	    return getMyParent(mainInputPanel);
    }

    public void invalidate() {
        // Invalidates the main panel, the pinned right column and the pick list directly, so that
        // the next layout pass recomputes them.
        mainInputPanel.invalidate();
        mediaRight.invalidate();
        mediaIDPickList.invalidate();
    }

};
