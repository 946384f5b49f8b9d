package app.di7;

public abstract class ConfigProvider implements Fn.d_2 {
   /**
    * Each call builds a new DispatcherSet through the shared ProviderModule instance.
    */
   public static DispatcherSet provideConfig() {
      return (DispatcherSet)Fn.c_2.c(ProviderModule.INSTANCE.createConfig());
   }
}
