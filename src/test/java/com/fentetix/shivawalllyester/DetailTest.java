/*
 * Exercises the detail screen end to end. Each test serves a few small PNGs through
 * Wallpapers.serve, opens the grid with a rotation, taps a cell and builds DetailActivity from the
 * intent the grid started. The tests then drive the pager and the save, share, set-as and
 * wallpaper buttons. Wallpapers.idleUntil waits until the image loaded over HTTP reaches the page,
 * the gallery, the cache file or the wallpaper manager. Served images differ only in width, so
 * Wallpapers.width(j) tells which served id's image ended up where.
 */
package com.fentetix.shivawalllyester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import imagehost.ImageHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

/** The detail pager and its actions. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Indexes match pager positions: the first test expects the title at position 5 to be IDS[5].
     */
    static final String[] IDS = DetailActivity.imageIds;

    /** Opens the detail screen as a tap on cell pos of a grid with this rotation opens it. */
    static DetailActivity openDetail(int rotation, int pos) {
        // FileProvider keeps the roots it resolved in a static cache; each test has its own cache dir.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // With rotation 3 and cell 2 the pager opens at position 5 (3 + 2), as the first test
        // asserts. Every test below relies on that position.
        MainActivity grid = GridTest.openGrid(rotation);
        // Resetting clickCount makes this first tap start the detail screen at once; GridTest
        // shows that every second tap waits for an ad instead.
        MainActivity.clickCount = 0;
        GridTest.cell(grid, pos).performClick();
        // Robolectric only records the intent the grid started, so the detail activity has to be
        // built from that intent here.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // Runs the main-thread work posted during setup before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The width of the bitmap on the page shown, or 0 while it has none. */
    static int shownWidth(DetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.container);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        Drawable shown = ((ImageView) page.getView()).getDrawable();
        // A page with no bitmap yet (a placeholder or null drawable) counts as 0, so idleUntil
        // keeps waiting until the downloaded bitmap is set.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    @Test
    public void pagerStartsOnTheTappedImageAndFollowsASwipe() throws Exception {
        // Only IDS[5] and IDS[9] are served, with widths 16 and 17, so the shown width tells which
        // of the two loaded.
        try (ImageHost host = Wallpapers.serve(IDS[5], IDS[9])) {
            DetailActivity detail = openDetail(3, 2);
            ViewPager pager = detail.findViewById(R.id.container);
            // The page transformer is a private field of ViewPager, so it is read through
            // reflection.
            assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof ZoomOutPageTransformer);
            assertEquals(5, pager.getCurrentItem());
            assertEquals(IDS[5], detail.getTitle().toString());
            Wallpapers.idleUntil(() -> shownWidth(detail) == Wallpapers.width(0));

            // The title is asserted right after the page change, so it must update synchronously,
            // while the new bitmap arrives later and needs the wait.
            pager.setCurrentItem(9);
            assertEquals(IDS[9], detail.getTitle().toString());
            Wallpapers.idleUntil(() -> shownWidth(detail) == Wallpapers.width(1));
        }
    }

    /**
     * A missing bitmap reads as width 0, which lets the wallpaper test assert that a slot was
     * never set.
     */
    static int width(Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    /**
     * The FileProvider content URI of the cached image; share and set-as must both expose the same
     * logicchip.png written to the external cache.
     */
    static final Uri CACHED = Uri.parse("content://com.fentetix.shivawalllyester.provider/cache/logicchip.png");

    @Test
    public void saveStoresTheShownImageInTheGallery() throws Exception {
        try (ImageHost host = Wallpapers.serve(IDS[5])) {
            DetailActivity detail = openDetail(3, 2);
            ByteArrayOutputStream saved = new ByteArrayOutputStream();
            // Registers an output stream for the gallery row with id 1, the row the first insert
            // is expected to create, so the bytes the app writes can be decoded below.
            shadowOf(detail.getContentResolver()).registerOutputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
            detail.findViewById(R.id.cl3).performClick();
            Wallpapers.idleUntil(() -> "IMAGE SAVED To GALLERY".equals(ShadowToast.getTextOfLatestToast()));
            String name = shadowOf(detail.getContentResolver()).getInsertStatements().get(0)
                    .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
            // The display name must be "Image-" followed by eight digits, an underscore and three
            // underscore-separated two-digit groups, ending in .jpg.
            assertTrue(name, name.matches("Image-\\d{8}_\\d{2}_\\d{2}_\\d{2}\\.jpg"));
            // Decoding the captured bytes and getting width 16 (Wallpapers.width(0)) shows it was
            // the served IDS[5] image that was saved.
            assertEquals(Wallpapers.width(0), ImageIO.read(new ByteArrayInputStream(saved.toByteArray())).getWidth());
        }
    }

    @Test
    public void shareOffersTheShownImageThroughTheFileProvider() throws Exception {
        try (ImageHost host = Wallpapers.serve(IDS[5])) {
            DetailActivity detail = openDetail(3, 2);
            detail.findViewById(R.id.cl1).performClick();
            // The chooser starts only after the image is cached, so the test waits for it; peek
            // leaves the intent queued for getNextStartedActivity to take.
            Wallpapers.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            assertEquals("Share image via", chooser.getStringExtra(Intent.EXTRA_TITLE));
            // The actual share intent travels inside the chooser as EXTRA_INTENT.
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/png", share.getType());
            assertEquals(CACHED, share.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                    "https://play.google.com/store/apps/details?id=com.fentetix.shivawalllyester"));
            // The cache file itself must hold the shown image, width 16.
            assertEquals(Wallpapers.width(0), ImageIO.read(new File(detail.getExternalCacheDir(), "logicchip.png")).getWidth());
        }
    }

    @Test
    public void setAsOffersTheShownImageAndToastsWhenItCannotLoad() throws Exception {
        try (ImageHost host = Wallpapers.serve(IDS[5])) {
            DetailActivity detail = openDetail(3, 2);
            detail.findViewById(R.id.cl2).performClick();
            Wallpapers.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            ShadowActivity.IntentForResult setAs = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(200, setAs.requestCode);
            assertEquals("Set As", setAs.intent.getStringExtra(Intent.EXTRA_TITLE));
            Intent attach = setAs.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
            assertEquals(CACHED, attach.getData());
            // The read-URI grant flag is what lets the receiving app open the FileProvider URI.
            assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

            ((ViewPager) detail.findViewById(R.id.container)).setCurrentItem(6);
            // Position 6 maps to IDS[6], which is not served, so this set-as attempt cannot load
            // its image and must toast "failed to load" instead.
            detail.findViewById(R.id.cl2).performClick();
            Wallpapers.idleUntil(() -> "failed to load".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void wallpaperPopupSetsHomeLockOrBothFromTheShownImageAndBackClosesIt() throws Exception {
        // Three ids are served, with widths 16, 17 and 18: one image for each of the home, lock
        // and both choices.
        try (ImageHost host = Wallpapers.serve(IDS[5], IDS[9], IDS[10])) {
            DetailActivity detail = openDetail(3, 2);
            ViewPager pager = detail.findViewById(R.id.container);
            ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(detail));
            choose(detail, R.id.homescreen);
            // Home screen sets only the system slot; the lock slot stays unset and reads 0.
            Wallpapers.idleUntil(() -> width(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)) == Wallpapers.width(0));
            assertEquals(0, width(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)));

            pager.setCurrentItem(9);
            choose(detail, R.id.lockscreen);
            Wallpapers.idleUntil(() -> width(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)) == Wallpapers.width(1));
            // Setting the lock screen must leave the earlier home wallpaper (width 16) in place.
            assertEquals(Wallpapers.width(0), width(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)));

            pager.setCurrentItem(10);
            choose(detail, R.id.both);
            Wallpapers.idleUntil(() -> width(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)) == Wallpapers.width(2)
                    && width(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK)) == Wallpapers.width(2));

            // Reopens the popup so that the first back press closes it rather than the activity;
            // only the second back press finishes the activity.
            detail.findViewById(R.id.cl4).performClick();
            detail.onBackPressed();
            assertFalse(detail.popupWindow.isShowing());
            assertFalse(detail.isFinishing());
            detail.onBackPressed();
            assertTrue(detail.isFinishing());
        }
    }

    /** Opens the wallpaper popup and taps one of its buttons, which closes it. */
    static void choose(DetailActivity detail, int button) {
        detail.findViewById(R.id.cl4).performClick();
        assertTrue(detail.popupWindow.isShowing());
        // The buttons live in the popup's content view, not in the activity's view hierarchy, so
        // they are looked up there.
        detail.popupWindow.getContentView().findViewById(button).performClick();
        assertFalse(detail.popupWindow.isShowing());
    }
}
