/*
 * Stateless composable body that emits nothing. It skips when allowed, and otherwise only brackets
 * an empty section with trace events.
 */
package app.lobby.fragment;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LobbyStreamLambda implements Function2 {
    public static final LobbyStreamLambda INSTANCE = new LobbyStreamLambda();

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed are exactly 2 and the composer permits
        // skipping. For example, changed 2 skips, while 3 or 0 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1798429966, changed, -1, "cz.garrimex.loterie.lobby.stream.ComposableSingletons$LobbyStreamFragmentKt.lambda-1.<anonymous> (LobbyStreamFragment.kt:60)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
