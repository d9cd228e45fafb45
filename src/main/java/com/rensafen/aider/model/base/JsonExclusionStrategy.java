/*
 * Gson exclusion strategy that skips any field carrying the JsonExclude annotation and never skips
 * whole classes.
 */
package com.rensafen.aider.model.base;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 *  服务端参数转换策略
 */
public class JsonExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // This works only because JsonExclude is retained at runtime.
        return (f.getAnnotation(JsonExclude.class) != null);
    }

}
