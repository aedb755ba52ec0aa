/*
 * Declares typed handles for the ticker layout, which has an app bar, an included header binding,
 * tabs and a pager, plus the static factories that create it. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_ticker, and bind wraps a view that is already inflated.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.vallerio.R;

/**
 * Binding for fragment_ticker: the app bar with the included header and the tabs, and the tab
 * pager. It has no variables; the fragment binds the header itself.
 */
public abstract class FragmentTickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A child binding for the included header, not a view. Its views are reached through the header
   * binding itself.
   */
  @NonNull
  public final LayoutTickerHeaderBinding header;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes a local field count of 1 for the header include and fills the other
   * handles from its mapped slots.
   */
  protected FragmentTickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LayoutTickerHeaderBinding header, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
    // whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated and which binding class inflateInternal returns.
    return ViewDataBinding.<FragmentTickerBinding>inflateInternal(inflater, R.layout.fragment_ticker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentTickerBinding>inflateInternal(inflater, R.layout.fragment_ticker, null, false, component);
  }

  public static FragmentTickerBinding bind(@NonNull View view) {
    // Delegates with the default component, so a component set through DataBindingUtil applies
    // here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_ticker layout.
    return (FragmentTickerBinding)bind(component, view, R.layout.fragment_ticker);
  }
}
