/*
 * Declares one injection hook that receives a BaseGameBottomSheet to populate with dependencies.
 */
package app.bottomsheet;

public interface ComponentInjector {

  void inject(BaseGameBottomSheet baseGameBottomSheet);

}
