/*
 * Non-modal dialog that collects a user name, a domain, a domain type and a user type. Each
 * constructor builds the caller's button panel, places it below the input panel and disables OK. A
 * document listener on both text fields enables OK only while both fields hold text. The getters
 * read the field text directly and turn each combo box position into a fixed code through parallel
 * arrays. Focus adapters make Enter act on whichever of OK or Cancel has focus, and main runs the
 * dialog on its own to print the entered values.
 */
package vrts.nbu.admin.rba;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import vrts.common.server.ServerRequest;
import vrts.common.swing.JVLabel;
import vrts.common.utilities.CommonTextField;
import vrts.common.utilities.GUIHelper;
import vrts.common.utilities.LightComboBox;
import vrts.common.utilities.framework.UIArgumentSupplierAdapter;
import vrts.nbu.admin.common.NonModalDialog;
import vrts.nbu.admin.icache.PortalControl;
import vrts.nbu.admin.icache.ServerPortal;

/**
 * It implements both constant interfaces so that labels such as LB_User can be used without
 * qualification.
 */
public class NewUserDialog 	extends  NonModalDialog  implements RoleBasedMgmtConstants, LocalizedConstants  {

    

    
    /*

     containment hierarchy:

     inputPanel   Place all non-button elements here...
       userName (text field)
       domainName (text field)
       domainType (combo box)
       user/group type (combo box)
    */
    private CommonTextField userTextField_	=	null;
    private CommonTextField domainTextField_ =	null;

    private Document userDocument_ 	= null;
    private Document domainDocument_		= null;

    private LightComboBox domainTypeComboBox_	= null;
    private LightComboBox userTypeComboBox_	= null;


    /**
     * These codes match, position for position, the labels in getInputPanel's items array. For
     * example, selecting "NIS Plus" at index 1 gives "nisplus", so reordering either list without
     * the other returns the wrong code.
     */
    private static String [] domainTypes_ = { "nt", "nisplus", "vx", "unixpwd", "nis" };
    /**
     * These codes match the order of LB_Ind_User and LB_OS_Grp, so index 1 (O.S. Group) gives
     * "GRP".
     */
    private static String [] userTypes_ = { "USR", "GRP" };
    
    public NewUserDialog( ServerPortal portal, java.awt.Frame parent, String title, boolean createDummyParent, 
			  ActionListener ok, ActionListener close,
			  ActionListener newListener, ActionListener help)
    {
	super( portal, parent, title, false );
	super.setParentModal( createDummyParent );
	
	// The caller's four listeners are wired into the inherited button panel, which create() then
	// places beneath the input fields.
	JPanel p = createButtonPanel( ok, close, newListener, help );
	create( p );
	// OK starts disabled because both text fields start empty. After that, only MyDocumentListener
	// changes its enabled state.
	super.okButton_.setEnabled( false );
	super.okButton_.addFocusListener( new OkButtonFocusAdapter( this ));
	super.cancelButton_.addFocusListener( new CancelButtonFocusAdapter( this ));
	super.setDefaultButton( okButton_ );
    }

   /**
    * This constructor repeats the Frame version for a JDialog parent, so any change to one
    * constructor must be made in the other as well.
    */
   public NewUserDialog( ServerPortal portal, JDialog parent, String title, boolean createDummyParent, 
			  ActionListener ok, ActionListener close,
			  ActionListener newListener, ActionListener help)
    {
	super( portal, parent, title, false );
	super.setParentModal( createDummyParent );
	
	JPanel p = createButtonPanel( ok, close, newListener, help );
	create( p );
	super.okButton_.setEnabled( false );
	super.okButton_.addFocusListener( new OkButtonFocusAdapter( this ));
	super.cancelButton_.addFocusListener( new CancelButtonFocusAdapter( this ));


	super.setDefaultButton( okButton_ );
    }

    public String getUserName()
    {
        // The result is null, not "", when the field is empty.
        return getText( userDocument_ );
    }
    
    public String getDomain()
    {
       return getText( domainDocument_ );
    }

    public String getUserType()
    {
      
       return userTypes_[userTypeComboBox_.getSelectedIndex()];
    }

    public String getDomainType()
    {
       return domainTypes_[domainTypeComboBox_.getSelectedIndex()];
    }
    
