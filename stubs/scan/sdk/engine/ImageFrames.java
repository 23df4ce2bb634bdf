package scan.sdk.engine;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.imageio.ImageIO;

/**
 * STAND-IN (not the SDKs' code): the picture the stand-in cameras "see". There is no camera device
 * on this host, so the camera stand-ins (FrameRotator, CameraPreviewView, the cheque camera)
 * deliver this image as their frames. The system property capture.camera.image names the image
 * file (PNG or JPEG); the text sidecar next to it (same name, extension .txt, lines of key=value)
 * holds what the absent native engines would have read from it: the ID card's and the cheque's
 * fields, the liveness verdict and the face match score.
 */
public final class ImageFrames {
    public static final String IMAGE_PROPERTY = "capture.camera.image";

    private ImageFrames() {
    }

    public static File imageFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("no camera image: set the system property " + IMAGE_PROPERTY);
        }
        return new File(path);
    }

    public static BufferedImage readImage() throws IOException {
        BufferedImage image = ImageIO.read(imageFile());
        if (image == null) {
            throw new IOException("not an image: " + imageFile());
        }
        return image;
    }

    /**
     * The sidecar's fields; empty when the image has no sidecar.
     */
    public static Properties sidecar() throws IOException {
        Properties fields = new Properties();
        String name = imageFile().getPath();
        int dot = name.lastIndexOf('.');
        File file = new File((dot > name.lastIndexOf(File.separatorChar) ? name.substring(0, dot) : name) + ".txt");
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                fields.load(reader);
            }
        }
        return fields;
    }

    /**
     * The image as a camera preview frame: NV21 (a luma plane, then interleaved V and U at half
     * resolution), cut to even width and height.
     */
    public static byte[] toNv21(BufferedImage image) {
        int width = image.getWidth() & ~1;
        int height = image.getHeight() & ~1;
        byte[] frame = new byte[width * height * 3 / 2];
        int uvStart = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                frame[y * width + x] = (byte) clamp((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int uv = uvStart + (y >> 1) * width + x;
                    frame[uv] = (byte) clamp((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    frame[uv + 1] = (byte) clamp((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return frame;
    }

    /**
     * The image as RGBA bytes, 4 per pixel.
     */
    public static byte[] toRgba(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] data = new byte[width * height * 4];
        int i = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                data[i++] = (byte) (argb >> 16);
                data[i++] = (byte) (argb >> 8);
                data[i++] = (byte) argb;
                data[i++] = (byte) (argb >> 24);
            }
        }
        return data;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
