/*
 * Composable that shows NotificationMessageContent with StringResIds.titleRes and subtitleRes, an
 * optional modifier and an optional click callback. Change flags decide whether the body runs, and
 * a restart lambda re-enters the same function.
 */
package app.notificationcenter.ui;

import Y.S0_2;
import Y.e1_2;
import Y.n_2;
import Y.q_2;
import app.inbox.StringResIds;

import k0.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ConsentAlertKt
{
  public static final void ConsentAlert(j_2 modifier, Function0 onClick, n_2 composer, int modifierInt, int defaultsInt)
  {
      n_2 restartComposer = composer.p(-1465807781);
      // Change flags: the lowest three bits describe the modifier, the next three onClick
      int modifierDefault = defaultsInt & 1;
      int dirty;
      // Bit 1 of defaultsInt forces the default modifier and marks its flags as 6. Otherwise the
      // caller's flags are kept unless both 2 and 4 are clear, and in that case the result of S
      // picks 4 or 2.
      if (modifierDefault != 0) {
          dirty = modifierInt | 6;
      } else if ((modifierInt & 6) == 0) {
          dirty = (restartComposer.S(modifier) ? 4 : 2) | modifierInt;
      } else {
          dirty = modifierInt;
      }
      int onClickDefault = defaultsInt & 2;
      if (onClickDefault != 0) {
          dirty |= 48;
      } else if ((modifierInt & 48) == 0) {
          dirty |= restartComposer.k(onClick) ? 32 : 16;
      }
      // Skips only when bits 2 and 16 are set and bit 1 is clear. For example, flags 2|16 give 18
      // and skip, while 4|16 = 20 masks to 16 and runs the body.
      if ((dirty & 19) == 18 && restartComposer.s()) {
          restartComposer.z();
      } else {
          if (modifierDefault != 0) {
              modifier = j_2.a_5;
          }
          if (onClickDefault != 0) {
              restartComposer.T(979271640);
              Object it = restartComposer.f();
              if (it == n_2.a.a())
              {
                  it = (Function0) () -> ConsentAlertKt.ConsentAlert_defaultOnClick();
                  restartComposer.J(it);
              }
              onClick = (Function0)it;
              restartComposer.H();
          }
          if (q_2.H()) {
              q_2.Q(-1465807781, dirty, -1, "cz.garrimex.loterie.notificationcenter.ui.component.ConsentAlert (ConsentAlert.kt:13)");
          }
          // Shifting by six moves the modifier and onClick flags into the third and fourth
          // argument slots. For example, dirty 18 becomes 1152, while bit 1 lands on 64, which is
          // outside the mask 8064.
          NotificationMessage.NotificationMessageContent(StringResIds.titleRes, StringResIds.subtitleRes, modifier, onClick, restartComposer, dirty << 6 & 8064, 0);
          if (q_2.H()) {
              q_2.P();
          }
      }
      e1_2 obj = restartComposer.v();
      if (obj != null) {
          j_2 finalModifier = modifier;
          Function0 finalOnClick = onClick;
          obj.a((nextComposer, changed) -> ConsentAlertKt.ConsentAlert_restart(finalModifier, finalOnClick, modifierInt, defaultsInt, nextComposer, (int) changed));
      }
  }

  private static final Unit ConsentAlert_restart(j_2 modifier, Function0 onClick, int modifierInt, int defaultsInt, n_2 composer, int changed)
  {
      ConsentAlertKt.ConsentAlert(modifier, onClick, composer, S0_2.a(modifierInt | 1), defaultsInt);
      return Unit.INSTANCE;
  }

  private static final Unit ConsentAlert_defaultOnClick() {
      return Unit.INSTANCE;
  }
}
