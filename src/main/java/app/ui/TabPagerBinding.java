/*
 * Abstract base for a tab-pager layout binding. It holds a retry button, a progress bar, a tab
 * layout and a ViewPager2, plus two variables: a DrawTypeViewModel and an ErrorPresentation list
 * state. A subclass implements setListState; getListState returns the stored state, which is null
 * until set.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.purchase.DrawTypeViewModel;
import app.state.ErrorPresentation;

public abstract class TabPagerBinding extends ViewDataBinding {

  protected DrawTypeViewModel mViewModel;
  protected ErrorPresentation mListState;
  @NonNull
  public final Button retryButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The views are final and fixed at construction. The local field count tells ViewDataBinding how
   * many observable slots the subclass uses.
   */
  protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
      , Button retryButton
      , ProgressBar progressBar
      , TabLayout tabLayout
      , ViewPager2 viewPager
      ) {
    super(bindingComponent, root, localFieldCount);
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setListState(@Nullable ErrorPresentation ListState);
  @Nullable
  public ErrorPresentation getListState() {
    return mListState;
  }
}
