package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Images by their full resource path ("/graphics/....png"), each loaded once and kept until
 * released.
 */
public final class ImageLoader {
    private static Hashtable cache = new Hashtable();

    /**
     * Called from static initialisers and constructors, so a missing image is logged and gives
     * null instead of an exception.
     */
    public static Image load(String path) {
        Image image = (Image) cache.get(path);
        if (image == null) {
            try {
                image = Image.createImage(path);
                cache.put(path, image);
            } catch (Exception e) {
                LogForm.logWarning("Cannot load " + path);
                System.out.println("Cannot load " + path + ": " + e);
            }
        }
        return image;
    }

    public static void release(Image image) {
        Enumeration keys = cache.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            if (cache.get(key) == image) {
                cache.remove(key);
            }
        }
    }
}
