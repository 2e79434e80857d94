/*
 * Adds one rectangle per piece of equipment to the default slot body, in the slot's paint body
 * color and render alpha, with each rectangle slightly enlarged.
 */
package calralia.web.vml.network.ui;

import java.awt.Color;
import java.awt.Rectangle;

import calralia.Slot;
import calralia.base.A.A.C;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class SlotVMLUI extends NodeVMLUI {

    private Slot slot;

    public SlotVMLUI(TVMLNetwork network, Slot slot) {
        super(network, slot);
        this.slot = slot;
    }

    public VMLStruct toDefaultBodyVML(VMLContext context) {
        VMLStruct struct = super.toDefaultBodyVML(context);
        int count = slot.getEquipCount();
        // With no equipment, the parent struct is returned as it is.
        if (count > 0) {
            StringBuffer sb = new StringBuffer(struct.getVML());
            float alpha = getRenderAlpha();
            Color color = getPaintBodyColor(slot.getBodyColor());
            for (int i = 0; i < count; i++) {
                Rectangle rect = slot.getEquipBoundsByIndex(i);
                // Only the left and top edges grow, by one pixel each: bounds (10, 20, 30, 8)
                // become (9, 19, 31, 9), so the right edge stays at 40 and the bottom at 28.
                C.A(context, sb, color, rect.x - 1, rect.y - 1, rect.width + 1, rect.height + 1, false, alpha);
            }
            struct.setVML(sb.toString());
            return struct;
        } else {
            return struct;
        }
    }
}
