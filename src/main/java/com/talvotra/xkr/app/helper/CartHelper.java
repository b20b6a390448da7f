/*
 * Application subclass that initializes Fresco at startup and keeps an in-memory cart mapping each
 * product ID to a count, in insertion order. add starts an ID at 1 or increments it, sub lowers it
 * but not below 1, inputCount sets a positive count, remove drops the ID, and getCount sums every
 * count. The map lasts as long as the application object.
 */
package com.talvotra.xkr.app.helper;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.LinkedHashMap;
import java.util.Map;

public class CartHelper extends Application {
    /**
     * Used only to type the toArray result. Its length is 0, so toArray returns a new array sized
     * to the map.
     */
    String[] Id = new String[0];
    Map<String,Integer> map = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // 在使用 SimpleDraweeView 之前需要首先调用 Fresco.initialize(Context)
        // 建议在您的 Application 的 onCreate 函数里进行 初始化
        Fresco.initialize(this);
    }

    public void add(String Id) {
        if (map.containsKey(Id)) {
            int ret = map.get(Id);
            map.put(Id, ret + 1);
        } else {
            map.put(Id, 1);
        }
    }

    public String[] getMapKey() {
        return map.keySet().toArray(Id);
    }

    public int getValue(String Id) {
        if (map.containsKey(Id)) {
            return map.get(Id);
        } else {
            return 0;
        }
    }

    public void remove(String Id) {
        map.remove(Id);
    }

    public void sub(String Id) {
        // For an ID not in the map, get returns null and unboxing it throws NullPointerException.
        // A count of 1 stays 1; only remove takes the ID out.
        int ret = map.get(Id);
        if(ret > 1 ){
            map.put(Id, ret - 1);
        }
    }

    public void inputCount(String ProId, int buycount) {
        // A zero or negative count is ignored, and the previous count is kept.
        if(buycount > 0 ){
            map.put(ProId, buycount);
        }
    }

    public int getCount() {
        int count = 0;
        for (int val : map.values()) {
            count = count + val;
        }
        return count;
    }


}
