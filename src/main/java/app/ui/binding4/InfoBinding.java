/*
 * Holds the title and button of the open-all row and writes the title straight from setInfo. There
 * are no dirty flags: every data-binding hook does nothing, so a title change appears at once and
 * no pass is ever pending.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.title.ResultsTitle;

/**
 * The product page's open-all-syndicates row (item_open_all_cylalix): the count's title and the
 * button that opens them.
 */
public class InfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button infoButton;

    private ResultsTitle info;

    public InfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found by tag, in slot order root, title and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private InfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        infoButton = (Button) bindings[2];
        infoButton.setTag(null);
        setRootTag(root);
    }

    public ResultsTitle getInfo() {
        return info;
    }

    public void setInfo(ResultsTitle info) {
        this.info = info;
        // A null info clears the title; any other value sets it on the calling thread, which must
        // be the UI thread because this touches a view.
        titleView.setText(info == null ? null : info.getTitle());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; info is set only through setInfo.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since setInfo applies its change at once.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
