package calralia.base.A.G;

import calralia.web.vml.network.VMLContext;

public class C {

    public static void A(VMLContext ctx, StringBuffer sb) {
        // Nothing is added after the elements.
    }
}
