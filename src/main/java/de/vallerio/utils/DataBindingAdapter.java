/*
 * Static binding adapters that the data binding library calls when a layout sets the matching app:
 * attribute, each pushing the bound value into a view. The margin adapters rewrite one field of
 * the view's existing MarginLayoutParams and reassign them. The image adapters resolve a URL or a
 * drawable and hand it to L1Picasso with placeholder and error drawables. The list adapters clear
 * a LinearLayout and inflate one bound child per item, and URL templates from Config.getMisc are
 * filled by plain string replacement.
 */
package de.vallerio.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import at.elralix.imageloading.L1Picasso;
import at.elralix.misc.LaolaUtils;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.databinding.ItemEntryPageSmartActionBinding;
import de.vallerio.databinding.ItemTickerLineupPlayerActionBinding;
import de.vallerio.mvp.model.entrypage.MvpSmartAction;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;

import java.util.List;

public class DataBindingAdapter {

    /**
     * setzt eine Image Resource, nutzbar im Layout als app:imageRes
     * @param imageView ImageView
     * @param imageRes Image Resource als Integer
     */
    @BindingAdapter("imageRes")
    public static void setImageViewResource(ImageView imageView, int imageRes) {
        imageView.setImageResource(imageRes);
    }

    @BindingAdapter("topMargin")
    public static void setTopMargin(View view, float margin) {
        // The cast requires the parent to give the view MarginLayoutParams, or a
        // ClassCastException is thrown. The float is rounded to whole pixels, e.g. 12.5 becomes
        // 13, and the other three margins are kept as they are.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(margin), layoutParams.rightMargin, layoutParams.bottomMargin);
        // Reassigning the params is what makes the view lay itself out again; changing the fields
        // alone would not.
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("bottomMargin")
    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(margin));
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("startMargin")
    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Writes leftMargin, the same field setLeftMargin writes, not a layout-direction-aware
        // start margin.
        layoutParams.setMargins(Math.round(margin), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("endMargin")
    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Writes rightMargin, the same field setRightMargin writes.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, Math.round(margin), layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("leftMargin")
    public static void setLeftMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(Math.round(margin), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("rightMargin")
    public static void setRightMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, Math.round(margin), layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("font")
    public static void setFont(TextView textView, VfbFont.Font font) {
        textView.setTypeface(VfbFont.getTypeface(textView.getContext(), font));
    }


    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        // fit() waits for the view's measured size and centerCrop() fills it, cutting off the
        // overflow; the placeholder shows while loading and the same drawable replaces a failed
        // load.
        L1Picasso.with(imageView.getContext())
                .load(url)
                .fit().centerCrop()
                .placeholder(R.drawable.vfb_placeholder)
                .error(R.drawable.vfb_placeholder)
                .into(imageView);
    }

    @BindingAdapter("imageUrlNoCrop")
    public static void loadImageNoCrop(ImageView imageView, String url) {
        // Without fit() or resize() the image is loaded at its own size, and the ImageView's
        // scaleType decides how it is shown.
        L1Picasso.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.vfb_placeholder)
                .error(R.drawable.vfb_placeholder)
                .into(imageView);
    }

    /**
     * ladet ein Team Icon
     * @param imageView ImageView
     * @param teamIconId Id für Icon
     */
    @BindingAdapter("teamIconUrl")
    public static void loadTeamIcon(ImageView imageView, String teamIconId) {
        String iconUrl = Config.getMisc("teamIconUrl");
        // The larger side of the view gives a square request size; before layout both sides are 0,
        // so 100 px is used instead.
        int size = Math.max(imageView.getWidth(), imageView.getHeight());
        if (size <= 0) {
            size = 100;
        }
        // The placeholders are filled only with a non-empty template and an id, e.g. id 42 and
        // size 100 turn ###id###, ###width### and ###height### into 42, 100 and 100; otherwise the
        // template, or null, is loaded unchanged.
        if(iconUrl != null && !iconUrl.isEmpty() && teamIconId != null) {
            iconUrl = iconUrl.replace("###id###", teamIconId).replace("###width###", String.valueOf(size)).replace("###height###", String.valueOf(size));
        }
        L1Picasso.with(imageView.getContext())
                .load(iconUrl)
                .resize(size, size).centerCrop()
                .placeholder(R.drawable.transparent_drawable)
                .error(R.drawable.transparent_drawable)
                .into(imageView);
    }

