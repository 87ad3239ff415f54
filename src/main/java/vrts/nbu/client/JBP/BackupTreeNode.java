/*
 * Runs a normal file backup from a tree node. doBackup shows a modal BackupDialog and returns
 * early unless the user starts the backup. On non-PC clients it then backslash-escapes special
 * characters in each chosen path. It writes the path list to a file on the server through a pooled
 * ServerRequest, links a custom log file to it when one was chosen, and runs the backup command.
 * The result is the lowercased archive or backup label on success, or null on cancel or failure.
 */
package vrts.nbu.client.JBP;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.AttentionDialog;
import vrts.common.utilities.Util;

/**
 *  The representation of the root of a tree
 */
public class BackupTreeNode extends BRTreeNode
                            implements BackupActions, ClientConstants
{

  private static final String BACKSLASH = "\\";
  protected BackupDialog backupDlg;
  /**
   *
   * @param text The string to appear on the node
   * @param iconId The image for the node
   */
  public BackupTreeNode(String text, int iconId, BRTreeNodeArgSupplier argSupplier )
  {
    super(text, iconId, argSupplier);
  }

  public String getBackupType()
  {
    return LocalizedConstants.LAB_NORMAL;
  }

  /**
   * Uses allowBackup true, tableMode -1 and the normal label; resource only feeds the dialog's
   * table title.
   */
  public String doBackup(Vector selectedFiles, int resource)
  {
    return doBackup(selectedFiles, true, -1, resource, LocalizedConstants.LAB_NORMAL);
  }

/**
 * Show the pop-up dialog for a backup and start the backup on the server.
 * If a log file other than the default is chosen, it is linked to the backup's log.
 */
  protected String doBackup(Vector selectedFiles, boolean allowBackup, int tableMode, int resource, String send_STR)
  {
    String rtn = null;
    OVConfigurationDialog ovcd =  argSupplier.getOVConfigurationDialog();
    // SHOW THE BACK UP DIALOG AND RUN THE BACKUP COMMAND

    if (backupDlg == null)
    {
      // The dialog is built on the first call and kept in backupDlg, so every setter below must
      // overwrite state left over from an earlier backup.
      backupDlg = new BackupDialog(Util.getFrame(argSupplier.getTreePanel()), true, ovcd.getPC());
    }
    backupDlg.setTableTitle(resource, send_STR);
    backupDlg.loadTable(selectedFiles);
    // Archiving is offered only when the configuration allows it and the caller passed allowBackup
    // true.
    backupDlg.setAllowArchive(ovcd.allowArchive() && allowBackup);
    backupDlg.setClientAttributes(tableMode);
    backupDlg.setServerList( ovcd.getServerList() );
    backupDlg.setConfig( ovcd );

    backupDlg.resetDefaultLogState();
    backupDlg.setServer( ovcd.getServerName() );
    backupDlg.setVisible(true);

    // Any result other than STARTBACKUP returns null without contacting the server.
    if (backupDlg.getResult() != BackupDialog.STARTBACKUP)
    {
      return rtn;
    }

    String[] fileObjectsToBackup = backupDlg.getSelectedFiles();
    StringBuffer buf;
    StringTokenizer toke;
    String token;
    String token1 = null;
    String tmp = null;
    String filePath;
    boolean escapeFound;

    ServerRequestPool pool = ServerRequestPool.getInstance();
    ServerRequest req = null;

    try
    {
      // Escaping is applied only on non-PC clients; PC paths go to the server unchanged.
      if (!ovcd.getPC())
      {
        for (int index = 0; index < fileObjectsToBackup.length; index++)
        {
          escapeFound = false;
          buf = new StringBuffer();
          // With returnDelims true each special character arrives as its own token, so more than
          // one token means the path holds at least one of them.
          toke = new StringTokenizer(fileObjectsToBackup[index], LocalizedConstants.CHARS_TO_ESCAPE, true);

          if (toke.countTokens() > 1)
          {
            while (toke.hasMoreTokens())
            {
              token = toke.nextToken();
              if (LocalizedConstants.CHARS_TO_ESCAPE.indexOf(token) >= 0)
              {
                // A "]" gets no backslash when the path has no "[", but escapeFound is still set,
                // so the second pass runs anyway.
                if (!token.equals("]") || fileObjectsToBackup[index].indexOf("[") >= 0)
                {
                  buf.append(BACKSLASH);
                }

                escapeFound = true;
              }

              buf.append(token);
            }
          }

          if (escapeFound)
          {
            fileObjectsToBackup[index] = buf.toString();
            escapeFound = false;
            buf = new StringBuffer();
            // The second pass splits on backslashes to tell existing escapes apart from plain
            // backslashes. A backslash followed by a protected character is kept as a single
            // escape; any other backslash is doubled.
            toke = new StringTokenizer(fileObjectsToBackup[index], BACKSLASH, true);

            if (toke.countTokens() > 1)
            {
              token = toke.nextToken();
              while (token != null)
              {
                if (token.indexOf(BACKSLASH) == 0)
                {
                  // token begins with a backslash

                  try
                  {
                    token1 = toke.nextToken();
                    tmp = token1.substring(0, 1);

                    if (LocalizedConstants.CHARS_TO_ESCAPE.indexOf(tmp) < 0)
                    { // this token did not begin with a protected char so don't

                      // treat this backslash as pre-escaping. Escape it
                      buf.append(BACKSLASH);
                    }
                  }
                  catch(NoSuchElementException exc)
                  {
                    // A backslash at the very end of the path has nothing to protect, so it is
                    // doubled.
                    buf.append(BACKSLASH);
                    token1 = null;
                  }
                  escapeFound = true;
                }

                buf.append(token);

                if (token1 != null)
                {
                  // When the lookahead is also a backslash, it becomes the current token, so each
                  // backslash in a run is checked against its own successor.
                  if (token1.indexOf(BACKSLASH) == 0)
                  {
                    // if the next element was a backslash then
                    // use it as the next element to look at
                    token = token1;
                    token1 = null;
                    continue;
                  }
                  else
                  {
                    buf.append(token1);
                  }
                }

                try
                {
                  token = toke.nextToken();
                }
                catch(NoSuchElementException exc)
                {
                  token = null;
                }
                token1 = null;
              }
            }

            if (escapeFound)
            {
              fileObjectsToBackup[index] = buf.toString();
            }
          }
        }
      }
      // The request comes from the shared pool and is pushed back after the try block, including
      // when a ServerException was shown.
      req = pool.popServerRequest();
      // The server-side file path returned here is passed to the backup command, and its ".log"
      // name is the symlink target.
      filePath = req.writeFile(fileObjectsToBackup).dataFromServer[0];
      if (!backupDlg.isDefaultLogUsed())
      {
        // Both paths are single-quoted so spaces or shell characters in them stay part of one
        // argument; the ln result is not checked.
        req.execCommand("ln -s " + quoteShellArg(backupDlg.getRedirectLogFileame()) + " " + quoteShellArg(filePath + ".log"), false);
      }

      String backUpCmd = ovcd.getBackupCommand(filePath, backupDlg.getServerName(), backupDlg.getDoingArchive(), backupDlg.getKeyword(), tableMode);

      ServerRequestPacket pkt = req.execCommand(backUpCmd, false);

      // On a nonzero status the server's error text is shown and rtn stays null.
      if (pkt.statusCode != 0)
      {
        new AttentionDialog(Util.getFrame(argSupplier.getTreePanel()), pkt.errorMessage, LocalizedConstants.LAB_MSGBOX).setVisible(true);
      }

      if (pkt.statusCode == 0)
      {
        // The lowercased label is what BackupTree.doBackup collects to word its "operation
        // initiated" dialog.
        rtn = (backupDlg.getDoingArchive() ? LocalizedConstants.LAB_ARCHIVE : LocalizedConstants.LAB_BACKUP).toLowerCase();
      }

    }
    catch (ServerException exc)
    {
      new AttentionDialog(Util.getFrame(argSupplier.getTreePanel()), exc.getMessage(), LocalizedConstants.LAB_MSGBOX).setVisible(true);
    }
    pool.pushServerRequest(req);
    return rtn;
  }

/**
 * Wrap a value in single quotes so the shell passes it as one literal argument.
 */
  private static String quoteShellArg(String value)
  {
    StringBuffer quoted = new StringBuffer("'");

    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);

      if (c == '\'')
      {
        // Each embedded quote closes the quoted run, adds an escaped quote and reopens it. For
        // example, it's becomes 'it'\''s'.
        quoted.append("'\\''");
      }
      else
      {
        quoted.append(c);
      }
    }

    quoted.append('\'');
    return quoted.toString();
  }
}
