package vrts.nbu.admin;

import javax.swing.JPanel;

/**
 *  JPanel for the app's user configurable options
 */

public class AppOptionsPanel
   extends    JPanel
{
}
