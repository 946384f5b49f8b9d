/*
 * Three settings: all parameters, only non-synthesized ones, or none.
 */
package app.render;

public enum SynthesizedParameterMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
