/*
 * Callback for a checked-state change that also passes the model item bound to the button.
 */
package de.vallerio.listener;

import android.widget.CompoundButton;

import de.vallerio.mvp.model.IMvpModel;

public interface OnCheckedChangedListener<MODEL extends IMvpModel> {

    void onCheckedChanged(CompoundButton button, boolean isChecked, MODEL item);
}
