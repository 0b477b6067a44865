/*
 * Stand-in for the Banner library's Banner view (com.youth.banner), written for this app: hands each
 * image to the loader once when it starts, then shows them one after another, looping, while the view
 * is attached. No indicator is drawn, so style and indicator gravity are accepted and not used.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int current;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            getChildAt(current).setVisibility(View.INVISIBLE);
            current = (current + 1) % getChildCount();
            getChildAt(current).setVisibility(View.VISIBLE);
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    /** Loads every image into its own view, shows the first one and starts the rotation. */
    public Banner start() {
        removeAllViews();
        current = 0;
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setVisibility(getChildCount() == 0 ? View.VISIBLE : View.INVISIBLE);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), image, imageView);
        }
        if (isAttachedToWindow()) startRotation();
        return this;
    }

    private void startRotation() {
        removeCallbacks(nextTask);
        if (getChildCount() > 1) postDelayed(nextTask, DELAY_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextTask);
        super.onDetachedFromWindow();
    }
}
