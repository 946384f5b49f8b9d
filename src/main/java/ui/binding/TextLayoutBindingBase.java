/*
 * Base binding holding a title and a subtitle TextView supplied by a subclass, plus a protected
 * BranchDetail presenter field that this class itself never assigns.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.compare.BranchDetail;

public abstract class TextLayoutBindingBase extends ViewDataBinding{

    // fields and public methods
    public final TextView subtitleView;
    public final TextView titleView;
    protected BranchDetail presenter;

    protected TextLayoutBindingBase(Object object, View view, int localFieldCount, TextView titleView, TextView subtitleView) {
        super(object, view, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
