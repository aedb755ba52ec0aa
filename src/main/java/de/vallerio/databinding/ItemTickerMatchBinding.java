/*
 * Holds typed references to the views of the item_ticker_match layout and the bindable
 * MvpTickerMatch they display. Callers get an instance from a static inflate method, which
 * inflates R.layout.item_ticker_match through ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setMatch is abstract, so storing the model and scheduling
 * the view update belong to a subclass, while getMatch only reads the protected mMatch field.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerMatch;
import de.vallerio.view.VfbTextView;

/**
 * Every view field is final and set once in the constructor, so a binding instance stays tied to
 * one inflated view tree.
 */
public abstract class ItemTickerMatchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final VfbTextView center;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VfbTextView date;

  @NonNull
  public final ImageView guestIcon;

  @NonNull
  public final VfbTextView guestName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final VfbTextView homeName;

  /**
   * A nested binding for the included odds layout rather than a plain view; its own views and
   * model are reached through it.
   */
  @NonNull
  public final ItemOddsSmallBinding odds;

  @NonNull
  public final VfbTextView score;

  @Bindable
  protected MvpTickerMatch mMatch;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; each view
   * argument is stored unchanged in its matching field.
   */
  protected ItemTickerMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, VfbTextView center, LinearLayout container, VfbTextView date,
      ImageView guestIcon, VfbTextView guestName, ImageView homeIcon, VfbTextView homeName,
      ItemOddsSmallBinding odds, VfbTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.center = center;
    this.container = container;
    this.date = date;
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.odds = odds;
    this.score = score;
  }

  /**
   * Null is accepted; binding a null match leaves the texts null and the isVfb and showBackground
   * styling at their false defaults.
   */
  public abstract void setMatch(@Nullable MvpTickerMatch match);

  @Nullable
  public MvpTickerMatch getMatch() {
    return mMatch;
  }

  @NonNull
  public static ItemTickerMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerMatchBinding>inflateInternal(inflater, R.layout.item_ticker_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTickerMatchBinding>inflateInternal(inflater, R.layout.item_ticker_match, null, false, component);
  }

  public static ItemTickerMatchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_ticker_match layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerMatchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTickerMatchBinding)bind(component, view, R.layout.item_ticker_match);
  }
}
