/*
 * Backs Volley's ImageLoader with an in-memory cache, keyed by the url string it is given.
 */
package com.pelvolia.book.adapters;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 列表封面的内存缓存：按图片字节数计算，最多占可用内存的八分之一，最久未用的先移除
 */
public class searchBitmapCache implements ImageLoader.ImageCache {

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Measuring in bytes makes maxMemory()/8 a byte budget. For example, a 256 MB heap
			// allows 32 MB of bitmaps before the oldest are evicted.
			return value.getByteCount();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}
}
