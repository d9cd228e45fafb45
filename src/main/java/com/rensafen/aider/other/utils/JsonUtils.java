/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, with list variants that
 * build a parameterized List type so elements come out as the given class. The assets readers
 * fetch text through FileUtils.getJsonFromAssets and feed it into the same parsing paths.
 * getString instead uses org.json to pull out a single field as text. Null or empty input returns
 * null before any parser runs, and parse errors outside getString propagate to the caller.
 */
package com.rensafen.aider.other.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：JsonUtils.java
 * 描述：JSON 转换
 */
public class JsonUtils {

    /**
     * Gson is thread-safe, so every method here shares this one instance.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, cls);
    }

    /**
     * JSON 数组转为列表，json 为空时返回 null
     */
    public static <T> List<T> fromJsonAsList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Without the parameterized type Gson would fill the list with generic maps; for example
        // cls = String.class builds the Type for List<String>.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    /**
     * 读取 assets 中的 JSON 数组文件
     */
    public static <T> List<T> fromAssetsAsList(Context context, String fileName, Class<T> cls) {
        return fromJsonAsList(FileUtils.getJsonFromAssets(context, fileName), cls);
    }

    /**
     * 读取 assets 中以编号为键的 JSON 对象文件，返回 key 对应的数组；没有该键时返回空列表，
     * 文件无法读取时返回 null
     */
    public static <T> List<T> toObjectArrayByKeyNameFromAssets(Context context, String fileName, String key, Class<T> cls) {
        String json = FileUtils.getJsonFromAssets(context, fileName);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Throws when the text is malformed or when its top level is not a JSON object.
        JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
        List<T> list = new ArrayList<>();
        // A null key is never looked up and simply yields the empty list.
        JsonElement element = key == null ? null : jsonObject.get(key);
        if (element != null && element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement item : array) {
                // Each array element is converted on its own with the shared Gson.
                list.add(GSON.fromJson(item, cls));
            }
        }
        return list;
    }

    /**
     * 取 JSON 对象中 key 的值（对象、数组取其 JSON 文本），没有时返回 null
     */
    public static String getString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Checking has and isNull first makes both a missing key and an explicit JSON null
            // return null, where optString alone would return an empty string or the text "null".
            return jsonObject.has(key) && !jsonObject.isNull(key) ? jsonObject.optString(key) : null;
        } catch (JSONException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
