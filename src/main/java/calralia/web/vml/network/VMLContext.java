/*
 * Holds the settings and per-render scratch state that TVMLNetwork.toVML and the element UIs
 * share. Settings such as the image paths, alarm placement, minimum background size and default
 * color start from TUIManager values and can be changed through setters. The maps record values
 * registered during one render, keyed by element, link or group: end points, link paths, group
 * shapes, bounds, built VML structs and alarm VML. The getters for points, shapes and bounds fall
 * back to values taken from the element itself when nothing is registered. clear empties every map
 * but keeps all settings.
 */
package calralia.web.vml.network;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

import calralia.Element;
import calralia.Group;
import calralia.Link;
import calralia.TUIManager;

/**
 *
 * A VMLContext represents the environment required for converting a TDataBox to vml.
 *
 */
public class VMLContext implements Serializable {

    /**
     * The subdirectory name that makeImageDirectory appends to the image file path.
     */
    public static final String DEFAULT_IMAGE_DIRECTORY = "image/";
    public static final String IMAGE_ID_PREFIX = "img_";
    public static final String CUSTOM_DEFINITION_ID_PREFIX = "def_";
    private String imageFilePath = TUIManager.getString("web.image.file.path");//path for image files
    private String imageURLPrefix = TUIManager.getString("web.image.url.prefix");//prefix for image files
    private boolean showAlarmOnTop = TUIManager.getBoolean("web.svg.show.alarm.on.top");//show alarm on top
    /**
     * The starting size for toVML, which replaces it with a size grown to fit the elements; clear
     * does not reset it, so repeated renders with one context never come out smaller than an
     * earlier one.
     */
    private Dimension currentBackgroundSize = TUIManager.getDimension("web.min.background.size");
    private Color defaultBackgroundColor = TUIManager.getColor("web.default.background.color");
    private boolean showInWeb = false;

    private Map groupShapes = new HashMap();
    private Map fromPoints = new HashMap();
    private Map toPoints = new HashMap();
    private Map linkPaths = new HashMap();
    private Map vmlStructs = new HashMap();
    private Map boundsMap = new HashMap();
    private Map alarmAttachments = new HashMap();
    //alarms attachments vml
    public final JLabel textLabel = new JLabel();

    /**
     * Creates a new instance of VMLContext
     */
    public VMLContext() {
    }

    /**
     * Creates a new instance of VMLContext
     */
    public VMLContext(String imageFilePath) {
        // Unlike the no-argument constructor, this one also creates the image subdirectory under
        // the given path.
        this.imageFilePath = imageFilePath;
        makeImageDirectory(this);
    }

    /**
     * Package-private and called by TVMLNetwork.toVML after each render.
     */
    void clear() {
        boundsMap.clear();
        linkPaths.clear();
        fromPoints.clear();
        toPoints.clear();
        groupShapes.clear();
        vmlStructs.clear();
        alarmAttachments.clear();
    }

    /**
     * Sets the directory of image files
     */
    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    /**
     * Returns the directory of image files
     */
    public String getImageFilePath() {
        return imageFilePath;
    }

    /**
     * Returns the prefix for image file
     */
    public String getImageURLPrefix() {
        return imageURLPrefix;
    }

    public void setImageURLPrefix(String imageURLPrefix) {
        this.imageURLPrefix = imageURLPrefix;
    }

    public static void makeImageDirectory(VMLContext context) {
        // For example, the path "/var/www" gives "/var/www/image/"; String.valueOf turns a null
        // path into "null" instead of throwing.
        String fileDirectory = new StringBuffer(String.valueOf(context.getImageFilePath())).append("/").append(VMLContext.DEFAULT_IMAGE_DIRECTORY).toString();
        File imageDirectory = new File(fileDirectory);
        // mkdir creates only the last level, so the image file path itself must already exist.
        if (!imageDirectory.exists() || imageDirectory.isFile()) {
            imageDirectory.mkdir();
        }
    }

