package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.BindingVariables;
import app.state.ErrorPresentation;
import cz.garrimex.loterie.R;

/**
 * The binding of the marketplace syndicate's detail (layout fragment_syndicate_detail): its list of rows, and the
 * error presentation that the screen hands it. The layout binds no expression, so nothing is executed.
 */
public class ObreVexBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    @Nullable
    private ErrorPresentation errorPresentation;

    public ObreVexBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        root.setTag(null);
        setRootTag(root);
    }

    public void setErrorPresentation(@Nullable ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
    }

    @Nullable
    public ErrorPresentation getErrorPresentation() {
        return errorPresentation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
