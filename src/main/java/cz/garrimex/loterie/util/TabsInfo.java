/*
 * Holds tab fragment classes and their argument bundles in two parallel lists. addFragment appends
 * to both, so a position indexes the same tab in each.
 */
package cz.garrimex.loterie.util;

import android.os.Bundle;

import cz.garrimex.loterie.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TabsInfo {

    private List<Class<? extends BaseFragment>> mClasses;
    private List<Bundle> mArguments;

    public TabsInfo() {
        mClasses = new ArrayList<>();
        mArguments = new ArrayList<>();
    }

    public int size() {
        return mClasses.size();
    }

    public void addFragment(Class<? extends BaseFragment> clss, Bundle args) {
        mClasses.add(clss);
        mArguments.add(args);
    }

    /**
     * A position outside 0..size()-1 throws IndexOutOfBoundsException. Arguments come back exactly
     * as stored, null included.
     */
    public Class getFragmentClass(int position) {
        return mClasses.get(position);
    }

    public Bundle getArguments(int position) {
        return mArguments.get(position);
    }
}
