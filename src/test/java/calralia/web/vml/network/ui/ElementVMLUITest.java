/*
 * Each test gets a fresh box, network and context from setUp, with alarms set to draw inline. It
 * then reads one element's markup and checks the paths, colors and images produced from location,
 * size and client properties. tearDown resets the two static TUIManager color generators so that a
 * color set in one test cannot reach the next. The asserted coordinates follow from the 30-pixel
 * default node size used throughout.
 */
package calralia.web.vml.network.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;
import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import calralia.AbstractElement;
import calralia.BTSAntenna;
import calralia.CalraLiaConst;
import calralia.Card;
import calralia.Dummy;
import calralia.Element;
import calralia.Generator;
import calralia.Group;
import calralia.Link;
import calralia.Node;
import calralia.PolyLine;
import calralia.PolySubNetwork;
import calralia.RoundRect;
import calralia.Segment;
import calralia.ShapeLink;
import calralia.ShapeNode;
import calralia.Shelf;
import calralia.Slot;
import calralia.TDataBox;
import calralia.TUIManager;
import calralia.Text;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

/**
 * Each kind of element through TVMLNetwork.toVML, as a caller renders it.
 */
public class ElementVMLUITest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Replaces the border markup with a marker comment, so tests can see where the border sits
     * relative to the fill.
     */
    public static class BorderedNodeVMLUI extends NodeVMLUI {
        public BorderedNodeVMLUI(TVMLNetwork network, Node node) {
            super(network, node);
        }

        protected VMLStruct toBorderVML(VMLContext context) {
            return new VMLStruct("<!--border-->", null);
        }
    }

    private TDataBox box;
    private TVMLNetwork network;
    private VMLContext ctx;

    @Before
    public void setUp() {
        box = new TDataBox();
        network = new TVMLNetwork(box);
        ctx = new VMLContext(folder.getRoot().getPath());
        // Keeps alarm text inside each element's markup, where render can find it; the last test
        // turns this back on.
        ctx.setShowAlarmOnTop(false);
    }

    @After
    public void tearDown() {
        // Both generators are static, so leaving them set would change the colors in later tests.
        TUIManager.setElementStateOutlineColorGenerator(null);
        TUIManager.setElementBodyColorGenerator(null);
    }

    private Node add(Node node, int x, int y) {
        node.setLocation(new Point(x, y));
        box.addElement(node);
        return node;
    }

    /**
     * Returns a generator that gives the same value for every element.
     */
    private static Generator constant(final Object value) {
        return new Generator() {
            public Object generate(Object object) {
                return value;
            }
        };
    }

    /**
     * The markup of one element, from its v:tv tag to the next one.
     */
    private String render(Element element) {
        // Each call draws the whole network again, so options changed between calls take effect. A
        // negative end means the element is the last one drawn.
        String vml = network.toVML(ctx);
        int start = vml.indexOf("<v:tv id='" + element.getID() + "'");
        int end = vml.indexOf("<v:tv", start + 1);
        return vml.substring(start, end < 0 ? vml.length() : end);
    }

    private static void set(AbstractElement element, String key, Object value) {
        element.putClientProperty(key, value);
    }

    @Test
    public void nodeBodyFollowsFillRaisedGeneratorsAndImage() {
        Node node = add(new Node(), 10, 10);
        String vml = render(node);
        // A default node gives a 30 by 30 body from 10,10 to 40,40, filled but not stroked, then a
        // raised edge along the left and top in a light color.
        assertTrue(vml.contains("path='m 10,10 l 40,10 l 40,40 l 10,40 l 10,10 x e' stroked='f'><v:fill color='#0099cc'"));
        assertTrue(vml.contains("path='m 10,40 l 10,10 l 40,10 e' filled='f' strokecolor='#00daff'"));

        set(node, "body.fill", Boolean.FALSE);
        set(node, "body.raised", Boolean.FALSE);
        vml = render(node);
        assertFalse(vml.contains("<v:fill"));
        // With fill and raised off, the fill disappears and the edge takes a darker color.
        assertTrue(vml.contains("path='m 10,40 l 10,10 l 40,10 e' filled='f' strokecolor='#006b8e'"));

        TUIManager.setElementStateOutlineColorGenerator(constant(Color.RED));
        TUIManager.setElementBodyColorGenerator(constant(Color.GREEN));
        vml = render(node);
        // A state outline color grows the body by 2 on the top and left, to 8,8, with a 2px red
        // stroke. The body color generator replaces the fill color.
        assertTrue(vml.contains("path='m 8,8 l 40,8 l 40,40 l 8,40 l 8,8 x e' strokecolor='#ff0000' strokeweight='2.0px'><v:fill color='#00ff00'"));

        node.setImageURL("/resource/image/calralia/bolt.png");
        vml = render(node);
        // The image is copied into the context folder's image directory and referenced there by
        // its file name.
        assertTrue(vml.contains("<v:image id='img_" + node.getID() + "' src='image/bolt.png' style='position:absolute;left:10;top:10;width:30;height:30'/>"));
        assertTrue(new File(folder.getRoot(), "image/bolt.png").isFile());

        Node bordered = add(new Node() {
            public String getVMLUIClassID() {
                return BorderedNodeVMLUI.class.getName();
            }
        }, 100, 10);
        vml = render(bordered);
        // By default the border comes after the fill; border.underneath moves it before the fill,
        // straight after the opening tag.
        assertTrue(vml.indexOf("<!--border-->") > vml.indexOf("<v:fill"));
        set(bordered, "border.underneath", Boolean.TRUE);
        vml = render(bordered);
        assertTrue(vml.contains(">\n<!--border-->") && vml.indexOf("<!--border-->") < vml.indexOf("<v:fill"));
    }

    @Test
    public void customDrawUsesTheFactoryShapeOutlineAndHotspot() {
        Node node = add(new Node(), 0, 0);
        set(node, "custom.draw", Boolean.TRUE);
        // custom.draw with no factory gives hotspot 27,3 on a 30 by 30 body at the origin.
        assertEquals(new Point(27, 3), network.getElementVMLUI(node).getHotspot(ctx));
        set(node, "custom.draw.shape.factory", Integer.valueOf(2));
        String vml = render(node);
        assertTrue(vml.contains("path='m 30,15 c ") && vml.contains("strokecolor='#000000'"));
        Point hotspot = network.getElementVMLUI(node).getHotspot(ctx);
        // The oval does not contain the corner, and the hotspot lies inside the oval in its
        // top-right quarter.
        assertTrue(new Ellipse2D.Double(0, 0, 30, 30).contains(hotspot) && hotspot.x > 15 && hotspot.y < 15);

        set(node, "custom.draw.outline.color", new Color(100, 100, 100));
        set(node, "custom.draw.outline.3d", Boolean.TRUE);
        vml = render(node);
        // A 3D outline draws the shape, then a darker outline, then a copy shifted by 1,1 with a
        // lighter one. These match Color.darker and brighter on gray 100: 100 × 0.7 = 70 (#46) and
        // 100 / 0.7 ≈ 142 (#8e).
        assertTrue(vml.indexOf("path='m 30,15 c ") < vml.indexOf("#464646") && vml.indexOf("#464646") < vml.indexOf("path='m 31,16 c "));
        assertTrue(vml.indexOf("path='m 31,16 c ") < vml.indexOf("#8e8e8e"));

        set(node, "custom.draw.outline", Boolean.FALSE);
        assertTrue(render(node).contains("stroked='f'"));
    }

    @Test
    public void shapeNodeDrawsItsShapeByOutlineAndFill() {
        ShapeNode node = new ShapeNode(new Polygon(new int[]{0, 20, 10}, new int[]{0, 0, 20}, 3));
        box.addElement(node);
        String vml = render(node);
        // The polygon closes with x. The outline defaults to black at 1px, and a fill follows.
        assertTrue(vml.contains("path='m 0,0 l 20,0 l 10,20 x e' strokecolor='#000000' strokeweight='1.0px'><v:fill"));

        set(node, "custom.draw.fill", Boolean.FALSE);
        assertTrue(render(node).contains("x e' filled='f' strokecolor='#000000'"));

        set(node, "custom.draw.outline.3d", Boolean.TRUE);
        // A 3D outline adds a copy of the polygon shifted by 1,1.
        assertTrue(render(node).contains("path='m 1,1 l 21,1 l 11,21 x e'"));

        set(node, "custom.draw.outline", Boolean.FALSE);
        assertTrue(render(node).contains("x e' stroked='f'><v:fill"));
        TUIManager.setElementStateOutlineColorGenerator(constant(Color.RED));
        // A state outline color brings the stroke back in red at 2px, even with
        // custom.draw.outline off.
        assertTrue(render(node).contains("x e' strokecolor='#ff0000' strokeweight='2.0px'"));
    }

    @Test
    public void groupDrawsItsTypeAroundVisibleChildrenOrCollapsesToANode() {
        Group group = (Group) add(new Group(), 0, 0);
        Node first = new Node();
        Node second = new Node();
        group.addChild(first);
        group.addChild(second);
        add(first, 60, 200);
        add(second, 140, 220);
        set(group, "expand", Boolean.TRUE);
        set(group, "group.handler.visible", Boolean.TRUE);

        String vml = render(group);
        // The expanded group pads its children by 5. first starts at 60,200 and second ends at
        // 140+30, 220+30 = 170,250, which gives 55,195 to 175,255.
        assertTrue(vml.contains("path='m 55,195 l 175,195 l 175,255 l 55,255 l 55,195 x e' strokecolor='#808080'"));
        assertTrue(vml.contains("opacity='0.5'") && vml.contains("src='image/group_expand.png'"));
        // A child on a layer that does not exist is left out, so the shape shrinks around first
        // alone: 55,195 to 95,235.
        second.setLayerID("hidden");
        assertTrue(render(group).contains("path='m 55,195 l 95,195 l 95,235 l 55,235 l 55,195 x e'"));
        second.setLayerID(first.getLayerID());
        // Expected v:shape counts for each group type, indexed by type. Types 3 and 6 draw no
        // curves.
        int[] shapes = {0, 1, 2, 3, 1, 1, 3};
        for (int type = 2; type <= 6; type++) {
            set(group, "group.type", Integer.valueOf(type));
            set(group, "group.3d", Boolean.TRUE);
            vml = render(group);
            // Splitting on the tag and subtracting one counts how many times it occurs.
            assertEquals(shapes[type], vml.split("<v:shape").length - 1);
            assertTrue(type == 3 || type == 6 || vml.contains(" c "));
        }

        set(group, "group.type", Integer.valueOf(1));
        set(group, "group.opaque", Boolean.TRUE);
        set(group, "group.outline", Boolean.FALSE);
        // Type 1, opaque and without an outline, gives an unstroked fill at opacity 1.0.
        assertTrue(render(group).contains("x e' stroked='f'><v:fill color='#ccddff' opacity='1.0'/>"));

        set(group, "expand", Boolean.FALSE);
        String all = network.toVML(ctx);
        // A collapsed group hides its children and draws as a default node body at its own
        // location, with the closed handler image.
        assertFalse(all.contains("id='" + first.getID() + "'") || all.contains("id='" + second.getID() + "'"));
        vml = render(group);
        assertTrue(vml.contains("path='m 0,0 l 30,0 l 30,30 l 0,30 l 0,0 x e' stroked='f'><v:fill color='#0099cc'"));
        assertTrue(vml.contains("src='image/group_close.png'"));

        box.removeElement(first);
        box.removeElement(second);
        // A group with no children shows the empty handler image.
        Group empty = (Group) add(new Group(), 0, 0);
        set(empty, "group.handler.visible", Boolean.TRUE);
        assertTrue(render(empty).contains("src='image/group_empty.png'"));
    }

    @Test
    public void linkRunsBetweenAgentsWithArrowsAndBundleMarker() {
        Node from = add(new Node(), 10, 10);
        Node to = add(new Node(), 200, 10);
        Link link = new Link(from, to);
        set(link, "link.to.arrow", Boolean.TRUE);
        set(link, "link.to.arrow.outline", Boolean.TRUE);
        box.addElement(link);
        String vml = render(link);
        // The link runs from center to center: 10 + 15 = 25 and 200 + 15 = 215.
        assertTrue(vml.contains("path='m 25,25 l 215,25 e' filled='f' strokecolor='#006699'"));
        // The arrow tip stops at the to node's left edge, x 200. Its base at 190, from 21 to 29,
        // fits R's arrow for width 1: length 8 + 2 = 10 and half-width 3 + 1 = 4.
        assertTrue(vml.contains("path='m 200,25 l 190,21 l 190,29 x e' strokecolor='#404040'"));
        assertFalse(vml.contains("<v:textbox"));

        box.addElement(new Link(to, from));
        // A second link between the same nodes forms a bundle, and its count 2 is drawn until the
        // bundle handler is switched off.
        assertTrue(render(link).contains(">2<"));
        network.setShowLinkBundleHandler(false);
        assertFalse(render(link).contains(">2<"));

        Group outer = (Group) add(new Group(), 300, 300);
        Group inner = new Group();
        Node deep = new Node();
        outer.addChild(inner);
        inner.addChild(deep);
        add(inner, 400, 400);
        add(deep, 500, 500);
        Link into = new Link(from, deep);
        box.addElement(into);
        // A link into nested collapsed groups attaches to the outermost one, whose center is 300 +
        // 15 = 315. It moves one level inward each time a group expands.
        assertSame(outer, into.getToAgent());
        assertTrue(render(into).contains("path='m 25,25 l 315,315 e'"));
        set(outer, "expand", Boolean.TRUE);
        assertSame(inner, into.getToAgent());
        set(inner, "expand", Boolean.TRUE);
        assertSame(deep, into.getToAgent());
    }

    @Test
    public void shapeLinkEndsAtPositionsAndRunsThroughItsPoints() {
        Node from = add(new Node(), 10, 10);
        Node to = add(new Node(), 200, 10);
        ShapeLink link = new ShapeLink(from, to);
        set(link, "link.from.position", Integer.valueOf(CalraLiaConst.POSITION_TOPLEFT));
        set(link, "link.from.x.offset", Integer.valueOf(5));
        set(link, "link.to.position", Integer.valueOf(CalraLiaConst.POSITION_BOTTOMRIGHT));
        link.addPoint(new Point(100, 300));
        box.addElement(link);
        // The top-left of from (10,10) plus x offset 5 gives 15,10. The bottom-right of to is 200
        // + 30, 10 + 30 = 230,40. The added point 100,300 sits between them.
        assertTrue(render(link).contains("path='m 15,10 l 100,300 l 230,40 e'"));
    }

    @Test
    public void polyLineDrawsVisibleFinishedSegmentsThenColoredOnes() {
        PolyLine line = new PolyLine(add(new Node(), 10, 10), add(new Node(), 200, 10));
        Segment red = new Segment(new Point(0, 0), new Point(50, 50));
        red.setLineColor(Color.RED);
        Segment hidden = new Segment(new Point(1, 1), new Point(2, 2));
        hidden.setVisible(false);
        line.addSegment(red);
        line.addSegment(hidden);
        // A segment with a null end is not drawn.
        line.addSegment(new Segment(new Point(50, 50), null));
        line.addSegment(new Segment(new Point(60, 60), new Point(70, 70)));
        box.addElement(line);
        String vml = network.toVML(ctx);
        // Visible segments with both ends share one path, with a moveTo for each segment. The red
        // segment is drawn again as its own path in its color, and the hidden one is left out.
        assertTrue(vml.contains("path='m 0,0 l 50,50 m 60,60 l 70,70 e' filled='f' strokecolor='#006699'"));
        assertTrue(vml.contains("path='m 0,0 l 50,50 e' filled='f' strokecolor='#ff0000'"));
        assertFalse(vml.contains("m 1,1"));
    }

    @Test
    public void otherNodesDrawTheirOwnShapes() {
        Card card = (Card) add(new Card(), 100, 0);
        set(card, "card.bolt.left", Boolean.FALSE);
        // With the left bolt turned off, the card shows three bolt images.
        assertEquals(3, render(card).split("src='image/bolt.png'").length - 1);

        Shelf shelf = (Shelf) add(new Shelf(), 200, 0);
        set(shelf, "equip.count", Integer.valueOf(2));
        assertTrue(render(shelf).contains("path='m 215,30 l 215,0 l 230,0 e'"));
        Slot slot = (Slot) add(new Slot(), 300, 0);
        set(slot, "equip.count", Integer.valueOf(2));
        assertTrue(render(slot).contains("path='m 299,15 l 299,-1 l 330,-1 e'"));

        BTSAntenna antenna = (BTSAntenna) add(new BTSAntenna(), 400, 0);
        String vml = render(antenna);
        assertTrue(vml.contains("type='gradient'") && vml.contains("path='m 414,15 l 414,-4 l 411,-4 l 415,-10 l 419,-4 l 416,-4 l 416,15 x e'"));
        // The antenna's hotspot is the tip of its mast at 415,-10.
        assertEquals(new Point(415, -10), network.getElementVMLUI(antenna).getHotspot(ctx));

        PolySubNetwork sub = new PolySubNetwork(new Polygon(new int[]{600, 650, 620}, new int[]{0, 0, 50}, 3));
        set(sub, "poly.fill", Boolean.FALSE);
        box.addElement(sub);
        assertTrue(render(sub).contains("path='m 600,0 l 650,0 l 620,50 x e' filled='f' strokecolor='#000000'"));

        RoundRect capsule = (RoundRect) add(new RoundRect(), 100, 400);
        capsule.setName("cap");
        vml = render(capsule);
        // A RoundRect draws curves, and its name is written before its closing tag.
        assertTrue(vml.contains(" c ") && vml.indexOf(">cap<") < vml.indexOf("</v:tv>"));

        Text text = (Text) add(new Text(), 0, 500);
        text.setName("note");
        vml = render(text);
        // A Text draws no shape, only its name.
        assertTrue(!vml.contains("<v:shape") && vml.contains(">note<"));

        Dummy dummy = (Dummy) add(new Dummy(), 0, 600);
        // A Dummy is not drawn at all.
        assertFalse(network.toVML(ctx).contains("id='" + dummy.getID() + "'"));
    }

    @Test
    public void attachmentsAddLabelIconAndAlarmInlineOrOnTop() {
        Node other = add(new Node(), 100, 100);
        Node node = add(new Node(), 0, 0);
        node.setName("n");
        set(node, "icon.url", "/resource/image/calralia/group_close.png");
        set(node, "alarm.text", "a<b");
        network.setElementLabelGenerator(new Generator() {
            public Object generate(Object element) {
                return "label of " + ((AbstractElement) element).getName();
            }
        });
        String vml = network.toVML(ctx);
        // The generated label sits below the node: top 30 is the node's height under y 0.
        assertTrue(vml.matches("(?s).*top:30;width:\\d+;height:\\d+' filled='f' stroked='f'><v:textbox[^>]*>label of n<.*"));
        // The icon goes to the left of the node, at x -12, as a 12 by 12 image.
        assertTrue(vml.contains("src='image/group_close.png' style='position:absolute;left:-12;top:9;width:12;height:12'"));
        // The alarm text is escaped, so "<" becomes &lt;. With alarms inline it appears before the
        // element added later.
        assertTrue(vml.indexOf(">a&lt;b<") < vml.indexOf("id='" + other.getID() + "'"));

        ctx.setShowAlarmOnTop(true);
        vml = network.toVML(ctx);
        // Turning alarms on top back on moves the alarm text after the last closing element tag.
        assertTrue(vml.indexOf(">a&lt;b<") > vml.lastIndexOf("</v:tv>"));
    }
}
