/*
 * Declares the five views and the scoreModel variable of the ticker toolbar layout, plus the
 * static ways to get a binding for it. The inflate overloads build the view tree from
 * layout_ticker_toolbar, and bind wraps a tree that already exists. Each overload without a
 * component argument passes DataBindingUtil's default component to the matching deprecated form. A
 * subclass fills the public view fields through the constructor and must implement setScoreModel.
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

public abstract class LayoutTickerToolbarBinding extends ViewDataBinding {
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

  protected LayoutTickerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guestIcon, VfbTextView guestName, ImageView homeIcon, VfbTextView homeName,
      VfbTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.score = score;
  }

  public abstract void setScoreModel(@Nullable MvpTickerScore scoreModel);

  @Nullable
  public MvpTickerScore getScoreModel() {
    return mScoreModel;
  }

  @NonNull
  public static LayoutTickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTickerToolbarBinding>inflateInternal(inflater, R.layout.layout_ticker_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<LayoutTickerToolbarBinding>inflateInternal(inflater, R.layout.layout_ticker_toolbar, null, false, component);
  }

  public static LayoutTickerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to have been inflated from layout_ticker_toolbar.
   */
  @Deprecated
  public static LayoutTickerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTickerToolbarBinding)bind(component, view, R.layout.layout_ticker_toolbar);
  }
}
