/*
 * Drawable host that can also be reset.
 */
package app.drawable;

public interface AnimatedDrawableHost extends DrawableHost {
    void reset();
}
