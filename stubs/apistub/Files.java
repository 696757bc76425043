package apistub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The files the API stand-in serves: the update's APK and the customer-service QR image.
 */
final class Files {
    private Files() {
    }

    /** A package archive (a zip) holding a manifest entry. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.zq.article\"/>".getBytes());
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A square of black and white cells drawn from the text's hash. */
    static byte[] qrImage(String text) throws IOException {
        BufferedImage image = new BufferedImage(168, 168, BufferedImage.TYPE_INT_RGB);
        long bits = text.hashCode() * 0x9E3779B97F4A7C15L;
        for (int y = 0; y < 168; y++) {
            for (int x = 0; x < 168; x++) {
                int cell = (y / 24) * 7 + x / 24;
                image.setRGB(x, y, ((bits >>> (cell % 64)) & 1) == 1 ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
