/*
 * Abstract binding for a menu row. It exposes the icon and title views and the LaolaMenuItem slot,
 * and provides static factories that inflate item_menu or wrap a view already inflated from it.
 * The generated subclass passes the two views into the constructor and implements setModel.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.cyvovio.lib.config.model.LaolaMenuItem;

import de.vallerio.R;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_menu: one menu entry with its icon and title, bound to variable "model".
 */
public abstract class ItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final VfbTextView title;

  /**
   * Holds the menu item between setModel and the next binding pass. getModel returns it as stored,
   * and it is null until a value is set.
   */
  @Bindable
  protected LaolaMenuItem mModel;

  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, VfbTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setModel(@Nullable LaolaMenuItem model);

  @Nullable
  public LaolaMenuItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to the framework, which creates the matching binding class. With
   * attachToRoot true, the new view is added to root.
   */
  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated from item_menu. The cast expects the framework to return this
   * binding type.
   */
  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
