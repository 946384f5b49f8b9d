/*
 * Composable body that shows the introduction screen with two callbacks that do nothing and only
 * return Unit; invoke adapts the Function2 call to content.
 */
package geolocation.dialog;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class LocationCheckContent implements Function2 {
    public static final LocationCheckContent INSTANCE = new LocationCheckContent();

    LocationCheckContent() {
    }

    public final void content(Composer $composer, int $changed) {
        // Same early return as IntroductionContent: low bits of $changed equal 2 plus
        // $composer.s() true skip the body.
        if (($changed & 3) == 2 && $composer.s()) {
            $composer.z();
            return;
        }
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(1268825128, $changed, -1, "cz.garrimex.loterie.geolocation.dialog.ComposableSingletons$LocationCheckIntroductionDialogKt.lambda-2.<anonymous> (LocationCheckIntroductionDialog.kt:156)");
        }
        // Each callback is created only when the value from $composer.f() equals Composer.a.a();
        // the new lambda is then passed to $composer.J, and the T and H calls bracket that lookup
        // with a fixed key.
        $composer.T(14170405);
        Object onDismiss = $composer.f();
        if (onDismiss == Composer.a.a()) {
            onDismiss = (Function0) () -> content$lambda$0$0$0();
            $composer.J(onDismiss);
        }
        Function0 function0 = (Function0) onDismiss;
        $composer.H();
        $composer.T(14171429);
        Object onConfirm = $composer.f();
        if (onConfirm == Composer.a.a()) {
            onConfirm = (Function0) () -> content$lambda$2$0$0();
            $composer.J(onConfirm);
        }
        Function0 function1 = (Function0) onConfirm;
        $composer.H();
        // Both callbacks only return Unit, so the dismiss and confirm actions here change nothing.
        LocationCheckIntroductionDialog2.introductionScreen(function0, function1, null, $composer, 54, 4);
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
    }

    private static final Unit content$lambda$0$0$0() {
        return Unit.INSTANCE;
    }

    private static final Unit content$lambda$2$0$0() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
