/*
 * Runtime-retained annotation carrying an array of extra names, readable through reflection.
 */
package app.json2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Specifies alternative names.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAlternativeNames {
    String[] names();
}
