/*
 * Field annotation retained at runtime so reflection can read it, with optional value and name
 * strings that both default to empty.
 */
package com.rensafen.aider.network.request.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface RequestField {

    public abstract String value() default "";
    public abstract String name() default "";

}
