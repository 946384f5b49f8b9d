/*
 * Eight literal int fields, DRAWABLE_A to DRAWABLE_H, set directly with no link to a generated
 * resource class.
 */
package app.ids;

public abstract class Drawables {
    public static int DRAWABLE_A = 2131231255;

    public static int DRAWABLE_B = 2131231256;

    public static int DRAWABLE_C = 2131231267;

    public static int DRAWABLE_D = 2131231268;

    public static int DRAWABLE_E = 2131231382;

    public static int DRAWABLE_F = 2131231383;

    public static int DRAWABLE_G = 2131231384;

    public static int DRAWABLE_H = 2131231427;
}
