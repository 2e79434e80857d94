/*
 * Builds a small network in a TDataBox, renders it with TVMLNetwork and writes the markup both to
 * network.html in the directory named by the first argument and to standard output. The box holds
 * two named nodes joined by a link with an arrow at its to end, an expanded group of two nodes, a
 * card and a text. Every element must be in the box before toVML is called, because the renderer
 * is built from the box.
 */
import java.awt.Point;
import java.io.File;
import java.io.FileWriter;

import calralia.Card;
import calralia.Group;
import calralia.Link;
import calralia.Node;
import calralia.TDataBox;
import calralia.Text;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;

/**
 * Plays a caller: builds a data box, renders it as a web page into OUTDIR/network.html, its images
 * copied into OUTDIR/image/, and prints the markup.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The output directory comes from the first argument and is created with any missing
        // parents; with no argument the run stops here.
        new File(args[0]).mkdirs();
        TDataBox box = new TDataBox();

        Node node = new Node();
        node.setName("Router");
        node.setLocation(new Point(40, 40));
        box.addElement(node);

        Node server = new Node();
        server.setName("Server");
        server.setLocation(new Point(300, 40));
        server.setImageURL("/resource/image/calralia/bolt.png");
        box.addElement(server);

        Group group = new Group();
        group.setName("Rack");
        // Expanded, the group takes its children's union as its bounds: (60,200,30,30) and
        // (140,220,30,30) give (60,200,110,50).
        group.putClientProperty("expand", Boolean.TRUE);
        Node first = new Node();
        first.setLocation(new Point(60, 200));
        Node second = new Node();
        second.setLocation(new Point(140, 220));
        group.addChild(first);
        group.addChild(second);
        box.addElement(group);
        // addChild only links child and parent, so each child is still added to the box on its
        // own.
        box.addElement(first);
        box.addElement(second);

        Link link = new Link(node, server);
        link.putClientProperty("link.to.arrow", Boolean.TRUE);
        box.addElement(link);

        Card card = new Card();
        card.setLocation(new Point(300, 200));
        box.addElement(card);

        Text text = new Text();
        text.setName("Data centre");
        text.setLocation(new Point(40, 320));
        box.addElement(text);

        TVMLNetwork network = new TVMLNetwork(box);
        VMLContext context = new VMLContext(args[0]);
        context.setShowInWeb(true);
        String vml = network.toVML(context);

        // FileWriter writes with the platform's default encoding.
        FileWriter writer = new FileWriter(new File(args[0], "network.html"));
        writer.write(vml);
        writer.close();
        System.out.println(vml);
    }
}
