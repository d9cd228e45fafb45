/*
 * Attribute-free marker for fields, retained at runtime so reflection can detect it.
 */
package com.rensafen.aider.network.request.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestIgnore {

}
