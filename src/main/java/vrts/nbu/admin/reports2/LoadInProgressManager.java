/*
 * Starts a LoadWorker over one or more names and keeps only the latest one, so stopLoad interrupts
 * just the most recently started load and does nothing before any start.
 */
package vrts.nbu.admin.reports2;

import vrts.nbu.admin.LoadInProgressWorker;

public class LoadInProgressManager {

	private LoadWorker commonWorker;

	public void startLoad(String name, Object data, LoadInProgressWorker worker) {

		startLoad(new String[] { name }, data, worker);
	}

	public void startLoad(String[] names, Object data, LoadInProgressWorker worker) {

		commonWorker = new LoadWorker(names, data, worker);
		commonWorker.start();
	}

	public void stopLoad() {

		if (commonWorker != null)
			commonWorker.interruptLoad();
	}
}
