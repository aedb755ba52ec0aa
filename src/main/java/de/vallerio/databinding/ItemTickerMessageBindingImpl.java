/*
 * Maps the views of item_ticker_message once, records pending work in mDirtyFlags, and copies the
 * MvpTickerMessage fields into the views during executeBindings. setMessage and invalidateAll set
 * bits under the object's lock and request a rebind. executeBindings takes and clears the mask,
 * works out whether the background shows and whether the title is null or empty, then writes the
 * five bound views. No observable field is watched, so onFieldChange always returns false.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.VfbTextView;

public class ItemTickerMessageBindingImpl extends ItemTickerMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // container and left carry ids but no bound value; mapBindings finds them by id and puts them
    // in slots 6 and 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.left, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Slot 5 shows the message text.
   */
  @NonNull
  private final VfbTextView mboundView5;

  // bit 0: message, bit 1: full rebind; higher bits record evaluated branches
  private long mDirtyFlags = -1L;

  public ItemTickerMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, the last two filled from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemTickerMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing observable is watched, which matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (de.vallerio.view.VfbTextView) bindings[2]
        , (de.vallerio.view.VfbTextView) bindings[4]
        );
    // container and left are not cleared here because they were found by id, not through a binding
    // tag.
    this.background.setTag(null);
    this.event.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (de.vallerio.view.VfbTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.minute.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone means a full rebind; executeBindings tests mask 0x3, so either bit rewrites
        // every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false.
    if (de.vallerio.BR.message == variableId) {
      setMessage((de.vallerio.mvp.model.ticker.item.MvpTickerMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable de.vallerio.mvp.model.ticker.item.MvpTickerMessage message) {
    this.mMessage = message;
    synchronized(this) {
      // Bit 0 marks the message as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(de.vallerio.BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing under the lock lets changes made during this pass set new bits for
      // another pass.
      mDirtyFlags = 0;
    }
    java.lang.String minuteGet = null;
    de.vallerio.mvp.model.ticker.item.MvpTickerMessage messageGet = mMessage;
    java.lang.String messageTextGet = null;
    int messageEventGet = 0;
    java.lang.String titleGet = null;
    boolean titleIsNull = false;
    boolean titleIsEmpty = false;
    boolean titleIsNullOrEmpty = true;
    int titleVisibleGone = 0;
    int backgroundVisibleInvisible = 0;
    boolean messageShowBackground = false;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null message leaves the defaults: null texts, event 0, background hidden and title
      // hidden.
      if (messageGet != null) {
        minuteGet = messageGet.minute;
        messageShowBackground = messageGet.showBackground;
        messageTextGet = messageGet.text;
        messageEventGet = messageGet.event;
        titleGet = messageGet.title;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (messageShowBackground) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // GONE rather than INVISIBLE, so a hidden background frees its space in the layout.
      backgroundVisibleInvisible = messageShowBackground ? android.view.View.VISIBLE : android.view.View.GONE;
      // The null test is kept apart so isEmpty below is only called on a non-null title.
      titleIsNull = (titleGet == null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (titleIsNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }

    // Bit 0x10 was set above only when the title is non-null; example: title "" gives titleIsEmpty
    // true and the title view GONE, while "Goal" leaves it VISIBLE.
    if ((dirtyFlags & 0x10L) != 0 && titleGet != null) {
        titleIsEmpty = titleGet.isEmpty();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      titleIsNullOrEmpty = titleIsNull || titleIsEmpty;
      if (titleIsNullOrEmpty) {
          dirtyFlags |= 0x8L;
      }
      else {
          dirtyFlags |= 0x4L;
      }
      titleVisibleGone = titleIsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.background.setVisibility(backgroundVisibleInvisible);
      // The int event field goes to DataBindingAdapter.setImageViewResource unchanged.
      de.vallerio.utils.DataBindingAdapter.setImageViewResource(this.event, messageEventGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageTextGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, minuteGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleGet);
      this.title.setVisibility(titleVisibleGone);
    }
  }
}
