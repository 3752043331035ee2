/*
 * Tests the wallpaper grid as the menu opens it. openGrid goes through MenuTest.openMenu and the
 * wallpaper button, then overrides the rotation in AppController before building MainActivity from
 * the started intent. The grid lists 168 items whose ids stay in order while their URLs are
 * shifted by the rotation, and each cell loads through Glide. A background rebuild must not touch
 * the list on screen. A tap opens DetailActivity with the whole list, and every second tap goes
 * through an ad.
 */
package com.fentetix.shivawalllyester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import imagehost.ImageHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper grid. */
@RunWith(RobolectricTestRunner.class)
public class GridTest {
    static final String[] IDS = MainActivity.fileIds;

    /** Opens the grid as the menu's wallpaper button does, with the given rotation. */
    static MainActivity openGrid(int rotation) {
        ChooseOption menu = MenuTest.openMenu();
        // The click draws a random rotation (MenuTest expects 5 to 80), so startOffset is
        // overwritten afterwards, before MainActivity reads it, to make the URLs predictable.
        menu.findViewById(R.id.wallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppController.getInstance().startOffset = rotation;
        MainActivity grid = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops intents started during setup, so a caller's getNextStartedActivity sees only the
        // activities its own taps start.
        shadowOf(grid).clearNextStartedActivities();
        return grid;
    }

    static ImageView cell(MainActivity grid, int i) {
        // Indexes the GridView's child views, which match adapter positions only while the grid is
        // scrolled to the top.
        return ((GridView) grid.findViewById(R.id.my_grid_art)).getChildAt(i).findViewById(R.id.item_img);
    }

    @Test
    public void gridShowsEveryIdRotatedAndLoadsEachCellThroughGlide() throws Exception {
        // Only IDS[7] is served, so with rotation 7 cell 0's URL points at it and loads, while
        // cell 1 (URL for IDS[8]) fails and shows R.drawable.error.
        try (ImageHost host = Wallpapers.serve(IDS[7])) {
            MainActivity grid = openGrid(7);
            Dialog progress = ShadowDialog.getLatestDialog();
            Wallpapers.idleUntil(() -> !progress.isShowing());

            GridView view = grid.findViewById(R.id.my_grid_art);
            assertEquals(168, view.getAdapter().getCount());
            for (int i = 0; i < 168; i++) {
                ImageItem item = (ImageItem) view.getAdapter().getItem(i);
                assertEquals(IDS[i], item.getFileId());
                // Item i keeps id IDS[i] but fetches IDS[(7 + i) % 168]; for example, i = 165
                // fetches IDS[4], wrapping around the end.
                assertEquals(host.baseUrl() + IDS[(7 + i) % 168], item.getUrl());
            }
            // A resource id of -1 marks a bitmap decoded from the download rather than one
            // inflated from a resource.
            Wallpapers.idleUntil(() -> cell(grid, 0).getDrawable() instanceof BitmapDrawable
                    && shadowOf(cell(grid, 0).getDrawable()).getCreatedFromResId() == -1
                    && shadowOf(cell(grid, 1).getDrawable()).getCreatedFromResId() == R.drawable.error);
            // Cells are laid out square.
            assertEquals(cell(grid, 0).getWidth(), cell(grid, 0).getHeight());

            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(grid).getLastRequestedPermission().requestedPermissions[0]);
            assertNotNull(grid.getSupportActionBar());
            assertEquals(1, ((ViewGroup) grid.findViewById(R.id.ad_view_container)).getChildCount());
            assertEquals(1, ((ViewGroup) grid.findViewById(R.id.unitybanner)).getChildCount());
        }
    }

    @Test
    public void backgroundRebuildLeavesTheListOnScreenAlone() {
        List<Runnable> background = new ArrayList<>();
        // Background AsyncTask work is queued instead of run, so the test decides when it
        // executes.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        MainActivity grid = openGrid(3);
        ListAdapter shown = ((GridView) grid.findViewById(R.id.my_grid_art)).getAdapter();
        Object first = shown.getItem(0);
        // Running the background part alone must not change the adapter on screen: item 0 stays
        // the very same object.
        background.forEach(Runnable::run);
        assertSame(first, shown.getItem(0));

        // Only once the main looper runs the posted result does a rebuilt 168-item adapter replace
        // the old one.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter rebuilt = ((GridView) grid.findViewById(R.id.my_grid_art)).getAdapter();
        assertEquals(168, rebuilt.getCount());
    }

    @Test
    public void tapOpensTheDetailScreenWithAllItemsAndEverySecondTapGoesThroughTheAd() throws Exception {
        MainActivity grid = openGrid(3);
        MainActivity.clickCount = 0;
        cell(grid, 2).performClick();
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("pos", -1));

        // Round-tripping the intent through a Parcel checks that the ImageItem list survives
        // marshalling; the class loader must be set before ImageItem can be unparcelled.
        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        sent.setExtrasClassLoader(ImageItem.class.getClassLoader());
        ArrayList<ImageItem> items = sent.getParcelableArrayListExtra("data");
        assertEquals(168, items.size());
        GridView view = grid.findViewById(R.id.my_grid_art);
        for (int i = 0; i < 168; i++) {
            ImageItem shown = (ImageItem) view.getAdapter().getItem(i);
            assertEquals(shown.getFileId(), items.get(i).getFileId());
            assertEquals(shown.getUrl(), items.get(i).getUrl());
        }

        // The second tap starts nothing until the looper runs the ad path, and then it opens the
        // detail screen for the same position 2.
        cell(grid, 2).performClick();
        assertNull(shadowOf(grid).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("pos", -1));

        MenuTest.goOffline(grid);
        // Offline, with clickCount set so that this tap goes through the ad, the ad fails to show
        // and the detail screen still opens at position 4.
        MainActivity.clickCount = 1;
        cell(grid, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, shadowOf(grid).getNextStartedActivity().getIntExtra("pos", -1));
    }
}
