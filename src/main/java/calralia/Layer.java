/*
 * A layer's ID and four flags, all true until set. LayerModel finds an element's layer by
 * comparing this ID with the element's layer ID. It then answers whether the element is visible,
 * movable, selectable or resizable from these flags.
 */
package calralia;

public class Layer {

    private Object id;
    private boolean visible = true;
    private boolean movable = true;
    private boolean selectable = true;
    private boolean resizable = true;

    public Layer(Object id) {
        this.id = id;
    }

    public Object getID() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isMovable() {
        return movable;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isResizable() {
        return resizable;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }
}
