/*
 * Abstract data-binding base for layout_ticker_header: it holds the container, the team icons and
 * names, the score, the info text and the binding of the included odds layout as public final
 * fields. It also holds the scoreModel variable, which the generated subclass turns into view
 * contents. The static inflate and bind factories resolve through ViewDataBinding with
 * R.layout.layout_ticker_header, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;
import de.vallerio.view.VfbTextView;

/**
 * Base binding for layout_ticker_header: league, teams, score, info and the included big odds.
 * The subclass fills the views from the scoreModel variable.
 */
public abstract class LayoutTickerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView guestIcon;

  @NonNull
  public final VfbTextView guestName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final VfbTextView homeName;

  @NonNull
  public final VfbTextView info;

  /**
   * A nested binding, not a view: it is the binding of the included odds layout, reached through
   * odds rather than by its own id.
   */
  @NonNull
  public final ItemOddsBigBinding odds;

  @NonNull
  public final VfbTextView score;

  @Bindable
  protected MvpTickerScore mScoreModel;

  /**
   * Only the generated subclass calls this, passing views and the nested odds binding already cast
   * from the mapped bindings.
   */
  protected LayoutTickerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView guestIcon, VfbTextView guestName, ImageView homeIcon, VfbTextView homeName, VfbTextView info, ItemOddsBigBinding odds, VfbTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guestIcon = guestIcon;
    this.guestName = guestName;
    this.homeIcon = homeIcon;
    this.homeName = homeName;
    this.info = info;
    this.odds = odds;
    this.score = score;
  }

  /**
   * Declared here and implemented by the generated subclass; this base class never assigns
   * mScoreModel itself.
   */
  public abstract void setScoreModel(@Nullable MvpTickerScore scoreModel);

  @Nullable
  public MvpTickerScore getScoreModel() {
    // Returns the last model stored, or null if none has been set.
    return mScoreModel;
  }

  @NonNull
  public static LayoutTickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the header is not added to it.
    return ViewDataBinding.<LayoutTickerHeaderBinding>inflateInternal(inflater, R.layout.layout_ticker_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the root's layout params are not resolved.
    return ViewDataBinding.<LayoutTickerHeaderBinding>inflateInternal(inflater, R.layout.layout_ticker_header, null, false, component);
  }

  public static LayoutTickerHeaderBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTickerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_ticker_header layout.
    return (LayoutTickerHeaderBinding)bind(component, view, R.layout.layout_ticker_header);
  }
}
