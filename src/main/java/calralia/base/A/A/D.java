package calralia.base.A.A;

import java.awt.Color;

import calralia.BTSAntenna;
import calralia.BaseElement;
import calralia.Group;
import calralia.base.A.E.L;
import calralia.web.vml.network.VMLContext;

/**
 * Fill texts: a v:fill child for the primitives of C, or null for no fill.
 */
public class D {

    /**
     * A null color gives null, which the primitives of C draw as not filled.
     */
    public static String A(VMLContext ctx, Color color, float alpha) {
        if (color == null) {
            return null;
        }
        return new StringBuffer("<v:fill color='").append(L.A(color, false)).append("' opacity='").append(alpha).append("'/>").toString();
    }

    /**
     * The element's body color at its render alpha, when its body is filled.
     */
    public static String A(VMLContext ctx, BaseElement element) {
        if (!element.isBodyFill()) {
            return null;
        }
        // The generator may replace the body color; the opacity comes from "render.alpha".
        return A(ctx, F.A(element.getBodyColor(), element), F.A(element));
    }

    public static String A(VMLContext ctx, Group group, float alpha) {
        // The group fill color also passes through the body color generator.
        return A(ctx, F.A(group.getGroupFillColor(), group), alpha);
    }

    /**
     * The antenna's body color fading to a lighter tone.
     */
    public static String C(VMLContext ctx, BTSAntenna antenna) {
        Color color = F.A(antenna.getBodyColor(), antenna);
        // The gradient runs to the brighter tone, at the element's render alpha.
        return new StringBuffer("<v:fill type='gradient' color='").append(L.A(color, false)).append("' color2='")
                .append(L.A(color.brighter(), false)).append("' opacity='").append(F.A(antenna)).append("'/>").toString();
    }
}
