// Stands in for the app's backend: the pictures its reference data names (banners, categories …).
package id.ixdanex.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Reference pictures live under "static/"; each is drawn as a plain tile in a colour of its own. */
final class ReferenceImages {
    private ReferenceImages() {
    }

    static byte[] imageFor(String path) {
        if (!path.startsWith("static/")) {
            return null;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        int hash = path.hashCode();
        graphics.setColor(new Color(96 + (hash & 0x7F), 96 + ((hash >> 8) & 0x7F), 96 + ((hash >> 16) & 0x7F)));
        graphics.fillRect(0, 0, 96, 96);
        graphics.setColor(Color.WHITE);
        graphics.fillOval(28, 28, 40, 40);
        graphics.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException cannotDraw) {
            return null;
        }
    }
}
