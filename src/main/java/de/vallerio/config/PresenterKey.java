/*
 * Maps each key name to a presenter class; every class extends AbsMvpPresenter. Enum.valueOf with
 * the exact upper-case name gives the constant, and any other name throws
 * IllegalArgumentException.
 */
package de.vallerio.config;

import de.vallerio.mvp.presenter.AbsMvpPresenter;
import de.vallerio.mvp.presenter.MvpEntryPagePresenter;
import de.vallerio.mvp.presenter.MvpHomePresenter;
import de.vallerio.mvp.presenter.MvpKillSwitchDialogPresenter;
import de.vallerio.mvp.presenter.MvpSettingsPresenter;
import de.vallerio.mvp.presenter.MvpTickerPresenter;
import de.vallerio.mvp.presenter.MvpUserPresenter;
import de.vallerio.mvp.presenter.MvpVideoPresenter;
import de.vallerio.mvp.presenter.MvpWebViewOpenAllLinksInBrowserPresenter;
import de.vallerio.mvp.presenter.MvpWebViewPresenter;

public enum PresenterKey {
    HOME(MvpHomePresenter.class),
    VIDEO(MvpVideoPresenter.class),
    WEB_VIEW(MvpWebViewPresenter.class),
    WEB_VIEW_OPEN_ALL_LINKS_IN_BROWSER(MvpWebViewOpenAllLinksInBrowserPresenter.class),
    USER(MvpUserPresenter.class),
    SETTINGS(MvpSettingsPresenter.class),
    TICKER(MvpTickerPresenter.class),
    ENTRY_PAGE(MvpEntryPagePresenter.class),
    KILL_SWITCH_DIALOG(MvpKillSwitchDialogPresenter.class);

    /**
     * Public and non-final; each constant sets it once in the constructor to the presenter class
     * for that key.
     */
    public Class<? extends AbsMvpPresenter> presenterClass;

    PresenterKey(Class<? extends AbsMvpPresenter> presenterClass) {
        this.presenterClass = presenterClass;
    }
}
