package calralia.base.A.A;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;

import calralia.AbstractElement;
import calralia.CalraLiaConst;
import calralia.CalraLiaUtil;
import calralia.Element;
import calralia.Generator;
import calralia.TUIManager;
import calralia.base.A.E.l;
import calralia.web.vml.network.TVMLNetwork;
import calralia.web.vml.network.VMLContext;
import calralia.web.vml.network.VMLStruct;

/**
 * The document around the markup, attachments, images and positions.
 */
public class F {

    public static void A(StringBuffer sb) {
        sb.append("<xml xmlns:v='urn:schemas-microsoft-com:vml'>\n");
    }

    public static void D(StringBuffer sb) {
        sb.append("</xml>\n");
    }

    /**
     * Opens an HTML page that declares VML.
     */
    public static void C(StringBuffer sb) {
        // The behavior rule makes the browser render v: elements as VML.
        sb.append("<html xmlns:v='urn:schemas-microsoft-com:vml'>\n<head>\n<style>v\\:* { behavior: url(#default#VML); }</style>\n</head>\n<body>\n");
    }

    public static void B(StringBuffer sb) {
        sb.append("</body>\n</html>\n");
    }

    /**
     * The union of the bounds and the struct's bounds; either may be null.
     */
    public static Rectangle A(Rectangle bounds, VMLStruct struct) {
        // Null when both are null; a struct without bounds leaves the bounds as given.
        Rectangle other = struct == null ? null : struct.getBounds();
        if (other == null) {
            return bounds;
        }
        return bounds == null ? other : bounds.union(other);
    }

    /**
     * The label attachment: the label text centered under the element.
     */
    public static VMLStruct B(TVMLNetwork network, VMLContext ctx, AbstractElement element) {
        String text = l.A(network, element);
        // A null or empty text draws nothing.
        if (text == null || text.length() == 0) {
            return VMLStruct.EMPTY;
        }
        Font font = (Font) element.getClientProperty("label.font");
        Dimension size = C.measure(ctx, text, font);
        // The yOffset moves the centered box down by half its height, so its top edge sits on the
        // anchor.
        Point location = A(network, ctx, element, size, CalraLiaConst.POSITION_BOTTOM, 0, size.height / 2);
        // The element must hold a Boolean under "label.underline".
        String vml = C.B(ctx, text, (Color) element.getClientProperty("label.color"), null, font, location,
                ((Boolean) element.getClientProperty("label.underline")).booleanValue(), null);
        return new VMLStruct(vml, new Rectangle(location, size));
    }

    /**
     * The icon attachment: the "icon.url" image left of the element.
     */
    public static VMLStruct C(TVMLNetwork network, VMLContext ctx, AbstractElement element) {
        String url = (String) element.getClientProperty("icon.url");
        if (url == null) {
            return VMLStruct.EMPTY;
        }
        ImageIcon icon = CalraLiaUtil.getImageIcon(url);
        Dimension size = new Dimension(icon.getIconWidth(), icon.getIconHeight());
        // The xOffset moves the centered box left by half its width, so its right edge sits on the
        // anchor.
        Rectangle bounds = new Rectangle(A(network, ctx, element, size, CalraLiaConst.POSITION_LEFT, -size.width / 2, 0), size);
        StringBuffer sb = new StringBuffer();
        // No tint; the opacity comes from "render.alpha".
        A(ctx, sb, element.getID(), url, bounds, null, A(element));
        return new VMLStruct(sb.toString(), bounds);
    }

