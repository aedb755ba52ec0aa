/*
 * Declares the typed binding for one player row. It exposes the actions container and the number,
 * position, first-name and last-name text views as final fields. The current player is kept in a
 * bindable field that the concrete setPlayer writes and getPlayer returns. The static inflate and
 * bind methods build instances for R.layout.item_ticker_lineup_player. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take
 * it.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;
import de.vallerio.view.VfbTextView;

public abstract class ItemTickerLineupPlayerBinding extends ViewDataBinding {
  /**
   * Container for the player's action entries; the concrete binding passes player.actions to it
   * and hides it for trainers.
   */
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final VfbTextView firstName;

  @NonNull
  public final VfbTextView lastName;

  /**
   * Shows the player number; it is hidden for trainers, like the last name.
   */
  @NonNull
  public final VfbTextView number;

  @NonNull
  public final VfbTextView position;

  @Bindable
  protected MvpTickerLineup.Player mPlayer;

  protected ItemTickerLineupPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actions, VfbTextView firstName, VfbTextView lastName,
      VfbTextView number, VfbTextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.firstName = firstName;
    this.lastName = lastName;
    this.number = number;
    this.position = position;
  }

  public abstract void setPlayer(@Nullable MvpTickerLineup.Player player);

  @Nullable
  public MvpTickerLineup.Player getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ItemTickerLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerLineupPlayerBinding>inflateInternal(inflater, R.layout.item_ticker_lineup_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerLineupPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerLineupPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemTickerLineupPlayerBinding>inflateInternal(inflater, R.layout.item_ticker_lineup_player, null, false, component);
  }

  public static ItemTickerLineupPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerLineupPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTickerLineupPlayerBinding)bind(component, view, R.layout.item_ticker_lineup_player);
  }
}
