/*
 * Tests TVMLNetwork.toVML and the network's element checks on a TDataBox. It covers the document
 * wrapper and drawn size, element order and where alarms go, and how layers, client properties and
 * filters decide what is drawn, movable, selectable and resizable. It also covers drilling into a
 * sub-network with its backgrounds, and the per-element UI cache. Each test gives VMLContext a
 * temporary folder to write into.
 */
package calralia.web.vml.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Polygon;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import calralia.Element;
import calralia.Layer;
import calralia.Link;
import calralia.Node;
import calralia.PolySubNetwork;
import calralia.ResizableFilter;
import calralia.TDataBox;
import calralia.network.background.Background;
import calralia.network.background.VMLBackground;
import calralia.web.vml.network.ui.ElementVMLUI;
import calralia.web.vml.network.ui.NodeVMLUI;

public class TVMLNetworkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sets the location before adding the node and returns it, so a call can create, place and add
     * in one expression.
     */
    static Node add(TDataBox box, Node node, int x, int y) {
        node.setLocation(new Point(x, y));
        box.addElement(node);
        return node;
    }

    /**
     * This is the attribute text toVML writes into an element's tag; tests look for it with
     * contains and indexOf to check whether the element was drawn and in what order.
     */
    static String id(Element element) {
        return "id='" + element.getID() + "'";
    }

    /**
     * Router gives no UI class, and the last test expects loading to fail with a message naming
     * RouterVMLUI.
     */
    static class Router extends Node {
    }

    /**
     * Switch returns a whole class name containing dots, so its UI is NodeVMLUI and not one looked
     * up by the default ID.
     */
    static class Switch extends Node {
        public String getVMLUIClassID() {
            return NodeVMLUI.class.getName();
        }
    }

    /**
     * Implements both background interfaces so toVML writes its name as a marker comment that the
     * tests can find.
     */
    static class Painted implements Background, VMLBackground {
        private String name;

        Painted(String name) {
            this.name = name;
        }

        public String toVML(VMLContext context) {
            return "<!--" + name + "-->";
        }
    }

    @Test
    public void toVMLWrapsBackgroundElementsAndAlarmsAndGrowsTheSize() {
        TDataBox box = new TDataBox();
        Node first = add(box, new Node(), 10, 10);
        Node far = add(box, new Node(), 900, 650);
        first.putClientProperty("alarm.text", "down");
        VMLContext ctx = new VMLContext(folder.getRoot().getPath());
        String vml = new TVMLNetwork(box).toVML(ctx);

        assertTrue(vml.startsWith("<xml") && vml.endsWith("</xml>\n"));
        // The node at 900,650 grows the drawn area to 930 by 680, which is its location plus the
        // 30-pixel node size on each axis.
        assertTrue(vml.contains("left:0;top:0;width:930;height:680' coordorigin='0,0' coordsize='930,680' path='m 0,0 l 930,0 l 930,680"));
        // The node added later is written before the one added first.
        assertTrue(vml.indexOf(id(far)) < vml.indexOf(id(first)));
        // With the context's default settings, the alarm text comes after the last closing element
        // tag, not inside the node's markup.
        assertTrue(vml.indexOf(">down<") > vml.lastIndexOf("</v:tv>"));
        // After toVML the context holds no VML struct for the far node.
        assertNull(ctx.getVMLStruct(far));

        // showInWeb changes the wrapper from an xml document to an html page, with the shapes
        // written inside the body.
        ctx.setShowInWeb(true);
        vml = new TVMLNetwork(box).toVML(ctx);
        assertTrue(vml.startsWith("<html") && vml.contains("<body>\n<v:shape") && vml.endsWith("</html>\n"));
    }

    @Test
    public void filtersAndLayersDecideWhatIsDrawnAndAllowed() {
        TDataBox box = new TDataBox();
        Node fixed = add(box, new Node(), 10, 10);
        Node hidden = add(box, new Node(), 50, 10);
        Node lost = add(box, new Node(), 90, 10);
        Link link = new Link(fixed, hidden);
        box.addElement(link);
        Layer back = new Layer("back");
        back.setVisible(false);
        back.setMovable(false);
        box.getLayerModel().addLayer(back);
        hidden.setLayerID("back");
        // This layer ID matches no layer in the box, so the node is neither visible nor
        // selectable.
        lost.setLayerID("nowhere");
        fixed.putClientProperty("movable", Boolean.FALSE);
        TVMLNetwork network = new TVMLNetwork(box);

        String vml = network.toVML(new VMLContext(folder.getRoot().getPath()));
        // The movable=false client property is written as elementMovable='false' on the tag.
        assertTrue(vml.contains(id(fixed) + " elementMovable='false' x="));
        assertFalse(vml.contains(id(hidden)) || vml.contains(id(lost)));
        // One node is fixed by its property and the other by its layer's setMovable(false); the
        // link is not movable either.
        assertFalse(network.isMovable(fixed) || network.isMovable(hidden) || network.isMovable(link));
        assertFalse(network.isVisible(lost) || network.isSelectable(lost));
        // A layer that is invisible still leaves its nodes selectable.
        assertTrue(network.isSelectable(hidden));

        // The node is not resizable before a filter is set. Even a filter that accepts everything
        // still leaves the node on the missing layer unresizable.
        assertFalse(network.isResizable(hidden));
        network.setResizableFilter(new ResizableFilter() {
            public boolean isResizable(Element element) {
                return true;
            }
        });
        assertTrue(network.isResizable(hidden));
        assertFalse(network.isResizable(lost));

        // Once the movable filters are cleared, the movable=false property no longer counts.
        network.clearMovableFilters();
        assertTrue(network.isMovable(fixed));
    }

    @Test
    public void subNetworkDrillDownDrawsOnlyItsChildrenOverItsBackground() {
        TDataBox box = new TDataBox();
        Node top = add(box, new Node(), 10, 10);
        PolySubNetwork sub = new PolySubNetwork(new Polygon(new int[]{100, 150, 120}, new int[]{0, 0, 50}, 3));
        box.addElement(sub);
        Node inner = new Node();
        sub.addChild(inner);
        // inner is a child of the sub-network, so at the top level only top and sub are drawn.
        add(box, inner, 200, 200);
        box.setBackground(new Painted("net"));
        TVMLNetwork network = new TVMLNetwork(box);
        VMLContext ctx = new VMLContext(folder.getRoot().getPath());

        String vml = network.toVML(ctx);
        assertTrue(vml.contains(id(top)) && vml.contains(id(sub)) && !vml.contains(id(inner)));
        // At the top level the box's own background is drawn and no white fill appears.
        assertTrue(vml.contains("<!--net-->") && !vml.contains("#ffffff"));

        // Drilling into sub draws only its children. Since sub has no background of its own, a
        // white fill replaces the box's background.
        network.setCurrentSubNetwork(sub);
        vml = network.toVML(ctx);
        assertTrue(!vml.contains(id(top)) && !vml.contains(id(sub)) && vml.contains(id(inner)));
        assertTrue(!vml.contains("<!--net-->") && vml.contains("#ffffff"));

        // This flag lets the box background show through inside the sub-network.
        network.setApplyBackgroundThroughSubNetwork(true);
        assertTrue(network.toVML(ctx).contains("<!--net-->"));

        network.setCurrentBackground(new Painted("sub"));
        vml = network.toVML(ctx);
        // The sub-network's own background is written before the first element tag.
        assertTrue(vml.indexOf("<!--sub-->") < vml.indexOf("<v:tv"));
        // Setting the current background leaves the box's background as the network background.
        assertSame(box.getBackground(), network.getNetworkBackground());

        // A background that is only a Background draws nothing, yet it still removes the white
        // fill.
        network.setCurrentBackground(new Background() {
        });
        assertFalse(network.toVML(ctx).contains("#ffffff"));
    }

    @Test
    public void elementUIsAreCachedUntilTheirElementLeavesTheBox() {
        TDataBox box = new TDataBox();
        Node node = add(box, new Node(), 10, 10);
        TVMLNetwork network = new TVMLNetwork(box);

        ElementVMLUI ui = network.getElementVMLUI(node);
        assertTrue(ui instanceof NodeVMLUI);
        // A second lookup returns the same cached UI.
        assertSame(ui, network.getElementVMLUI(node));
        box.removeElement(node);
        // Once the node leaves the box, the lookup gives null.
        assertNull(network.getElementVMLUI(node));
        box.addElement(node);
        ui = network.getElementVMLUI(node);
        // clear empties the cache as well, so adding the node again gives a new UI instance.
        box.clear();
        box.addElement(node);
        assertNotSame(ui, network.getElementVMLUI(node));

        Router router = (Router) add(box, new Router(), 10, 10);
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error is captured so the load-failure message can be checked, and the finally
        // block restores it even when an assertion fails.
        System.setErr(new PrintStream(printed));
        try {
            assertNull(network.getElementVMLUI(router));
            // An element whose UI fails to load is skipped, and the other elements are still
            // drawn.
            assertTrue(network.toVML(new VMLContext(folder.getRoot().getPath())).contains(id(node)));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("Can't load UI class 'RouterVMLUI'."));
        assertTrue(network.getElementVMLUI(add(box, new Switch(), 10, 10)) instanceof NodeVMLUI);
    }
}
