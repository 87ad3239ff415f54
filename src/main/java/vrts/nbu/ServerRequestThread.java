/*
 * Runs one server command at a time on a worker thread and streams its output to an SRTListener.
 * The one-slot queue is m_Queue and m_QueueSize: Qpush fills it and notifies, and the worker
 * blocks in Qpull until something arrives, then hands the command to CommandHandler. Each command
 * runs on a clone of a pooled ServerRequest. Its output lines go to the listener through
 * AppendData, followed by Done. If a command arrives while one is still running, execCommand
 * abandons the running one and starts a fresh worker.
 */
package vrts.nbu;

import vrts.common.server.ServerException;
import vrts.common.server.ServerRequest;
import vrts.common.server.ServerRequestPacket;
import vrts.common.server.ServerRequestPool;
import vrts.common.utilities.Util;

/**
 *  ServerRequestThread
 *  Runs server commands on a background thread and reports the output
 *  to an SRTListener.
 *
 */
public class ServerRequestThread implements java.lang.Runnable, LocalizedConstants
{
	
	SRTListener		m_Listener;
	ServerRequest	m_serverRequest;
	Thread			m_Thread;
	/**
	 * True only while the worker is blocked in Qpull. Together with m_initialized it tells
	 * execCommand whether a command is currently running.
	 */
	protected boolean		m_waiting;
	protected boolean		m_initialized;
	/**
	 * One-slot queue. A null command here makes Qpull return null, which ends run().
	 */
	protected	String		m_Queue;
	protected	int			m_QueueSize;
	public	String		m_errorMessage;
	public	int			m_statusCode;


	public	ServerRequestThread( SRTListener listener )
	{
		m_Listener		= listener;
		m_waiting		= false;
		m_initialized	= false;
		m_Thread		= null;
		m_Queue			= null;
		m_QueueSize		= 0;
		m_serverRequest	= null;
		m_errorMessage	= "";
		m_statusCode 	= 0;

		start();
	}

	public void start()
	{
		if	( (null != m_Thread) && m_Thread.isAlive() )
		{
			try
			{
				m_Thread.join();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// Resetting the queue here drops any command the previous worker had not pulled.
		m_initialized	= false;
		m_waiting		= false;
		m_Queue			= null;
		m_QueueSize		= 0;
		m_Thread		= new Thread(this);
		m_Thread.start();
	}

	public void stop()
	{
		if	( null != m_Thread )
		{
			if	( null != m_serverRequest )
			{
				m_serverRequest.StopServerIntf();
				m_serverRequest = null;
			}
			// With m_Thread cleared, the old worker returns null from its next Qpull and exits,
			// and the next Qpush starts a new worker.
			m_Thread = null;
		}
		if	( null != m_Listener )
			m_Listener.Done(this);
	}

	// ServerRequestThread thread process
	public void run()
	{
		String	cmd;

		// The loop ends when a null command is pulled or this thread is no longer m_Thread.
		while	(( cmd = Qpull() ) != null)
			CommandHandler(cmd);
	}


	protected void CommandHandler( String command )
	{
		if	( null == m_Listener )
			return;

		m_Listener.Starting(this);

		ServerRequestPool srp;
		ServerRequestPacket packet;
		ServerRequest request;

		try
		{
			srp				= ServerRequestPool.getInstance();
			// The pooled request is pushed back right after cloning, so this command runs on its
			// own copy.
			ServerRequest sr = srp.popServerRequest();
			request			= sr.cloneMe();
			m_serverRequest	= request;
			srp.pushServerRequest(sr);
		}
		catch( ServerException se)
		{
			String error = Util.format(LBc_Cannot_connect_to_app_server, new String[]{"", se.getErrorMsg(), Integer.toString(se.getErrorCode())});
			m_Listener.AppendData(this, error);
			m_Listener.Done(this);
			return;
		}

		try
		{
			packet			= request.execCommand(command, true);
			m_statusCode	= packet.statusCode;
			m_errorMessage	= packet.errorMessage;
		}
		catch( ServerException se)
		{
			// -1 marks a failure to reach the server, as distinct from a status reported by the
			// server.
			m_statusCode	= -1;
			String error = Util.format(LBc_Cannot_connect_to_app_server, new String[]{request.getHost(), se.getErrorMsg(), Integer.toString(se.getErrorCode())});
			m_Listener.AppendData(this, error);
			request.StopServerIntf();
			// Only cleared if it is still this request, because stop() may already have cleared or
			// replaced it.
			if	( m_serverRequest == request )
				m_serverRequest = null;
			m_Listener.Done(this);
			return;
		}
		for ( int i=0; i<packet.dataFromServer.length; i++ )
			m_Listener.AppendData(this, packet.dataFromServer[i] + "\n");

		// append a "\n" to the text that was returned by the command
		// so that any future appends start on a new line.
		m_Listener.AppendData( this, " \n" );

		request.StopServerIntf();
		if	( m_serverRequest == request )
			m_serverRequest = null;
		m_Listener.Done(this);

	}

	protected synchronized String Qpull ( )
	{
		// A worker that is no longer the current thread ends here.
		if	( Thread.currentThread() != m_Thread )
			return null;
		m_initialized	= true;
		m_waiting		= true;
		while( 0 == m_QueueSize )
			try { wait(); } catch (Exception e) {};
		m_waiting		= false;
		String command	= m_Queue;
		m_Queue			= null;
		// The slot holds at most one command, so m_QueueSize drops back to 0 here.
		m_QueueSize--;

		return command;
	}

	// Qpush ---- PUT COMMAND STRING ON THE 'Q'  WAKE THE THREAD
	protected synchronized void Qpush (String cmd )
	{
		if	( null == m_Thread )
		{
			start();
		}
		else
		{
			if	( 0 != m_QueueSize )
				DEBUG("Queue Overflow");
		}
		
		// A command that has not yet been pulled is overwritten, and the size stays at 1.
		m_Queue			= cmd;
		m_QueueSize = 1;
		notify();
	}

	public synchronized void execCommand( String command, boolean storeResult )
	{
		DEBUG ("Executing command \""+command+"\"" );
		// Initialized but not waiting means the worker is busy with a command. For example, a
		// second call during a long command stops that command's interface, and a new worker then
		// runs this command.
		if	( m_initialized && (!m_waiting) )
		{
			stop();
			start();
		}
		Qpush(command);
	}

	public void QueueStopRequest()
	{
		DEBUG ("queuing stop request");
		String cmd	= null;
		// A null command makes Qpull return null, so run() finishes.
		Qpush(cmd);
	}

	int		m_DebugLevel = 0;
	void	DEBUG( String msg )
	{
		if	( m_DebugLevel > 8 )
			System.out.println(msg);
	}

	public SRTListener getListener()
	{
		return m_Listener;
	}

	public boolean getWaitState()
	{
		return m_waiting;
	}
}
