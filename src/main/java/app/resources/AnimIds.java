/*
 * Collects mutable static resource ids: one literal int, a dimension id and an animation id.
 */
package app.resources;

public abstract class AnimIds {
    public static int ANIM_A = 2131166151;
    public static int tagCornerRadius = cz.garrimex.loterie.R.dimen.tag_corner_radius;
    public static int button_press = cz.garrimex.loterie.R.anim.button_press;
}
