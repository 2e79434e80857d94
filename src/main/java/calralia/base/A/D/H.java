/*
 * Scales a dash pattern, counted in line widths, by the stroke width into a butt-capped
 * BasicStroke; SOLID has no pattern and gets a plain stroke.
 */
package calralia.base.A.D;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Makes the strokes of one line style, its dashes in line widths.
 */
public class H {

    public static final H SOLID = new H(null);
    public static final H DASHED = new H(new float[]{4, 2});
    public static final H DOTTED = new H(new float[]{1, 1});

    private float[] dashes;

    private H(float[] dashes) {
        this.dashes = dashes;
    }

    public Stroke A(int width) {
        if (dashes == null) {
            return new BasicStroke(width);
        }
        float[] scaled = new float[dashes.length];
        for (int i = 0; i < dashes.length; i++) {
            // DASHED at width 3 gives 12, 6; width 0 still scales by 1, giving 4, 2.
            scaled[i] = dashes[i] * Math.max(1, width);
        }
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, scaled, 0.0f);
    }
}
