package calralia;

import java.util.EventObject;

public class DataBoxEvent extends EventObject {

    private Element element;

    public DataBoxEvent(TDataBox source, Element element) {
        // The source is always the data box that fired the event.
        super(source);
        this.element = element;
    }

    /**
     * The element added or removed; null when the box was cleared.
     */
    public Element getElement() {
        return element;
    }
}
