package app.user2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the stored user, checks its lifetime and adds the user tags to outgoing data.
 * This is an implementation of {@link MyBetWithBoards.Listener}.
 */
final class UserSession implements MyBetWithBoards.Listener {
    /**
     * The storage used for reading and writing the user.
     */
    private final InfoTitleType storage;

    /**
     * Shared preferences object used to store the user on disk.
     */
    private final SharedPreferences prefs;

    /**
     * The lifetime of the user in days before it expires.
     */
    private int lifetimeDays;

    /**
     * Flags set when a stored user was loaded. Only used internally.
     */
    private boolean hasUser, sessionValid;

    /**
     * Whether the current user was "recognized" (loaded from storage).
     * This value is sent as the {user_recognition} tag.
     */
    private boolean recognized = false;

    /**
     * The current user data, or {@code null} if there is none.
     */
    private User currentUser = null;

    /**
     * The singleton instance.
     */
    static UserSession instance = null;

    private UserSession(
            final Context context,
            final InfoTitleType storage,
            final ConsentState consentState
    ) {

        this.storage = storage;
        this.prefs = context.getSharedPreferences("PAPreferencesKey", Context.MODE_PRIVATE);

        // An empty or unparseable stored user leaves currentUser null instead of failing
        // construction.
        final String userInfo = (String) storage.read(this.prefs, Events.Source.USER, "PAUser", "", "");
        if (!Values.isEmpty(userInfo)) {
            try {
                final JSONObject obj = new JSONObject(userInfo);
                this.currentUser = new User(obj);
            } catch (final JSONException ignored) {
                // not a valid user, corrupt or something else
            }
        }
        if (this.currentUser != null) {
            hasUser = true;
            sessionValid = true;
            recognized = true;
            // Stamps only when no timestamp exists, so an existing one keeps its expiry clock.
            if (this.prefs.getLong("PAUserGenerationTimestamp", -1L) == -1L) {
                storage.write(this.prefs.edit(), Events.Source.USER,
                        new Pair<>("PAUserGenerationTimestamp", Values.now()));
            }
        }
        // A non-numeric consent value leaves lifetimeDays at its default 0 before the validity
        // check below.
        try {
            this.lifetimeDays = Integer.parseInt(
                    consentState.getValue(ConsentState.Key.STORAGE_LIFETIME_USER)
            );

        } catch (final NumberFormatException ignored) {
            // swallow this one
        }
        if (Values.isInvalid(this.lifetimeDays)) {
            // Fallback lifetime of 395 days when the consent value is unusable.
            this.lifetimeDays = 395;
        }
    }

    /**
     * Helper method to get the singleton, creating it if needed.
     * @param context the context to create the instance with (if needed)
     * @param storage the main persistence unit to use
     * @param consentState the consent state to use
     * @return the application user
     */
    static UserSession getInstance(
            final Context context,
            final InfoTitleType storage,
            final ConsentState consentState) {

        // Only the first call's context, storage and consent state are used; later arguments are
        // ignored.
        if (instance == null) {
            instance = new UserSession(context, storage, consentState);
        }
        return instance;
    }

    private Map buildUserTags() {
        final Map result = new HashMap();

        final User currentUser = this.getCurrentUser();
        if (currentUser != null) {

            final String userId = currentUser.getUserId();
            // user_recognition is only sent alongside user_id.
            if (userId != null) {
                result.put("user_id", userId);
                result.put("user_recognition", this.recognized);
            }

            final String category = currentUser.getCategory();
            if (category != null) {
                result.put("user_category", category);
            }
        }

        return result;
    }

    @Override
    public void start(final BrowserLauncher client) {
        SessionHooks.start(this, client);
    }

    @Override
    public boolean event(final BrowserLauncher client, final Events.Event event) {
        return SessionHooks.event(this, client, event);
    }

    @Override
    public void pause(final BrowserLauncher client) {
        SessionHooks.pause(this, client);
    }

    @Override
    public void resume(final BrowserLauncher client) {
        SessionHooks.resume(this, client);
    }

    @Override
    public void stop(final BrowserLauncher client) {
        client.finish();
    }

    @Override
    public boolean reset(final Context context,
                         final BrowserLauncher client,
                         final Events.Event event) {

        // Tags and result are captured before the clearing below, so the client still gets the
        // pre-reset user.
        client
                .withData(buildUserTags())
                .setResult(getCurrentUser());

        // Reset drops the user and its timestamp, including a user loaded at construction.
        this.hasUser = false;
        this.sessionValid = false;
        this.currentUser = null;
        this.recognized = false;

        storage.write(this.prefs.edit(), Events.Source.USER, new Pair("PAUser", null), new Pair("PAUserGenerationTimestamp", 0L));
        return true;
    }
    /**
     * Returns the current user, or null when user storage is not allowed
     * or the stored user has expired.
     *
     * @return the current user or null
     */
    User getCurrentUser() {
        // Consent is rechecked on every call; when USER storage is not enabled or is denied, the
        // stored user is erased each time.
        if (!this.storage.enabledTypes(this.storage.currentState()).contains(Events.Source.USER)
                || this.storage.deniedTypes(this.storage.currentState()).contains(Events.Source.USER)) {
            // user storage not allowed, ignore whatever has been found
            this.storage.write(this.prefs.edit(), Events.Source.USER,
                    new Pair<>("PAUser", null));
            this.recognized = false;
            // currentUser is only non-null together with hasUser, so this branch always yields
            // null.
            if (this.hasUser) {
                this.hasUser = false;
                this.currentUser = null;
            }
            return this.currentUser;
        }

        // check if the user is still not expired
        final long now = Values.now();
        long generationTimestamp = this.prefs.getLong("PAUserGenerationTimestamp", -1L);
        // An undated user gets a full lifetime counted from this first check.
        if (Values.isUnset(generationTimestamp)) {
            // no timestamp, use current one
            this.storage.write(this.prefs.edit(), Events.Source.USER,
                    new Pair<>("PAUserGenerationTimestamp", now));
            generationTimestamp = now;
        }
        // The long constant keeps the product from overflowing int: 395 days is 34,128,000,000 ms.
        // On expiry only the stored copy is erased; the in-memory user stays, and each later call
        // returns null.
        if (now > generationTimestamp + this.lifetimeDays * 86400000L) {
            // the user stored on this device has expired, delete it
            this.storage.write(this.prefs.edit(), Events.Source.USER,
                    new Pair<>("PAUser", null));
            this.recognized = false;
            return null;
        }
        return this.currentUser;
    }
}
