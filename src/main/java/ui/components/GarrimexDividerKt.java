/*
 * Passes a modifier and a color built from AppColors.getDividerColor() and 0.2f to L_2.a, using
 * the $changed and $default bit masks to decide whether that call can be skipped, then registers a
 * lambda that calls the function again with the same arguments.
 */
package ui.components;

import T.L_2;

import Y.S0_2;
import Y.e1_2;
import Y.n_2;
import Y.q_2;

import app.ui.theme.AppColors;

import k0.j_2;

import kotlin.Unit;

import r0.A0_2;

public abstract class GarrimexDividerKt {
    public static final void GarrimexDivider(j_2 modifier, n_2 composer, final int $changed, final int $default) {
        j_2 modifier2;
        n_2 $composer = composer.p(-79905582);
        int $dirty = $changed;
        // Bit 1 of $default means no modifier was passed, so $dirty gets 6 and the modifier
        // becomes j_2.a_5 before use; otherwise the result of $composer.S picks 4 or 2.
        if (($default & 1) != 0) {
            $dirty |= 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.S(modifier2) ? 4 : 2;
        } else {
            modifier2 = modifier;
        }
        // With $changed 0 and $default 1, $dirty is 6 and 6 & 3 is 2, so z() runs instead of the
        // body whenever $composer.s() is true.
        if (($dirty & 3) == 2 && $composer.s()) {
            $composer.z();
        } else {
            if (($default & 1) != 0) {
                modifier2 = j_2.a_5;
            }
            if (q_2.H()) {
                q_2.Q(-79905582, $dirty, -1, "cz.garrimex.loterie.compose.components.GarrimexDivider (GarrimexDivider.kt:8)");
            }
            L_2.a(modifier2, A0_2.l(AppColors.getDividerColor(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null), 0.0f, 0.0f, $composer, ($dirty & 14) | 48, 12);
            if (q_2.H()) {
                q_2.P();
            }
        }
        e1_2 scopeUpdateScope = $composer.v();
        if (scopeUpdateScope != null) {
            j_2 modifier3 = modifier2;
            scopeUpdateScope.a((composer3, i) -> GarrimexDivider$lambda$1$lambda$0(modifier3, $changed, $default, composer3, (int) i));
        }
    }

    private static final Unit GarrimexDivider$lambda$1$lambda$0(final j_2 modifier, final int changed, final int defaults, n_2 composer, int ignoredChanged) {
        GarrimexDivider(modifier, composer, S0_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
