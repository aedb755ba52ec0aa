/*
 * Gives typed fields for the two views of fragment_base: an ImageView background and a FrameLayout
 * named root. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_base, and the overloads without a component pass DataBindingUtil's default
 * one. Its subclass sets the fields once through the protected constructor.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;

/**
 * Binding for fragment_base: the page background and the root every page's content goes into.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  /**
   * A view of the layout, passed separately from the _root view that the base class receives, so
   * the two are not the same field.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * _localFieldCount is how many observed fields the subclass tracks for change callbacks.
   */
  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.root = root;
  }

  /**
   * Here root is the parent ViewGroup for layout params, not the FrameLayout field of the same
   * name.
   */
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view whose XML layout params are not
    // applied.
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, component);
  }

  public static FragmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_base.
    return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
  }
}
