/*
 * Picks the Store implementation by flag: ProductionStore when true, DevelopmentStore otherwise,
 * with a new instance on each call.
 */
package app.httpclient.context;

public abstract class StoreFactory {

    public static final Store create(boolean isProduction) {
        if (isProduction) {
            return new ProductionStore();
        } else {
            return new DevelopmentStore();
        }
    }
}
