package app.di4;

/**
 * View and navigation ids that the splash screen reads under these names.
 */
public final class IdResources {
    private IdResources() {
    }

    public static final int navHostFragment = R.id.navHostFragment;
    public static final int action_to_home = R.id.action_to_home;
    public static final int action_to_login = R.id.action_to_login;
    public static final int action_to_update = R.id.action_to_update;
    public static final int action_deeplink = R.id.action_deeplink;
    public static final int action_force_update = R.id.action_force_update;
    public static final int action_update_available = R.id.action_update_available;
    public static final int action_banner_click = R.id.action_banner_click;
}
