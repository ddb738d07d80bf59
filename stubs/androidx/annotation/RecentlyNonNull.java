// Stand-in for androidx.annotation.RecentlyNonNull (a marker annotation that ships with Play services,
// not with the served androidx.annotation artifact). Written locally; not the real library.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a value that is known not to be null. Carries no behaviour. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface RecentlyNonNull {
}
