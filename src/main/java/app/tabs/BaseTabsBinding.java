/*
 * Abstract data-binding base for a tabbed screen that exposes the TabLayout and ViewPager2 it is
 * given as final fields and keeps a bindable MyTicketsContainerViewModel for subclasses to assign.
 * The constructor passes the binding component, root view and local field count to ViewDataBinding
 * unchanged.
 */
package app.tabs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mytickets.MyTicketsContainerViewModel;

public abstract class BaseTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MyTicketsContainerViewModel mViewModel;

  protected BaseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
