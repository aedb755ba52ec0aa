package de.vallerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import at.cyvovio.lib.config.model.LaolaMenuItem;

import de.vallerio.R;
import de.vallerio.analytics.FBAnalytics;
import de.vallerio.config.Config;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.ItemMenuBinding;
import de.vallerio.helper.ContentHelper;

/**
 * The main screen's menu bar: one entry per menu item of the config. A tap opens the item's page
 * as the main content.
 */
public class MenuView extends LinearLayout {

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the entries from the loaded config; a repeated call builds them anew.
     */
    public void setUp() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final LaolaMenuItem menuItem : Config.getMenuItemsForMenu()) {
            ItemMenuBinding binding = ItemMenuBinding.inflate(inflater, this, true);
            binding.setModel(menuItem);
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContentHelper.get().changeContent(new ContentTarget(ContentType.MAIN, menuItem.getContentKey()));
                    FBAnalytics.get().logMenu(menuItem);
                }
            });
        }
        setEnableCustomView(false);
    }

    /**
     * The custom look lets the page behind shine through the bar (the entry page's image).
     */
    public void setEnableCustomView(boolean enable) {
        setBackgroundColor(enable ? ContextCompat.getColor(getContext(), R.color.black_transparent) : ContextCompat.getColor(getContext(), R.color.vfb_black));
    }
}
