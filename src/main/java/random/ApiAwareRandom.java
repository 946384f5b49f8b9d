/*
 * Picks a random-number source by Android API level: API 34 or newer gets ApiLevel34Random, and
 * older levels use the base class's choice. The level is read once by reflection, so the class
 * also loads where Android classes are absent. An unknown level counts as new enough.
 */
package random;

import java.lang.reflect.Field;

import kotlin.random.d_2;

import org.jetbrains.annotations.NotNull;

import platform.BaseRandom;
import sdk34.ApiLevel34Random;

public class ApiAwareRandom extends BaseRandom {
    // True when the SDK level is unknown or at least the given level.
    private final boolean isApiAtLeast(int api) {
        Integer sdkInt = SdkVersion.sdkVersion;
        return sdkInt == null || sdkInt.intValue() >= api;
    }

    @Override
    public d_2 createRandom() {
        // Example: sdkVersion null or 34 returns ApiLevel34Random; 33 falls through to super.
        if (isApiAtLeast(34)) {
            return new ApiLevel34Random();
        }
        return super.createRandom();
    }

    // Reads Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
    private static final class SdkVersion {
        @NotNull
        public static final SdkVersion instance = new SdkVersion();

        public static final Integer sdkVersion;

        static {
            Integer sdkInt;
            sdkInt = null;
            try {
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Field sdkIntField = buildVersion.getField("SDK_INT");
                Object value = sdkIntField.get(null);
                sdkInt = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable t) {
                sdkInt = null;
            }
            // A JVM without android.os.Build, or an SDK_INT of 0, therefore ends up selecting
            // ApiLevel34Random.
            sdkVersion = (sdkInt == null || sdkInt.intValue() <= 0) ? null : sdkInt;
        }
    }
}
