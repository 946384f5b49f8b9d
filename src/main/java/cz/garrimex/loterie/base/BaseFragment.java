package cz.garrimex.loterie.base;

import android.support.v4.app.Fragment;

/**
 * Base of the fragments of this version.
 */
public abstract class BaseFragment extends Fragment {

}
