/*
 * The contract for the jobs table model: bulk reload, incremental update and deletion of JobData,
 * per-state job counts, lookup by display row, and the post-count bookkeeping that ends the
 * initial load.
 */
package vrts.nbu.admin.amtr2;

import java.util.Map;

import javax.swing.table.TableModel;

public interface JobTableModel extends TableModel {

	public void reloadModel(Map hmap);
	
	public void update(Map hmap);
	
	public void deleteJobs(JobData deleteJobs[]);
	
    public void reset();
    
    public int getQueuedCount();

    public int getRequeuedCount();
    
    public int getActiveCount();
    
    public int getSuspendedCount();
    
    public int getIncompleteCount();
    
    public int getDoneCount();
    
    public int getTotalCount();
    
	public boolean jobInModel(JobData job);
	
	public JobData getJob(int rowIndex);
	
	public void setInitialLoadInProgress(boolean update);
	
	public void updatePostCount(int update);
	
	public int getPostCount();
	
	public boolean initialLoadInProgress();
	
	public void setInitialJobsLoaded(int initialLoaded);

}
