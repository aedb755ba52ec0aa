/*
 * Declares the typed binding for the lineup row layout. It exposes four final fields: the row's
 * background frame, its percent-based container, and the two included player bindings. It keeps
 * the current lineup in a bindable field that the concrete setLineup writes. The static inflate
 * and bind methods build instances for R.layout.item_ticker_lineup. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;

public abstract class ItemTickerLineupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final PercentRelativeLayout container;

  /**
   * Player row for the guest side; the home field below is a second copy of the same included
   * player layout, and both receive their player through setPlayer.
   */
  @NonNull
  public final ItemTickerLineupPlayerBinding guest;

  @NonNull
  public final ItemTickerLineupPlayerBinding home;

  @Bindable
  protected MvpTickerLineup mLineup;

  protected ItemTickerLineupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, PercentRelativeLayout container,
      ItemTickerLineupPlayerBinding guest, ItemTickerLineupPlayerBinding home) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.guest = guest;
    this.home = home;
  }

  public abstract void setLineup(@Nullable MvpTickerLineup lineup);

  @Nullable
  public MvpTickerLineup getLineup() {
    return mLineup;
  }

  @NonNull
  public static ItemTickerLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerLineupBinding>inflateInternal(inflater, R.layout.item_ticker_lineup, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerLineupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemTickerLineupBinding>inflateInternal(inflater, R.layout.item_ticker_lineup, null, false, component);
  }

  public static ItemTickerLineupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerLineupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTickerLineupBinding)bind(component, view, R.layout.item_ticker_lineup);
  }
}
