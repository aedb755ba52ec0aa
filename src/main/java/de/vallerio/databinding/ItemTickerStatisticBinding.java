/*
 * Declares the views of the item_ticker_statistic layout as public fields: home and guest progress
 * bars, value and percentage labels, a name label and a center Space. It also holds the bindable
 * MvpTickerStatistic model. Static inflate and bind methods create a binding for that layout or
 * attach one to an existing view. The ones without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or bind
 * with R.layout.item_ticker_statistic. Writing the model into the views is left to a subclass
 * through setModel.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerStatistic;
import de.vallerio.view.VfbTextView;

public abstract class ItemTickerStatisticBinding extends ViewDataBinding {
  @NonNull
  public final Space center;

  @NonNull
  public final ProgressBar guestProgress;

  @NonNull
  public final VfbTextView guestValue;

  @NonNull
  public final VfbTextView guestValueInPercent;

  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final VfbTextView homeValue;

  @NonNull
  public final VfbTextView homeValueInPercent;

  @NonNull
  public final VfbTextView name;

  @Bindable
  protected MvpTickerStatistic mModel;

  /**
   * Takes every view already looked up; _localFieldCount is the number of observable fields the
   * base class watches.
   */
  protected ItemTickerStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space center, ProgressBar guestProgress, VfbTextView guestValue,
      VfbTextView guestValueInPercent, ProgressBar homeProgress, VfbTextView homeValue,
      VfbTextView homeValueInPercent, VfbTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.guestProgress = guestProgress;
    this.guestValue = guestValue;
    this.guestValueInPercent = guestValueInPercent;
    this.homeProgress = homeProgress;
    this.homeValue = homeValue;
    this.homeValueInPercent = homeValueInPercent;
    this.name = name;
  }

  public abstract void setModel(@Nullable MvpTickerStatistic model);

  @Nullable
  public MvpTickerStatistic getModel() {
    return mModel;
  }

  @NonNull
  public static ItemTickerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTickerStatisticBinding>inflateInternal(inflater, R.layout.item_ticker_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTickerStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTickerStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the row anywhere.
    return ViewDataBinding.<ItemTickerStatisticBinding>inflateInternal(inflater, R.layout.item_ticker_statistic, null, false, component);
  }

  @NonNull
  public static ItemTickerStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTickerStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_ticker_statistic.
    return (ItemTickerStatisticBinding)bind(component, view, R.layout.item_ticker_statistic);
  }
}
