/*
 * Abstract data-binding base for layout_menu: it exposes the logo pulse container and the MenuView
 * as public final fields, and it offers static inflate and bind factories. Each factory resolves
 * through ViewDataBinding with R.layout.layout_menu, which creates the concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.MenuView;

/**
 * Binding for layout_menu: the menu bar and the logo container above it.
 */
public abstract class LayoutMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout logoPulseContainer;

  @NonNull
  public final MenuView menuView;

  /**
   * Only the generated subclass calls this, passing the views it cast from the mapped bindings.
   */
  protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout logoPulseContainer, MenuView menuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoPulseContainer = logoPulseContainer;
    this.menuView = menuView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view is not added to it.
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<LayoutMenuBinding>inflateInternal(inflater, R.layout.layout_menu, null, false, component);
  }

  public static LayoutMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_menu layout, or the lookup by layout id will not
    // produce this type.
    return (LayoutMenuBinding)bind(component, view, R.layout.layout_menu);
  }
}
