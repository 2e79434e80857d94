/*
 * Maps an integer link style to a stroke constant of H, treating every value except DASHED and
 * DOTTED as solid.
 */
package calralia.base.A.E;

import calralia.base.A.D.H;

/**
 * Link styles.
 */
public class J {

    public static final int SOLID = 0;
    public static final int DASHED = 1;
    public static final int DOTTED = 2;

    public static H A(int linkStyle) {
        if (linkStyle == DASHED) {
            return H.DASHED;
        }
        if (linkStyle == DOTTED) {
            return H.DOTTED;
        }
        return H.SOLID;
    }
}
