package calralia.base.A.D;

import calralia.AbstractElement;
import calralia.Element;
import calralia.MovableFilter;

public class A_2 {

    /**
     * The default movable filter: the element's own "movable" property.
     */
    public static final MovableFilter D = new MovableFilter() {
        public boolean isMovable(Element element) {
            // The element must be an AbstractElement that holds a Boolean under "movable", or this
            // throws.
            return ((Boolean) ((AbstractElement) element).getClientProperty("movable")).booleanValue();
        }
    };
}
