/*
 * Holds one static table of defaults for the VML context settings and for every element style key.
 * Elements fall back to it through AbstractElement.getClientProperty. It also supplies the
 * generators the UI reads. The tooltip and network label generators both return the element's
 * name. The state outline and body color generators stay null until a caller sets them, and they
 * are static, so one setting applies to every element.
 */
package calralia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * The default of every setting and element style key, and the generators the UI reads.
 */
public class TUIManager {

    /**
     * Filled once by the static block and never changed afterward, since no method here puts into
     * it.
     */
    private static final Map DEFAULTS = new HashMap();

    /**
     * Casts its argument to AbstractElement, so any other object throws ClassCastException; an
     * unnamed element yields null.
     */
    private static final Generator NAME_GENERATOR = new Generator() {
        public Object generate(Object object) {
            return ((AbstractElement) object).getName();
        }
    };

    /**
     * Static and shared by all elements and threads; setting one replaces it everywhere.
     */
    private static Generator elementStateOutlineColorGenerator = null;
    private static Generator elementBodyColorGenerator = null;

    static {
        // settings of the VML context
        DEFAULTS.put("web.image.file.path", ".");
        DEFAULTS.put("web.image.url.prefix", "");
        DEFAULTS.put("web.svg.show.alarm.on.top", Boolean.TRUE);
        // Stored as one shared instance; getDimension hands out copies so it stays 800 by 600.
        DEFAULTS.put("web.min.background.size", new Dimension(800, 600));
        DEFAULTS.put("web.default.background.color", Color.WHITE);

        // every element
        DEFAULTS.put("border.underneath", Boolean.FALSE);
        DEFAULTS.put("border.insets", Integer.valueOf(0));
        DEFAULTS.put("border.color", Color.BLACK);
        DEFAULTS.put("movable", Boolean.TRUE);
        DEFAULTS.put("select.color", Color.ORANGE);
        DEFAULTS.put("render.alpha", Float.valueOf(1.0f));
        DEFAULTS.put("label.font", new Font("Dialog", Font.PLAIN, 12));
        DEFAULTS.put("label.color", Color.BLACK);
        DEFAULTS.put("label.underline", Boolean.FALSE);
        // Null defaults still register the key, and an element lookup of them returns null instead
        // of throwing.
        DEFAULTS.put("icon.url", null);
        DEFAULTS.put("alarm.text", null);
        DEFAULTS.put("alarm.color", Color.RED);

        // base elements and nodes
        DEFAULTS.put("custom.draw", Boolean.FALSE);
        DEFAULTS.put("custom.draw.shape.factory", Integer.valueOf(1));
        DEFAULTS.put("custom.draw.fill", Boolean.TRUE);
        DEFAULTS.put("custom.draw.outline", Boolean.TRUE);
        DEFAULTS.put("custom.draw.outline.color", Color.BLACK);
        DEFAULTS.put("custom.draw.outline.3d", Boolean.FALSE);
        DEFAULTS.put("custom.draw.outline.stroke", new BasicStroke(1));
        DEFAULTS.put("body.color", new Color(0, 153, 204));
        DEFAULTS.put("body.fill", Boolean.TRUE);
        DEFAULTS.put("body.raised", Boolean.TRUE);
        DEFAULTS.put("card.bolt.top", Boolean.TRUE);
        DEFAULTS.put("card.bolt.bottom", Boolean.TRUE);
        DEFAULTS.put("card.bolt.left", Boolean.TRUE);
        DEFAULTS.put("card.bolt.right", Boolean.TRUE);
        DEFAULTS.put("equip.count", Integer.valueOf(0));
        // 90 degrees makes a BTSAntenna point straight up on screen.
        DEFAULTS.put("antenna.angle", Integer.valueOf(90));
        DEFAULTS.put("poly.fill", Boolean.TRUE);

        // groups
        DEFAULTS.put("expand", Boolean.FALSE);
        DEFAULTS.put("group.type", Integer.valueOf(1));
        DEFAULTS.put("group.3d", Boolean.FALSE);
        DEFAULTS.put("group.outline", Boolean.TRUE);
        DEFAULTS.put("group.outline.color", Color.GRAY);
        DEFAULTS.put("group.outline.stroke", new BasicStroke(1));
        DEFAULTS.put("group.opaque", Boolean.FALSE);
        DEFAULTS.put("group.fill.color", new Color(204, 221, 255));
        DEFAULTS.put("group.handler.visible", Boolean.FALSE);
        DEFAULTS.put("group.handler.empty.icon", "/resource/image/calralia/group_empty.png");
        DEFAULTS.put("group.handler.expand.icon", "/resource/image/calralia/group_expand.png");
        DEFAULTS.put("group.handler.close.icon", "/resource/image/calralia/group_close.png");
        DEFAULTS.put("group.handler.position", Integer.valueOf(CalraLiaConst.POSITION_TOPLEFT));
        DEFAULTS.put("group.handler.x.offset", Integer.valueOf(0));
        DEFAULTS.put("group.handler.y.offset", Integer.valueOf(0));

        // links
        DEFAULTS.put("link.color", new Color(0, 102, 153));
        DEFAULTS.put("link.width", Integer.valueOf(1));
        DEFAULTS.put("link.style", Integer.valueOf(0));
        DEFAULTS.put("link.from.arrow", Boolean.FALSE);
        DEFAULTS.put("link.to.arrow", Boolean.FALSE);
        DEFAULTS.put("link.from.arrow.color", Color.BLACK);
        DEFAULTS.put("link.to.arrow.color", Color.BLACK);
        DEFAULTS.put("link.from.arrow.outline", Boolean.FALSE);
        DEFAULTS.put("link.to.arrow.outline", Boolean.FALSE);
        DEFAULTS.put("link.from.arrow.outline.color", Color.DARK_GRAY);
        DEFAULTS.put("link.to.arrow.outline.color", Color.DARK_GRAY);
        DEFAULTS.put("link.from.position", Integer.valueOf(CalraLiaConst.POSITION_CENTER));
        DEFAULTS.put("link.from.x.offset", Integer.valueOf(0));
        DEFAULTS.put("link.from.y.offset", Integer.valueOf(0));
        DEFAULTS.put("link.to.position", Integer.valueOf(CalraLiaConst.POSITION_CENTER));
        DEFAULTS.put("link.to.x.offset", Integer.valueOf(0));
        DEFAULTS.put("link.to.y.offset", Integer.valueOf(0));
    }

