/*
 * Caches JSON strings in one static LruCache that every instance shares; the first add or get
 * creates it.
 */
package com.talvotra.xkr.app.helper;

import android.util.LruCache;

import com.ta.utdid2.android.utils.StringUtils;

/**
 * Json缓存，所有实例共用一个静态LruCache（省市区等不常变的数据）
 */
public class LruJsonCacheHelper {
    /**
     * Lru缓存
     */
    private static LruCache<String, String> mJsonCache;

    /**
     * 初始化LruCache
     */
    private void getLruJsonCacheHelper() {
        if (mJsonCache == null) {
            // 获取系统分配给应用程序的最大内存，取十分之一作为缓存大小
            int mCacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
            mJsonCache = new LruCache<String, String>(mCacheSize) {
                @Override
                protected int sizeOf(String key, String value) {
                    // Each entry weighs its character count, so the cap is a number of characters.
                    // Once the total exceeds it, the least recently used entries are evicted.
                    return value.length();
                }
            };
        }
    }

    /**
     * 向缓存中添加Json
     */
    public void addJsonToMemoryCache(String key, String json) {
        getLruJsonCacheHelper();
        // Keys rejected by StringUtils.isEmpty and null values are skipped rather than stored.
        if (!StringUtils.isEmpty(key) && json != null) {
            mJsonCache.put(key, json);
        }
    }

    /**
     * 从缓存中获取Json
     */
    public String getJsonFromMemCache(String key) {
        getLruJsonCacheHelper();
        // A miss returns null.
        return mJsonCache.get(key);
    }
}
