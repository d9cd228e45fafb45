/*
 * Loads address data from JSON assets through one shared Gson instance. Provinces are parsed from
 * a JSON array on every call. Cities and districts are parsed from JSON objects that map a key to
 * a list. Each of those two maps is read from its file once and then kept in memory. getInstance
 * must run before any parse call, since it is where the context and Gson are set.
 */
package com.rensafen.aider.other.libs.addresspicker.utils;

import android.content.Context;

import com.rensafen.aider.other.libs.addresspicker.bean.ProvinceCityDistrict;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * desc:　　Gson序列化
 */

public class GsonSerialization {
    // 创建单例
    private static GsonSerialization mInstance;
    // context：传入一个上下文(context)即可
    private Context mContext;
    private Gson gson;//Gson对象

    private Map<String, ArrayList<ProvinceCityDistrict.City>> cities;//城市集合

    private Map<String, ArrayList<ProvinceCityDistrict.District>> districts;//县区集合

    /**
     * 将构造器私有化，防止外部使用new关键字创建对象
     */
    private GsonSerialization() {
    }

    /**
     * desc:获取单例
     * @param context 上下文
     */
    public static GsonSerialization getInstance(Context context) {
        // The instance is created only on the first call; later calls get the same object and
        // their context is ignored.
        if (mInstance == null) {
            mInstance = new GsonSerialization();
            // The application context of the first caller is kept, so no screen is held.
            mInstance.mContext = context.getApplicationContext();
            mInstance.gson = new Gson();
        }
        return mInstance;
    }

    /**
     * desc:解析省
     * @param path 文件路径
     */
    public ArrayList<ProvinceCityDistrict.Province> parseProvinces(String path) {
        Type type = new TypeToken<ArrayList<ProvinceCityDistrict.Province>>() {
        }.getType();
        // Nothing is cached here, so the province file is read and parsed again on each call.
        return gson.fromJson(FileUtil.getFromAssets(mContext, path), type);
    }

    /**
     * desc:解析市
     * @param path 文件路径
     */
    public ArrayList<ProvinceCityDistrict.City> parseCities(String key, String path) {
        // The map is built from the path given on the first call. Later calls reuse it and ignore
        // their own path argument.
        if (cities == null) {
            Type type = new TypeToken<Map<String, ArrayList<ProvinceCityDistrict.City>>>() {
            }.getType();
            cities = gson.fromJson(FileUtil.getFromAssets(mContext, path), type);
        }
        // A key that is not in the map gives null.
        return cities.get(key);
    }

    /**
     * desc:解析区县
     * @param path 文件路径
     */
    public ArrayList<ProvinceCityDistrict.District> parseDistricts(String key, String path) {
        // Cached the same way as cities: the first path wins and later paths are ignored.
        if (districts == null) {
            Type type = new TypeToken<Map<String, ArrayList<ProvinceCityDistrict.District>>>() {
            }.getType();
            districts = gson.fromJson(FileUtil.getFromAssets(mContext, path), type);
        }
        return districts.get(key);
    }
}
