package calralia;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

public class CalraLiaUtil {

    /**
     * The image at a class path, loaded, so its size can be read at once.
     */
    public static Image getImage(String path) {
        // Throws NullPointerException when the path finds no resource.
        return getImageIcon(path).getImage();
    }

    /**
     * The icon at a class path, or null when there is none.
     */
    public static ImageIcon getImageIcon(String url) {
        // A path starting with "/" is resolved from the class path root; any other path is
        // resolved relative to the calralia package.
        URL resource = CalraLiaUtil.class.getResource(url);
        return resource == null ? null : new ImageIcon(resource);
    }
}
