/*
 * Typed binding for the score item: two text views and the score model that feeds them. setModel
 * is abstract and left to the implementation, which stores the model and schedules a pass;
 * getModel returns the stored field. The short inflate and bind overloads supply the default
 * binding component and pass on to deprecated overloads, which call inflateInternal or the library
 * bind with the score layout id and cast the result.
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
import de.vallerio.mvp.model.entrypage.MvpGameInfoScore;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_entry_page_game_info_score: the score in its colour and the half-time line.
 */
public abstract class ItemEntryPageGameInfoScoreBinding extends ViewDataBinding {
  @NonNull
  public final VfbTextView score;

  @NonNull
  public final VfbTextView scoreSub;

  @Bindable
  protected MvpGameInfoScore mModel;

  /**
   * score and scoreSub are passed in by the implementation from its mapped slots and assigned
   * once.
   */
  protected ItemEntryPageGameInfoScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VfbTextView score, VfbTextView scoreSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.score = score;
    this.scoreSub = scoreSub;
  }

  /**
   * Implemented by the generated subclass, which also handles setVariable for BR.model.
   */
  public abstract void setModel(@Nullable MvpGameInfoScore model);

  @Nullable
  public MvpGameInfoScore getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEntryPageGameInfoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageGameInfoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false only uses root for layout parameters.
    return ViewDataBinding.<ItemEntryPageGameInfoScoreBinding>inflateInternal(inflater, R.layout.item_entry_page_game_info_score, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEntryPageGameInfoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPageGameInfoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root to its container.
    return ViewDataBinding.<ItemEntryPageGameInfoScoreBinding>inflateInternal(inflater, R.layout.item_entry_page_game_info_score, null, false, component);
  }

  public static ItemEntryPageGameInfoScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEntryPageGameInfoScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_entry_page_game_info_score layout.
    return (ItemEntryPageGameInfoScoreBinding)bind(component, view, R.layout.item_entry_page_game_info_score);
  }
}
