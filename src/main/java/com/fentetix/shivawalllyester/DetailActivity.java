/*
 * Shows a swipeable, full-screen pager of wallpaper images and lets the user save, share or hand
 * off the current image, or set it as wallpaper. onCreate reads a base address from a native
 * library and an offset from AppController, then setupViewPager picks the start page from the
 * launching intent. Every page and every action builds its image address as baseUrl plus the
 * imageIds entry at a position, and fetches it with Glide. currentPosition, updated as pages
 * change, is the shared state that tells each action which image to fetch. On Android N and later,
 * wallpaper choices go through a popup, and its open state, popupShowing, also governs the back
 * button.
 */
package com.fentetix.shivawalllyester;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds the pager, the four action rows, the wallpaper popup and two banner views; every image
 * action works on the image at currentPosition.
 */
public class DetailActivity extends androidx.appcompat.app.AppCompatActivity
{
    /**
     * Looked up in onCreate; only a listener is attached to it here.
     */
    private AdView adView;
    /**
     * Created afresh by setWallPaper on Android N and later; the three wallpaper setters and
     * onBackPressed dismiss it, so setWallPaper must have run first.
     */
    PopupWindow popupWindow;
    Button bothButton, homescreenButton, lockscreenButton;
    private ViewPager viewPager;
    /**
     * Items passed in by the launching intent under "data"; the pager shows one page per item,
     * while the image fetched for a page comes from imageIds at the same index.
     */
    private ArrayList<?extends ImageItem> images = new ArrayList<>();
    /**
     * Static so the static DetailFragment can build its image address without a reference to the
     * activity; it is assigned in onCreate before the pager is set up.
     */
    public static String baseUrl;
    private BannerView bannerView;
    /**
     * Shift added to the intent's "pos" to choose the start page; it is read from AppController
     * before setupViewPager uses it.
     */
    int offset;
    RelativeLayout bannerContainer;
    /**
     * True while the wallpaper popup is open; setWallPaper ignores taps while it is set, and the
     * back button closes the popup instead of leaving the screen.
     */
    boolean popupShowing = false;

    /**
     * Index that save, share, set and the wallpaper actions use to pick an imageIds entry; the
     * page listener keeps it in step with the selected page.
     */
    int currentPosition;

    /**
     * Must run after setContentView, since it looks views up in activity_detail, and before
     * setupViewPager, which needs viewPager.
     */
    public void bindViews()
    {
        rootLayout = findViewById(R.id.linear);
        shareLayout = findViewById(R.id.cl1);
        setLayout = findViewById(R.id.cl2);
        saveLayout = findViewById(R.id.cl3);
        wallpaperLayout = findViewById(R.id.cl4);
        viewPager = findViewById(R.id.container);
    }

