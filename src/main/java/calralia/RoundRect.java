/*
 * Reads the label's font, color and underline flag, which default to Dialog plain 12, black and no
 * underline.
 */
package calralia;

import java.awt.Color;
import java.awt.Font;

/**
 * A capsule with the element's label inside.
 */
public class RoundRect extends Node {

    public Font getLabelFont() {
        return (Font) getClientProperty("label.font");
    }

    public Color getLabelColor() {
        return getColor("label.color");
    }

    public boolean isLabelUnderline() {
        return is("label.underline");
    }
}
