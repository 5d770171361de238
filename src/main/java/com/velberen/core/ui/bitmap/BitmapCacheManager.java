package com.velberen.core.ui.bitmap;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.collection.LruCache;

/**
 * Manages application-level bitmaps for easy retrieval and caching.
 */
public final class BitmapCacheManager {

	private static final Object LOCK = new Object();

	private static final LruCache<String, Bitmap> CACHE;

	static {
		// Get the max available memory for this VM, and use 1/8th to store
		// bitmaps.
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// Size is in kilobytes: a 256 MB heap gives 262144 KB, so the cache holds 32768 KB.
		int cacheSize = maxMemory / 8;

		CACHE = new LruCache<>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// The cache size will be measured in kilobytes rather than number
				// of items.
				return sizeOfBitmap(bitmap);
			}

			private static int sizeOfBitmap(Bitmap bitmap) {
				// Integer division rounds down, so a bitmap under 1 KB counts as size 0.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	/**
	 * Places bitmaps in the supplied cache.
	 *
	 * @param id key the bitmap is stored under
	 * @param bitmap bitmap to store
	 */
	public static void putBitmap(String id, Bitmap bitmap) {
		// Empty ids and null bitmaps are silently ignored, so nothing is cached under them.
		if (TextUtils.isEmpty(id) || bitmap == null) {
			return;
		}

		// All cache access goes through LOCK so that put and get are serialized with each other.
		synchronized (LOCK) {
			CACHE.put(id, bitmap);
		}
	}

	static Bitmap getBitmap(String id) {
		Bitmap bitmap;
		synchronized (LOCK) {
			bitmap = CACHE.get(id);
		}
		return bitmap;
	}
}
