// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A wizard page laid out in a fixed way: an optional picture on the left; on the right a bold
 * header, a sub-header and a main text, then the page's own body ({@link #setBody}), then a
 * footer text or component at the bottom.
 */
public class FormattedWizardPanel extends LightWizardPanel {

	/** Width of the picture column on the left of a page. */
	public static final int IMAGE_WIDTH = 120;

	/** The picture on the left, or null when the page has none. */
	protected JLabel imageCanvas;
	/** Holds the body set with setBody(). */
	protected JPanel mainPanel = new JPanel(new BorderLayout());

	/** The wizard (or stand-in) that holds the page. */
	protected DefaultWizardPanelArgSupplier argSupplier;

	private final JLabel header = new JLabel();
	private final JTextArea subHeader = textArea();
	private final JTextArea header2 = textArea();
	private final JTextArea mainText = textArea();
	private final JTextArea footerText = textArea();
	private final JPanel footer = new JPanel(new BorderLayout());

	public FormattedWizardPanel(int id, Image image, DefaultWizardPanelArgSupplier argSupplier, String header,
			String subHeader) {
		this(id, image, argSupplier, header, subHeader, null, null, null, 0);
	}

	public FormattedWizardPanel(int id, Image image, DefaultWizardPanelArgSupplier argSupplier, String header,
			String subHeader, String mainText) {
		this(id, image, argSupplier, header, subHeader, mainText, null, null, 0);
	}

	/** Page with a second heading (header2, with its text2) between the header and the body. */
	public FormattedWizardPanel(int id, Image image, DefaultWizardPanelArgSupplier argSupplier, String header,
			String subHeader, String header2, String text2) {
		this(id, image, argSupplier, header, subHeader, text2, null, null, 0);
		this.header2.setText(header2 == null ? "" : header2);
		this.header2.setVisible(header2 != null && header2.length() > 0);
	}

	/**
	 * @param headerGap space between the headers and the main text
	 */
	public FormattedWizardPanel(int id, Image image, DefaultWizardPanelArgSupplier argSupplier, String header,
			String subHeader, String mainText, String footerText, Component footerComponent, int headerGap) {
		super(id);
		this.argSupplier = argSupplier;
		setLayout(new BorderLayout(10, 0));
		Insets m = DefaultWizardConstants.DEFAULT_PANEL_MARGIN;
		setBorder(BorderFactory.createEmptyBorder(m.top, m.left, m.bottom, m.right));

		if (image != null) {
			imageCanvas = new JLabel(new ImageIcon(image));
			imageCanvas.setVerticalAlignment(JLabel.TOP);
			imageCanvas.setHorizontalAlignment(JLabel.CENTER);
			imageCanvas.setPreferredSize(new java.awt.Dimension(IMAGE_WIDTH,
					Math.max(1, imageCanvas.getIcon().getIconHeight())));
			add(imageCanvas, BorderLayout.WEST);
		}

		Font font = UIManager.getFont("Label.font");
		if (font != null) {
			this.header.setFont(font.deriveFont(Font.BOLD, font.getSize2D() + 2f));
			this.header2.setFont(font.deriveFont(Font.BOLD));
		}
		JPanel top = new JPanel();
		top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
		top.add(this.header);
		top.add(this.subHeader);
		this.header2.setVisible(false);
		top.add(this.header2);
		this.mainText.setBorder(BorderFactory.createEmptyBorder(Math.max(0, headerGap), 0, 6, 0));
		top.add(this.mainText);
		for (int i = 0; i < top.getComponentCount(); i++) {
			((javax.swing.JComponent) top.getComponent(i)).setAlignmentX(LEFT_ALIGNMENT);
		}

		footer.add(this.footerText, BorderLayout.NORTH);

		JPanel right = new JPanel(new BorderLayout());
		right.add(top, BorderLayout.NORTH);
		right.add(mainPanel, BorderLayout.CENTER);
		right.add(footer, BorderLayout.SOUTH);
		add(right, BorderLayout.CENTER);

		setMainHeader(header);
		setSubHeader(subHeader);
		setMainText(mainText);
		setFooterText(footerText);
		if (footerComponent != null) {
			setFooterComponent(footerComponent);
		}
	}

	private static JTextArea textArea() {
		JTextArea area = new JTextArea();
		area.setEditable(false);
		area.setFocusable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setOpaque(false);
		area.setFont(UIManager.getFont("Label.font"));
		return area;
	}

	private static void setText(JTextArea area, String text) {
		area.setText(text == null ? "" : text);
		area.setVisible(text != null && text.length() > 0);
	}

	/** Puts the page's own content below the texts. */
	public void setBody(Component body) {
		mainPanel.removeAll();
		if (body != null) {
			mainPanel.add(body, BorderLayout.CENTER);
		}
		mainPanel.revalidate();
		mainPanel.repaint();
	}

	public void setMainHeader(String text) {
		header.setText(text == null ? "" : text);
		header.setVisible(text != null && text.length() > 0);
	}

	public void setSubHeader(String text) {
		setText(subHeader, text);
	}

	public void setMainText(String text) {
		setText(mainText, text);
	}

	public void setFooterText(String text) {
		setText(footerText, text);
	}

	/** Puts a component at the bottom of the page, below the footer text. */
	public void setFooterComponent(Component component) {
		BorderLayout layout = (BorderLayout) footer.getLayout();
		Component old = layout.getLayoutComponent(BorderLayout.CENTER);
		if (old != null) {
			footer.remove(old);
		}
		if (component != null) {
			footer.add(component, BorderLayout.CENTER);
		}
		footer.revalidate();
	}

	/** Width available for the page's texts and body. */
	public int getPreferredWidth() {
		int width = argSupplier != null ? argSupplier.getPreferredPanelWidth() : 400;
		Insets m = DefaultWizardConstants.DEFAULT_PANEL_MARGIN;
		width -= m.left + m.right;
		if (imageCanvas != null) {
			width -= IMAGE_WIDTH + 10;
		}
		return Math.max(100, width);
	}
}
