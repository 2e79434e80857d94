/*
 * The contract for every element renderer: produce VML markup with bounds for a context, and
 * report the element's hotspot point.
 */
package calralia.web.vml.network.ui;

import java.awt.Point;

import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

public interface ElementVMLUI {
	public VMLStruct toVML(VMLContext vmlContext);

	public Point getHotspot(VMLContext context);

}
