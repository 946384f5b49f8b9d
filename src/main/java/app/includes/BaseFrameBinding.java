/*
 * Abstract binding base holding one FrameLayout and an untyped data variable; SimpleFrameBinding
 * extends it, maps the frame and stores the data through setVariable.
 */
package app.includes;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    // variables
    protected Object data;
    // views
    @NonNull
    public final FrameLayout frame;

    protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

}
