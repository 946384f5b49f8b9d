package app.user2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable bundle of user identification and associated metadata used by the SDK.
 */
public final class User {
    private final String userId;
    private String category;

    /**
     * A missing "id" throws JSONException; an absent "category" leaves it null.
     */
    User(final JSONObject source) throws JSONException {
        this.userId = source.getString("id");
        if (source.has("category")) this.category = source.getString("category");
    }

    /**
     * @return optional category the user is placed in
     */
    public String getCategory() {
        // Null when the source JSON had no "category" key.
        return this.category;
    }

    /**
     * @return user's identifier
     */
    public String getUserId() {
        return this.userId;
    }
}
