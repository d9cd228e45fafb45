/*
 * Base for API services. The constructor keeps an HttpAction and a Retrofit and, when a subclass
 * binds the type argument, creates the Retrofit proxy for that interface in mApi. The two
 * requestBodyToFieldMap methods turn a request object into a name-to-value map by reflection over
 * the fields of its class and its direct superclass. They skip null fields and fields marked
 * RequestIgnore, and take key names from RequestField when it gives one.
 */
package com.rensafen.aider.network.apis;

import com.rensafen.aider.network.http.HttpAction;
import com.rensafen.aider.network.request.annotations.RequestField;
import com.rensafen.aider.network.request.annotations.RequestIgnore;
import com.rensafen.aider.other.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Api 封装
 */
public class BaseApiService<T> {
  public T mApi;
  public HttpAction mHttpAction;
  public Retrofit mRetrofit;

  public BaseApiService(HttpAction httpAction, Retrofit retrofit){
    this.mHttpAction = httpAction;
    this.mRetrofit = retrofit;
    // Example: class UserService extends BaseApiService<UserApi> yields UserApi.class here.
    // Creating BaseApiService directly, or through a subclass that does not name T, leaves mApi
    // null.
    if (getGenericSuperclass() != null)
      mApi = mRetrofit.create(getGenericSuperclass());

  }

  /**
   * 通过反射获取子类声明的泛型参数 T 的 Class
   *
   * @return Class<T>
   */
  private Class<T> getGenericSuperclass() {
    Class<T> entityClass = null;
    // Only the immediate superclass is inspected, so a subclass of a subclass sees its parent's
    // declaration instead; a type argument that is itself generic is not a Class, so the cast
    // fails.
    Type type = getClass().getGenericSuperclass();

    if (type instanceof ParameterizedType) {
      entityClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    return entityClass;
  }

  /**
   * This method's T is its own and independent of the class's T. getDeclaredFields also lists
   * static fields, so they are mapped too unless marked RequestIgnore.
   */
  public <T> Map<String, Object> requestBodyToFieldMap(T requestBody) {
    Field[] fields = requestBody.getClass().getDeclaredFields();
    fields = addSuperClassFields(requestBody.getClass(), fields);
    Map<String, Object> map = new HashMap();

    try {
      Field[] fieldArray = fields;
      int length = fields.length;

      for(int i = 0; i < length; ++i) {
        Field field = fieldArray[i];
        field.setAccessible(true);
        if (field.getAnnotation(RequestIgnore.class) == null && field.get(requestBody) != null) {
          if (field.getAnnotation(RequestField.class) != null) {
            RequestField annotation = (RequestField)field.getAnnotation(RequestField.class);
            // Key precedence is the RequestField name if non-empty, then its value, then the Java
            // field name. A later field with the same key overwrites an earlier one, and
            // superclass fields come last.
            if (!annotation.name().equals("")) {
              map.put(annotation.name(), field.get(requestBody));
            } else if (!annotation.value().equals("")) {
              map.put(annotation.value(), field.get(requestBody));
            } else {
              map.put(field.getName(), field.get(requestBody));
            }
          } else {
            map.put(field.getName(), field.get(requestBody));
          }
        }
      }
    } catch (IllegalAccessException e) {
      // An IllegalAccessException ends the loop, and the map built so far is returned.
      LogUtils.e(e);
    }

    return map;
  }

  public <T, S> Map<String, S> requestBodyToFieldMap(T requestBody, Class<S> cls) {
    Field[] fields = requestBody.getClass().getDeclaredFields();
    fields = addSuperClassFields(requestBody.getClass(), fields);
    Map<String, S> map = new HashMap();

    try {
      Field[] fieldArray = fields;
      int length = fields.length;

      for(int i = 0; i < length; ++i) {
        Field field = fieldArray[i];
        field.setAccessible(true);
        // The declared type must equal cls exactly. With cls Integer.class, an int field is
        // skipped, and so is a field declared Number that holds an Integer.
        if (field.getAnnotation(RequestIgnore.class) == null && field.get(requestBody) != null && cls == field.getType()) {
          if (field.getAnnotation(RequestField.class) != null) {
            RequestField annotation = (RequestField)field.getAnnotation(RequestField.class);
            if (!annotation.name().equals("")) {
              map.put(annotation.name(), (S) field.get(requestBody));
            } else if (!annotation.value().equals("")) {
              map.put(annotation.value(), (S) field.get(requestBody));
            } else {
              map.put(field.getName(), (S) field.get(requestBody));
            }
          } else {
            map.put(field.getName(), (S) field.get(requestBody));
          }
        }
      }
    } catch (IllegalAccessException e) {
      LogUtils.e(e);
    }

    return map;
  }

  /**
   * Adds only one level of superclass fields, after the class's own. When the superclass is null,
   * as for Object, the array is returned unchanged.
   */
  private <T>Field[] addSuperClassFields(Class<T> cls, Field[] fieldsA) {
    if (cls.getSuperclass() != null) {
      Field[] fieldsB = cls.getSuperclass().getDeclaredFields();
      List<Field> newFields = new ArrayList(Arrays.asList(fieldsA));
      newFields.addAll(Arrays.asList(fieldsB));
      Field[] fields = newFields.toArray(new Field[0]);
      return fields;
    } else {
      return fieldsA;
    }
  }
}
