/*
 * Combines the two multi-view model interfaces into one type; it declares no members of its own.
 */
package vrts.nbu.admin.reports2;

import vrts.common.swing.VMultiViewIconModel;
import vrts.common.swing.VMultiViewModel;

public interface VMultiViewIconTableModel
	extends VMultiViewIconModel, VMultiViewModel
{
}
