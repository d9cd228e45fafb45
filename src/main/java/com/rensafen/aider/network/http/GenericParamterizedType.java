/*
 * Minimal ParameterizedType that pairs a raw class with type arguments so a reflective
 * deserializer can be given a generic type. getInstance reuses one static object and overwrites
 * its raw class and arguments on every call, so a held instance reflects only the latest call.
 */
package com.rensafen.aider.network.http;

import androidx.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericParamterizedType implements ParameterizedType {

  private Class raw;
  private Type[] args;

  private static GenericParamterizedType instance;


  public static GenericParamterizedType getInstance(Class raw, Type[] args) {

    if (instance == null) {
      instance = new GenericParamterizedType();
    }

    instance.raw = raw;
    instance.args = args;

    return instance;

  }

  private GenericParamterizedType() {}


  @Override
  @NonNull
  public Type[] getActualTypeArguments() {
    return args;
  }

  @Override
  @NonNull
  public Type getRawType() {
    return raw;
  }

  /**
   * No enclosing type is reported, so the type reads as top-level.
   */
  @Override
  public Type getOwnerType() {
    return null;
  }

}
