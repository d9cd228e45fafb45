// Stand-in for io.realm.annotations.PrimaryKey (library Realm, served only with Android-native code that
// cannot load here): marks the field the in-memory store keys rows by. Kept at run time, because the
// app's DatabaseService finds the key field by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
