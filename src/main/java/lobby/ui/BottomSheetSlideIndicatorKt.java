package lobby.ui;

import L.f_2;
import L.g_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.h_2;

import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheetSlideIndicatorKt {
    /**
     * Computed once and reused on every composition instead of being rebuilt per call.
     */
    private static final float slideIndicatorHeight = Dp.k(6);

    private static final Unit updateSlideIndicator(Modifier modifier, int changed, int changed1, Composer composer, int i) {
        // Sets bit 0 (force) so the restarted call recomposes rather than skipping.
        SlideIndicator(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    public static final void SlideIndicator(Modifier modifier, Composer composer, final int changed, final int changed1) {
        Modifier companion;
        Composer $composer = composer.startRestartGroup(-1311856396);
        int i = changed;
        // Bit 0 of changed1 set means the caller omitted modifier, so the default is used below.
        int i2 = changed1 & 1;
        if (i2 != 0) {
            // 6 marks modifier as static, so it never triggers recomposition on its own.
            i |= 6;
        } else if ((changed & 6) == 0) {
            // Only asked when the caller gave no state: 4 means modifier differs from last time, 2
            // means unchanged.
            i |= $composer.changed(modifier) ? 4 : 2;
        }
        // Skip only when recomposition is not forced and modifier is reported unchanged.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (i2 != 0) {
                companion = Modifier.Companion;
            } else {
                companion = modifier;
            }
            // Tracing is paired: traceEventEnd below runs under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311856396, i, -1, "com.example.lottery.lobby.ui.SlideIndicator (BottomSheetSlideIndicator.kt:17)");
            }
            Modifier modifier2 = SizeKt.i(companion, slideIndicatorHeight);
            f_2 shape = g_2.c(AppDimens.getBorderWidth());
            h_2.a(SizeKt.g(BackgroundKt.c(modifier2, AppColors.getBackgroundColor(), shape), 0.4f), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda captures the resolved modifier; changed1 is passed on unchanged,
            // so the default rule still applies.
            modifier = companion;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // Null means no restart scope is needed, so the lambda is only registered otherwise.
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier;
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object obj, Object obj2) {
                    return BottomSheetSlideIndicatorKt.updateSlideIndicator(modifier3, changed, changed1, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
