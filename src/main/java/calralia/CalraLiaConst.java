package calralia;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Stroke;

public class CalraLiaConst {

    /**
     * This is one shared instance, and a Dimension's fields are public and writable, so it must
     * not be changed.
     */
    public static final Dimension EMPTY_DIMENSION = new Dimension(0, 0);

    public static final Stroke DOUBLE_WIDTH_STROKE = new BasicStroke(2);

    /**
     * Positions on an element's bounds, row by row from the top-left corner to the bottom-right
     * one, then the element's hotspot.
     */
    public static final int POSITION_TOPLEFT = 1;
    /**
     * For positions 1 to 9, the row is (p - 1) / 3 and the column is (p - 1) % 3. For example,
     * POSITION_RIGHT (6) is row 1, column 2.
     */
    public static final int POSITION_TOP = 2;
    public static final int POSITION_TOPRIGHT = 3;
    public static final int POSITION_LEFT = 4;
    public static final int POSITION_CENTER = 5;
    public static final int POSITION_RIGHT = 6;
    public static final int POSITION_BOTTOMLEFT = 7;
    public static final int POSITION_BOTTOM = 8;
    public static final int POSITION_BOTTOMRIGHT = 9;
    /**
     * For a BTSAntenna, the hotspot is its arrow tip.
     */
    public static final int POSITION_HOTSPOT = 10;
}
