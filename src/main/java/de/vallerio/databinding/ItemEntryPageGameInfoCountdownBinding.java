/*
 * Typed binding for the countdown item, holding three text views and the countdown model that
 * fills them. setModel is abstract; the implementation stores the model, marks it dirty and
 * schedules a pass that writes the three texts. The short inflate and bind overloads add the
 * default component and pass on to deprecated overloads, which call inflateInternal or the library
 * bind with the countdown layout id and cast the result.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_entry_page_game_info_countdown: days, hours and minutes until kick-off.
 */
public abstract class ItemEntryPageGameInfoCountdownBinding extends ViewDataBinding {
  @NonNull
  public final VfbTextView days;

  @NonNull
  public final VfbTextView hours;

  @NonNull
  public final VfbTextView minutes;

  @Bindable
  protected MvpGameInfoCountdown mModel;

  /**
   * The three views arrive in days, hours, minutes order, matching slots 1 to 3 in the
   * implementation.
   */
  protected ItemEntryPageGameInfoCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VfbTextView days, VfbTextView hours, VfbTextView minutes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
  }

  /**
   * Implemented to store the model and schedule a pass; null is accepted and clears all three
   * texts on that pass.
   */
  public abstract void setModel(@Nullable MvpGameInfoCountdown model);

  @Nullable
  public MvpGameInfoCountdown getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEntryPageGameInfoCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageGameInfoCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemEntryPageGameInfoCountdownBinding>inflateInternal(inflater, R.layout.item_entry_page_game_info_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEntryPageGameInfoCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageGameInfoCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given; the caller places the returned root.
    return ViewDataBinding.<ItemEntryPageGameInfoCountdownBinding>inflateInternal(inflater, R.layout.item_entry_page_game_info_countdown, null, false, component);
  }

  public static ItemEntryPageGameInfoCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntryPageGameInfoCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_entry_page_game_info_countdown layout.
    return (ItemEntryPageGameInfoCountdownBinding)bind(component, view, R.layout.item_entry_page_game_info_countdown);
  }
}
