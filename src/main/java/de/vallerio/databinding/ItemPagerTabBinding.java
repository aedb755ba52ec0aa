/*
 * Declares the binding type for item_pager_tab, exposing the tab's single text view as a final
 * field, and provides static factories. The inflate overloads all end in inflateInternal with
 * R.layout.item_pager_tab. bind wraps a view that is already inflated. Overloads without a
 * component use DataBindingUtil's default one.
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
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_pager_tab: the text of a custom tab. PagerAdapter sets text and colour itself.
 */
public abstract class ItemPagerTabBinding extends ViewDataBinding {
  @NonNull
  public final VfbTextView text;

  /**
   * The text view is supplied by the subclass; _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VfbTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters and does not receive the view.
    return ViewDataBinding.<ItemPagerTabBinding>inflateInternal(inflater, R.layout.item_pager_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPagerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemPagerTabBinding>inflateInternal(inflater, R.layout.item_pager_tab, null, false, component);
  }

  /**
   * Uses the default component; the result of the two-argument bind is cast to
   * ItemPushChannelBinding's sibling type ItemPagerTabBinding.
   */
  public static ItemPagerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_pager_tab layout.
    return (ItemPagerTabBinding)bind(component, view, R.layout.item_pager_tab);
  }
}
