/*
 * Composable body that draws the info icon tinted with AppColors.getTextColor(). Its Modifier is
 * built from Modifier.Companion, the icon tint, the thick-border dimension, the horizontal padding
 * and the placeholder gap.
 */
package evtavio.promo.ui;

import app.resources.DrawableIds;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.E_2;

import androidx.compose.ui.Modifier;

import L.g_2;

import app.ui.theme.AppColors;
import app.ui.theme.AppDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PlaceholderLambda2 implements Function2 {
    public static final PlaceholderLambda2 instance = new PlaceholderLambda2();

    PlaceholderLambda2() {
    }

    public final void content(Composer composer, int $changed) {
        // The body is skipped only if ($changed & 3) is 2 and the composer is skipping. For
        // example, a mask of 6 gives 2 and can skip, while 7 gives 3 and always draws.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-19177776, $changed, -1, "com.example.lottery.selbelor.evtavio.promo.ui.ComposableSingletons$ActiveBetsPlaceholderKt.lambda-2.<anonymous> (ActiveBetsPlaceholder.kt:100)");
            }
            // The modifier nests from the inside out. The innermost call receives
            // Modifier.Companion, the icon tint and a value derived from the thick border. Its
            // result is then wrapped together with the horizontal padding and
            // ActiveBetsPlaceholderKt.getGap().
            IconKt.a(PainterResources_androidKt.painterResource(DrawableIds.ICON_INFO, composer, 0), (String) null, E_2.j(BackgroundKt.c(Modifier.Companion, AppColors.getIconTint(), g_2.c(AppDimens.getThickBorder())), AppDimens.getHorizontalPadding(), ActiveBetsPlaceholderKt.getGap()), AppColors.getTextColor(), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Casts its arguments to Composer and Number, so wrong types fail here with
        // ClassCastException before any drawing.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
