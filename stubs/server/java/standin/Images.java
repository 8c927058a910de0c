// Stand-in for the cinema app's SOAP services (ISchedule and ILoyalty), written for this project:
// placeholder pictures (solid colours from data.json) and QR codes of booking numbers.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

final class Images {

    private Images() {
    }

    /** A small PNG in the colour data.json gives the image name, or null for a name it does not know. */
    static byte[] placeholder(String name) {
        String colour = Catalog.s(Catalog.object(Catalog.data(), "images"), name);
        if (colour.isEmpty())
            return null;
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                image.setRGB(x, y, rgb);
        return png(image);
    }

    /** The QR code of a text as the app's QrCode value: a data URI with base64 PNG data. */
    static String qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++)
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            // the app strips exactly this prefix before decoding; the data itself is PNG
            return "data:image/gif;base64," + Base64.getEncoder().encodeToString(png(image));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
