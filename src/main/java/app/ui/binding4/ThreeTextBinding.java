/*
 * Declares a row with an icon and three text views, plus a bindable DetailHeaderItem; it holds
 * only view references and the variable, and all binding logic belongs to a subclass.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.items.DetailHeaderItem;

public abstract class ThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    protected DetailHeaderItem item;

    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
