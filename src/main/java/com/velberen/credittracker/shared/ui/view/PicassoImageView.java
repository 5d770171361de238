/*
 * Image view that loads a URL through one Picasso instance shared by all PicassoImageView objects.
 * That instance is built lazily from the application context, with an OkHttp3Downloader over
 * RestClient.getClient(). Each constructor and loadUrl go through the static dispatch, which uses
 * its int arguments to pick ensurePicasso or loadImage and passes the args array along. loadImage
 * reads the shared picasso field without a null check, so the instance must already be built
 * before loadUrl is used.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.api.RestClient;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PicassoImageView extends AppCompatImageView {
    private static int currentIndex = 0;
    /**
     * Shared by every PicassoImageView; it stays null until ensurePicasso builds it, and later
     * calls reuse it.
     */
    private static Picasso picasso = null;
    private static int state = 1;

    /**
     * Builds the shared Picasso only while picasso is null. It takes the application context
     * rather than the view's own context, so the long-lived shared instance is tied to the
     * application rather than to one screen.
     */
    private static Object ensurePicasso(Object[] shuffled) {
        View imageView = (PicassoImageView) shuffled[0];
        int i = 2 % 2;
        int index = currentIndex;
        int i1 = index & 0xf;
        int i2 = (index | 0xf) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = (i2 & i3) + (i2 | i3);
        state = i4 % 128;
        int i5 = i4 % 2;
        if (picasso == null) {
            Picasso build = new Picasso.Builder(imageView.getContext().getApplicationContext())
                    .downloader(new OkHttp3Downloader(RestClient.getClient())).build();
            int i6 = state;
            int i7 = ((i6 | 0x6f) << 1) - (~i6 & 0x6f | i6 & ~0x6f);
            currentIndex = i7 % 128;
            int i8 = i7 % 2;
            picasso = build;
            if (i8 != 0) {
                int i9 = 8 / 0;
            }
        }
        int index2 = currentIndex;
        int i6 = index2 & 0x45;
        int i7 = (index2 | 0x45) & ~i6;
        int i8 = -(-(i6 << 1));
        int i9 = (i7 & i8) + (i7 | i8);
        state = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 47 / 0;
        }
        return null;
    }

    private static Object loadImage(Object[] shuffled) {
        PicassoImageView imageView = (PicassoImageView) shuffled[0];
        String imageUrl = (String) shuffled[1];
        Callback callback = (Callback) shuffled[2];
        int i = 2 % 2;
        int i1 = state;
        int i2 = i1 ^ 0x53;
        int i3 = (i1 & 0x53) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        currentIndex = i4 % 128;
        int i5 = i4 % 2;
        // Uri.parse turns the string into a Uri, and the callback receives Picasso's success or
        // error result for this view.
        picasso.load(Uri.parse(imageUrl)).into(imageView, callback);
        int index = currentIndex;
        int i6 = -2 - ~(((index | 0x6e) << 1) - (index ^ 0x6e));
        state = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 90 / 0;
        }
        return null;
    }

    /**
     * Returns whatever the chosen handler returns, which is null in both cases. When the combined
     * expression equals 1, ensurePicasso runs; otherwise loadImage runs.
     */
    public static Object dispatch(Object[] args, int callCount, int apiLevel, int featureFlags) {
        int i3 = ~apiLevel;
        int i4 = ~(callCount | featureFlags);
        int i5 = ~callCount;
        int i6 = ~(i5 | apiLevel);
        return callCount * -813 + apiLevel * 408 + (~(i3 | callCount) | i4) * -814
                + (~(i3 | ~featureFlags) | i6 | i4) * 407
                + (~(i5 | featureFlags) | i6 | ~(apiLevel | featureFlags)) * 407 != 1
                ? loadImage(args) : ensurePicasso(args);
    }

    public PicassoImageView(Context context) {
        super(context);
        dispatch(new Object[]{this}, -1487407767, 1487407768, System.identityHashCode(this));
    }

    public PicassoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dispatch(new Object[]{this}, -1487407767, 1487407768, System.identityHashCode(this));
    }

    /**
     * args must be the view, the URL string and the Callback in that order, to match the casts in
     * loadImage.
     */
    public final void loadUrl(String url, Callback callback) {
        dispatch(new Object[]{this, url, callback}, 583283916, -583283916, System.identityHashCode(this));
    }

    public PicassoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPicasso();
    }

    private void initPicasso() {
        dispatch(new Object[]{this}, -1487407767, 1487407768, System.identityHashCode(this));
    }
}
