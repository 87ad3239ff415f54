// Replacement for the missing vrts.common.utilities.framework library class, written from its callers in this project.

package vrts.common.utilities.framework;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * A table to print: an optional header component on the first page, the column names at the top
 * of every page, the rows spread over as many pages as needed, and an optional footer component
 * after the last row. The whole is scaled down when it is wider than the page.
 */
public class PrintJTable extends JTable implements Printable {

	private JComponent page1Header_ = null;
	private JComponent tableFooter_ = null;

	/** Pages as {first row, row after the last, header on it (1/0), footer on it (1/0)}. */
	private List pages_ = null;
	private double scale_ = 1.0;

	/** Component printed above the table on the first page (sized by the caller). */
	public void setPage1Header(JComponent header) {
		page1Header_ = header;
		pages_ = null;
	}

	/** Component printed below the last row (sized by the caller). */
	public void setTableFooter(JComponent footer) {
		tableFooter_ = footer;
		pages_ = null;
	}

	private int tableWidth() {
		return getColumnModel().getTotalColumnWidth();
	}

	private int headerRowHeight() {
		JTableHeader header = getTableHeader();
		return (header != null) ? header.getPreferredSize().height : 0;
	}

	private static int height(Component c) {
		if (c == null)
			return 0;
		int h = c.getHeight();
		return (h > 0) ? h : c.getPreferredSize().height;
	}

	private void layoutPages(PageFormat format) {
		int width = Math.max(tableWidth(), 1);
		scale_ = Math.min(1.0, format.getImageableWidth() / width);
		int pageHeight = (int) (format.getImageableHeight() / scale_);
		int rowHeight = Math.max(getRowHeight(), 1);
		int columnsHeight = headerRowHeight();
		int rows = getRowCount();
		pages_ = new ArrayList();
		int row = 0;
		boolean first = true;
		boolean footerDone = (tableFooter_ == null);
		while (row < rows || first || !footerDone) {
			int used = columnsHeight;
			if (first && page1Header_ != null)
				used += height(page1Header_);
			int fit = Math.max((pageHeight - used) / rowHeight, (row < rows) ? 1 : 0);
			int end = Math.min(rows, row + fit);
			used += (end - row) * rowHeight;
			boolean footer = false;
			if (end == rows && !footerDone && used + height(tableFooter_) <= pageHeight) {
				footer = true;
				footerDone = true;
			} else if (end == rows && !footerDone && end == row) {
				// nothing but the footer left: put it on this page anyway
				footer = true;
				footerDone = true;
			}
			pages_.add(new int[] { row, end, (first && page1Header_ != null) ? 1 : 0, footer ? 1 : 0 });
			row = end;
			first = false;
		}
	}

	public int print(Graphics graphics, PageFormat format, int pageIndex) {
		if (pages_ == null || pageIndex == 0)
			layoutPages(format);
		if (pageIndex >= pages_.size())
			return NO_SUCH_PAGE;
		int[] page = (int[]) pages_.get(pageIndex);
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.translate(format.getImageableX(), format.getImageableY());
			g.scale(scale_, scale_);
			int width = tableWidth();
			int y = 0;
			if (page[2] == 1) {
				y += printComponent(g, page1Header_, y, Math.max(width, page1Header_.getWidth()));
			}
			JTableHeader header = getTableHeader();
			if (header != null) {
				header.setSize(width, headerRowHeight());
				header.doLayout();
				y += printComponent(g, header, y, width);
			}
			int rowHeight = getRowHeight();
			setSize(width, Math.max(getRowCount() * rowHeight, 1));
			doLayout();
			int rowsHeight = (page[1] - page[0]) * rowHeight;
			if (rowsHeight > 0) {
				Graphics2D rowsG = (Graphics2D) g.create();
				rowsG.translate(0, y);
				rowsG.clip(new Rectangle(0, 0, width, rowsHeight));
				rowsG.translate(0, -page[0] * rowHeight);
				print(rowsG);
				rowsG.dispose();
				y += rowsHeight;
			}
			if (page[3] == 1)
				printComponent(g, tableFooter_, y, Math.max(width, tableFooter_.getWidth()));
		} finally {
			g.dispose();
		}
		return PAGE_EXISTS;
	}

	/** Prints the component at the height y; returns the height it took. */
	private static int printComponent(Graphics2D g, JComponent c, int y, int width) {
		int h = height(c);
		if (c.getWidth() <= 0 || c.getHeight() <= 0)
			c.setSize(width, h);
		c.doLayout();
		Graphics2D cg = (Graphics2D) g.create();
		cg.translate(0, y);
		cg.clip(new Rectangle(0, 0, c.getWidth(), h));
		c.print(cg);
		cg.dispose();
		return h;
	}
}
