/*
 * Gives a text node no body markup by returning the shared VMLStruct.EMPTY instead of the
 * inherited default body.
 */
package calralia.web.vml.network.ui;

import calralia.Text;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class TextVMLUI extends NodeVMLUI {

    public TextVMLUI(TVMLNetwork network, Text text) {
        super(network, text);
    }

    public VMLStruct toDefaultBodyVML(VMLContext context) {
        return VMLStruct.EMPTY;
    }
}
