/*
 * Member-less annotation with the default CLASS retention, so reflection cannot see it at runtime.
 */
package app.common;

public @interface MarkerAnnotation {
}
