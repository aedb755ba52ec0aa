/*
 * Holds the ten views of the general toolbar layout and has no binding variables; a subclass
 * constructor passes every view in. inflate builds the tree from layout_toolbar, either under a
 * parent or standalone, and bind wraps a tree already inflated from that layout. Each overload
 * without a component argument passes DataBindingUtil's default component to the matching
 * deprecated form.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.Timer;
import de.vallerio.view.VfbTextView;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionItems;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout customView;

  @NonNull
  public final View edge;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * timer is this project's Timer view. No binding expression drives it, so callers work with it
   * directly.
   */
  @NonNull
  public final Timer timer;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final VfbTextView titleText;

  @NonNull
  public final ImageView user;

  /**
   * _localFieldCount goes to ViewDataBinding. The subclass shown passes 0 because it watches no
   * observable fields.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionItems, ImageView back, FrameLayout customView, View edge,
      RelativeLayout mainView, Timer timer, FrameLayout titleContainer, ImageView titleImage,
      VfbTextView titleText, ImageView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionItems = actionItems;
    this.back = back;
    this.customView = customView;
    this.edge = edge;
    this.mainView = mainView;
    this.timer = timer;
    this.titleContainer = titleContainer;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.user = user;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to have been inflated from layout_toolbar.
   */
  @Deprecated
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
