/*
 * Declares the typed view references and the model slot used by the layout's generated subclass,
 * plus static factories that inflate the layout or wrap an inflated view and return the binding.
 * The subclass supplies icon and text through the constructor and implements setModel. getModel
 * only returns the stored field.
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

import de.vallerio.R;
import de.vallerio.mvp.model.entrypage.MvpSmartAction;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_entry_page_smart_action: the icon and the text of one smart action.
 */
public abstract class ItemEntryPageSmartActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final VfbTextView text;

  @Bindable
  protected MvpSmartAction mModel;

  protected ItemEntryPageSmartActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, VfbTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setModel(@Nullable MvpSmartAction model);

  @Nullable
  public MvpSmartAction getModel() {
    return mModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot true, the inflated layout
   * is added to root.
   */
  @NonNull
  public static ItemEntryPageSmartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageSmartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEntryPageSmartActionBinding>inflateInternal(inflater, R.layout.item_entry_page_smart_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root element are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static ItemEntryPageSmartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageSmartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEntryPageSmartActionBinding>inflateInternal(inflater, R.layout.item_entry_page_smart_action, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ItemEntryPageSmartActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntryPageSmartActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_entry_page_smart_action layout.
    return (ItemEntryPageSmartActionBinding)bind(component, view, R.layout.item_entry_page_smart_action);
  }
}
