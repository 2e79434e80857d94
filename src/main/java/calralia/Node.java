/*
 * A box-shaped element 30 by 30 by default, whose bounds are its location and size. Its image is
 * loaded from the image URL as a class path resource.
 */
package calralia;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Node extends BaseElement {

    private Dimension size = new Dimension(30, 30);

    /**
     * Copies the dimension, so later changes to the caller's object do not resize the node.
     */
    public void setSize(Dimension size) {
        this.size = new Dimension(size);
    }

    public int getWidth() {
        return size.width;
    }

    public int getHeight() {
        return size.height;
    }

    public Rectangle getBounds() {
        return new Rectangle(getLocation(), size);
    }

    /**
     * The icon of the image URL, null without one.
     */
    public ImageIcon getImage() {
        // Null also when the URL names no resource on the class path.
        return getImageURL() == null ? null : CalraLiaUtil.getImageIcon(getImageURL());
    }
}