    /**
     * lädt ein Smart / Actionbar Icon
     * @param imageView Imageview
     * @param action MvpSmartAction
     */
    @BindingAdapter("smartIcon")
    public static void loadSmartIcon(ImageView imageView, MvpSmartAction action) {
        int defaultRes = R.drawable.transparent_drawable;
        // A missing action or icon key gives a transparent image, so a rebound view does not keep
        // an earlier icon.
        if (action == null || action.icon == null) {
            imageView.setImageResource(defaultRes);
        } else {
            // remoteIcon decides whether icon is a key for the smartIconUrl template or the name
            // of a local drawable.
            if(action.remoteIcon) {
                String iconUrl = Config.getMisc("smartIconUrl");
                if (iconUrl != null && !iconUrl.isEmpty()) {
                    iconUrl = iconUrl.replace("###key###", action.icon);
                }
                // Remote icons are requested at a fixed 50 by 50 pixels, whatever the view's size.
                L1Picasso.with(imageView.getContext())
                        .load(iconUrl)
                        .resize(50, 50).centerCrop()
                        .placeholder(R.drawable.transparent_drawable)
                        .error(R.drawable.transparent_drawable)
                        .into(imageView);
            } else {
                // getIdentifier looks the drawable up by name at runtime and returns 0 when no
                // such resource exists, which the next check maps to the transparent default.
                int id = imageView.getContext().getResources().getIdentifier(action.icon, "drawable", imageView.getContext().getPackageName());
                if (id <= 0) {
                    id = defaultRes;
                }
                // Integer division halves the pixel size of _5dp, rounding down, and that value
                // becomes the padding on every side before the drawable is tinted vfb_red.
                int offset = imageView.getResources().getDimensionPixelSize(R.dimen._5dp)/2;
                imageView.setImageResource(id);
                imageView.setPadding(offset, offset, offset, offset);
                imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), R.color.vfb_red));
            }
        }
    }

    /**
     * setzt die Actionen für den MvpLineupPlayer
     * @param layout LinearLayout
     * @param actions Liste mit Actionen
     */
    @BindingAdapter("lineupPlayerActions")
    public static void setLineupPlayerActions(LinearLayout layout, List<MvpTickerLineup.Player.Action> actions) {
        // Clearing first keeps a rebind from stacking the old items in front of the new ones.
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        if (actions != null) {
            for (final MvpTickerLineup.Player.Action action : actions) {
                // Inflating with attachToRoot true appends each item to the layout, so the items
                // appear in list order.
                ItemTickerLineupPlayerActionBinding itemBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_ticker_lineup_player_action, layout, true);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own action, so a tap shows that item's
                        // message above the tapped view.
                        LaolaUtils.showToastAboveView(v, action.getToastMessage());
                    }
                });
                itemBinding.setAction(action);
                // executePendingBindings applies the model at once instead of on the next frame,
                // so the child has its content before the next layout.
                itemBinding.executePendingBindings();
            }
        }
    }

    /**
     * setzt die Smart Actions
     * @param layout LinearLayout
     * @param actions List mit MvpSmartAction
     */
    @BindingAdapter("smartActions")
    public static void setSmartActions(LinearLayout layout, List<MvpSmartAction> actions) {
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        if (actions != null) {
            // row1 is added first and so is the upper row, but the first two loop passes fill
            // row2, the lower one.
            LinearLayout row1 = new LinearLayout(layout.getContext());
            LinearLayout row2 = new LinearLayout(layout.getContext());
            row1.setGravity(Gravity.CENTER);
            row2.setGravity(Gravity.CENTER);
            layout.addView(row1);
            layout.addView(row2);

            // At most four actions are shown; further entries are ignored.
            int count = Math.min(actions.size(), 4);
            for (int i = 0; i < count; i++) {
                LinearLayout root;
                if (i < 2) {
                    root = row2;
                } else {
                    root = row1;
                }
                ItemEntryPageSmartActionBinding itemBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_entry_page_smart_action, root, false);
                // Each child goes in at index 0 while actions are taken from the end backwards,
                // which keeps list order within a row. With four actions, row2 gets a3 then a2 in
                // front, giving a2 a3, and row1 gives a0 a1. With three actions, row2 holds a1 a2
                // and row1 holds only a0.
                root.addView(itemBinding.getRoot(), 0);
                final MvpSmartAction action = actions.get(count - i - 1);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An action without a listener is shown but does nothing on tap.
                        if (action.mClickListener != null) {
                            action.mClickListener.onItemClick(action);
                        }
                    }
                });

                itemBinding.setModel(action);
                itemBinding.executePendingBindings();
            }
        }
    }
}
