/*
 * Decodes a drawable resource or an image file at reduced resolution so it fits a requested size.
 * Each decode runs twice through the instrumented BitmapFactory: first with bounds-only decoding
 * to learn the image size, then for real with a power-of-two sample size computed from those
 * bounds.
 */
package com.velberen.core.ui.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

/**
 * Utility class for decoding down-sampled bitmaps.
 *
 */
public final class BitmapUtils {

    static Bitmap decodeSampledResource(Resources resources, int id, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are allocated; the call only fills outWidth and
        // outHeight.
        BitmapFactoryInstrumentation.decodeResource(resources, id, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);

        // The same options object is reused, so the computed sample size applies to the real
        // decode.
        options.inJustDecodeBounds = false;
        return BitmapFactoryInstrumentation.decodeResource(resources, id, options);
    }

    static Bitmap decodeSampledFile(String file, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(file, options);

        options.inSampleSize = calculateInSampleSize(options, width, height);

        options.inJustDecodeBounds = false;
        return BitmapFactoryInstrumentation.decodeFile(file, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // A width or height of zero or less skips downsampling and keeps the sample size at 1.
        if (maxWidth > 0 && maxHeight > 0 && (height > maxHeight || width > maxWidth)) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halves still exceed the target. For example, a 4000x3000 image
            // with a 1000x1000 limit has halves of 2000 and 1500, so the size becomes 2. Then 1000
            // and 750 are no longer both above 1000, so it stays 2 and the result is about
            // 2000x1500.
            while ((halfHeight / inSampleSize) > maxHeight && (halfWidth / inSampleSize) > maxWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
