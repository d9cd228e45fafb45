package com.rensafen.aider.other.rx;

import java.util.HashMap;
import java.util.Map;

/**
 * RxEvent
 */

public class RxEvent {

    /**
     * HashMap Param
     */
    private Map<String, Object> mMap;
    /**
     * map string key
     */
    private String defaultStringKey = "stringKey";
    /**
     * map bool key
     */
    private String defaultBoolKey = "boolKey";
    /**
     * map int key
     */
    private String defaultIntKey = "intKey";
    /**
     * map float key
     */
    private String defaultFloatKey = "floatKey";
    /**
     * map double key
     */
    private String defaultDoubleKey = "doubleKey";
    /**
     * map long key
     */
    private String defaultLongKey = "longKey";
    /**
     * map Object Key
     */
    private Object defaultObjectKey = "objectKey";

    /**
     * Map holds values of mixed types under caller-chosen keys; a later put with the same key
     * replaces the earlier value of any type.
     */
    public RxEvent() {
        mMap = new HashMap<>();
    }

    /**
     * putString
     *
     * @param key   key
     * @param value value
     */
    public void putString(String key, String value) {
        mMap.put(key, value);
    }

    /**
     * putInt
     *
     * @param key   key
     * @param value value
     */
    public void putInt(String key, int value) {
        mMap.put(key, value);
    }

    /**
     * putFloat
     *
     * @param key   key
     * @param value value
     */
    public void putFloat(String key, float value) {
        mMap.put(key, value);
    }

    /**
     * putDouble
     *
     * @param key   key
     * @param value value
     */
    public void putDouble(String key, double value) {
        mMap.put(key, value);
    }

    /**
     * putLong
     *
     * @param key   key
     * @param value value
     */
    public void putLong(String key, long value) {
        mMap.put(key, value);
    }

    /**
     * putBoolean
     *
     * @param key   key
     * @param value value
     */
    public void putBoolean(String key, boolean value) {
        mMap.put(key, value);
    }

    /**
     * put
     *
     * @param key   key
     * @param value value
     */
    public void put(String key, Object value) {
        mMap.put(key, value);
    }

    public String getString(String key) {
        return (String) mMap.get(key);
    }

    /**
     * Returns null when the key is absent or holds null; a value of another type under the key
     * throws ClassCastException.
     */
    public Integer getInt(String key) {
        if (mMap.get(key) != null) {
            return (Integer) mMap.get(key);
        }
        return null;
    }

    public Float getFloat(String key) {
        if (mMap.get(key) != null) {
            return (Float) mMap.get(key);
        }
        return null;
    }

    public Double getDouble(String key) {
        if (mMap.get(key) != null) {
            return (Double) mMap.get(key);
        }
        return null;
    }

    public Long getLong(String key) {
        if (mMap.get(key) != null) {
            return (Long) mMap.get(key);
        }
        return null;
    }

    /**
     * Absent or null values read as false, so a missing key and a stored false cannot be told
     * apart here.
     */
    public boolean getBoolean(String key) {
        if (mMap.get(key) != null) {
            return (boolean) mMap.get(key);
        }
        return false;
    }

    public Object get(String key) {
        return mMap.get(key);
    }

    /**
     * The cast is unchecked and type is not consulted, so a mismatch surfaces as
     * ClassCastException only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> type) {
        return ((T) mMap.get(key));
    }

    public String getDefaultStringKey() {
        return defaultStringKey;
    }

    public String getDefaultBoolKey() {
        return defaultBoolKey;
    }

    public String getDefaultIntKey() {
        return defaultIntKey;
    }

    public String getDefaultFloatKey() {
        return defaultFloatKey;
    }

    public String getDefaultDoubleKey() {
        return defaultDoubleKey;
    }

    public String getDefaultLongKey() {
        return defaultLongKey;
    }
}
