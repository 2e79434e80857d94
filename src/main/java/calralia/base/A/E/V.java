package calralia.base.A.E;

import calralia.Element;
import calralia.Group;

public class V {

    /**
     * True for an expanded group, which draws its group shape instead of a node body.
     */
    public static boolean C(Element element) {
        // A non-group element, or a collapsed group, gives false.
        return element instanceof Group && ((Group) element).isExpand();
    }
}