    /**
     * Downloads the current image and inserts it into the device's image store under a time-based
     * name; the View argument is not read.
     */
    public void OnClickSave(View v)
    {
        RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                .asBitmap();
        requestBuilder.load(baseUrl + imageIds[currentPosition]);
        // Integer.MIN_VALUE is the value Glide uses for Target.SIZE_ORIGINAL, so the bitmap is
        // decoded at its full source size. DiskCacheStrategy.ALL keeps the source on disk, so
        // repeat taps and the pager's own load of the same address can reuse it.
        RequestBuilder<Bitmap> requestOptions = requestBuilder
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
                .override(Integer.MIN_VALUE);
        requestOptions
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>()
                {
                    // Runs on the main thread once the bitmap is ready, which lets the toasts
                    // below show.
                    @Override
                    public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation)
                    {
                        // The name is built from the current time. For example, a save at 14:05:09
                        // gives a name ending in "_14_05_09.jpg". Two saves within the same second
                        // get the same name.
                        String imageName = "Image-" + new SimpleDateFormat("yyyyMMdd_" + "HH_mm_ss").format(new Date()) + ".jpg";
                        try
                        {
                            //saving image via inbuilt function
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), resource, imageName, "");
                            // insertImage returns null, rather than throwing, when the image could
                            // not be stored, so both that case and the catch below report failure.
                            Toast.makeText(getApplicationContext(), url != null ? "IMAGE SAVED To GALLERY" : "IMAGE NOT SAVED", Toast.LENGTH_LONG).show();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "IMAGE NOT SAVED", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }
            /**
             * Hands the current image to an app the user picks under "Set As", through
             * ACTION_ATTACH_DATA. It first writes the bitmap to a file that a content URI can
             * point at.
             */
            public void OnClickSet(View v)
            {
                Toast.makeText(DetailActivity.this,"set",Toast.LENGTH_SHORT).show();
                try
                {
                    RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                            .asBitmap();
                    requestBuilder.load(baseUrl + imageIds[currentPosition]);
                    RequestBuilder<Bitmap> requestOptions = requestBuilder
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.IMMEDIATE)
                            .override(Integer.MIN_VALUE);
                    // Returning false from both callbacks leaves Glide to carry on notifying its
                    // target as usual; returning true would mark the event as handled.
                    requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>()
                    {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource)
                        {
                            Toast.makeText(DetailActivity.this, "image ready", Toast.LENGTH_SHORT).show();
                            try
                            {
                                // Set and share write the same fixed file in the external cache,
                                // so each run overwrites the previous image.
                                File cachePath = new File(getApplicationContext().getExternalCacheDir(), "logicchip.png");
                                FileOutputStream stream = new FileOutputStream(cachePath);
                                // PNG is lossless, so the quality value of 100 is ignored by
                                // compress.
                                resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                stream.flush();
                                stream.close();
                                // The authority must match a FileProvider declared for the app.
                                // getUriForFile throws IllegalArgumentException otherwise, which
                                // lands in the catch, and no chooser appears.
                                Uri path = FileProvider.getUriForFile(getApplicationContext(), "com.fentetix.shivawalllyester.provider", cachePath);
                                cachePath.setReadable(true, false);
                                Intent share = new Intent(Intent.ACTION_ATTACH_DATA);
                                share.setDataAndType(path, "image/png");
                                // Repeats the MIME type as a plain extra for receiving apps that
                                // look it up there instead of in the intent type.
                                share.putExtra("mimeType", "image/png");
                                // Lets the chosen app read the content URI without needing storage
                                // permission of its own.
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Any result comes back to onActivityResult tagged with request
                                // code 200.
                                startActivityForResult(Intent.createChooser(share, "Set As"), 200);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                        {
                            Toast.makeText(DetailActivity.this, "failed to load", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    });
                    // The request only starts here; the listener above fires later on success or
                    // failure, on the main thread, where its toasts can show.
                    requestOptions.preload();
                }
                catch (Exception e)
                {
                    // Only errors thrown while building or starting the request reach here; load
                    // failures arrive later through onLoadFailed.
                    Toast.makeText(DetailActivity.this, "exception  " + e, Toast.LENGTH_SHORT).show();
                }
            }
            /**
             * Shares the current image as a PNG attachment, together with a text line that links
             * to the app's store page, through the system chooser.
             */
            public void OnClickShare(View v)
            {
                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                        .asBitmap();
                requestBuilder.load(baseUrl + imageIds[currentPosition]);
                RequestBuilder<Bitmap> requestOptions = requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .override(Integer.MIN_VALUE);
                requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>()
                {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource)
                    {
                        try
                        {
                            // Same fixed cache file as OnClickSet, so the two actions overwrite
                            // each other's output.
                            File cachePath = new File(getApplicationContext().getExternalCacheDir(), "logicchip.png");
                            FileOutputStream stream = new FileOutputStream(cachePath);
                            resource.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            Uri path = FileProvider.getUriForFile(getApplicationContext(), "com.fentetix.shivawalllyester.provider", cachePath);
                            cachePath.setReadable(true, false);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            // setFlags replaces any flags already on the intent rather than adding
                            // to them.
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The package name is read at run time, so the link always names the
                            // running application id.
                            share.putExtra(Intent.EXTRA_TEXT, "Download this awesome Wallpapers App You'll Love it " + "  https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                            share.putExtra(Intent.EXTRA_STREAM, path);
                            // The image/png type lets the chooser list apps that accept image
                            // attachments.
                            share.setType("image/png");
                            DetailActivity.this.startActivity(Intent.createChooser(share, "Share image via"));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        // A failed download ends silently here, with no message to the user.
                        return false;
                    }
                });
                // submit starts the request and returns a future that is not kept; the listener
                // does all the work once the bitmap arrives.
                requestOptions.submit();
            }

    /**
     * Fills images from the intent, chooses the start page, then wires the adapter and page
     * listener. It must run after bindViews and after offset is set.
     */
    public void setupViewPager()
    {
        // The launching intent must carry a parcelable list under "data"; without one this returns
        // null and the title lookup below throws.
        images = getIntent().getParcelableArrayListExtra("data");

        // Example: pos 3 with offset 5 starts at 8 when imageIds has more than 8 entries, and a
        // sum equal to imageIds.length wraps to 0. Java's % keeps the sign, so the sum must not be
        // negative. The result also indexes images, so that list must be at least this long.
        currentPosition = (getIntent().getIntExtra("pos", 0) + offset) % imageIds.length;
        setTitle(images.get(currentPosition).getFileId());

        ImagePagerAdapter viewPagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), images);
        // Passing true draws the pages in reverse order, last to first, while the transformer is
        // applied to each page as it scrolls.
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(viewPagerAdapter);
        // The listener is added only after this jump, so the jump does not trigger it; the title
        // for the start page is already set above.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
                // Page i shows imageIds[i], so the title and every download action use i itself;
                // the offset only chose the start page.
                currentPosition = i;
                setTitle(images.get(currentPosition).getFileId());
            }
        });
    }

    /**
     * Draws the view's current content into a new bitmap of the same size. The view must be laid
     * out, because a zero width or height makes createBitmap throw IllegalArgumentException.
     * ARGB_8888 takes four bytes per pixel, so a 1080 by 1920 view needs 8,294,400 bytes.
     */
    public Bitmap captureView(View view)
    {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open wallpaper popup; the next one leaves the
        // screen.
        if(popupShowing)
        {popupWindow.dismiss();
        popupShowing = false;}
        else
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Fetched before the pager is set up, so every image address built afterwards has its
        // base.
        baseUrl = DetailActivity.this.invokeNativeFunctionForDetail();
        // Read before setupViewPager, which adds it to the intent's position.
        offset = AppController.getInstance().startOffset;
        bindViews();
        setupViewPager();
        initExtras();
        bothButton = findViewById(R.id.both);
        homescreenButton = findViewById(R.id.homescreen);
        lockscreenButton = findViewById(R.id.lockscreen);
        bannerContainer = findViewById(R.id.unitybanner);
        // Builds a 320 by 50 banner from the id in a string resource, places it in its container
        // and starts loading it.
        bannerView = new BannerView(this, getString(R.string.ubi), new UnityBannerSize(320, 50));
        bannerContainer.addView(bannerView);
        bannerView.load();

        adView = findViewById(R.id.adView);
        // All of the listener's callbacks have empty bodies, so ad events change nothing on this
        // screen.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed() {
        }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError)
            {
            }

            @Override
            public void onAdClicked()
            {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        // Each row passes rootLayout instead of the tapped view; none of the four handlers reads
        // its View argument.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickShare(rootLayout);
            }
        });

        setLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSet(rootLayout);
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickSave(rootLayout);
            }
        });
        wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallPaper(rootLayout);
            }
        });
    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        try {
            // Swaps in an empty list; the adapter keeps its own reference to the old one.
            images = new ArrayList<>();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private LinearLayout shareLayout;
    private LinearLayout setLayout;
    private LinearLayout saveLayout;
    private LinearLayout wallpaperLayout;
    private LinearLayout rootLayout;
    public void initExtras()
    {

    }


    /**
     * Creates one DetailFragment per item. As a state adapter, it destroys fragments for pages far
     * from the current one, keeps only their saved state, and calls getItem again when those pages
     * come back.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter
    {

        ArrayList<? extends ImageItem> items;

        ImagePagerAdapter(androidx.fragment.app.FragmentManager fm, ArrayList<? extends ImageItem> items)
        {
            super(fm);
            this.items = items;
        }

        @Override
        public int getCount()
        {
            // The page count comes from the items list, while each page's image comes from
            // imageIds by the same index.
            return items.size();
        }

        @Override
        public Fragment getItem(int i)
        {
            // Passes the position along with the item's title and url; the fragment reads only the
            // position, through setArguments.
            return DetailFragment.newInstance(i, items.get(i).getFileId(), items.get(i).getUrl());
        }
    }

    /**
     * Static and public with a no-argument constructor, so the fragment manager can re-create it
     * by reflection after the process or configuration changes.
     */
    public static class DetailFragment extends Fragment
    {
        int sectionNumber;

        public DetailFragment()
        {
        }

        /**
         * Stores the arguments in a Bundle so they survive re-creation, instead of passing them in
         * a constructor.
         */
        public static DetailFragment newInstance(int sectionNumber, String imageTitle, String imageUrl)
        {
            DetailFragment detailFragment = new DetailFragment();

            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            args.putString("image_title", imageTitle);
            args.putString("image_url", imageUrl);
            detailFragment.setArguments(args);
            return detailFragment;
        }

        /**
         * Reading sectionNumber here covers both newInstance and restore, since the fragment
         * manager calls setArguments with the saved arguments when it re-creates the fragment.
         * args must not be null.
         */
        @Override
        public void setArguments(Bundle args)
        {
            super.setArguments(args);
            sectionNumber = args.getInt("section_number");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState)
        {
            // attachToRoot is false because the pager adds the page view itself.
            View rootView = inflater.inflate(R.layout.fragment_detail, container, false);
            ImageView detailImageView = rootView.findViewById(R.id.detail_image);

            // Glide.with(getActivity()) ties the request to the activity's lifecycle. The
            // placeholder shows while the image loads and the error drawable shows on failure. The
            // same address and disk strategy let later action requests reuse the cached source.
            com.bumptech.glide.Glide
                    .with(getActivity())
                    .load(baseUrl + imageIds[sectionNumber])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.IMMEDIATE)
                    .override(Integer.MIN_VALUE)
                    .error(R.drawable.error)
                    .placeholder(R.drawable.place_holder)
                    .into(detailImageView);

            return rootView;
        }

        @Override
        public void onResume()
        {
            super.onResume();
        }
    }


    /**
     * Sets the image only on the home screen and tells whether it was set; on versions below N
     * nothing is loaded.
     */
    public void setHomescreenWallpaper(View v)
    {
        // These run outside the try, so popupWindow must already exist; it is created by
        // setWallPaper.
        popupShowing = false;
        popupWindow.dismiss();
        try {
            // The setBitmap overload that takes a target flag exists only from Android N, so below
            // that version this method only closes the popup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                        .asBitmap();
                requestBuilder.load(baseUrl +imageIds[currentPosition]);
                RequestBuilder<Bitmap> requestOptions = requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .override(Integer.MIN_VALUE);
                requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                try {
                                    WallpaperManager myWallpaperManager = WallpaperManager
                                            .getInstance(DetailActivity.this.getApplication());
                                    // A null crop hint uses the whole bitmap, true allows the
                                    // wallpaper to be backed up, and FLAG_SYSTEM limits the change
                                    // to the home screen.
                                    myWallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_SYSTEM);
                                    Toast.makeText(getApplicationContext(),"Wallpaper set succesfully",Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {Toast.makeText(getApplicationContext(),"Wallpaper not set",Toast.LENGTH_SHORT).show();}

                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }
                        });
                // preload fetches into a target that is cleared once loading finishes, so the
                // listener callback is the only place the bitmap is used.
                requestOptions.preload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as setHomescreenWallpaper, but it writes to the lock screen instead of the home
     * screen.
     */
    public void setLOckscreenWallpaper(View v) {
        popupShowing = false;
        popupWindow.dismiss();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                        .asBitmap();
                requestBuilder.load(baseUrl +imageIds[currentPosition]);
                RequestBuilder<Bitmap> requestOptions = requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .override(Integer.MIN_VALUE);
                requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        try {
                            WallpaperManager myWallpaperManager = WallpaperManager
                                    .getInstance(DetailActivity.this.getApplication());
                            // FLAG_LOCK limits the change to the lock screen.
                            myWallpaperManager.setBitmap(resource, null, true, WallpaperManager.FLAG_LOCK);
                            Toast.makeText(getApplicationContext(),"Wallpaper set succesfully",Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {Toast.makeText(getApplicationContext(),"Wallpaper not set",Toast.LENGTH_SHORT).show();}
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        return false;
                    }
                });
                requestOptions.preload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On Android N and later, the first tap opens the popup of wallpaper choices, and further taps
     * do nothing while it stays open. Below N, the image is fetched and set directly without a
     * popup.
     */
    public void setWallPaper(View v)
    {
        if(!popupShowing)
        {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflate the custom popup layout
            final View inflatedView = inflater.inflate(R.layout.popup, null);
            // The popup sizes itself to the inflated layout.
            popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centred on screen and shifted down by 430 pixels; the offsets are pixels, not dp.
            popupWindow.showAtLocation(inflatedView, Gravity.CENTER, 0, 430);
            popupShowing = true;
        }
        else
        {
            try {
                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this)
                        .asBitmap();
                requestBuilder.load(baseUrl + imageIds[currentPosition]);
                RequestBuilder<Bitmap> requestOptions = requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .override(Integer.MIN_VALUE);
                requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        try {
                            WallpaperManager myWallpaperManager = WallpaperManager
                                    .getInstance(DetailActivity.this.getApplication());
                            // The single-argument overload takes no target flag; if it throws, the
                            // empty catch drops the error without any message.
                            myWallpaperManager.setBitmap(resource);
                            Toast.makeText(getApplicationContext(), "Wallpaper set succesfully", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                });
                requestOptions.submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        }

    }
    /**
     * After closing the popup, sets the current image through the no-flag setBitmap overload on
     * Android N and later; below N it does nothing beyond closing the popup.
     */
    public void setboth(View v) {
        // rootLayout must be laid out, since captureView throws on a zero width or height.
        Bitmap bitmap = captureView(rootLayout);
        popupShowing = false;
        popupWindow.dismiss();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(DetailActivity.this)
                        .asBitmap();
                requestBuilder.load(baseUrl +imageIds[currentPosition]);
                RequestBuilder<Bitmap> requestOptions = requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .override(Integer.MIN_VALUE);
                requestOptions.listener(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        try {
                            WallpaperManager myWallpaperManager = WallpaperManager
                                    .getInstance(DetailActivity.this.getApplication());
                            myWallpaperManager.setBitmap(resource);
                            Toast.makeText(getApplicationContext(),"Wallpaper set succesfully",Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Unlike setWallPaper's direct path, a failure here is reported to the
                            // user.
                            Toast.makeText(getApplicationContext(),"Wallpaper not set",Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                    {
                        return false;
                    }
                });
                requestOptions.preload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Image ids by page position; each is appended to baseUrl to form a load address, so their
     * order must match the order of the items in images.
     */
    public static String[] imageIds = {"1-rdsJ1_uvoPHyyUAWRtd6ijjYmPAhE69", "10Ky59D0n-0Il18KOGtglSMpcei2EzRzI", "10n0VJo-gNLrxRtWMH_QvxIR5_fzHQgb-", "10z3_ThQXCH_fwIVr73x18y51zIC-09F7", "10zKei-4rkO1225o-YHmZvbc-tkrBzbsG", "10zyJI_m_0SpdKMZSchkvbxiRBtwLdnR8", "117ZDh0fRGhrrLPW3iwsaiMlYUHFsDuIm", "11SP2biYnz_0fekboEV6QHdER4CtgHJAZ", "11bsXhbkRahWOTdq2r1prJHcETuw8cGjP", "11tNIPMKmSvz_EMQi6xTQyzfPeL-wNHTb", "11wVFTVY7Kl5IGFZ9bfDEzTvEcizC5b4H", "12MxLt3E8-8Z1nBrA4V8bCAWR9atE71Ro", "12RBderPf9QvYuZPZQ7mlqilL2QcJDhX4", "14ExdW3XU9xNtgifQ5Dy1HZThE6K28xR0", "14un3YPccxQIvcDUVDfhX32GuZGSjbhvW", "15Lw4m-Iw0gfLDiEoYCrYbzjLxOEJwvgT", "15Nim6cFZGRYJL-8PtdqQ21jlSABX6MzS", "15au5rh5dPlrsrg6JdYLRp1C_xwS-X8za", "16CT9oH2KR2l43qkgQ807Oum1PRVYZx8_", "16GDfmPcUo_XZ7i-v812xcKDhXeHMwZzL", "16aT91VI-PglBo-J3ISSoQppJDWVRGiir", "16vZLL6eYYD9ZR3Pf-O5LrLp4jnP_SPrR", "17LOWz-pMs1oWCC1qpHxjQRGz4xc-2TCb", "19krN0goOlEJormFL1xteQl604k00cb4X", "19sHkHGLKTKPpglER3P_nVu9bkYyYkACb", "19t-ZRGv1AY9qAHQEwqcxYGjp6ayeUmAk", "1A6_5N4HrLAgWuR4l8UcUH4PPkeHJaajv", "1AkwZ1aJ79Yc5Zj8BcshlMcFu5MQWxX6d", "1BCHgTejceoQbN03o-DPDRCPb7JP4VewJ", "1BDfAmBmxv3FXmWmPAbBtXAfpo2uldAwd", "1Bx3rN2PfmI07jhBFtGw4IowjUZzcJ3Qj", "1C7UT35SeFQUQivekvyzKwtaZy7VN_O4G", "1Dooj0c68RiUBHBPaNEwyZLXIgpwsPyzc", "1E1QJvzTCZufX2CnCK9EEHMA0I4r_7uan", "1EnZF27NuqlLIHxAt2j1_ApS-Laf4frXg", "1Exc_Bl9hwMn2c6yYQO_yi4AYa3DSyET5", "1FC1gOuqskrMLUiz3gHU9bugHqBT850iq", "1FNwuHfGNQFxly4nbRUvXnD__4TLGVu1N", "1FsptaYJHlebjYjtmzhUovw9l1WerY8Tv", "1GNcl0ifG2MDcFTaU5rL-u1YbFZWH1mQM", "1GdNBnajmhhCjAqC_126Y1ENJyh93mxwm", "1HA7tkzA-Ipov63_yfBEbgZxB4J7Rg22X", "1HY2g2ozx3aRY0dmcO_jUVef5cAbT5fdO", "1HjpRrA5fTW8P1QuZOhoO1QHNvw6ZJKEw", "1HlqTvtJpO_NPYKeSHbuz0GFQdDz22LYb", "1IF_b1QDiBRi-x0iIimghpPODVizSQLoe", "1IWDLIw2pNAuEjTsN1Ll_0LuVyaRGLhLQ", "1Iw9thp-mWBBX3ucLPFJS1aWfxz4eEnDI", "1Ix9Vr3GGiiLUxI78fBcIxkzD74tS7AWJ", "1J-meVE-zDWTmmi0rdQ3iOO5-oDAZ5oPH", "1K149nwuTd3EO0X6KLAC2VajytfZLbzAc", "1K4HqaPMVy6kAx-fpmPGJ8Fkr5Upkzxvh", "1KQO62MXcAtYt_PsVMoYZpzJEVDzxZk74", "1KTH1SI2Bp_9CY-UEZwCYFk35pjUe7RW7", "1Kn5ZKvXDeWhGgNXHfqDKOpmUM8d-myLz", "1KuOurFNa1cJ34Lu066IH6KEDZRubhf-K", "1LHtBiBQ4YTCBaSI9_gEAeZYGTrPasPmo", "1LQ5rkxaVaTdU1VusaIJU48sb4tdVclCW", "1LS16-TmaZatEwdDgYVigdJ18H6YnMb8d", "1LldP3aXbjKW9EVuoknajtzxhgUSnl76C", "1LsoKTUqE06IXzCtM2_P_NkOept2n7UJ4", "1M3Yxk-JNI41OUlIQu7LzhYwaDx3wNIpi", "1M4fHOGYTNcD9Vj7fHNucuGvJBZJwFhxz", "1MCNSpxLDnLoHd50nietuCMlN3R_JhlUh", "1MtOQjbJISwdAyu1Nkb2pYclbwBmhyHY2", "1MvD4x_FL1GrK1yBFfrQwIgbKDYqEUSyK", "1MzV2xHbExrML0VmnG9lqhp2amP-Nx3wQ", "1N66ueiNfNSovMHT5hGIemA3TA5S1LlTv", "1Oa9x8Ki8WJOwjdEWdKFHCAX3AcE44Xvb", "1OafhHQCRP0JI-g1XQy8mGCf-NYU5JfTP", "1OfajpL43Xoo6t_Sp2Q1hJ7XSB_WZstrI", "1PS-grg3Jm4E5VzuNeSsrd3uZVXuqJwWG", "1PumtAsUkXDx_zWRFDhYXX2stm_9Ul6Dr", "1QZO9IwygJZFTsBhoBksb2NF-8scrZa06", "1QkhgxKX7dTE5nBcB7JN7OGNE4G7hpOEA", "1R1hTKhtuPCvOW8O52KAPV1yTIUYXBKKX", "1RI9gPt2Ygmk-LlyUdp-7djPXisRAVdym", "1RR_eXa9-gMI3MrnxFHmyGCyYeDIjjfAQ", "1RfvFO8CNbNuJ69iABvEQBkP2ky2GiYkY", "1RhsgBYTMrjR-mdp34fzgoJsJnaciuIJL", "1STnqRANVODs4Vc8Z4Am7h3IKmne6aWGZ", "1SqeCDthXo8u_WBiHoW00EJyTzjCo4eVV", "1SyI-E_RJqY0PpWrtzh8uFkMVbm5v9iHW", "1TWReTow7V8-IysBp_5FucJlPUBf3OBPo", "1UaRO25nAAOXImIl0rpWccgHRGsfNlydv", "1UgD86yK8rRan7GCKa5igxI8TjtTKZcE2", "1UsaoEu-cfIdknno92xp-Y4T2xrpt8yOU", "1V2kUlrMIbufI6SXOEuYo8JYciX370zca", "1V9GtAjVNlcTNIml5Ds2rzMxQlF_oiyEX", "1VVlaPHAvd0P7Vwm5R1B5HjjWm-ssJb1O", "1W-mMXNfGfbMfSpEB-BVNLLwx9RweSp8N", "1WMbiC6eCI4pN6ae9HprdXyVuLcFfkIEV", "1X7XYCJJYwuu0jKNH82XRkbS092DYQkxl", "1XW9DAEDZg9HFNuxjDRTDr25t1UcQoKSF", "1X_nlIj38AmT10bal3Ha1r5lQIV8c1tnv", "1YoqfiOKtivgIpFFzer9ouwF-7lYXVsJw", "1YwyQkcOZGmfkpAgcVEoaEgslMzbVNZqP", "1Z-KAmOmfDp2R7pnlBpRv73q01sNTE_Zm", "1ZT_XXxXqCCzpkUUc0uZw67c5aTetPRdQ", "1ZuKqpbBRrOW7cCPZBXqoTkgllf_kQhWZ", "1ZxHEHEQbk5zQqzsfE2li_j3yAcxMGLA1", "1bjeEiqnOvE9AvMfh8aB--v8dPn2-uvaH", "1bmJQBhUvmeU4CmAo0_l4k-_8MKSh8wo0", "1c4IRImEWcIhjl1PcnJoKFh5cuB5aiGRQ", "1cYpmTjXnTr9BgTDzLAVd9qVetodr3g0j", "1cYs53CvbgRJOnLK1p_S9BVZ1EvGpa3N6", "1d9rw3o5S9YZfbH9jcpGPlP3CVa65IRgJ", "1dB2K_fTpFEM3FLoI_H_S61FDSbbBdJrD", "1dP5vElBc7YLpEcGsoE-uWHuFPfgTL61y", "1dUQ-jDtbLJbP4MIX5L5F5I1pM7cqPpBE", "1dXHc0tcHiPQmvt8V3SvyX9LBLZCAZn0N", "1eRWT-m7jd1iQFKaIkdhwAcVnn4L5Ompm", "1ef0Wknb5GtMfUDvRtKBNtf8blf6nPRdA", "1emnIuFqu7S14VAKePDoZXiVOsECYeAXx", "1fFy_laZ56ViFlNARDbq4_uWYzQ7RNdTO", "1gDooRnRSWPmrBGTzzYEsj4vH2xHvGeqN", "1gegeQaiEf1xcx7V6g1xveo_LoSDBhcwY", "1gqc3E5skomNBBvy8m0a-5tUX68Ev67iu", "1gqhx7SEbine-sPXv_HRtLsBl2hsQzjKS", "1h4a9YXK46Za8Xzj0oU4xEgesIRYWH8Ec", "1hqJvdYyFUf6UvgFtMZpPq1h8lpV80Ca_", "1iPuLRpntfyMW6KUwEb9I7ldeAQfRKGoR", "1ihYMBDXETw74c7-ND4uYy44qPvYs_mIu", "1jRvCKz2FJvrMnyoDgdarGASbMWuF_QiT", "1js41AnNjU-S0PeV-eLf7vrJllb_u-IXl", "1jy26NV8Pv9F9D2E8bNQTfUONuQ59AFPE", "1jzJoStRJ4lRYkP1IwCG_G4LJI6ev5LBh", "1kBTaBY4E1OSfm438AW3fTF_hC9huatDz", "1kLi7Sf0ODbJ1_JaXxOEdqvJUMzgi8ri2", "1ka9lUANs7i8gDDrULcwZOEBvhua_pLqd", "1lcdef-oxUaydPnir5ZlKkVD9-XVSfNRz", "1ltqP6DZ7MT1aCU_J1qVasEB2srMCl2mJ", "1mpeG5VgqSkMCsHQ0u21Ms0Ie6lp8Kuq-", "1n0_EvQahw_i1jFZA4zLFlcdq3jqnpKAz", "1nCluhlPDVYx-iexLZUM0GJvKcvmcEBIt", "1nLOPUVk4CkpPoCYCW3F57N7gVzPD3A0h", "1nNNn9zt4T3gCO_UaUSTd-M45hCEC3WNp", "1nrhr2R_Tp-h9u87ysJgufnDWXVp9GWVB", "1oCY5D9ivt_P8_zax5QaEIKB13LM-LD0U", "1oHr5qeQkwydsSTSjZnGQ1h5rqRXCPdMz", "1obnZ_atwHXSVeHnUb_znbd11Pprd4JsR", "1p4Nv8hSMd0NAyKSK_A0VVuf99_K5cS2E", "1pu4H1vTH_mAGKWOCWhsoIIFNCu28P3qv", "1qpm-AVnqMM7dMOnsA0nOBKYgiwBwS376", "1qxvFL7fsncb_Xf9U95lSzz6hFhJbY_Yv", "1r83GtKP5aqqpqfA4uBKr2Cywxqszv5Wa", "1rhGHpf2m0Ribt2UFLnd-URhrL-8tAzX-", "1s3U_cSAMRWTYHAXlY88r5vROeGYQ4woQ", "1sPWMzC_FHPtv_opqQmeFJGPXULLkJ_7W", "1sTSnwJ4vgtCSW9BakA70gHTe8D5BBYDH", "1szxj8RHflC0rOEfhVCiAQmB4iFzabr16", "1tdCCjlr1-4pNnbp9OVS4CykzterMyKdk", "1tn-DW-iMJpO3JrQ5aq97AceAlw2AcODI", "1upWyCGtRHKYCz64gAagfVCaiYNZW4ziw", "1v34MuckULse96tKMwZNNNTMzQbPhoO6k", "1vi_4XThIPmOwBWOSSKghV1DppCPyDwaw", "1vo40hXz5TB0uubEbp1x3X8WG0B9SaVnM", "1wHy3hfNdY_ux7s2J71aAeL7HO5GYUMfR", "1wIgTFi6RylXpMiYAQACbd6NyMnKOeI-O", "1wcu_V9oU7g0G5uxrX-RLJ69ORR76uZ_k", "1wmBHW7oNAOsRJJXS9yJg6DuhrvfCh6aN", "1wqc9dY7DFW8MdCe2yG7Y13BKf83ASNr3", "1xP5F23gr90MnDolLdK7cgFggPoRSyxc_", "1y9fd1GmCzzD721q21KCTPFG90ZgwrHOL", "1yaOJEFn2ThTPBJjrUEKhToSKGQRhzfIl", "1yd6ara3H1s5IlFMuOfLfUtAdQ_4feQtI", "1ymWOQJKF4DOW3D923pmv4EcRM1xeLDLa", "1zWzR3A8gakFReU8lu4b4osWMUOjgFThf"};
    static {
        // Runs once when the class is initialised, before onCreate can call the native method; it
        // throws UnsatisfiedLinkError if the library cannot be found.
        System.loadLibrary("native-lib");
    }

    // Supplies the base address that the image ids are appended to
    private native String invokeNativeFunctionForDetail();
}
