/*
 * Background loader that hands each name in turn to LoadInProgressWorker.loadData, then calls
 * finished unless interruptLoad ran first, in which case the worker was told interrupted instead.
 */
package vrts.nbu.admin.reports2;

import vrts.common.utilities.SwingWorker;
import vrts.nbu.admin.LoadInProgressWorker;

class LoadWorker extends SwingWorker

{
	private boolean interrupted = false;
	private String[] names;
	private Object data;
	private LoadInProgressWorker worker;

	public LoadWorker(String[] names, Object data, LoadInProgressWorker worker)

	{
		this.names = names;
		this.data = data;
		this.worker = worker;
	}

	public void interruptLoad() {

		// The guard makes repeated calls notify worker.interrupted only once.
		if (!interrupted) {
			interrupted = true;
			interrupt();
			worker.interrupted();
		}
	}

	public Object construct() {

		for (int i = 0; i < names.length; i++) {
			worker.loadData(names[i], data);

			// Checked only between names, so the loop stops before the next name rather than
			// cutting the current call short here.
			if (Thread.currentThread().isInterrupted())
				break;
		}

		return data;
	}

	public void finished() {

		if (!interrupted)
			worker.finished();
	}
}
