/*
 * Composable body that draws a placeholder icon tinted with AppColors.getIconTint(), with a null
 * content description. The Compose runtime reaches it through invoke, passing a Composer and a
 * change mask.
 */
package evtavio.promo.ui;

import app.resources.DrawableIds;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.theme.AppColors;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class PlaceholderLambda1 implements Function2 {
    public static final PlaceholderLambda1 instance = new PlaceholderLambda1();


    PlaceholderLambda1() {
    }

    public final void content(Composer composer, int $changed) {
        // Skips the body only when the low two bits of $changed equal 2 and the composer reports
        // skipping. For example, $changed 2 with skipping true reuses earlier output, while 0 or 3
        // always runs the body.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit under matching isTraceInProgress checks, so events are
            // recorded only while tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1675118183, $changed, -1, "com.example.lottery.selbelor.evtavio.promo.ui.ComposableSingletons$ActiveBetsPlaceholderKt.lambda-1.<anonymous> (ActiveBetsPlaceholder.kt:89)");
            }
            IconKt.a(PainterResources_androidKt.painterResource(DrawableIds.ICON_PLACEHOLDER, composer, 0), (String) null, (Modifier) null, AppColors.getIconTint(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed through Number, so callers must pass a Composer and a
        // boxed int; anything else fails with ClassCastException.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
