package calralia;

import java.awt.Rectangle;

/**
 * A slot holds its equips one above the other.
 */
public class Slot extends Node {

    public int getEquipCount() {
        return getInt("equip.count");
    }

    /**
     * The index-th of equip.count equal rows of the body.
     */
    public Rectangle getEquipBoundsByIndex(int index) {
        Rectangle r = getBounds();
        int count = getEquipCount();
        // equip.count must be above zero. Each edge is computed from the full height, so the rows
        // tile with no gaps: a height of 30 and a count of 4 give y offsets 0, 7, 15, 22, 30.
        int y = r.y + r.height * index / count;
        return new Rectangle(r.x, y, r.width, r.y + r.height * (index + 1) / count - y);
    }
}
