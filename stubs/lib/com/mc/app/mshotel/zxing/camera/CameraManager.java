package com.mc.app.mshotel.zxing.camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Stand-in for the phone's camera, a device this host lacks. What it sees is the picture in an image
 * file handed to it (setFrameFile, or the system property "camera.frame"); with no picture there is
 * no camera to open. A frame is that picture's pixels, which the scanner decodes like any frame.
 */
public class CameraManager {
    private static File frameFile;
    private final File picture;

    private CameraManager(File picture) {
        this.picture = picture;
    }

    public static void setFrameFile(File file) {
        frameFile = file;
    }

    public static CameraManager open() throws IOException {
        String property = System.getProperty("camera.frame");
        File file = frameFile != null ? frameFile : property == null ? null : new File(property);
        if (file == null || !file.isFile()) {
            throw new IOException("no camera");
        }
        return new CameraManager(file);
    }

    /** One frame: its ARGB pixels, row by row. */
    public Frame takeFrame() throws IOException {
        BufferedImage image = ImageIO.read(picture);
        if (image == null) {
            throw new IOException("not a picture: " + picture);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        return new Frame(w, h, image.getRGB(0, 0, w, h, null, 0, w));
    }

    public void release() {
    }

    public static class Frame {
        public final int width;
        public final int height;
        public final int[] pixels;

        Frame(int width, int height, int[] pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }
    }
}
