// Stand-in for the ad SDK's int-keyed value set.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    boolean booleanValue(int key, boolean defaultValue);

    boolean booleanValue(int key);

    int intValue(int key, int defaultValue);

    int intValue(int key);

    long longValue(int key, long defaultValue);

    long longValue(int key);

    float floatValue(int key, float defaultValue);

    float floatValue(int key);

    double doubleValue(int key);

    String stringValue(int key, String defaultValue);

    String stringValue(int key);

    boolean isEmpty();

    int size();

    boolean containsKey(int key);

    Set<Integer> keys();
}
