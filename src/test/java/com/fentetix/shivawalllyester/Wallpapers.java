package com.fentetix.shivawalllyester;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import imagehost.ImageHost;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Test helper: serves some wallpapers from the image host stand-in, each with a width of its own. */
final class Wallpapers {
    private Wallpapers() {
    }

    /** The width of the image served for ids[j]. */
    static int width(int j) {
        // Each id gets its own width, so a test can tell which image is shown. For example, j = 0
        // gives 16 pixels and j = 2 gives 18. The height is always 12.
        return 16 + j;
    }

    /** Serves a small PNG for each id and points native-lib's base address at the host. */
    static ImageHost serve(String... ids) throws IOException {
        File folder = Files.createTempDirectory("wallpapers").toFile();
        for (int j = 0; j < ids.length; j++) {
            ImageIO.write(new BufferedImage(width(j), 12, BufferedImage.TYPE_INT_RGB), "png", new File(folder, ids[j]));
        }
        ImageHost host = new ImageHost(folder);
        // Set after the host is up, so requests made from now on go to it.
        System.setProperty("wallpaper.base.url", host.baseUrl());
        return host;
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // A thousand rounds of a 10 ms sleep make about ten seconds. The sleep gives work off the
        // main thread, such as downloads, time to finish.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
