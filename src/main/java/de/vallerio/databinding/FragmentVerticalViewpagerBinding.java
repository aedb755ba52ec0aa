/*
 * Declares the typed binding for the vertical pager layout and the static ways to get one, either
 * by inflating the layout or by attaching to a view that is already inflated. The short inflate
 * and bind overloads fill in the default binding component and hand off to the deprecated
 * overloads that take it explicitly. Those call the library's inflateInternal or bind with this
 * layout's resource id, and the library returns the matching implementation subclass. viewPager is
 * assigned once in the constructor.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.VerticalViewPager;

/**
 * Binding for fragment_vertical_viewpager: the vertical pager of the sub-content pages. It has no
 * variables.
 */
public abstract class FragmentVerticalViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final VerticalViewPager viewPager;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the
   * implementation passes 0.
   */
  protected FragmentVerticalViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Receives the view the implementation took from slot 0, which is the layout's root.
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentVerticalViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerticalViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentVerticalViewpagerBinding>inflateInternal(inflater, R.layout.fragment_vertical_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerticalViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerticalViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent passed, the root's parent-dependent layout attributes are not applied until
    // the caller adds the view to a container.
    return ViewDataBinding.<FragmentVerticalViewpagerBinding>inflateInternal(inflater, R.layout.fragment_vertical_viewpager, null, false, component);
  }

  public static FragmentVerticalViewpagerBinding bind(@NonNull View view) {
    // Uses the default component, the same one the short inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerticalViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_vertical_viewpager layout.
    return (FragmentVerticalViewpagerBinding)bind(component, view, R.layout.fragment_vertical_viewpager);
  }
}
