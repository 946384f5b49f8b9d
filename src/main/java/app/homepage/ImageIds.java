/*
 * Exposes one placeholder drawable id as a reassignable static field.
 */
package app.homepage;

public abstract class ImageIds {
    public static int placeholderImage = R.drawable.ic_placeholder_1;
}
