/*
 * Composable body that shows ActiveBetsPlaceholderContent with two callbacks that do nothing, one
 * passed as dismiss and one as action. Each callback is built on first composition and stored with
 * updateRememberedValue. Later passes read it back through rememberedValue, so every recomposition
 * hands the content the same Function0 instances rather than fresh ones.
 */
package evtavio.promo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class PlaceholderLambda3 implements Function2 {
    public static final PlaceholderLambda3 instance = new PlaceholderLambda3();

    PlaceholderLambda3() {
    }

    /**
     * Both helpers just return Unit.INSTANCE; they are the bodies of the remembered dismiss and
     * action callbacks.
     */
    private static final Unit noOpDismiss() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int $changed) {
        // Skipping requires both the low two bits of $changed to equal 2 and
        // composer.getSkipping() to be true; otherwise the callbacks are fetched and the content
        // is emitted again.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-71574039, $changed, -1, "com.example.lottery.selbelor.evtavio.promo.ui.ComposableSingletons$ActiveBetsPlaceholderKt.lambda-3.<anonymous> (ActiveBetsPlaceholder.kt:125)");
            }
            // Each remembered slot lies between a composer.T call with its own key and a
            // composer.H call; the dismiss slot and the action slot use different keys.
            composer.T(696782453);
            Object rememberedDismiss = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // getEmpty() marks a slot with nothing stored yet, so the anonymous Function0 is
            // allocated only on the first pass and reused after that.
            if (rememberedDismiss == companion.getEmpty()) {
                rememberedDismiss = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return noOpDismiss();
                    }
                };
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            composer.H();
            composer.T(696783253);
            Object rememberedAction = composer.rememberedValue();
            if (rememberedAction == companion.getEmpty()) {
                rememberedAction = new Function0() {
                    @Override // kotlin.jvm.functions.Function0
                    public final Object invoke() {
                        return noOpAction();
                    }
                };
                composer.updateRememberedValue(rememberedAction);
            }
            composer.H();
            // onDismiss goes first and the remembered action second, both as Function0, with null
            // for the third argument.
            ActiveBetsPlaceholderKt.ActiveBetsPlaceholderContent(onDismiss, (Function0) rememberedAction, null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Like the other placeholders, unboxes the change mask from Number and always returns
        // Unit.INSTANCE.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
