/*
 * Keeps elements in insertion order in a list and indexed by ID in a map, and tells listeners
 * after each change. addElement, removeElement and clear update both collections before notifying.
 * Each box owns its layer model, which starts with the default layer, and its background.
 */
package calralia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import calralia.network.background.Background;

/**
 * Holds the elements in the order they were added, their layers and the background.
 */
public class TDataBox {

    private List elements = new ArrayList();
    /**
     * Keyed by getID. Adding the same element twice puts it in the list twice but the map once.
     * One removal then clears the map entry while one list entry remains.
     */
    private Map elementsByID = new HashMap();
    private List listeners = new ArrayList();
    private LayerModel layerModel = new LayerModel();
    private Background background;

    public void addDataBoxListener(DataBoxListener listener) {
        listeners.add(listener);
    }

    public void removeDataBoxListener(DataBoxListener listener) {
        listeners.remove(listener);
    }

    public LayerModel getLayerModel() {
        return layerModel;
    }

    public void addElement(Element element) {
        elements.add(element);
        elementsByID.put(element.getID(), element);
        DataBoxEvent e = new DataBoxEvent(this, element);
        // Iterates a copy, so a listener may add or remove listeners during notification without a
        // ConcurrentModificationException.
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((DataBoxListener) it.next()).elementAdded(e);
        }
    }

    public void removeElement(Element element) {
        elements.remove(element);
        elementsByID.remove(element.getID());
        DataBoxEvent e = new DataBoxEvent(this, element);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((DataBoxListener) it.next()).elementRemoved(e);
        }
    }

    public void clear() {
        elements.clear();
        elementsByID.clear();
        // A clear carries a null element, since no single element is affected.
        DataBoxEvent e = new DataBoxEvent(this, null);
        for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
            ((DataBoxListener) it.next()).elementsCleared(e);
        }
    }

    /**
     * The list's own iterator: removing or adding through it changes neither the ID map nor the
     * listeners.
     */
    public ListIterator listIterator(int index) {
        return elements.listIterator(index);
    }

    public int size() {
        return elements.size();
    }

    public boolean contains(Element element) {
        return elements.contains(element);
    }

    public boolean containsByID(Object id) {
        return elementsByID.containsKey(id);
    }

    public Background getBackground() {
        return background;
    }

    public void setBackground(Background background) {
        this.background = background;
    }
}
