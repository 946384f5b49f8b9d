/*
 * Abstract binding base holding a frame, a MaterialToolbar and a ViewModel variable;
 * CoordinatorToolbarBinding maps both views by id and stores the view model through setVariable.
 */
package app.includes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected ViewModel viewModel;
    // views
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Both views must already be mapped and cast by the subclass before this constructor runs.
     */
    protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout frame, MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.toolbar = toolbar;
    }

}
