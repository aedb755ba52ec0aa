/*
 * Contract through which a presenter drives a screen: loading state, model binding, a lifecycle
 * check, and access to the app, context and arguments.
 */
package de.vallerio.mvp.view;

import android.content.Context;
import android.os.Bundle;

import de.vallerio.VfbApp;
import de.vallerio.mvp.model.IMvpModel;

public interface IMvpView<MODEL extends IMvpModel>
{
    void setRefreshing(boolean refresh);
    void bindModel(MODEL model);
    boolean isDestroyed();
    VfbApp getVfbApp();
    Context getContext();
    Bundle getArguments();
}
