/*
 * Composable that shows NotificationMessageContent with StringResIds.emptyRes and actionRes. It
 * follows the same flag scheme as ConsentAlert and differs only in its group key, trace name and
 * strings.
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

public abstract class NotificationsEmptyKt
{
  public static final void NotificationsEmpty(j_2 modifier, Function0 onClick, n_2 composer, int modifierInt, int defaultsInt)
  {
      n_2 restartComposer = composer.p(154838907);
      // Change flags: the lowest three bits describe the modifier, the next three onClick
      int modifierDefault = defaultsInt & 1;
      int dirty;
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
      if ((dirty & 19) == 18 && restartComposer.s()) {
          restartComposer.z();
      } else {
          if (modifierDefault != 0) {
              modifier = j_2.a_5;
          }
          if (onClickDefault != 0) {
              restartComposer.T(1221653691);
              // The object from f() is kept as onClick unless it is identical to n_2.a.a(); only
              // then is a fresh no-op lambda built and passed to J.
              Object it = restartComposer.f();
              if (it == n_2.a.a())
              {
                  it = (Function0) () -> NotificationsEmptyKt.NotificationsEmpty_defaultOnClick();
                  restartComposer.J(it);
              }
              onClick = (Function0)it;
              restartComposer.H();
          }
          if (q_2.H()) {
              q_2.Q(154838907, dirty, -1, "cz.garrimex.loterie.notificationcenter.ui.component.NotificationsEmpty (NotificationsEmpty.kt:13)");
          }
          NotificationMessage.NotificationMessageContent(StringResIds.emptyRes, StringResIds.actionRes, modifier, onClick, restartComposer, dirty << 6 & 8064, 0);
          if (q_2.H()) {
              q_2.P();
          }
      }
      e1_2 obj = restartComposer.v();
      if (obj != null) {
          j_2 finalModifier = modifier;
          Function0 finalOnClick = onClick;
          // The restart lambda captures the resolved modifier and onClick but the untouched
          // modifierInt and defaultsInt, so the default bits are applied again on each re-entry.
          obj.a((nextComposer, changed) -> NotificationsEmptyKt.NotificationsEmpty_restart(finalModifier, finalOnClick, modifierInt, defaultsInt, nextComposer, (int) changed));
      }
  }

  private static final Unit NotificationsEmpty_restart(j_2 modifier, Function0 onClick, int modifierInt, int defaultsInt, n_2 composer, int changed)
  {
      // Re-enters NotificationsEmpty with bit 1 ORed into the caller flags before S0_2.a; the
      // changed argument from the lambda is not used.
      NotificationsEmptyKt.NotificationsEmpty(modifier, onClick, composer, S0_2.a(modifierInt | 1), defaultsInt);
      return Unit.INSTANCE;
  }

  private static final Unit NotificationsEmpty_defaultOnClick() {
      return Unit.INSTANCE;
  }
}