    /**
     * Clears both text fields but leaves both combo box selections as they were. The removals fire
     * removeUpdate, which disables OK again.
     */
    public void intitialize()
    {
	removeText( userDocument_ );
	removeText( domainDocument_ );
    }

    private String getText( Document document )
    {

       // An empty document returns null rather than an empty string, so callers must check for
       // null.
       String userName = null;
       int length =document.getLength();
       if( length < 1 )
	    return userName;
       
       try{
	   // Reads the whole document, from offset 0 to its full length, so the range is always valid.
	   userName = document.getText(0, length);
       }
       catch( BadLocationException e )
       {
	  //why are we catching, this is a best shot.
       }
       return userName;
    }
    
    private void removeText( Document document )
    {
       int length =document.getLength();
       // An empty document has nothing to remove, so the remove call is skipped.
       if( length < 1 )
	    return;

       try{
	   document.remove(0, length);
       }
       catch( BadLocationException e )
       {
	  //why are we catching, this is a best shot.
       }
       
    }
      private void create( JPanel p )
    {
	JPanel north;
       setLayout( new BorderLayout() );

     north = new JPanel( new GridBagLayout() );
     //
     // Add the input panel
     //
     Insets in = new Insets( 0, 30, 10, 150 );
     GUIHelper.addTo(north, getInputPanel(), 0, 0,
				    GridBagConstraints.CENTER,
				    GridBagConstraints.BOTH,
				    in, 1.0, 1.0, 1, 1);
    
    // The button panel goes in row 1 with zero weight and no fill, so the input panel in row 0
    // takes all the extra space and the buttons stay at the lower right.
    GUIHelper.addTo(north, p, 0, 1,
				    GridBagConstraints.SOUTHEAST,
				    GridBagConstraints.NONE,
				    new Insets( 0, 10, 10, 10 ), 
				    0.0, 0.0, 1, 1 );

 
     add( north,"Center");
     setSize( new Dimension( 500, 350) );
    }
   
   
   

    private JPanel getInputPanel()
    {
       JPanel panel = new JPanel( new GridBagLayout() );

	// The documents are stored in fields because the getters and the enable check read them
	// directly, not through the text fields.
	userDocument_ = new PlainDocument();
	userDocument_.addDocumentListener( new MyDocumentListener() );
       userTextField_ = new CommonTextField();
	userTextField_.setDocument( userDocument_ );
	userTextField_.setPreferredSize( new Dimension( 200, 30 ));


	domainDocument_ = new PlainDocument();
	domainDocument_.addDocumentListener( new MyDocumentListener() );
	domainTextField_ = new CommonTextField();
	domainTextField_.setDocument( domainDocument_ );
	domainTextField_.setPreferredSize( new Dimension( 200, 30 ));
	
	// The order of this list must match domainTypes_.
	String[] items = { LB_Windows, LB_Nis_Plus,  LB_VX, LB_Unix_Pwd, LB_NIS };
	domainTypeComboBox_ = new LightComboBox( items );
	domainTypeComboBox_.setEditable( false );
	
	String [] strings = { LB_Ind_User, LB_OS_Grp };
	 userTypeComboBox_ = new LightComboBox( strings ); 
         userTypeComboBox_.setEditable( false );
	 
	 
       GUIHelper.addTo(panel, new JVLabel( LB_User ), 0, 0,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 10, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );
       GUIHelper.addTo(panel, userTextField_, 0, 1,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 0, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );       

       GUIHelper.addTo(panel, new JVLabel(LB_Domain), 0, 2,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 20, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );
       GUIHelper.addTo(panel, domainTextField_, 0, 3,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 0, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );       


       GUIHelper.addTo(panel, new JVLabel(LB_Domain_Type), 0, 4,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 20, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );
       GUIHelper.addTo(panel, domainTypeComboBox_, 0, 5,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 0, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );       


       GUIHelper.addTo(panel, new JVLabel(LB_User_Type ), 0, 6,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 20, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );
       GUIHelper.addTo(panel,userTypeComboBox_, 0, 7,
				    GridBagConstraints.NORTHWEST,
				    GridBagConstraints.HORIZONTAL,
				    new Insets( 0, 0, 0, 0 ), 
				    1.0, 0.0, 1, 1 );
       return panel;
    }
    
