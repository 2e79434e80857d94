package calralia;

import java.awt.Rectangle;

/**
 * An element of a data box: a node, a group, a link and so on.
 */
public interface Element {

    public Object getID();

    /**
     * The name of the UI class that draws this element, looked up in TVMLNetwork.VML_DIRECTORY.
     */
    public String getVMLUIClassID();

    public Rectangle getBounds();

    public Element getParent();

    /**
     * Matched with equals against the layer IDs in a LayerModel.
     */
    public Object getLayerID();
}
