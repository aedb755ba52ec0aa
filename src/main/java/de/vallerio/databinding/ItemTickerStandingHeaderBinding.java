/*
 * Declares the views of the item_ticker_standing_header layout as public fields: container and the
 * matches, difference and points labels. Static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or bind
 * with R.layout.item_ticker_standing_header. No model variable is declared, so the header binding
 * only holds view references.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.VfbTextView;

public abstract class ItemTickerStandingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final VfbTextView difference;

  @NonNull
  public final VfbTextView matches;

  @NonNull
  public final VfbTextView points;

  /**
   * Views arrive already looked up, in the order container, difference, matches, points.
   */
  protected ItemTickerStandingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, VfbTextView difference, VfbTextView matches,
      VfbTextView points) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.difference = difference;
    this.matches = matches;
    this.points = points;
  }

  @NonNull
  public static ItemTickerStandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemTickerStandingHeaderBinding>inflateInternal(inflater, R.layout.item_ticker_standing_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerStandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemTickerStandingHeaderBinding>inflateInternal(inflater, R.layout.item_ticker_standing_header, null, false, component);
  }

  @NonNull
  public static ItemTickerStandingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerStandingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_ticker_standing_header.
    return (ItemTickerStandingHeaderBinding)bind(component, view, R.layout.item_ticker_standing_header);
  }
}
