// Replacement for the missing vrts.common.utilities library class, written from its callers in this project.
package vrts.common.utilities;

import java.awt.CardLayout;
import javax.swing.JPanel;

/** A panel of cards (added with add(name, component)), one shown at a time. */
public class CardPanel extends JPanel {

	private final CardLayout cards = new CardLayout();

	public CardPanel() {
		setLayout(cards);
	}

	/** Shows the card added under the name. */
	public void showCard(String name) {
		cards.show(this, name);
	}
}
