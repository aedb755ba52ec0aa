/*
 * Maps the views of item_ticker_match, records which inputs changed in a bit mask, and pushes the
 * MvpTickerMatch values into the views when executeBindings runs. setMatch, invalidateAll and
 * whole-object changes of the included odds binding set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings takes and clears that mask in one step, then rewrites
 * every match-driven view when the match bit or the full-rebind bit is set. The odds sub-binding
 * is kept in step: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * forward to it.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.vallerio.R;

public class ItemTickerMatchBindingImpl extends ItemTickerMatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots; slot 2, the container, hosts the included item_odds_small layout, whose binding
    // lands in slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(2, 
        new String[] {"item_odds_small"},
        new int[] {12},
        new int[] {R.layout.item_odds_small});
    // Null: no extra views are looked up by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Unnamed views in slots 10 and 11; only their background drawable is bound.
   */
  @NonNull
  private final View mboundView10;

  @NonNull
  private final View mboundView11;

  // bit 0: odds, bit 1: match, bit 2: full rebind; higher bits record evaluated branches
  private long mDirtyFlags = -1L;

  public ItemTickerMatchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills a 13-slot array; the private constructor then casts
    // each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ItemTickerMatchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1: only the odds binding, local field 0, is observed, which onFieldChange
    // relies on.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (de.vallerio.view.VfbTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (de.vallerio.view.VfbTextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (de.vallerio.view.VfbTextView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (de.vallerio.view.VfbTextView) bindings[8]
        , (de.vallerio.databinding.ItemOddsSmallBinding) bindings[12]
        , (de.vallerio.view.VfbTextView) bindings[7]
        );
    // The binding tags were only needed by mapBindings, so they are cleared from each mapped view.
    this.background.setTag(null);
    this.center.setTag(null);
    this.container.setTag(null);
    this.date.setTag(null);
    this.guestIcon.setTag(null);
    this.guestName.setTag(null);
    this.homeIcon.setTag(null);
    this.homeName.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.view.View) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.view.View) bindings[11];
    this.mboundView11.setTag(null);
    // Links odds to this binding as its containing binding.
    setContainedBinding(this.odds);
    this.score.setTag(null);
    // Stores this binding on root so a later bind on the same view can return it.
    setRootTag(root);
    // Starts with a full rebind, so the first executeBindings writes every view even if setMatch
    // is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: bit 2 already makes executeBindings rewrite everything, so
        // older bits are dropped.
        mDirtyFlags = 0x4L;
    }
    odds.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work inside odds also counts, since executeBindings flushes it too.
    if (odds.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and is ignored.
    if (de.vallerio.BR.match == variableId) {
      setMatch((de.vallerio.mvp.model.ticker.item.MvpTickerMatch) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMatch(@Nullable de.vallerio.mvp.model.ticker.item.MvpTickerMatch match) {
    this.mMatch = match;
    synchronized(this) {
      // Bit 1 (0x2) marks the match as changed; executeBindings tests it together with bit 2
      // through mask 0x6.
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear of the new match now, while requestRebind only schedules
    // executeBindings for later.
    notifyPropertyChanged(de.vallerio.BR.match);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same lifecycle as this one.
    odds.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the odds binding; any other id is not tracked and reports no change.
        return onChangeOdds((de.vallerio.databinding.ItemOddsSmallBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOdds(de.vallerio.databinding.ItemOddsSmallBinding odds, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0; returning true tells the base class a
    // rebind is needed.
    if (fieldId == de.vallerio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means changes that arrive during this pass set fresh
      // bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String matchIdGuest = null;
    java.lang.String matchNameHome = null;
    java.lang.String matchNameGuest = null;
    boolean matchShowBackground = false;
    java.lang.String dateGet = null;
    boolean matchIsVfb = false;
    // Read once so the whole pass works from one snapshot of mMatch even if setMatch runs
    // meanwhile.
    de.vallerio.mvp.model.ticker.item.MvpTickerMatch matchGet = mMatch;
    java.lang.String matchIdHome = null;
    java.lang.String scoreGet = null;
    de.vallerio.utils.VfbFont.Font matchFontFont = null;
    int guestNameColor = 0;
    int homeNameColor = 0;
    de.vallerio.utils.VfbFont.Font matchFontFont1 = null;
    android.graphics.drawable.Drawable mboundView11Background = null;
    android.graphics.drawable.Drawable mboundView10Background = null;
    int scoreColor = 0;
    int backgroundVisibleInvisible = 0;
    int centerColor = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      // With a null match every local keeps its default: null texts and ids, isVfb and
      // showBackground false.
      if (matchGet != null) {
        matchIdGuest = matchGet.idGuest;
        matchNameHome = matchGet.nameHome;
        matchIsVfb = matchGet.isVfb;
        dateGet = matchGet.date;
        scoreGet = matchGet.score;
        matchNameGuest = matchGet.nameGuest;
        matchIdHome = matchGet.idHome;
        matchShowBackground = matchGet.showBackground;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        // These bits only record which branch was taken; nothing later in this method tests them.
        if (matchIsVfb) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x1000L;
            dirtyFlags |= 0x4000L;
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x40000L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x800L;
            dirtyFlags |= 0x2000L;
            dirtyFlags |= 0x8000L;
            dirtyFlags |= 0x20000L;
        }
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (matchShowBackground) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
      }
      // Example: isVfb true gives vfb_red text and the BOLD font on score, center and both names;
      // false gives vfb_black and REGULAR.
      scoreColor = matchIsVfb ? getColorFromResource(this.score, R.color.vfb_red) : getColorFromResource(this.score, R.color.vfb_black);
      if (matchIsVfb) {
        matchFontFont = de.vallerio.utils.VfbFont.Font.BOLD;
      }
      else {
        matchFontFont = de.vallerio.utils.VfbFont.Font.REGULAR;
      }
      if (matchIsVfb) {
        matchFontFont1 = de.vallerio.utils.VfbFont.Font.BOLD;
      }
      else {
        matchFontFont1 = de.vallerio.utils.VfbFont.Font.REGULAR;
      }
      centerColor = matchIsVfb ? getColorFromResource(this.center, R.color.vfb_red) : getColorFromResource(this.center, R.color.vfb_black);
      homeNameColor = matchIsVfb ? getColorFromResource(this.homeName, R.color.vfb_red) : getColorFromResource(this.homeName, R.color.vfb_black);
      guestNameColor = matchIsVfb ? getColorFromResource(this.guestName, R.color.vfb_red) : getColorFromResource(this.guestName, R.color.vfb_black);
      // showBackground false sets GONE, which removes the background from layout, and switches
      // slots 10 and 11 from the gray gradient to the white one.
      backgroundVisibleInvisible = matchShowBackground ? android.view.View.VISIBLE : android.view.View.GONE;
      mboundView11Background = matchShowBackground ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.gradient_transparent_gray)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.gradient_transparent_white));
      mboundView10Background = matchShowBackground ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.gradient_transparent_gray)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.gradient_transparent_white));
    }
    // Runs only when the match or a full rebind is pending; a change reported only by odds skips
    // straight to executeBindingsOn.
    if ((dirtyFlags & 0x6L) != 0) {
      this.background.setVisibility(backgroundVisibleInvisible);
      this.center.setTextColor(centerColor);
      de.vallerio.utils.DataBindingAdapter.setFont(this.center, matchFontFont);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateGet);
      // loadTeamIcon receives the team id string, not a drawable, for both icons.
      de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.guestIcon, matchIdGuest);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, matchNameGuest);
      this.guestName.setTextColor(guestNameColor);
      de.vallerio.utils.DataBindingAdapter.setFont(this.guestName, matchFontFont1);
      de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.homeIcon, matchIdHome);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, matchNameHome);
      this.homeName.setTextColor(homeNameColor);
      de.vallerio.utils.DataBindingAdapter.setFont(this.homeName, matchFontFont);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, mboundView10Background);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, mboundView11Background);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreGet);
      this.score.setTextColor(scoreColor);
      de.vallerio.utils.DataBindingAdapter.setFont(this.score, matchFontFont1);
    }
    // Runs every pass so the included odds binding flushes its own pending changes together with
    // this one.
    executeBindingsOn(odds);
  }
}
