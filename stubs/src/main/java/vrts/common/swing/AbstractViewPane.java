// Replacement for the missing vrts.common.swing library class, written from its callers in this project.
package vrts.common.swing;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view under a title bar. Clicking the pane (for instance its title bar)
 * gives the keyboard focus to its focus target.
 */
public abstract class AbstractViewPane extends JPanel {

	private JVTitleBarPane titleBar;
	private JComponent view;
	private JComponent focusTarget;
	private final MouseAdapter focusOnClick = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			if (focusTarget != null) {
				focusTarget.requestFocusInWindow();
			}
		}
	};

	public AbstractViewPane() {
		this(null, new JVTitleBarPane());
	}

	public AbstractViewPane(JComponent view, JVTitleBarPane titleBar) {
		super(new BorderLayout());
		addMouseListener(focusOnClick);
		setTitleBarPane(titleBar);
		setView(view);
	}

	/** Puts the component in the middle of the pane, in place of the former view. */
	public void setView(JComponent view) {
		if (this.view != null) {
			remove(this.view);
		}
		this.view = view;
		if (view != null) {
			add(view, BorderLayout.CENTER);
		}
		revalidate();
		repaint();
	}

	/** The component that gets the focus when the pane is clicked. */
	public void setFocusTarget(JComponent target) {
		focusTarget = target;
	}

	public JVTitleBarPane getTitleBarPane() {
		return titleBar;
	}

	/** Puts the title bar on top of the pane, in place of the former one. */
	public void setTitleBarPane(JVTitleBarPane titleBar) {
		if (this.titleBar != null) {
			this.titleBar.removeMouseListener(focusOnClick);
			remove(this.titleBar);
		}
		this.titleBar = titleBar;
		if (titleBar != null) {
			titleBar.addMouseListener(focusOnClick);
			add(titleBar, BorderLayout.NORTH);
		}
		revalidate();
		repaint();
	}
}
