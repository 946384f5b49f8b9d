/*
 * Holds typed handles for the main screen: the app bar, toolbar, drawer with its navigation view,
 * bottom navigation, fragment container, two floating buttons, texts and more, plus two nested
 * bindings for the included popup and consent layouts. A MainViewModel slot holds the screen's
 * model. A subclass supplies every handle through the constructor and fills the slot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import app.binding2.GdprConsentsBinding;
import app.main.MainViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FloatingActionButton fabSecondary;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * The binding object of an included layout, not a view; its own views are reached through it.
     */
    @NonNull
    public final BonusPopupBinding bonusPopup;

    /**
     * Like bonusPopup, a nested binding for an included layout.
     */
    @NonNull
    public final GdprConsentsBinding gdprConsents;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Protected and without a setter here; reading and writing it is left to the subclass.
     */
    protected MainViewModel viewModel;

    /**
     * Passes the local field count to ViewDataBinding and stores all seventeen handles. The nested
     * bindings arrive already built, so this class inflates nothing.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, BottomNavigationView bottomNavigation, Button actionButton,
        FloatingActionButton fab, ConstraintLayout contentLayout, DrawerLayout drawerLayout,
        FloatingActionButton fabSecondary, AppCompatImageView logoImage, BonusPopupBinding bonusPopup,
        GdprConsentsBinding gdprConsents, LinearLayout contentContainer,
        FragmentContainerView fragmentContainer, TextView titleText, NavigationView navigationView,
        View separatorView, TextView subtitleText, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.actionButton = actionButton;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.fabSecondary = fabSecondary;
        this.logoImage = logoImage;
        this.bonusPopup = bonusPopup;
        this.gdprConsents = gdprConsents;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.navigationView = navigationView;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
