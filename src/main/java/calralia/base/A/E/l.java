package calralia.base.A.E;

import calralia.Element;
import calralia.Generator;
import calralia.web.vml.network.TVMLNetwork;

public class l {

    /**
     * The label text of an element, from the network's label generator.
     */
    public static String A(TVMLNetwork network, Element element) {
        Generator generator = network.getElementLabelGenerator();
        // No generator, or a null label, gives null rather than a string.
        Object label = generator == null ? null : generator.generate(element);
        return label == null ? null : label.toString();
    }
}