    /**
     * The alarm attachment: a balloon with the "alarm.text" in the "alarm.color", pointing at the
     * element's hotspot.
     */
    public static VMLStruct A(TVMLNetwork network, VMLContext ctx, AbstractElement element) {
        String text = (String) element.getClientProperty("alarm.text");
        if (text == null) {
            return VMLStruct.EMPTY;
        }
        Color color = (Color) element.getClientProperty("alarm.color");
        Font font = (Font) element.getClientProperty("label.font");
        Dimension size = C.measure(ctx, text, font);
        Point hotspot = network.getElementVMLUI(element).getHotspot(ctx);
        // Text 40 by 10 at hotspot 100,100 gives a box at 100,78 that is 48 by 14; its bottom at
        // 92 leaves 8 pixels for the pointer.
        Rectangle box = new Rectangle(hotspot.x, hotspot.y - size.height - 12, size.width + 8, size.height + 4);
        GeneralPath pointer = new GeneralPath();
        pointer.moveTo(hotspot.x, hotspot.y);
        // The pointer's base runs along the box's bottom edge from 4 to 12 pixels in; the Area
        // union merges it with the box into one outline.
        pointer.lineTo(box.x + 4, box.y + box.height);
        pointer.lineTo(box.x + 12, box.y + box.height);
        pointer.closePath();
        Area balloon = new Area(new RoundRectangle2D.Double(box.x, box.y, box.width, box.height, 8, 8));
        balloon.add(new Area(pointer));
        StringBuffer sb = new StringBuffer();
        // Filled in the alarm color at the element's render alpha and outlined darker; the element
        // must hold a color under "alarm.color".
        C.A(ctx, sb, balloon, D.A(ctx, color, A(element)), null, color.darker());
        sb.append(C.B(ctx, text, Color.BLACK, null, font, new Point(box.x + 4, box.y + 2), false, null));
        return new VMLStruct(sb.toString(), balloon.getBounds());
    }

    /**
     * The body color from TUIManager's body color generator, else the color given.
     */
    public static Color A(Color color, AbstractElement element) {
        // With no generator, or a null result, the given color is kept.
        Generator generator = TUIManager.getElementBodyColorGenerator();
        Color generated = generator == null ? null : (Color) generator.generate(element);
        return generated == null ? color : generated;
    }

    public static float A(AbstractElement element) {
        // The element must hold a Number under "render.alpha".
        return ((Number) element.getClientProperty("render.alpha")).floatValue();
    }

    /**
     * An image: the file at the class path is copied into the image folder of the context and
     * shown from there at the bounds, under a tint of the color when there is one.
     */
    public static void A(VMLContext ctx, StringBuffer sb, Object id, String url, Rectangle bounds, Color color, float alpha) {
        // Only the name after the last slash is kept, so URLs ending in the same name share one
        // file and the last copy wins.
        String file = url.substring(url.lastIndexOf('/') + 1);
        try {
            InputStream in = F.class.getResourceAsStream(url);
            // The directory constant is joined straight to the file name, both in this path and in
            // the src below.
            Files.copy(in, new File(new StringBuffer(String.valueOf(ctx.getImageFilePath())).append("/").append(VMLContext.DEFAULT_IMAGE_DIRECTORY)
                    .append(file).toString()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            in.close();
        } catch (Exception ex) {
            System.err.println(new StringBuffer("Can't copy image '").append(url).append("'.").toString());
            ex.printStackTrace();
        }
        sb.append("<v:image id='").append(VMLContext.IMAGE_ID_PREFIX).append(id).append("' src='").append(ctx.getImageURLPrefix())
                .append(VMLContext.DEFAULT_IMAGE_DIRECTORY).append(file).append("' style='position:absolute;left:").append(bounds.x)
                .append(";top:").append(bounds.y).append(";width:").append(bounds.width).append(";height:").append(bounds.height);
        if (alpha < 1.0f) {
            // An alpha of 0.75 gives opacity=75.
            sb.append(";filter:alpha(opacity=").append(Math.round(alpha * 100)).append(")");
        }
        sb.append("'/>\n");
        if (color != null) {
            // The tint is drawn at half the alpha and is not stroked.
            C.A(ctx, sb, bounds, color, null, null, alpha / 2);
        }
    }

    /**
     * The top-left point of a box of the size centered on a position of the element's bounds in
     * the context, or on its hotspot, moved by the offsets.
     */
    public static Point A(TVMLNetwork network, VMLContext ctx, Element element, Dimension size, int position, int xOffset, int yOffset) {
        Point anchor;
        // The hotspot comes from the element's VML UI, not from the bounds.
        if (position == CalraLiaConst.POSITION_HOTSPOT) {
            anchor = network.getElementVMLUI(element).getHotspot(ctx);
        } else {
            Rectangle r = ctx.getBounds(element);
            // Positions 1 to 9 run row by row over the bounds, each step half the width or height.
            // Position 5 on a 40 by 20 box at 0,0 anchors at 20,10.
            anchor = new Point(r.x + r.width * ((position - 1) % 3) / 2, r.y + r.height * ((position - 1) / 3) / 2);
        }
        return new Point(anchor.x - size.width / 2 + xOffset, anchor.y - size.height / 2 + yOffset);
    }
}
