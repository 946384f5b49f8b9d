/*
 * A final implementation of SettingsApiBase with no members of its own.
 */
package location.internal;

import location.SettingsApiBase;

public final class SettingsApi implements SettingsApiBase {
}