    public void registerAlarmAttachment(Element element, String alarmAttachmentVML) {
        alarmAttachments.put(element, alarmAttachmentVML);
    }

    String getAlarmAttachment(Element element) {
        return (String) alarmAttachments.get(element);
    }

    public boolean isShowAlarmOnTop() {
        return showAlarmOnTop;
    }

    public void setShowAlarmOnTop(boolean showAlarmOnTop) {
        this.showAlarmOnTop = showAlarmOnTop;
    }

    /**
     * A null point removes the registration; a non-null point is stored as a clone, so later
     * changes to the caller's Point do not affect it.
     */
    public void registerFromPoint(Link link, Point point) {
        if (point == null) {
            fromPoints.remove(link);
        } else {
            fromPoints.put(link, point.clone());
        }
    }

    /**
     * Returns a clone of the registered point, or, when none is registered, the center of the from
     * agent's bounds truncated to int; for example, bounds (10, 20, 31, 10) give (25, 25).
     */
    public Point getFromPoint(Link link) {
        Point point =
                (Point) fromPoints.get(link);
        if (point == null) {
            Rectangle bounds = link.getFromAgent().getBounds();
            return new Point((int) bounds.getCenterX(), (int) bounds.getCenterY());
        } else {
            return (Point) point.clone();
        }
    }

    public void registerToPoint(Link link, Point point) {
        if (point == null) {
            toPoints.remove(link);
        } else {
            toPoints.put(link, point.clone());
        }
    }

    /**
     * Same as getFromPoint, but uses the to agent.
     */
    public Point getToPoint(Link link) {
        Point point =
                (Point) toPoints.get(link);
        if (point == null) {
            Rectangle bounds = link.getToAgent().getBounds();
            return new Point((int) bounds.getCenterX(), (int) bounds.getCenterY());
        } else {
            return (Point) point.clone();
        }
    }

    /**
     * Stored as given, unlike points and bounds, which are cloned; getLinkPath returns null when
     * no path is registered.
     */
    public void registerLinkPath(Link link, GeneralPath path) {
        linkPaths.put(link, path);
    }

    public GeneralPath getLinkPath(Link link) {
        return (GeneralPath) linkPaths.get(link);
    }

    public void registerGroupShape(Group group, Shape shape) {
        groupShapes.put(group, shape);
    }

    /**
     * Falls back to the group's own bounds when no shape is registered.
     */
    public Shape getGroupShape(Group group) {
        Shape shape = (Shape) groupShapes.get(group);
        if (shape == null) {
            return group.getBounds();
        }
        return shape;
    }

    public void registerVMLStruct(Element element, VMLStruct vmlStruct) {
        vmlStructs.put(element, vmlStruct);
    }

    public VMLStruct getVMLStruct(Element element) {
        return (VMLStruct) vmlStructs.get(element);
    }

    /**
     * Null removes the entry; bounds are cloned when stored and again when getBounds returns them,
     * and getBounds falls back to the element's own bounds when none are registered.
     */
    public void registerBounds(Element element, Rectangle bounds) {
        if (bounds == null) {
            boundsMap.remove(element);
        } else {
            boundsMap.put(element, bounds.clone());
        }
    }

    public Rectangle getBounds(Element element) {
        Rectangle bounds = (Rectangle) boundsMap.get(element);
        if (bounds == null) {
            return element.getBounds();
        }
        return (Rectangle) bounds.clone();
    }

    public JLabel getTextLabel() {
        return textLabel;
    }

    public boolean isShowInWeb() {
        return showInWeb;
    }

    public void setShowInWeb(boolean showInWeb) {
        this.showInWeb = showInWeb;
    }

    public Color getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(Color defaultBackgroundColor) {
        this.defaultBackgroundColor = defaultBackgroundColor;
    }

    public Dimension getCurrentBackgroundSize() {
        return currentBackgroundSize;
    }

    public void setCurrentBackgroundSize(Dimension currentBackgroundSize) {
        this.currentBackgroundSize = currentBackgroundSize;
    }
}
