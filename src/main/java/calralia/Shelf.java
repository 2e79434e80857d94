package calralia;

import java.awt.Rectangle;

/**
 * A shelf holds its equips side by side.
 */
public class Shelf extends Node {

    public int getEquipCount() {
        return getInt("equip.count");
    }

    /**
     * The index-th of equip.count equal columns of the body.
     */
    public Rectangle getEquipBoundsByIndex(int index) {
        Rectangle r = getBounds();
        int count = getEquipCount();
        // equip.count must be above zero. Each edge is computed from the full width, so the
        // columns tile with no gaps: a width of 30 and a count of 4 give x offsets 0, 7, 15, 22,
        // 30 and widths 7, 8, 7, 8.
        int x = r.x + r.width * index / count;
        return new Rectangle(x, r.y, r.x + r.width * (index + 1) / count - x, r.height);
    }
}
