/*
 * Static setters write a SubscriptionDetailPresenter into the fragment's screenFactory field and a
 * DefaultTracker into its tracker field; each assignment overwrites any earlier value.
 */
package app.subscriptions;

import subscription2.SubscriptionDetailPresenter;

import cz.garrimex.loterie.subscriptions.detail.SubscriptionDetailFragment;

import app.tracking4.DefaultTracker;

public abstract class SubscriptionDetailInjections {

  public static void setPresenter(SubscriptionDetailFragment fragment, SubscriptionDetailPresenter presenter) {
    fragment.screenFactory = presenter;
  }

  public static void setTracker(SubscriptionDetailFragment fragment, DefaultTracker defaultTracker) {
    fragment.tracker = defaultTracker;
  }
}
