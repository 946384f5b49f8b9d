package cz.garrimex.loterie.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the activities of this version.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

}
