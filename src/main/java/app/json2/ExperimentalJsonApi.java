package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks this JSON API as *experimental*.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentalJsonApi {}
