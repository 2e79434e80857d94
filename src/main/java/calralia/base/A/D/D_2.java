package calralia.base.A.D;

import calralia.Element;
import calralia.Group;
import calralia.TSubNetwork;
import calralia.VisibleFilter;
import calralia.base.A.I.A;

/**
 * The default visible filter: hides an element inside a collapsed group, and one whose nearest
 * sub-network ancestor is not the network's current sub-network (null: the top level).
 */
public class D_2 implements VisibleFilter {

    private A network;

    public D_2(A network) {
        this.network = network;
    }

    public boolean isVisible(Element element) {
        TSubNetwork subNetwork = null;
        // Every ancestor is checked, so a collapsed group anywhere above hides the element.
        for (Element parent = element.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Group && !((Group) parent).isExpand()) {
                return false;
            }
            // Only the nearest sub-network ancestor counts.
            if (subNetwork == null && parent instanceof TSubNetwork) {
                subNetwork = (TSubNetwork) parent;
            }
        }
        // Compared by identity; an element with no sub-network ancestor shows only when the
        // current sub-network is null.
        return subNetwork == network.getCurrentSubNetwork();
    }
}
