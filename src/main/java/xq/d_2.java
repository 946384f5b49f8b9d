/*
 * Returns one shared Uq.c_2, created once from the string kotlin.internal.PlatformDependent.
 */
package xq;

public abstract class d_2 {
    public static final Uq.c_2 a() {
        return a;
    }

    private static final Uq.c_2 a = new Uq.c_2("kotlin.internal.PlatformDependent");
}
