/*
 * Member-less annotation kept at runtime, so code can detect it through reflection.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAnnotation {
}
