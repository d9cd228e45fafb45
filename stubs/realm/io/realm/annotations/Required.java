// Stand-in for io.realm.annotations.Required (library Realm, not usable here): marks a field as not
// nullable; read by the app's DatabaseMigration when it records a schema.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
}
