package de.vallerio.mvp.model.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.vallerio.listener.OnUserButtonClickedListener;
import de.vallerio.mvp.model.IMvpModel;

/**
 * MVP concept for a very special use case: User login
 */
public abstract class MvpUserModel implements IMvpModel {

    /**
     * Set once by the constructor. Subclasses forward their button clicks to it.
     */
    protected OnUserButtonClickedListener mListener;

    /**
     * The listener is stored as given, with no null check.
     */
    public MvpUserModel(OnUserButtonClickedListener listener) {
        mListener = listener;
    }

    /**
     * Create view of implemented sub model.
     * @param inflater Inflater used to create the view
     * @param container Container to whom the view will be added as child
     * @return Top level view
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

}
