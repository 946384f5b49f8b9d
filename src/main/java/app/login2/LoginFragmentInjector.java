/*
 * Declares one injection hook that receives a LoginFragment to populate.
 */
package app.login2;

import cz.garrimex.loterie.user.login.LoginFragment;

public interface LoginFragmentInjector {

  void inject(LoginFragment loginFragment);

}