    /**
     * Null for a key with no default; callers that unbox, such as is and getInt, then throw
     * NullPointerException.
     */
    public static Object get(Object key) {
        return DEFAULTS.get(key);
    }

    public static String getString(String key) {
        return (String) get(key);
    }

    public static boolean getBoolean(String key) {
        // Unboxes directly, so an unknown key throws NullPointerException.
        return ((Boolean) get(key)).booleanValue();
    }

    public static Dimension getDimension(String key) {
        // Returns a copy, so callers can resize it without changing the shared default.
        return new Dimension((Dimension) get(key));
    }

    public static Color getColor(String key) {
        return (Color) get(key);
    }

    public static Generator getElementToolTipTextGenerator() {
        return NAME_GENERATOR;
    }

    public static Generator getElementNetworkLabelGenerator() {
        return NAME_GENERATOR;
    }

    /**
     * Null until one is set.
     */
    public static Generator getElementStateOutlineColorGenerator() {
        return elementStateOutlineColorGenerator;
    }

    /**
     * Null clears the generator again.
     */
    public static void setElementStateOutlineColorGenerator(Generator generator) {
        elementStateOutlineColorGenerator = generator;
    }

    /**
     * Null until one is set.
     */
    public static Generator getElementBodyColorGenerator() {
        return elementBodyColorGenerator;
    }

    public static void setElementBodyColorGenerator(Generator generator) {
        elementBodyColorGenerator = generator;
    }
}
