/*
 * Composable body that draws one icon from DrawableIds.introductionIcon with a null content
 * description; invoke unboxes the composer and change flags and passes them to content.
 */
package geolocation.dialog;

import app.compose.material.IconKt;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.ui.graphics.Color;
import app.compose.ui.res.PainterResources_androidKt;

import app.res2.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IntroductionContent implements Function2 {
    public static final IntroductionContent INSTANCE = new IntroductionContent();

    IntroductionContent() {
    }

    public final void content(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and $composer.s() returns true, the body
        // returns after $composer.z() without emitting the icon.
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.z();
            return;
        }
        if (ComposerKt.H()) {
            // The trace key matches the one LocationCheckComposables2 uses when wrapping INSTANCE,
            // and the end call below sits under the same ComposerKt.H() check so each started
            // event is closed.
            ComposerKt.traceEventStart(-1189735955, $changed, -1, "cz.garrimex.loterie.geolocation.dialog.ComposableSingletons$LocationCheckIntroductionDialogKt.lambda-1.<anonymous> (LocationCheckIntroductionDialog.kt:143)");
        }
        IconKt.Icon(PainterResources_androidKt.painterResource(DrawableIds.introductionIcon, $composer, 0), null, null, Color.b.f(), $composer, 3120, 4);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
