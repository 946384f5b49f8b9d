package app.config.env;

import environment.Environment;

/**
 * EnvironmentProvider always provides Environment PROD.
 */
public abstract class EnvironmentProvider {

   /**
    * Takes no input, so it always returns PROD.
    */
   public static final Environment getEnvironment() {
      return Environment.PROD;
   }

}