    /**
     * This is a non-static inner class so it can reach both documents and okButton_. One instance
     * is attached to each document, and the check always looks at both fields.
     */
    class MyDocumentListener implements DocumentListener
    {
	public void insertUpdate(DocumentEvent e) {
	  checkLength();
	    
	}
	public void removeUpdate(DocumentEvent e) {
	 
	    checkLength();
	}


	/**
	 * All three kinds of document event run the same check, so any edit to either field
	 * re-evaluates OK.
	 */
	public void changedUpdate(DocumentEvent e) {
	    checkLength();
         }

	private void checkLength()
	{
	   
	    
	    // For example, with the user field "admin" and the domain field empty, OK is disabled.
	    // Typing "CORP" into the domain field enables it, and deleting the last character of
	    // either field disables it again.
	    if(userDocument_.getLength() > 0 &&
	        domainDocument_.getLength() > 0)
	    {
		okButton_.setEnabled( true );
	    }
	    else
	    {
	       okButton_.setEnabled( false );
	    }
	   
	}
    }

    //INNER CLASSES ==============================================================


    static class OkButtonFocusAdapter extends FocusAdapter
    {
	private final NewUserDialog owner;
	OkButtonFocusAdapter( NewUserDialog owner )
	{
	    this.owner = owner;
	}
	/**
	 * When OK gains focus it becomes the default button, so Enter triggers it.
	 */
	public void focusGained(FocusEvent e) {
	    
	    owner.setDefaultButton( owner.okButton_ );
	}
    }

    static class CancelButtonFocusAdapter extends FocusAdapter
    {
	private final NewUserDialog owner;
	CancelButtonFocusAdapter( NewUserDialog owner )
	{
	    this.owner = owner;
	}
	/**
	 * While Cancel has focus, Enter triggers Cancel instead of OK.
	 */
	public void focusGained(FocusEvent e) {
	    
	    owner.setDefaultButton( owner.cancelButton_ );
	}

        /**
         * Focus leaving Cancel hands the default back to OK, so Enter goes back to OK.
         */
        public void focusLost(FocusEvent e) {
	    
	    owner.setDefaultButton( owner.okButton_ );
	}
    }


    /**
     * Standalone harness that shows the dialog with dummy listeners.
     */
    public static void main( String[] args )
    {
	new Test();
    }

    static  class Test
    {
	NewUserDialog dialog;
	public Test()
	{
	    ServerRequest sr = new ServerRequest( "root", "foo", "testhost.example", 80);
	    MyAdapter adapter = new MyAdapter( this );
	    adapter.setServerRequest( sr );
	    try{
		// A RuntimeException from creating the portal is ignored, so the dialog is still shown
		// using whatever getServerPortal returns.
		PortalControl.createServerPortal( adapter );
	    }
	    catch( RuntimeException e )
	    {
	    }
	    ServerPortal portal = PortalControl.getServerPortal( adapter );
	     // The cast picks the Frame constructor, because a bare null would match both the Frame
	     // and JDialog overloads. The close and help listeners are null.
	     dialog = new NewUserDialog( portal, (Frame) null, LB_AddUser, false, new DummyListener(),
					 null, new DummyListener(), null );

	    dialog.show();
	  
	}
	
	class DummyListener implements ActionListener
	{
	   /**
	    * Used for both OK and the third listener: it prints the four values, hides the dialog and
	    * ends the process.
	    */
	   public void actionPerformed(ActionEvent e) {
	       System.out.println("userName   = "+ dialog.getUserName() );
	       System.out.println("domain     = "+ dialog.getDomain() );
	       System.out.println("domainType = "+ dialog.getDomainType() );
	       System.out.println("userType   = "+ dialog.getUserType() );
	       dialog.hide();
	       System.exit( 0 );
	   }
	  
	}
	
	
 /**
  * Supplies the fixed test server request, server name and frame that PortalControl asks for.
  */
 static	class MyAdapter extends UIArgumentSupplierAdapter
	{
	    ServerRequest sr_;
	    Frame frame_;
	    final private Test owner;
	    MyAdapter( Test owner )
	    {
		this.owner= owner;
	    }
	    public void setServerRequest( ServerRequest sr )
		{
		    sr_ = sr;
		}
	    public ServerRequest getServerRequest()
		{
		    return sr_;
		}
	    public String getServerName()
		{
		    return "testhost.example";
		}
	    public void setFrame( Frame frame )
		{
		    frame_ = frame;
		}
	    public Frame getFrame()
		{
		    return frame_;
		}  
	}
    }
}
