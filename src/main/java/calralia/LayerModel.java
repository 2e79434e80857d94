package calralia;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers in drawing order. It starts with the default layer, which holds every element whose
 * layer was not set. An element whose layer is not in the model is in none: it is neither visible,
 * movable, selectable nor resizable.
 */
public class LayerModel {

    public static final Object DEFAULT_LAYER_ID = "default";

    private List layers = new ArrayList();

    public LayerModel() {
        // Only addLayer changes the list, so the default layer always stays at index 0.
        addLayer(new Layer(DEFAULT_LAYER_ID));
    }

    public void addLayer(Layer layer) {
        // There is no check for duplicate IDs. A later layer whose ID is already present is never
        // found by getLayer.
        layers.add(layer);
    }

    public int size() {
        return layers.size();
    }

    public Layer getLayerByIndex(int index) {
        return (Layer) layers.get(index);
    }

    public boolean contains(Element element, Layer layer) {
        // The layer ID must not be null, because it is compared with equals.
        return layer.getID().equals(element.getLayerID());
    }

    private Layer getLayer(Element element) {
        // The first layer whose ID matches wins.
        for (int i = 0; i < layers.size(); i++) {
            if (contains(element, getLayerByIndex(i))) {
                return getLayerByIndex(i);
            }
        }
        return null;
    }

    public boolean isVisible(Element element) {
        Layer layer = getLayer(element);
        // If no layer matches, every test answers false.
        return layer != null && layer.isVisible();
    }

    public boolean isMovable(Element element) {
        Layer layer = getLayer(element);
        return layer != null && layer.isMovable();
    }

    public boolean isSelectable(Element element) {
        Layer layer = getLayer(element);
        return layer != null && layer.isSelectable();
    }

    public boolean isResizable(Element element) {
        Layer layer = getLayer(element);
        return layer != null && layer.isResizable();
    }
}
