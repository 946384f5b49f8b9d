/*
 * Declares the abstract holder for a single-TextView layout, exposing the view as a public final
 * field and keeping the String that a concrete binding applies to it.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBaseBinding extends ViewDataBinding {
    // variables
    protected String mText;

    // views
    public final TextView textView;

    protected TextViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
