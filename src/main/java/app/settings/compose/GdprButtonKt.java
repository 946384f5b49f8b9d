/*
 * Renders a clickable AppSurface with shared button content, tracking in dirtyFlags whether
 * modifier or onClick changed and skipping the body when neither did. A defaulted onClick becomes
 * a no-op lambda kept in the composer, and endRestart's scope reruns gdprButton with the resolved
 * arguments.
 */
package app.settings.compose;

import app.compose.material.AppSurface;
import app.compose.runtime.ChangedBits;
import app.compose.runtime.ComposeTrace;
import app.compose.runtime.RestartScope;
import app.compose.runtime.UiComposer;
import app.compose.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GdprButtonKt {
	public static final void gdprButton(Modifier2 modifier2, Function0 onClick, UiComposer composer2, int changed, int defaultChanged) {
		// Two bits per parameter: 0x6 for modifier, 0x30 for onClick; 2 or 16 marks unchanged, 4
		// or 32 changed, and a defaulted parameter sets both bits.
		int dirtyFlags = changed;
		UiComposer composer = composer2.startRestart(-1611383563);
		int modifierDefault = defaultChanged & 1;
		Modifier2 modifier;
		if (modifierDefault != 0) {
			dirtyFlags = changed | 6;
			modifier = modifier2;
		} else if ((changed & 6) == 0) {
			modifier = modifier2;
			dirtyFlags = (composer.hasChanged(modifier2) ? 4 : 2) | changed;
		} else {
			modifier = modifier2;
		}
		int onClickDefault = defaultChanged & 2;
		Function0 clickHandler;
		if (onClickDefault != 0) {
			dirtyFlags |= 0x30;
			clickHandler = onClick;
		} else if ((changed & 0x30) == 0) {
			clickHandler = onClick;
			dirtyFlags |= composer.hasChangedInstance(onClick) ? 32 : 16;
		} else {
			clickHandler = onClick;
		}
		// Masking with 0x13 keeps bit 0 and each parameter's low bit: 2|16 = 18 skips, but a
		// changed modifier gives 4|16, masked to 16, and renders.
		if ((dirtyFlags & 0x13) == 18 && composer.isSkipping()) {
			composer.skipToEnd();
		} else {
			if (modifierDefault != 0) {
				modifier = Modifier2.Companion;
			}
			if (onClickDefault != 0) {
				// The lambda is created only when the slot is empty, so later recompositions reuse
				// one handler instance.
				composer.startReplace(1042566115);
				Object remembered = composer.remembered();
				if (remembered == UiComposer.Companion.empty()) {
					remembered = (Function0) () -> gdprButton$lambda$0();
					composer.updateRemembered(remembered);
				}
				clickHandler = (Function0) remembered;
				composer.endReplace();
			}
			if (ComposeTrace.isTracing()) {
				ComposeTrace.beginTrace(-1611383563, dirtyFlags, -1, "cz.garrimex.loterie.settings.compose.GdprButton (GdprButton.kt:22)");
			}
			// onClick's 0x30 bits shift down to 0x6 and modifier's 0x6 bits shift up to 0x30,
			// matching render's parameter order.
			AppSurface.render(clickHandler, modifier, false, null, 0L, 0L, null, 0.0F, null, ComposableSingletons.INSTANCE.getButtonContent(), composer,
					dirtyFlags >> 3 & 0xe | 0x30000000 | dirtyFlags << 3 & 0x70, 508);
			if (ComposeTrace.isTracing()) {
				ComposeTrace.endTrace();
			}
		}
		RestartScope restartScope = composer.endRestart();
		if (restartScope != null) {
			Modifier2 restartModifier = modifier;
			Function0 restartOnClick = clickHandler;
			// Restarts reuse the original default mask and add bit 0 to changed through
			// ChangedBits.updateFlags.
			restartScope.onRestart((nextComposer, nextChanged) -> gdprButton$lambda$1(restartModifier, restartOnClick, changed, defaultChanged, (UiComposer) nextComposer, (int) nextChanged));
		}
	}

	private static final Unit gdprButton$lambda$0() {
		return Unit.INSTANCE;
	}

	private static final Unit gdprButton$lambda$1(Modifier2 $modifier, Function0 $onClick, int $changed, int $default, UiComposer $composer, int $changed1) {
		GdprButtonKt.gdprButton($modifier, $onClick, $composer, ChangedBits.updateFlags($changed | 1), $default);
		return Unit.INSTANCE;
	}
}
