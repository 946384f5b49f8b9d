/*
 * Holds the views of a list panel and two bindable variables: a CylalixViewModel presenter and an
 * ErrorPresentation. The views are a primary button, a constraint Group, an icon, a progress bar,
 * a RecyclerView and two text views. ListPanelBinding is the concrete subclass. It takes each view
 * from its mapBindings array, passes them to this constructor, and stores the two variables
 * through setListPresenter and the overridden setViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.itemlist.CylalixViewModel;
import app.state.ErrorPresentation;

public abstract class AbstractListPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * ListPanelBinding reads this during executeBindings to reach the result channel and the
   * filtered items. When it is null, every value that binding passes to setVisible is false.
   */
  @Bindable
  protected CylalixViewModel mPresenter;

  @Bindable
  protected ErrorPresentation mViewModel;

  protected AbstractListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPrimary, Group groupView, AppCompatImageView iconView,
      ProgressBar progressBar, RecyclerView recyclerView, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.groupView = groupView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ErrorPresentation viewModel);
}
