/*
 * Three rendering modes, named for override, open, and both combined.
 */
package app.render;

public enum OverrideRenderMode {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
