package app.chat2;

import kotlin.collections.CollectionsKt;

public abstract class ChatButtonStateHolder {

    // Initial state holds a single loading item.
    private static final ChatState INITIAL_STATE = new ChatState(CollectionsKt.listOf(LoadingItem.INSTANCE), "", false, true);

    /**
     * Every caller gets the same shared instance.
     */
    public static final ChatState getInitialState() {
        return INITIAL_STATE;
    }
}
