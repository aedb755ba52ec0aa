/*
 * Declares the views of the item_ticker_standing layout as public fields, together with the
 * bindable MvpTickerStanding model. Static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.item_ticker_standing. Applying the model
 * to the views is left to a subclass through setModel.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerStanding;
import de.vallerio.view.VfbTextView;

public abstract class ItemTickerStandingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VfbTextView difference;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final VfbTextView matches;

  @NonNull
  public final VfbTextView name;

  @NonNull
  public final VfbTextView points;

  @NonNull
  public final VfbTextView position;

  @Bindable
  protected MvpTickerStanding mModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ItemTickerStandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, FrameLayout container, VfbTextView difference, ImageView icon,
      VfbTextView matches, VfbTextView name, VfbTextView points, VfbTextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.difference = difference;
    this.icon = icon;
    this.matches = matches;
    this.name = name;
    this.points = points;
    this.position = position;
  }

  public abstract void setModel(@Nullable MvpTickerStanding model);

  @Nullable
  public MvpTickerStanding getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTickerStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerStandingBinding>inflateInternal(inflater, R.layout.item_ticker_standing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment inflates the row without any layout parameters from a
    // parent.
    return ViewDataBinding.<ItemTickerStandingBinding>inflateInternal(inflater, R.layout.item_ticker_standing, null, false, component);
  }

  @NonNull
  public static ItemTickerStandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerStandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ticker_standing.
    return (ItemTickerStandingBinding)bind(component, view, R.layout.item_ticker_standing);
  }
}
