/*
 * Immutable bundle of the string and drawable resource ids used by the biometric prompt and the
 * error dialog. ConfigBuilder fills any part left unset with defaults, so a built config has
 * non-null texts and icon. The builder can set only the text part, so the icon is always the
 * default fingerprint drawable.
 */
package biometric;

import resources.DrawableIds;
import resources.StringIds;

public class BiometricConfig {
    public final TextConfig texts;
    public final IconConfig icon;

    public static class ConfigBuilder {
        private TextConfig textConfig;
        private IconConfig iconConfig;

        /**
         * Example: new ConfigBuilder().build() yields TextConfig.createDefault() and
         * IconConfig.createDefault(); passing null to setTextConfig gives the same result.
         */
        public BiometricConfig build() {
            TextConfig textConfig = this.textConfig;
            if (textConfig == null) {
                textConfig = TextConfig.createDefault();
            }
            IconConfig iconConfig = this.iconConfig;
            if (iconConfig == null) {
                iconConfig = IconConfig.createDefault();
            }
            return new BiometricConfig(textConfig, iconConfig);
        }

        public ConfigBuilder setTextConfig(TextConfig config) {
            this.textConfig = config;
            return this;
        }
    }

    /**
     * Private, so instances come only from ConfigBuilder.build.
     */
    private BiometricConfig(TextConfig texts, IconConfig icon) {
        this.texts = texts;
        this.icon = icon;
    }

    public static class IconConfig {
        public final int iconRes;

        public static IconConfig createDefault() {
            return new IconConfig(DrawableIds.biometric_fingerprint_24dp);
        }

        public IconConfig(int iconRes) {
            this.iconRes = iconRes;
        }
    }

    public static class TextConfig {
        public final int cancelButtonRes;
        public final int confirmButtonRes;
        public final int descriptionRes;
        public final int errorRes;
        public final int helpRes;
        public final int hintRes;
        public final int negativeButtonRes;
        public final int subtitleRes;
        public final int successRes;
        public final int titleRes;

        public static TextConfig createDefault() {
            // Arguments follow the constructor's order: title, subtitle, description, negative,
            // cancel, confirm, error, hint, help, success.
            return new TextConfig(StringIds.title, StringIds.subtitle, StringIds.description, StringIds.negative_button_text, StringIds.cancel_button_text, StringIds.confirm_button_text, StringIds.invalid_sensor_data, StringIds.hint_text, StringIds.help_text, StringIds.authentication_succeeded);
        }

        /**
         * Parameter order differs from field declaration order; callers must follow this
         * signature, because swapping two int ids still compiles.
         */
        public TextConfig(int titleRes, int subtitleRes, int descriptionRes, int negativeButtonRes, int cancelButtonRes, int confirmButtonRes, int errorRes, int hintRes, int helpRes, int successRes) {
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.descriptionRes = descriptionRes;
            this.negativeButtonRes = negativeButtonRes;
            this.cancelButtonRes = cancelButtonRes;
            this.confirmButtonRes = confirmButtonRes;
            this.errorRes = errorRes;
            this.hintRes = hintRes;
            this.helpRes = helpRes;
            this.successRes = successRes;
        }
    }
}
