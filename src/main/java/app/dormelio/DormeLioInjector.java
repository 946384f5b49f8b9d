/*
 * Declares the inject call that DormeLioBottomSheetBase.inject makes on its generated component.
 */
package app.dormelio;

import cz.garrimex.loterie.user.dormelio.DormeLioBottomSheet;

public interface DormeLioInjector {

  void inject(DormeLioBottomSheet bottomSheet);
}
