/*
 * Holds a shared Generator that returns an element's "select.color" client property; the argument
 * must be an AbstractElement.
 */
package calralia.base.A.F.E;

import calralia.AbstractElement;
import calralia.Generator;

public class E {

    /**
     * The default select color: the element's "select.color".
     */
    public static final Generator A = new Generator() {
        public Object generate(Object element) {
            return ((AbstractElement) element).getClientProperty("select.color");
        }
    };
}
