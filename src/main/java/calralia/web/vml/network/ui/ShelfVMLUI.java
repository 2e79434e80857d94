/*
 * Adds one rectangle per piece of equipment to the default shelf body, each at that equipment's
 * bounds, in the shelf's paint body color and render alpha.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Rectangle;

import calralia.Shelf;
import calralia.base.A.A.C;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class ShelfVMLUI extends NodeVMLUI {

    private Shelf shelf;

    public ShelfVMLUI(TVMLNetwork network, Shelf shelf) {
        super(network, shelf);
        this.shelf = shelf;
    }

    public VMLStruct toDefaultBodyVML(VMLContext context) {
        VMLStruct struct = super.toDefaultBodyVML(context);
        int count = shelf.getEquipCount();
        // A count of zero or less returns the parent's struct untouched.
        if (count > 0) {
            StringBuffer sb = new StringBuffer(struct.getVML());
            float alpha = getRenderAlpha();
            Color color = getPaintBodyColor(shelf.getBodyColor());
            for (int i = 0; i < count; i++) {
                Rectangle rect = shelf.getEquipBoundsByIndex(i);
                C.A(context, sb, color, rect.x, rect.y, rect.width, rect.height, false, alpha);
            }
            // The struct from the parent is changed in place and returned, with the rectangles
            // placed after the body markup.
            struct.setVML(sb.toString());
            return struct;
        } else {
            return struct;
        }
    }
}
