/*
 * Shows an error report and wires its action and close buttons. The constructor finds the three
 * views by id. setVariable observes the view model's report data, copies each value into the text
 * view and sets the button listeners, so the rebinding hooks stay empty.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.user.errorreport.ErrorReportViewModel;

/** error_report_dialog: the report's text and the action and close buttons, bound to the view model (variable viewModel). */
public class ErrorReportDialogBinding extends ViewDataBinding {
    @NonNull public final TextView textErrorReport;
    @NonNull public final Button buttonErrorReportAction;
    @NonNull public final Button buttonErrorReportClose;

    public ErrorReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        textErrorReport = root.findViewById(R.id.textErrorReport);
        buttonErrorReportAction = root.findViewById(R.id.buttonErrorReportAction);
        buttonErrorReportClose = root.findViewById(R.id.buttonErrorReportClose);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored: any ErrorReportViewModel is taken, and any other object is
        // refused with false.
        if (!(variable instanceof ErrorReportViewModel)) return false;
        ErrorReportViewModel viewModel = (ErrorReportViewModel) variable;
        // observe uses the lifecycle owner, so the owner must be set first. Every call adds one
        // more observer.
        viewModel.getReportData().observe(getLifecycleOwner(), textErrorReport::setText);
        buttonErrorReportAction.setOnClickListener(view -> viewModel.onActionClick());
        buttonErrorReportClose.setOnClickListener(view -> viewModel.onCloseClick());
        return true;
    }

    /**
     * Nothing is ever pending, because the observer updates the text directly.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
