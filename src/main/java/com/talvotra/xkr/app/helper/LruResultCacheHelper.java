/*
 * Caches Result objects keyed by access token in one LruCache shared by every instance through a
 * static field. Each method first calls getLruResultCaCheHelper, which creates the cache lazily on
 * first use, so callers need no separate setup.
 */
package com.talvotra.xkr.app.helper;

import android.support.v4.util.LruCache;

import com.talvotra.xkr.app.bean.Result;
import com.ta.utdid2.android.utils.StringUtils;

public class LruResultCacheHelper {
		/**
		 * Lru缓存
		 */
		private static LruCache<String, Result> mResultCache;
		
		/**
		 * 初始化LruCache
		 */
		public void getLruResultCaCheHelper() {
			if (mResultCache == null) {
				// 获取系统分配给应用程序的最大内存，取十分之一作为缓存大小
				int maxMemory = (int) Runtime.getRuntime().maxMemory();
				// Capacity is counted in the units sizeOf returns, not bytes. For example, a 256
				// MB limit gives about 26.8 million units.
				int mCacheSize = maxMemory / 10;
				mResultCache = new LruCache<String, Result>(mCacheSize) {
					// 调用LruCache.put方法，执行此函数。
					@Override
					protected int sizeOf(String key, Result value) {
						// Each entry weighs the character length of its toString text.
						return value.toString().length();
					}
				};
			}
		}

		/**
		 * 向缓存中添加Result
		 */
		public void addResultToCache(String accessToken,Result result) {
			getLruResultCaCheHelper();
			// Null or empty tokens and null results are not stored.
			if (mResultCache != null && !StringUtils.isEmpty(accessToken) && result != null) {
				mResultCache.put(accessToken, result);
			}
		}

	/**
	 * 从缓存中获取Result
	 */
		public Result getResultFromCache(String accessToken) {
			getLruResultCaCheHelper();
			if (mResultCache == null)
				return null;
			else {
				return mResultCache.get(accessToken);
			}
		}

	/**
	 * 从缓存中删除Result
	 */
		public void removeResultFromCache(String accessToken) {
			getLruResultCaCheHelper();
			if (mResultCache != null) {
				// Removes the entry only when a lookup finds it. The lookup also counts as a use
				// of that entry.
				if (getResultFromCache(accessToken) != null) {
					mResultCache.remove(accessToken);
				}
			}
		}
}
