/*
 * Keeps one process-wide cache of data models, keyed first by model class and then by host name,
 * so a model for the same class and host can be reused. cacheModel files a model under its exact
 * host string, getCachedModel matches hosts through HostnameValidator.isSameHost, and
 * removeCachedModel drops a model by identity and discards class tables that become empty.
 */
package vrts.nbu.admin.bpmgmt;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.security.auth.Subject;

import vrts.common.utilities.HostnameValidator;

abstract class AbstractDataModel
{
  private static Hashtable allModels = new Hashtable();

  protected static AbstractDataModel getCachedModel(Class modelClass, Subject subject, String host)
  {
    AbstractDataModel p = null;

    Hashtable classtable = (Hashtable)allModels.get(modelClass);

    if(classtable != null)
    {
      // The first matching key wins; Hashtable enumeration order is unspecified, so two keys
      // naming the same host may give either model.
      for(Enumeration enu = classtable.keys(); enu.hasMoreElements();)
      {
        String key = (String)enu.nextElement();
        if(HostnameValidator.isSameHost(host,key))
        {
          p = (BackupPoliciesModel)classtable.get(key);
          break;
        }
      }
    }
    return p;
  }

  protected static void removeCachedModel(AbstractDataModel model, Class modelClass)
  {
    Hashtable classtable = (Hashtable)allModels.get(modelClass);

    if(classtable != null)
    {
      String key;
      for(Enumeration enu = classtable.keys(); enu.hasMoreElements();)
      {
        key = (String)enu.nextElement();
        // Compared by reference, so only this instance is removed, and at most one entry.
        if(classtable.get(key) == model)
        {
          classtable.remove(key);
          break;
        }
      }
      if(classtable.size() == 0)
      {
        allModels.remove(modelClass);
      }
    }
  }

  protected static void cacheModel(
    AbstractDataModel model,
    Class modelClass,
    Subject subject,
    String host)
  {
    // get a hashtable for the classtable
    Hashtable classtable = (Hashtable)allModels.get(modelClass);

    if(classtable == null)
    {
      // we don't have the class table
      classtable = new Hashtable();
      allModels.put(modelClass,classtable);
    }

    // A second model under the same host string replaces the first.
    classtable.put(host,model);
  }
}
