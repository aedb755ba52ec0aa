/*
 * Declares the binding type for item_odds_big, with the icon and container views as final fields,
 * and provides static ways to obtain it. Every inflate overload ends in inflateInternal with
 * R.layout.item_odds_big. bind wraps a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component.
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
 * Binding for item_odds_big: the bookmaker icon and the container of the big odds buttons, which
 * OddsBigViewHolder fills.
 */
public abstract class ItemOddsBigBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass supplies the views from its
   * mapBindings slots.
   */
  protected ItemOddsBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  @NonNull
  public static ItemOddsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return ViewDataBinding.<ItemOddsBigBinding>inflateInternal(inflater, R.layout.item_odds_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOddsBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOddsBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from one and is attached nowhere.
    return ViewDataBinding.<ItemOddsBigBinding>inflateInternal(inflater, R.layout.item_odds_big, null, false, component);
  }

  /**
   * The result of the two-argument bind is cast to ItemOddsBigBinding.
   */
  public static ItemOddsBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOddsBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_odds_big layout.
    return (ItemOddsBigBinding)bind(component, view, R.layout.item_odds_big);
  }
}
