/*
 * Builds a Swing panel with start and stop buttons above a titled, scrolling, read-only results
 * area that has its own clear button. Callers add or wipe text through printToResults and
 * clearResults, which wrap the work in ResultsPrinter runnables handed to CommonUtil.invokeLater
 * instead of touching the text area directly. Each time the panel is attached to a displayable
 * parent, addNotify runs initialize, which queues a clear, enables start and disables stop. Focus
 * changes on the results area switch the highlight of the scroll pane's FocusedLineBorder, and a
 * static helper arranges an array of components with GridBagLayout.
 */
package vrts.nbu.admin.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import vrts.common.utilities.CommonImageButton;
import vrts.common.utilities.CommonUtil;
import vrts.common.utilities.FocusedLineBorder;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.StopWatch;

final class RobotInventoryPanel extends JPanel implements LocalizedConstants, MediaManagerConstants, FocusListener
 {
    //
    // A collection of swing components
    //
    public CommonImageButton stopButton_;
    public CommonImageButton startButton_;
    private CommonImageButton clearButton;
    private JTextArea resultsTextArea;

    // Custom LineBorder that highlights when its inner object is focused.
    FocusedLineBorder focusedLineBorder_ = null;

    /**
    * Constructor 
    */ 
    public RobotInventoryPanel()
    { 
        setBorder(new EmptyBorder(8,8,8,8));

        StopWatch.start( "CONSTRUCTOR-RobotInventoryPanel" );

        startButton_ = new CommonImageButton( vrts.LocalizedConstants.BT_Start );
        stopButton_ = new CommonImageButton( LocalizedConstants.BT_Stop_t );
        clearButton = new CommonImageButton( LocalizedConstants.BT_Clear_l );

        //
        // Hardcode our action commands
        //
        startButton_.setActionCommand("start");
        stopButton_.setActionCommand("stop");
        clearButton.setActionCommand("clear");


        JPanel startStopPanel = new JPanel();
        startStopPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 8, 0 ) );
        startStopPanel.add( startButton_ );
        startStopPanel.add( stopButton_ );

        resultsTextArea = new JTextArea();
        // Passing null makes the text area inherit its parent's traversal keys, so Tab and
        // Shift+Tab move focus out of the read-only area.
        resultsTextArea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        resultsTextArea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
        resultsTextArea.setBackground( Color.white );
        resultsTextArea.setEditable(false);
        resultsTextArea.setBorder(new BevelBorder(BevelBorder.LOWERED));
        Font font = new Font( "Monospaced", Font.PLAIN, 12 );
        resultsTextArea.setFont( font );

        // The text area reports its focus changes here, and the highlight they switch is drawn on
        // the enclosing scroll pane's border.
        resultsTextArea.addFocusListener(this);

        JScrollPane resultsScrollPane = new JScrollPane( resultsTextArea );
        resultsScrollPane.setSize(500,100);
        focusedLineBorder_ = new FocusedLineBorder(getBackground(),1);
        resultsScrollPane.setBorder(focusedLineBorder_);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,8,8));
        buttonPanel.add(clearButton);

        JPanel resultsPanel = new JPanel();
        resultsPanel.setLayout(new BorderLayout());

        TitledBorder resultsBorder = new TitledBorder(new EtchedBorder(), vrts.LocalizedConstants.LB_Results);

        resultsPanel.setBorder( resultsBorder );

        resultsPanel.add( resultsScrollPane, BorderLayout.CENTER );
        resultsPanel.add( buttonPanel, BorderLayout.SOUTH );

        // a panel in a panel, leaving some room in between
        JPanel allPanel = new JPanel();
        allPanel.setLayout(new BorderLayout( 5, 5 ));
        allPanel.add( startStopPanel, BorderLayout.NORTH );

        // The start/stop row goes NORTH so it keeps its preferred height, while the results panel
        // in CENTER takes all the remaining space.
        setLayout(new BorderLayout(0,0));
        add( allPanel, BorderLayout.NORTH );
        add( resultsPanel, BorderLayout.CENTER );

        clearButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ae ) {
                clearResults();
            }
        } ); 

        StopWatch.stop( "CONSTRUCTOR-RobotInventoryPanel" );
    } 

    public void focusGained(FocusEvent fe) {
        // Temporary focus loss, such as another window becoming active, is skipped, so the
        // highlight survives it and only a permanent focus change alters it.
        if (!fe.isTemporary()) {
            focusedLineBorder_.setHighlight(true);
            repaint();
        }
    }
    public void focusLost(FocusEvent fe) {
        if (!fe.isTemporary()) {
            focusedLineBorder_.setHighlight(false);
            repaint();
        }
    }

    public void clearResults() 
    {
        // A ResultsPrinter built with no argument runs in clear mode.
        CommonUtil.invokeLater( new ResultsPrinter() );
    }

    public void printToResults(String text) 
    {
        CommonUtil.invokeLater( new ResultsPrinter(text) );
    }

    // create a small class to execute in the event thread
    class ResultsPrinter implements Runnable {
        String text;
        /**
         * Set only by the no-argument constructor, and in that case text stays null and is never
         * read.
         */
        boolean clear = false;

        public ResultsPrinter(String textIn) {
            text = textIn;
        }
        public ResultsPrinter() {
            clear = true;
        }

        public void run() {
            // append adds the text exactly as given with no newline, so callers must supply their
            // own line breaks.
            if(clear == true)
                resultsTextArea.setText("");
            else
                resultsTextArea.append(text);
        }
    }

    /**
     * Resets the panel to idle: the results are emptied and only start can be pressed.
     */
    public void initialize()
    { 
        clearResults();
        stopButton_.setEnabled(false);
        startButton_.setEnabled(true);
    } 

    public void addNotify()
        {
            // super.addNotify runs first so the panel is displayable before initialize resets its
            // state; initialize repeats whenever the panel is added to a parent again.
            super.addNotify();
            initialize();
        }

    protected static JPanel createButtonPanel( Component[] comps)
    {
        return RobotInventoryPanel.layoutRelativePosition(comps);
    }

    /**
     * The layoutRelativePosition method performs a GridBagLayout on an array
     * of components.  The components are anchored to the north and fill
     * vertically; the last component takes the remaining horizontal space.
     * 
     * @param  componentList    The Component list to be laid out.
     * @returns a panel with the component's attached and layed out. 
     */
    private static JPanel layoutRelativePosition( Component[] componentList ) 
    {
        // Allocate a JPanel with a rectangular gridbag (GridBagLayout) attached to it
        if ( componentList == null )
            return new JPanel();

        // Non-null entries are counted first so the loop below can spot the last real component
        // even when nulls follow it, e.g. [a, null, b, null] gives count 2 and marks b as last.
        int count = 0;
        for ( int i = 0; i < componentList.length; i++ )
            count += (( componentList[ i ] == null ) ? 0 : 1 );

        // An array that holds only nulls gets an empty plain panel, the same result as a null
        // array.
        if (count == 0)
            return new JPanel();

        JPanel jp = new JPanel();

        jp.setLayout( new GridBagLayout() );

        boolean  lastElement = false;
        int added = 0;
        for ( int i = 0; i < componentList.length; i++ )
        {
            if ( componentList[ i ] != null )
            {
                added++;
                // Only the final non-null component gets weight 1.0 and REMAINDER width; every
                // earlier one gets weight 0.0 and width 1.
                if ( added == count ) lastElement = true;
                GUIHelper.addTo( jp, componentList[ i ],
                GridBagConstraints.NORTH, GridBagConstraints.VERTICAL,
                new Insets( 0, 0, 5, 0 ),lastElement ? 1.0 : 0.0,
                1.0, lastElement ? GridBagConstraints.REMAINDER : 1, 0 );
            }
        }
        return jp;
    }

} // RobotInventoryPanel
