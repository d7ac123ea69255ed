/*
 * Static cache of large strings stored by key, plus a separate ordered list of keys. Values are
 * held through SoftReference, so the garbage collector may clear them under memory pressure, and
 * get then returns null. The key list and the map are independent: addKey stores no text, and put
 * records no key, so a caller that needs both must call both.
 */
package com.rt.rtelabel.edit.utils;

import com.rt.rtelabel.edit.model.TempTranModel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

//按key缓存的大型文本数据
public class BigDataTransmission {

    private static List<String> keys = new ArrayList<>();

    /**
     * Concurrent map of key to a soft reference to the text. keys is a plain ArrayList with no
     * such guarding.
     */
    private static Map<String, SoftReference> map = new ConcurrentHashMap<>();

    public static void addKey(String key) {
        keys.add(key);
    }

    public static void removeKey(String key) {
        // Removes only the first matching entry from the list; the cached text stays in the map.
        keys.remove(key);
    }

    public static String getKey(int position) {
        // Throws IndexOutOfBoundsException when position is negative or not below keys.size().
        return keys.get(position);
    }


    public static void put(TempTranModel tempTranModel) {
        // Stores the model's text under its key, replacing any earlier entry with the same key.
        map.put(tempTranModel.getKey(), new SoftReference(tempTranModel.getText()));
    }

    public static void put(String key, String text) {
        map.put(key, new SoftReference(text));
    }

    /**
     * Returns null for a null key, an unknown key, or a reference the collector has already
     * cleared.
     */
    public static String get(String index) {
        String text = null;
        if (index != null && map != null) {
            SoftReference reference = map.get(index);
            if (reference != null) {
                text = (String) reference.get();
            }
        }
        return text;
    }

    public static List<String> getKeys() {
        // Returns the live list itself, so the caller's changes alter the shared key order.
        return keys;
    }
}
