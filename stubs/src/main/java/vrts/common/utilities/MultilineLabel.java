// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Text shown like a label over several lines: line breaks in the text start new lines, and long
 * lines wrap at word boundaries. setSize(width, anything) sets the width to wrap at; the
 * preferred height then follows from the wrapped text. Not editable unless asked.
 */
public class MultilineLabel extends JTextArea {

	private int wrapWidth;

	public MultilineLabel() {
		this("");
	}

	public MultilineLabel(String text) {
		super(text);
		init();
	}

	public MultilineLabel(int rows, int columns) {
		super(rows, columns);
		init();
	}

	public MultilineLabel(String text, int rows, int columns) {
		super(text, rows, columns);
		init();
	}

	private void init() {
		setEditable(false);
		setFocusable(false);
		setLineWrap(true);
		setWrapStyleWord(true);
		setOpaque(false);
		setFont(UIManager.getFont("Label.font"));
		setForeground(UIManager.getColor("Label.foreground"));
		setDisabledTextColor(UIManager.getColor("Label.disabledForeground"));
		setBorder(BorderFactory.createEmptyBorder());
	}

	public void setEditable(boolean editable) {
		super.setEditable(editable);
		setFocusable(editable);
	}

	/** Sets the size; the width becomes the width the text wraps at. */
	public void setSize(int width, int height) {
		if (width > 0) {
			wrapWidth = width;
		}
		super.setSize(width, height);
	}

	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}

	public Dimension getPreferredSize() {
		if (isPreferredSizeSet()) {
			return super.getPreferredSize();
		}
		Insets in = getInsets();
		FontMetrics fm = getFontMetrics(getFont());
		String text = getText() == null ? "" : getText();
		if (wrapWidth > 0) {
			int avail = Math.max(1, wrapWidth - in.left - in.right);
			int lines = Math.max(Math.max(1, getRows()), countWrappedLines(text, fm, avail));
			return new Dimension(wrapWidth, lines * fm.getHeight() + in.top + in.bottom);
		}
		if (getColumns() > 0) {
			int avail = Math.max(1, getColumns() * getColumnWidth());
			int lines = Math.max(Math.max(1, getRows()), countWrappedLines(text, fm, avail));
			return new Dimension(avail + in.left + in.right, lines * fm.getHeight() + in.top + in.bottom);
		}
		String[] lines = text.split("\n", -1);
		int w = 0;
		for (int i = 0; i < lines.length; i++) {
			w = Math.max(w, fm.stringWidth(lines[i]));
		}
		int n = Math.max(Math.max(1, getRows()), lines.length);
		return new Dimension(w + in.left + in.right + 2, n * fm.getHeight() + in.top + in.bottom);
	}

	/** How many lines the text takes when wrapped at word boundaries to the width. */
	private static int countWrappedLines(String text, FontMetrics fm, int width) {
		String[] paragraphs = text.split("\n", -1);
		int count = 0;
		for (int p = 0; p < paragraphs.length; p++) {
			String para = paragraphs[p];
			if (para.length() == 0) {
				count++;
				continue;
			}
			int lineWidth = 0;
			int lines = 1;
			String[] words = para.split("(?<= )");
			for (int i = 0; i < words.length; i++) {
				int ww = fm.stringWidth(words[i]);
				if (lineWidth > 0 && lineWidth + ww > width && fm.stringWidth(words[i].trim()) + lineWidth > width) {
					lines++;
					lineWidth = 0;
				}
				while (ww > width) {
					// a word longer than the line is broken over several lines
					lines++;
					ww -= width;
				}
				lineWidth += ww;
			}
			count += lines;
		}
		return count;
	}
}
