/*
 * Turns a model into a map of field name to value using reflection, for use by subclasses. It
 * gathers the object's own declared fields plus those declared directly on its superclass. It
 * skips fields marked RequestIgnore and fields whose value is null. Each entry is keyed by its
 * RequestField annotation when one is present, and otherwise by the Java field name.
 */
package com.rensafen.aider.flutter.model.arguments;

import com.rensafen.aider.network.request.annotations.RequestField;
import com.rensafen.aider.network.request.annotations.RequestIgnore;
import com.rensafen.aider.other.utils.LogUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 与flutter交互的Model
 * **/
public class FlutterArgumentModel implements Serializable {

    /****
     * @used 将类装换为map
     * **/
    public Map<String, Object> objectToMap() {
        // Converts the object itself, so on a subclass instance the subclass's fields are the ones
        // read.
        return objectToMap(this);
    }

    public <T> Map<String, Object> objectToMap(T model) {
        Field[] fields = model.getClass().getDeclaredFields();
        // Adds fields from one superclass level only; deeper ancestors are not read. Static fields
        // count as declared fields too, so a non-null static field also lands in the map.
        fields = addSuperClassFields(model.getClass(), fields);
        Map<String, Object> map = new HashMap<>();
        try {
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // Needed so private fields can be read; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                if (field.getAnnotation(RequestIgnore.class) != null) continue;
                if (field.get(model) != null) {
                    if (field.getAnnotation(RequestField.class) != null) {
                        RequestField requestField = field.getAnnotation(RequestField.class);
                        // Key precedence is name, then value, then the Java field name. For
                        // example, a field id annotated with RequestField(value = "uid") is stored
                        // under "uid".
                        if (!requestField.name().equals("")) map.put(requestField.name(), field.get(model));
                        else if (!requestField.value().equals("")) map.put(requestField.value(), field.get(model));
                        else map.put(field.getName(), field.get(model));
                    } else map.put(field.getName(), field.get(model));
                }
            }
        } catch (IllegalAccessException e) {
            // A failure is only logged, so the returned map holds just the entries gathered before
            // the failing field.
            LogUtils.e(e);
        }
        return map;
    }

    /** 添加其父类的属性,不采用递归的方式进行处理  **/
    private <T> Field[] addSuperClassFields(Class<T> clazz, Field[] fields) {
        Field[] declaredFields;
        if (clazz.getSuperclass() != null) {
            declaredFields = clazz.getSuperclass().getDeclaredFields();
            List<Field> fieldsList = new ArrayList<>(Arrays.asList(fields));
            fieldsList.addAll(Arrays.asList(declaredFields));
            // Subclass fields come first in the array, so when a superclass field maps to the same
            // key, its value is put later and overwrites the subclass value.
            fields = fieldsList.toArray(new Field[0]);
        }
        return fields;
    }
}
