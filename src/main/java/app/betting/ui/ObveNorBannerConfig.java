/*
 * Holds three banner flags and a coin count. Equals compares them field by field and hashCode
 * mixes them with the factor 31, so configs with equal values are equal and hash alike.
 */
package app.betting.ui;

/**
 * Immutable value for the banner's visibility and coin state. Only coinsCount and hasPelsaLix
 * have getters.
 */
public final class ObveNorBannerConfig {
    private final int coinsCount;
    private final boolean hasAllCoins;
    private final boolean hasPelsaLix;
    private final boolean isVisible;

    /**
     * The argument order is isVisible, coinsCount, hasAllCoins, hasPelsaLix, which differs from
     * the field declaration order. No value is checked, so a negative count is stored as given.
     */
    public ObveNorBannerConfig(boolean isVisible, int coinsCount, boolean hasAllCoins, boolean hasPelsaLix) {
        this.isVisible = isVisible;
        this.coinsCount = coinsCount;
        this.hasAllCoins = hasAllCoins;
        this.hasPelsaLix = hasPelsaLix;
    }

    public final int getCoinsCount() {
        return this.coinsCount;
    }

    public final boolean getHasPelsaLix() {
        return this.hasPelsaLix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof admits only ObveNorBannerConfig itself and equality
        // stays symmetric; null also fails this test.
        if (!(obj instanceof ObveNorBannerConfig)) {
            return false;
        }
        ObveNorBannerConfig obveNorBannerConfig = (ObveNorBannerConfig) obj;
        if (this.isVisible != obveNorBannerConfig.isVisible || this.coinsCount != obveNorBannerConfig.coinsCount || this.hasAllCoins != obveNorBannerConfig.hasAllCoins || this.hasPelsaLix != obveNorBannerConfig.hasPelsaLix) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isVisible true (1231), coinsCount 3, hasAllCoins false (1237) and hasPelsaLix
        // true (1231) give ((1231*31+3)*31+1237)*31+1231 = 36715182.
        return ((Boolean.hashCode(this.isVisible) * 31 + this.coinsCount) * 31 + Boolean.hashCode(this.hasAllCoins)) * 31 + Boolean.hashCode(this.hasPelsaLix);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObveNorBannerConfig(isVisible=");
        sb.append(this.isVisible);
        sb.append(", coinsCount=");
        sb.append(this.coinsCount);
        sb.append(", hasAllCoins=");
        sb.append(this.hasAllCoins);
        sb.append(", hasPelsaLix=");
        sb.append(this.hasPelsaLix);
        sb.append(")");
        return sb.toString();
    }
}
