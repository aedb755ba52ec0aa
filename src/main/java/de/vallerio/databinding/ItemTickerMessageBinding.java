/*
 * Holds typed references to the views of the item_ticker_message layout and the bindable
 * MvpTickerMessage they show. Instances come from the static inflate methods, which inflate
 * R.layout.item_ticker_message through ViewDataBinding.inflateInternal, or from bind, which
 * attaches to a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). setMessage is abstract, leaving storage of the model and
 * scheduling of the view update to a subclass, while getMessage just returns mMessage.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerMessage;
import de.vallerio.view.VfbTextView;

/**
 * Every view field is final and assigned once in the constructor, so an instance belongs to one
 * inflated view tree.
 */
public abstract class ItemTickerMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  /**
   * A PercentRelativeLayout from the androidx percent library rather than a framework layout.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final ImageView event;

  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final VfbTextView minute;

  @NonNull
  public final VfbTextView title;

  @Bindable
  protected MvpTickerMessage mMessage;

  /**
   * Each view argument is stored unchanged in its field; _localFieldCount goes to ViewDataBinding
   * as the number of observed fields.
   */
  protected ItemTickerMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, PercentRelativeLayout container, ImageView event, RelativeLayout left,
      VfbTextView minute, VfbTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.event = event;
    this.left = left;
    this.minute = minute;
    this.title = title;
  }

  /**
   * Null is accepted; a null message hides the title and background and leaves the texts null.
   */
  public abstract void setMessage(@Nullable MvpTickerMessage message);

  @Nullable
  public MvpTickerMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemTickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemTickerMessageBinding>inflateInternal(inflater, R.layout.item_ticker_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemTickerMessageBinding>inflateInternal(inflater, R.layout.item_ticker_message, null, false, component);
  }

  public static ItemTickerMessageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_ticker_message layout for the cast below to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTickerMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTickerMessageBinding)bind(component, view, R.layout.item_ticker_message);
  }
}
