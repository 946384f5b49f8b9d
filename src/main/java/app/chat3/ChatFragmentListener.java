/*
 * Contract for injecting dependencies into a given ChatFragment instance.
 */
package app.chat3;

import cz.garrimex.loterie.chat.fragment.ChatFragment;

public interface ChatFragmentListener {
    public abstract void inject(ChatFragment target);
}
