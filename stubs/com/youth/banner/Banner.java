/*
 * Stand-in for the Banner library's Banner view (com.youth.banner), written for this app: shows the
 * images through the loader one after another, looping. No indicator is drawn, so style and indicator
 * gravity are accepted and not used.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private final ImageView imageView;
    private int current;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % images.size();
            imageLoader.displayImage(getContext(), images.get(current), imageView);
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Shows the first image at once, then the next one every DELAY_TIME ms. */
    public Banner start() {
        removeCallbacks(nextTask);
        current = 0;
        if (images.isEmpty()) return this;
        imageLoader.displayImage(getContext(), images.get(0), imageView);
        if (images.size() > 1) postDelayed(nextTask, DELAY_TIME);
        return this;
    }
}
