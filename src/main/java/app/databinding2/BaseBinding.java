/*
 * Abstract data-binding base whose layout exposes one FrameLayout container and holds a
 * UrlViewModel for subclasses to set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.lottery.viewmodel.UrlViewModel;

public abstract class BaseBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected UrlViewModel viewModel;

    protected BaseBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }
}
