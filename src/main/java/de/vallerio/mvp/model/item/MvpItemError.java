/*
 * Error list item holding an ErrorReason and a text color int that is black unless given; it never
 * gets a click listener and reports ERROR.
 */
package de.vallerio.mvp.model.item;

import android.graphics.Color;

import de.vallerio.data.ErrorReason;

public class MvpItemError extends AbsMvpItemModel {

    public ErrorReason reason;
    public int textColor;

    public MvpItemError(ErrorReason reason) {
        this(reason, Color.BLACK);
    }

    public MvpItemError(ErrorReason reason, int textColor) {
        super(null);
        this.reason = reason;
        this.textColor = textColor;
    }

    @Override
    public Type getType() {
        return Type.ERROR;
    }
}
