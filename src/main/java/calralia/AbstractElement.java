/*
 * Gives every element an ID, a name, a location, an image URL, a parent and children, a layer ID
 * and client properties. Style getters here and in subclasses read a key through
 * getClientProperty, which falls back to the TUIManager default when the element has no value of
 * its own. The typed helpers cast whatever comes back, so a key needs a value of the right type on
 * the element or in TUIManager.
 */
package calralia;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Identity and structure are plain fields. Style values are client properties that fall back to
 * the TUIManager default of their key.
 */
public abstract class AbstractElement implements Element {

    /**
     * Counter shared by all subclasses, so IDs run "E0", "E1", ... in construction order across
     * every element type.
     */
    private static int nextID = 0;

    private Object id = new StringBuffer("E").append(nextID()).toString();
    private String name;
    private Point location = new Point();
    private String imageURL;
    private Element parent;
    private List children = new ArrayList();
    private Object layerID = LayerModel.DEFAULT_LAYER_ID;
    private Map clientProperties = new HashMap();

    /**
     * Synchronized so elements built on different threads never get the same number.
     */
    private static synchronized int nextID() {
        return nextID++;
    }

    public Object getID() {
        return id;
    }

    /**
     * Built from the runtime class, so a Node gives "NodeVMLUI" and a Group gives "GroupVMLUI".
     */
    public String getVMLUIClassID() {
        return new StringBuffer(getClass().getSimpleName()).append("VMLUI").toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a copy, so moving the returned point does not move the element.
     */
    public Point getLocation() {
        return new Point(location);
    }

    public void setLocation(Point location) {
        this.location = new Point(location);
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public Element getParent() {
        return parent;
    }

    public List getChildren() {
        return children;
    }

    /**
     * Appends the child and sets its parent here; this is the only place either side of the link
     * is set.
     */
    public void addChild(AbstractElement child) {
        children.add(child);
        child.parent = this;
    }

    public Object getLayerID() {
        return layerID;
    }

    public void setLayerID(Object layerID) {
        this.layerID = layerID;
    }

    public void putClientProperty(Object key, Object value) {
        clientProperties.put(key, value);
    }

    public Object getClientProperty(Object key) {
        // containsKey rather than a null check, so an element's explicit null hides a non-null
        // default.
        if (clientProperties.containsKey(key)) {
            return clientProperties.get(key);
        }
        return TUIManager.get(key);
    }

    public boolean isBorderUnderneath() {
        return is("border.underneath");
    }

    /**
     * Throws NullPointerException when the key has no value here and no default, and
     * ClassCastException when the value is not a Boolean.
     */
    protected boolean is(String key) {
        return ((Boolean) getClientProperty(key)).booleanValue();
    }

    protected int getInt(String key) {
        return ((Number) getClientProperty(key)).intValue();
    }

    protected Color getColor(String key) {
        return (Color) getClientProperty(key);
    }
}
