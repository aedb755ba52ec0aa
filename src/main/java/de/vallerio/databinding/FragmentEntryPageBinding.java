/*
 * Declares typed handles for the entry page layout and the static factories that create them.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_entry_page, while bind
 * wraps a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass provides setModel, which stores
 * into mModel the value that getModel returns.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.entrypage.MvpEntryPageModel;
import de.vallerio.view.VfbTextView;

/**
 * Binding for fragment_entry_page: the image, both teams with the countdown or score include, and
 * the smart action container, all filled from the model variable.
 */
public abstract class FragmentEntryPageBinding extends ViewDataBinding {
  /**
   * countdown and score are child bindings of included layouts, not views. Their views are reached
   * through getRoot().
   */
  @NonNull
  public final ItemEntryPageGameInfoCountdownBinding countdown;

  @NonNull
  public final ImageView guestIcon;

  @NonNull
  public final VfbTextView guestName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final VfbTextView homeName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ItemEntryPageGameInfoScoreBinding score;

  @NonNull
  public final LinearLayout smartActionContainer;

  @Bindable
  protected MvpEntryPageModel mModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The subclass passes
   * 2, one for each include.
   */
  protected FragmentEntryPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemEntryPageGameInfoCountdownBinding countdown, ImageView guestIcon, VfbTextView guestName, ImageView homeIcon, VfbTextView homeName, ImageView image, ItemEntryPageGameInfoScoreBinding score, LinearLayout smartActionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.image = image;
    this.score = score;
    this.smartActionContainer = smartActionContainer;
  }

  /**
   * In the subclass shown, this stores the model, sets its dirty bit and requests a rebind. The
   * views therefore change on the next executeBindings pass, not during this call.
   */
  public abstract void setModel(@Nullable MvpEntryPageModel model);

  @Nullable
  public MvpEntryPageModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEntryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
    // whether the new tree is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEntryPageBinding>inflateInternal(inflater, R.layout.fragment_entry_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEntryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FragmentEntryPageBinding>inflateInternal(inflater, R.layout.fragment_entry_page, null, false, component);
  }

  public static FragmentEntryPageBinding bind(@NonNull View view) {
    // Delegates with the default component, so a component set through DataBindingUtil applies
    // here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEntryPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_entry_page layout.
    return (FragmentEntryPageBinding)bind(component, view, R.layout.fragment_entry_page);
  }
}
