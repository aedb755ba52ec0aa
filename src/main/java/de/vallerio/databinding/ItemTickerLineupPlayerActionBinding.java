/*
 * Declares the typed binding for one player action entry. The current action is held in a bindable
 * field that the concrete setAction writes. The static inflate and bind methods build instances
 * for R.layout.item_ticker_lineup_player_action. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. No views are exposed
 * as fields, so the icon and count views are reachable only inside the concrete binding.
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
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;

public abstract class ItemTickerLineupPlayerActionBinding extends ViewDataBinding {
  @Bindable
  protected MvpTickerLineup.Player.Action mAction;

  protected ItemTickerLineupPlayerActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAction(@Nullable MvpTickerLineup.Player.Action action);

  @Nullable
  public MvpTickerLineup.Player.Action getAction() {
    return mAction;
  }

  @NonNull
  public static ItemTickerLineupPlayerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupPlayerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerLineupPlayerActionBinding>inflateInternal(inflater, R.layout.item_ticker_lineup_player_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerLineupPlayerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupPlayerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemTickerLineupPlayerActionBinding>inflateInternal(inflater, R.layout.item_ticker_lineup_player_action, null, false, component);
  }

  public static ItemTickerLineupPlayerActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerLineupPlayerActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTickerLineupPlayerActionBinding)bind(component, view, R.layout.item_ticker_lineup_player_action);
  }
}
