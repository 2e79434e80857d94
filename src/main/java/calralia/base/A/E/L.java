package calralia.base.A.E;

import java.awt.Color;

/**
 * Colors as markup text.
 */
public class L {

    /**
     * "#rrggbb", or "rgb(r,g,b)" when asked; "none" for no color.
     */
    public static String A(Color color, boolean rgb) {
        if (color == null) {
            return "none";
        }
        if (rgb) {
            return new StringBuffer("rgb(").append(color.getRed()).append(",").append(color.getGreen()).append(",").append(color.getBlue()).append(")").toString();
        }
        // Forcing the alpha byte on keeps eight hex digits, so substring(2) leaves six: red gives
        // #ff0000.
        return "#" + Integer.toHexString(color.getRGB() | 0xff000000).substring(2);
    }
}
