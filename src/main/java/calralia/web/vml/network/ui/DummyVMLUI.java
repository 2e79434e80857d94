/*
 * Dummies render as nothing: toVML returns EMPTY directly, so no v:tv tag is written and nothing
 * is cached or registered in the context.
 */
package calralia.web.vml.network.ui;

import calralia.Dummy;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public class DummyVMLUI extends NodeVMLUI {

	public DummyVMLUI(TVMLNetwork network, Dummy dummy) {
		super(network, dummy);
	}

	@Override
	public VMLStruct toVML(VMLContext vmlContext) {
		return VMLStruct.EMPTY;
	}
}
