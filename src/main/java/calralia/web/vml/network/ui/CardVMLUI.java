/*
 * Adds bolt images to a card that has no image of its own, on top of the node default body. Four
 * flags decide whether a bolt appears at the top centre, bottom centre, left middle or right
 * middle, each flush inside that edge. All bolts use one image whose size is read once when the
 * class loads.
 */
package calralia.web.vml.network.ui;

import java.awt.Image;
import java.awt.Rectangle;

import calralia.Card;
import calralia.CalraLiaUtil;
import calralia.base.A.A.F;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class CardVMLUI extends NodeVMLUI {

	private static final String BOLT_IMAGE_PATH = "/resource/image/calralia/bolt.png";
	/**
	 * The image and its size are loaded once and shared by every card.
	 */
	private static final Image BOLT_IMAGE = CalraLiaUtil.getImage(BOLT_IMAGE_PATH);
	private static final int BOLT_WIDTH = BOLT_IMAGE.getWidth(null);
	private static final int BOLT_HEIGHT = BOLT_IMAGE.getHeight(null);

	private Card card;

	public CardVMLUI(TVMLNetwork network, Card card) {
		super(network, card);

		this.card = card;
	}

	@Override
	public VMLStruct toDefaultBodyVML(VMLContext context) {
		VMLStruct defaultVML = super.toDefaultBodyVML(context);
		if (card.getImage() == null) {
			StringBuffer sb = new StringBuffer(defaultVML.getVML());
			// The top and bottom bolts share this x, centred horizontally. For example, a card at
			// x=100 with width 60 and a bolt 16 wide gives x=122.
			int x = card.getLocation().x + card.getWidth() / 2 - BOLT_WIDTH / 2;

			Rectangle bounds;
			int y = card.getLocation().y;
			bounds = new Rectangle(x, y, BOLT_WIDTH, BOLT_HEIGHT);
			if (card.isCardBoltTop()) {
				F.A(context, sb, card.getID(), BOLT_IMAGE_PATH, bounds, null, F.A(element));
			}
			y = card.getLocation().y + card.getHeight() - BOLT_HEIGHT;
			bounds = new Rectangle(x, y, BOLT_WIDTH, BOLT_HEIGHT);
			if (card.isCardBoltBottom()) {
				F.A(context, sb, card.getID(), BOLT_IMAGE_PATH, bounds, null, F.A(element));
			}
			// The left and right bolts share this y, centred vertically, with x set flush against
			// the left edge and then the right edge.
			x = card.getLocation().x;
			y = card.getLocation().y + card.getHeight() / 2 - BOLT_HEIGHT / 2;
			bounds = new Rectangle(x, y, BOLT_WIDTH, BOLT_HEIGHT);
			if (card.isCardBoltLeft()) {
				F.A(context, sb, card.getID(), BOLT_IMAGE_PATH, bounds, null, F.A(element));
			}
			x = card.getLocation().x + card.getWidth() - BOLT_WIDTH;
			bounds = new Rectangle(x, y, BOLT_WIDTH, BOLT_HEIGHT);
			if (card.isCardBoltRight()) {
				F.A(context, sb, card.getID(), BOLT_IMAGE_PATH, bounds, null, F.A(element));
			}
			// Only the markup is replaced; the parent's bounds are kept as returned.
			defaultVML.setVML(sb.toString());
		}
		return defaultVML;
	}
}
