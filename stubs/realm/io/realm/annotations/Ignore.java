// Stand-in for io.realm.annotations.Ignore (library Realm, not usable here): a field the in-memory store
// does not keep; a stored and reloaded object has it at its default value.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
