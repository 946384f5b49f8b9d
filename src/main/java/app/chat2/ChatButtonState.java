/*
 * Immutable value holding two flags, whether the chat button is shown and whether there are new
 * messages to show, with equality and hashing based on both flags, so two instances with the same
 * flags are interchangeable as keys or in comparisons.
 */
package app.chat2;

public final class ChatButtonState {

    private final boolean isShown;

    private final boolean newMessagesToShow;

    public ChatButtonState(boolean isShown, boolean newMessagesToShow) {
        this.isShown = isShown;
        this.newMessagesToShow = newMessagesToShow;
    }

    public final boolean getNewMessagesToShow() {
        return this.newMessagesToShow;
    }

    public final boolean isShown() {
        return this.isShown;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatButtonState)) {
            return false;
        }
        ChatButtonState chatButtonState = (ChatButtonState) obj;
        // isShown is compared first, and newMessagesToShow is checked only when it matches.
        if (this.isShown != chatButtonState.isShown) {
            return false;
        }
        return this.newMessagesToShow == chatButtonState.newMessagesToShow;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
        // 1231*31 + 1237 = 39398.
        return (Boolean.hashCode(this.isShown) * 31) + Boolean.hashCode(this.newMessagesToShow);
    }

    @Override
    public String toString() {
        return "ChatButtonState(isShown=" + this.isShown + ", newMessagesToShow=" + this.newMessagesToShow + ")";
    }
}
