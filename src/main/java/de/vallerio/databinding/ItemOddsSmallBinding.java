/*
 * Declares the binding type for item_odds_small, with the icon and button container as final
 * fields, and provides static factories. Each inflate overload reaches inflateInternal with
 * R.layout.item_odds_small. bind wraps a view inflated elsewhere. The overloads that take no
 * component fall back to DataBindingUtil's default component.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;

/**
 * Binding for item_odds_small: the bookmaker icon and the container of the small odds buttons,
 * which OddsSmallViewHolder fills.
 */
public abstract class ItemOddsSmallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * The views come from the subclass, which reads them from its mapBindings slots;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemOddsSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  @NonNull
  public static ItemOddsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only its layout parameters; the returned root is not
    // added to it.
    return ViewDataBinding.<ItemOddsSmallBinding>inflateInternal(inflater, R.layout.item_odds_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOddsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout
    // parameters.
    return ViewDataBinding.<ItemOddsSmallBinding>inflateInternal(inflater, R.layout.item_odds_small, null, false, component);
  }

  /**
   * Delegates with the default component; the two-argument bind casts its result to
   * ItemOddsSmallBinding.
   */
  public static ItemOddsSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_odds_small layout.
    return (ItemOddsSmallBinding)bind(component, view, R.layout.item_odds_small);
  }
}
