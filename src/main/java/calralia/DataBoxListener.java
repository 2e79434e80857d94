/*
 * Receives a TDataBox's changes, called after the box's lists have already changed.
 */
package calralia;

import java.util.EventListener;

public interface DataBoxListener extends EventListener {

    public void elementAdded(DataBoxEvent e);

    public void elementRemoved(DataBoxEvent e);

    public void elementsCleared(DataBoxEvent e);
}
