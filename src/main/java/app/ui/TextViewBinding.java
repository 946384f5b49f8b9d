/*
 * Abstract base for a binding around one MaterialTextView and a DrawDetailsTitle variable.
 * TextLabelBinding extends it and stores the title in mLabelData without binding it to the view.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.items2.DrawDetailsTitle;

public abstract class TextViewBinding extends ViewDataBinding {

  protected DrawDetailsTitle mLabelData;
  @NonNull
  public final MaterialTextView labelView;

  protected TextViewBinding(Object bindingComponent, View root, int localFieldCount
      , MaterialTextView labelView
      ) {
    super(bindingComponent, root, localFieldCount);
    this.labelView = labelView;
  }
}
