package calralia.base.A.A;

import java.awt.Stroke;

import calralia.AbstractElement;

public class A {

    /**
     * The stroke an element holds under the key.
     */
    public static Stroke A(AbstractElement element, String key) {
        // Null when nothing is held under the key; a value that is not a Stroke throws
        // ClassCastException.
        return (Stroke) element.getClientProperty(key);
    }
}
