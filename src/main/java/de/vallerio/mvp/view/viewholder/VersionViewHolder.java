/*
 * Shows a version row whose text comes from the app's version name and code, not from the model.
 * Because bind is not overridden, the model is only kept for clicks.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import at.elralix.misc.LaolaUtils;

import de.vallerio.databinding.ItemVersionBinding;
import de.vallerio.mvp.model.item.MvpItemVersion;

public class VersionViewHolder extends AbsItemViewHolder<MvpItemVersion, ItemVersionBinding> {

    public VersionViewHolder(@NonNull View view) {
        super(view);
        String name = LaolaUtils.getVersionName(view.getContext());
        int code = LaolaUtils.getVersionCode(view.getContext());
        // Set once per holder; for name 1.2 and code 12 this reads Version: 1.2 (12).
        mBinding.version.setText("Version: "+name+" ("+code+")");
    }

}
