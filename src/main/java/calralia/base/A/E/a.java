/*
 * Reads an element's client property as an int or as a Color; J fails when the value is missing or
 * is not a Number.
 */
package calralia.base.A.E;

import java.awt.Color;

import calralia.AbstractElement;

/**
 * Typed client properties of an element.
 */
public class a {

    public static int J(AbstractElement element, String key) {
        return ((Number) element.getClientProperty(key)).intValue();
    }

    public static Color P(AbstractElement element, String key) {
        return (Color) element.getClientProperty(key);
    }
}
