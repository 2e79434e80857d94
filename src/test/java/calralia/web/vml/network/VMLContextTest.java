/*
 * Checks that VMLContext creates an image folder under its root. It also checks that registered
 * points and bounds are copied both when stored and when read, and that registering null falls
 * back to values taken from the elements.
 */
package calralia.web.vml.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import calralia.Group;
import calralia.Link;
import calralia.Node;

public class VMLContextTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesInAndOutAndFallsBackToTheElements() {
        VMLContext ctx = new VMLContext(folder.getRoot().getPath());
        assertTrue(new File(folder.getRoot(), "image").isDirectory());

        Node from = new Node();
        from.setLocation(new Point(10, 10));
        from.setSize(new Dimension(25, 25));
        Node to = new Node();
        Link link = new Link(from, to);

        Point point = new Point(1, 2);
        ctx.registerFromPoint(link, point);
        point.x = 99;
        // Changing the returned point must not change the stored copy either.
        ctx.getFromPoint(link).x = 99;
        assertEquals(new Point(1, 2), ctx.getFromPoint(link));
        ctx.registerFromPoint(link, null);
        // With no registration the from point is the node's center, 10 + 25/2 = 22 using integer
        // division. The to node was never placed or sized and gives 15,15.
        assertEquals(new Point(22, 22), ctx.getFromPoint(link));
        assertEquals(new Point(15, 15), ctx.getToPoint(link));
        assertNull(ctx.getLinkPath(link));

        Rectangle bounds = new Rectangle(1, 2, 3, 4);
        ctx.registerBounds(from, bounds);
        bounds.x = 99;
        ctx.getBounds(from).x = 99;
        assertEquals(new Rectangle(1, 2, 3, 4), ctx.getBounds(from));
        ctx.registerBounds(from, null);
        assertEquals(new Rectangle(10, 10, 25, 25), ctx.getBounds(from));

        Group group = new Group();
        group.addChild(from);
        group.addChild(to);
        group.putClientProperty("expand", Boolean.TRUE);
        // The shape of the expanded group spans both children: from covers 10 to 35, to covers 0
        // to 30, so the shape runs from 0 to 35.
        assertEquals(new Rectangle(0, 0, 35, 35), ctx.getGroupShape(group));
    }
}
