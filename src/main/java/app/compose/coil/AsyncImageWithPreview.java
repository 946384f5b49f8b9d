package app.compose.coil;

import app.compose.graphics.ColorStop;
import app.compose.layout.ContentScale;
import app.compose.runtime.ChangedBits;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.ScopeUpdateScope;
import app.compose.ui.Modifier2;

import androidx.compose.ui.platform.E0_2;

import coil.compose.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows an image loaded through coil. In preview mode it draws a placeholder box instead.
 */
public abstract class AsyncImageWithPreview {
    public static final void asyncImageWithPreview(final Object obj, final String str, Modifier2 modifier2, ContentScale contentScale, Composer composer, final int flags, final int defaults) {
        int changed;
        // Bits of defaults: 1 obj, 2 str, 4 modifier, 8 contentScale. A set bit means the caller
        // left that argument out.
        int modifierDefault = defaults & 4;
        int contentScaleDefault = defaults & 8;
        Composer restartComposer = composer.startRestartGroup(598666711);
        if ((defaults & 1) != 0) {
            // Each argument has a slot in changed: obj 6, str 48, modifier 384, contentScale 3072.
            // The higher bit means changed and the lower bit means unchanged.
            changed = flags | 6;
        } else if ((flags & 6) == 0) {
            changed = flags | (restartComposer.changedInstance(obj) ? 4 : 2);
        } else {
            changed = flags;
        }
        if ((defaults & 2) != 0) {
            changed |= 48;
        } else if ((flags & 48) == 0) {
            changed |= restartComposer.changed(str) ? 32 : 16;
        }
        if (modifierDefault != 0) {
            changed |= 384;
        } else if ((flags & 384) == 0) {
            changed |= restartComposer.changed(modifier2) ? 256 : 128;
        }
        if (contentScaleDefault != 0) {
            changed |= 3072;
        } else if ((flags & 3072) == 0) {
            changed |= restartComposer.changed(contentScale) ? 2048 : 1024;
        }
        // 1171 masks each slot's unchanged bit plus bit 0. A result of 1170 means nothing changed
        // and no forced run, so the body may be skipped.
        if ((changed & 1171) != 1170 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (contentScaleDefault != 0) {
                contentScale = ContentScale.Companion.getFit();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(598666711, changed, -1, "cz.garrimex.loterie.compose.coil.AsyncImageWithPreview (AsyncImageWithPreview.kt:17)");
            }
            // In preview mode only a plain background box is drawn instead of loading the image
            if (((Boolean) restartComposer.consume(E0_2.a())).booleanValue()) {
                // The two branches use separate group keys so their slots stay apart when preview
                // mode flips.
                restartComposer.startReplaceGroup(506546328);
                androidx.compose.foundation.layout.h_2.a(androidx.compose.foundation.b_2.d(modifier2, ColorStop.Companion.getPlaceholder(), null, 2, null), restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(506607212);
                // Bits 1 to 9 pass through unchanged. contentScale's flags move from bits 10-11 up
                // to bits 19-20.
                e_2.a(obj, str, modifier2, null, null, null, contentScale, 0.0f, null, 0, false, null, restartComposer, (changed & 1022) | ((changed << 9) & 3670016), 0, 4024);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // These final copies let the restart lambda capture the already defaulted values.
        final Modifier2 modifier22 = modifier2;
        final ContentScale contentScale2 = contentScale;
        // A null scope means no restart lambda is stored.
        ScopeUpdateScope endScope = restartComposer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj2, Object obj3) {
                    return AsyncImageWithPreview.updateAsyncImage$lambda$0(obj, str, modifier22, contentScale2, flags, defaults, (Composer) obj2, ((Integer) obj3).intValue());
                }
            });
        }
    }

    private static final Unit updateAsyncImage$lambda$0(Object obj, String str, Modifier2 modifier2, ContentScale contentScale, int flags, int defaults, Composer composer, int changed) {
        // Setting bit 0 of flags makes the mask test fail, so the rerun is never skipped.
        asyncImageWithPreview(obj, str, modifier2, contentScale, composer, ChangedBits.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
