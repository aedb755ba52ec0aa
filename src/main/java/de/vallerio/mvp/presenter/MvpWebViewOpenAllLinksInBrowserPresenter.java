/*
 * Web view presenter variant whose openAllLinksInBrowser returns true, so club site links also
 * leave the WebView and open in the browser.
 */
package de.vallerio.mvp.presenter;

import de.vallerio.mvp.model.MvpWebViewModel;
import de.vallerio.mvp.view.IMvpView;

public class MvpWebViewOpenAllLinksInBrowserPresenter extends MvpWebViewPresenter {

    public MvpWebViewOpenAllLinksInBrowserPresenter(IMvpView<MvpWebViewModel> view) {
        super(view);
    }

    @Override
    protected boolean openAllLinksInBrowser() {
        return true;
    }

}
