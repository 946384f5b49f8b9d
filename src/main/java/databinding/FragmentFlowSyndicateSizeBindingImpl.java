/*
 * Binds the syndicate size step's name field, continue button and progress bar to one
 * SyndicateSizeViewModel. The name travels both ways: the text watcher copies typing into
 * titleInput, and executeBindings copies titleInput back into the field, each writing only when
 * the two differ so neither sets the other off. executeBindings registers the title, its validity
 * and the state's empty flag as local fields 0 to 2, so a change in any of them marks the binding
 * dirty and schedules another pass. Until setViewModel supplies a model, each pass clears the flag
 * and returns early.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ViewBindingAdapter;
import app.res2.BR;
import app.state.ErrorPresentation;
import app.syndicate.overview.SyndicateSizeViewModel;
import cz.garrimex.loterie.R;

/**
 * fragment_flow_syndicate_size: the size step of the syndicate flow. The syndicate's name (two-way with
 * viewModel.titleInput), the lottery's sizes, the progress bar while they load, and the button that stores the chosen
 * size and name (viewModel.submit()), enabled while the name is valid.
 */
public class FragmentFlowSyndicateSizeBindingImpl extends ViewDataBinding {
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button button;

    @Nullable
    private SyndicateSizeViewModel viewModel;
    @Nullable
    private ErrorPresentation errorPresentation;
    private boolean dirty = true;

    public FragmentFlowSyndicateSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields, matching the three registrations in
        // executeBindings.
        super(bindingComponent, root, 3);
        nameInput = root.findViewById(R.id.syndicateNameInput);
        progressBar = root.findViewById(R.id.syndicateSizeProgress);
        recyclerView = root.findViewById(R.id.syndicateSizeList);
        button = root.findViewById(R.id.syndicateSizeContinue);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                SyndicateSizeViewModel model = viewModel;
                // Skipping the write when the value is already equal stops a round trip with
                // executeBindings, whose setText fires this watcher again.
                if (model != null && !s.toString().equals(model.getTitleInput().getValue())) {
                    model.getTitleInput().setValue(s.toString());
                }
            }
        });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setErrorPresentation(@Nullable ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
    }

    public void setViewModel(@Nullable SyndicateSizeViewModel viewModel) {
        this.viewModel = viewModel;
        // The lambda captures the model passed here, so each call replaces the listener and null
        // removes it.
        button.setOnClickListener(viewModel == null ? null : v -> viewModel.submit());
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((SyndicateSizeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in any of the three registered LiveData marks the whole binding dirty;
            // there is no per-field flag.
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Dirty is cleared before the model is read, so a change arriving during this pass
            // sets it again and earns another pass.
            dirty = false;
        }
        SyndicateSizeViewModel model = viewModel;
        if (model == null) return;
        LiveData<String> title = model.getTitleInput();
        LiveData<Boolean> valid = model.getTitleValid();
        LiveData<Boolean> empty = model.getState().getEmpty();
        updateLiveDataRegistration(0, title);
        updateLiveDataRegistration(1, valid);
        updateLiveDataRegistration(2, empty);
        // A null title shows as an empty field; the field is written only when its text differs,
        // so a pass that finds the user's own typing already in titleInput leaves the field alone.
        String text = title.getValue() == null ? "" : title.getValue();
        if (!text.equals(nameInput.getText().toString())) nameInput.setText(text);
        // Only an explicit FALSE disables the button: a null validity, as before the model has
        // computed one, leaves it enabled.
        button.setEnabled(!Boolean.FALSE.equals(valid.getValue()));
        ViewBindingAdapter.setVisible(progressBar, Boolean.TRUE.equals(empty.getValue()));
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
