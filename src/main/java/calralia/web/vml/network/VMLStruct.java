/*
 * Pairs a VML fragment with the area it covers; toString returns the raw VML, and the bounds are
 * used to grow the drawing size.
 */
package calralia.web.vml.network;

import java.awt.Rectangle;
import java.io.Serializable;

public class VMLStruct implements Serializable {

    /**
     * Has empty VML and null bounds, so it adds no text and leaves the size unchanged.
     */
    public static final VMLStruct EMPTY = new VMLStruct();
    private String vml;
    private Rectangle bounds;

    private VMLStruct() {
        vml = "";
    }

    /**
     * Bounds are cloned here and in getBounds, so no Rectangle is shared with callers; null stays
     * null.
     */
    public VMLStruct(String vml, Rectangle bounds) {
        this.vml = vml;
        if (bounds != null) {
            this.bounds = (Rectangle) bounds.clone();
        }
    }

    public Rectangle getBounds() {
        if (bounds != null) {
            return (Rectangle) bounds.clone();
        } else {
            return null;
        }
    }

    public String getVML() {
        return vml;
    }

    public void setVML(String vml) {
        this.vml = vml;
    }

    public String toString() {
        return vml;
    }
}
