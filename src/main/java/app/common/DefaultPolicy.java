/*
 * Singleton holder whose static create() builds a new VersionInfo from the fixed arguments 2, 1
 * and 20 on every call.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

final class DefaultPolicy {
    @NotNull
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }

    public static final VersionInfo create() {
        return new VersionInfo(2, 1, 20);
    }

}
