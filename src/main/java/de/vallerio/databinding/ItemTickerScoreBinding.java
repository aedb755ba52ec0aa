/*
 * Holds typed references to the icon, name and score views of the item_ticker_score layout and the
 * bindable MvpTickerScore they display. The static inflate overloads inflate
 * R.layout.item_ticker_score through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout; when no component is given,
 * DataBindingUtil.getDefaultComponent() is used. setScoreModel is abstract, so storing the model
 * and scheduling the update belong to a subclass, while getScoreModel only returns mScoreModel.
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
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;
import de.vallerio.view.VfbTextView;

public abstract class ItemTickerScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guestIcon;

  @NonNull
  public final VfbTextView guestName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final VfbTextView homeName;

  @NonNull
  public final VfbTextView score;

  @Bindable
  protected MvpTickerScore mScoreModel;

  /**
   * Each view argument is kept unchanged in its final field; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ItemTickerScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guestIcon, VfbTextView guestName, ImageView homeIcon, VfbTextView homeName,
      VfbTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.score = score;
  }

  /**
   * Null is accepted by the signature.
   */
  public abstract void setScoreModel(@Nullable MvpTickerScore scoreModel);

  @Nullable
  public MvpTickerScore getScoreModel() {
    return mScoreModel;
  }

  @NonNull
  public static ItemTickerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerScoreBinding>inflateInternal(inflater, R.layout.item_ticker_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTickerScoreBinding>inflateInternal(inflater, R.layout.item_ticker_score, null, false, component);
  }

  public static ItemTickerScoreBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_ticker_score layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTickerScoreBinding)bind(component, view, R.layout.item_ticker_score);
  }
}
