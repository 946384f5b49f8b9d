/*
 * Static helper that sets a ChatFragment's tracker field to the given DefaultTracker.
 */
package app.chat3;

import cz.garrimex.loterie.chat.fragment.ChatFragment;

import app.tracking4.DefaultTracker;

public abstract class ChatFragmentInjector {
    public static void injectTracker(ChatFragment instance, DefaultTracker tracker) {
        instance.tracker = tracker;
    }
}
