/*
 * Wraps Glide so that a screen loads an image with one call, mostly through the application
 * context from CommunityApplication. The public display, displayBanner and displayLarge overloads
 * fill in size, placeholder and scale type, then end in the private seven-argument display, which
 * prefixes relative paths with ROOT_URL and picks centerCrop or fitCenter. Avatars take a separate
 * path: they are circle-cropped and can also be saved as portrait.png. Except in displayAvatar,
 * exceptions thrown while building a request are caught and printed.
 */
package com.garnero.community.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.garnero.community.CommunityApplication;
import com.garnero.community.R;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {

    /**
     * Clears Glide's memory cache; Glide requires this call on the main thread.
     */
    public static void clearMemory() {
        Glide.get(CommunityApplication.getInstance()).clearMemory();
    }

    private static void initialization() {
        Glide.get(CommunityApplication.getInstance());
    }

    public static void display(String url, ImageView imageView) {
        // The default target is a third of the screen width by a fifth of its height, so a
        // 1080x1920 screen gives 360x384 pixels, center-cropped.
        display(url, imageView, DensityUtils.getDisplayWidth(CommunityApplication.getInstance()) / 3, DensityUtils.getDisplayHeight(CommunityApplication.getInstance()) / 5, ImageView.ScaleType.CENTER_CROP);
    }

    public static void display(String url, ImageView imageView, int width, int height) {
        display(url, imageView, width, height, ImageView.ScaleType.CENTER_CROP);
    }

    public static void display(int id, ImageView imageView) {
        try {
            Glide.with(CommunityApplication.getInstance())
                    .load(id)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the caller's context, so Glide ties the request to that context's lifecycle, and
     * decodes the file at width by height.
     */
    public static void display(Context context, File file, int width, int height, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(file)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void displayAvatar(final Context context, final String url, final ImageView imageView) {
        displayAvatar(context, url, imageView, false);
    }

    public static void displayAvatar(final Context context, final String url, final ImageView imageView, boolean isSaveFile) {
        String imageUrl = url;
        // Empty values and values starting with file are used as given; any other value is treated
        // as a path under ROOT_URL.
        if (!StringUtils.isEmpty(url) && !url.startsWith("file")) {
            imageUrl = context.getString(R.string.ROOT_URL) + url;
        }

        // With isSaveFile the result goes to a SimpleTarget instead of the view, so the code sets
        // the bitmap itself and can also write it to disk.
        if (isSaveFile) {
            Glide.with(context)
                    .load(imageUrl)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.default_avatar)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Takes the circle-cropped bitmap out of the loaded drawable, shows it
                            // and writes it to portrait.png in the app's private files folder.
                            // Nothing happens when the bitmap is null.
                            GlideBitmapDrawable drawable = (GlideBitmapDrawable) resource.getCurrent();
                            Bitmap bitmap = drawable.getBitmap();
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                                FileUtils.saveBitmap(bitmap, context.getFilesDir() + "/" + Constants.PORTRAIT_FILE_NAME);
                            }
                        }
                    });
        } else {
            Glide.with(context)
                    .load(imageUrl)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.default_avatar)
                    .into(imageView);
        }
    }

    public static void display(String url, ImageView imageView, int width, int height, ImageView.ScaleType scaleType) {
        display(url, imageView, R.mipmap.default_bg, R.mipmap.default_bg, width, height, scaleType);
    }

    /**
     * CENTER_INSIDE is not CENTER_CROP, so banners take the fitCenter branch and show the whole
     * image.
     */
    public static void displayBanner(String url, ImageView imageView, int width, int height) {
        display(url, imageView, R.mipmap.default_bg, R.mipmap.default_bg, width, height, ImageView.ScaleType.CENTER_INSIDE);
    }

    public static void displayLarge(String url, ImageView imageView, int width, int height, ImageView.ScaleType scaleType) {
        display(url, imageView, R.mipmap.default_bg, R.mipmap.default_bg, width, height, scaleType);
    }

    /**
     * 既非本地文件也非完整网络地址时，拼接服务器根地址
     */
    private static void display(String url, ImageView imageView, int defaultImg, int errorResId, int width, int height, ImageView.ScaleType scaleType) {
        try {
            if (!url.startsWith("file://") && !url.contains("http")) {
                url = CommunityApplication.getInstance().getString(R.string.ROOT_URL) + url;
            }
            // Only CENTER_CROP crops; every other scale type falls to fitCenter. Both branches
            // decode at width by height through override.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                Glide.with(CommunityApplication.getInstance())
                        .load(url)
                        .centerCrop()
                        .placeholder(defaultImg)
                        .error(errorResId)
                        .override(width, height)
                        .crossFade()
                        .into(imageView);
            } else {
                Glide.with(CommunityApplication.getInstance())
                        .load(url)
                        .fitCenter()
                        .placeholder(defaultImg)
                        .error(errorResId)
                        .override(width, height)
                        .crossFade()
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
