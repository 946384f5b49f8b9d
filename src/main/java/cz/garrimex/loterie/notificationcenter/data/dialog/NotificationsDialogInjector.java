package cz.garrimex.loterie.notificationcenter.data.dialog;

/**
 * The fragment component's entry point for the push opt-in dialog (NotificationsDialogFragment); the dialog has no
 * injected fields, so the component's method has nothing to set.
 */
public interface NotificationsDialogInjector {
  void injectNotificationsDialogFragment(NotificationsDialogFragment fragment);
}
