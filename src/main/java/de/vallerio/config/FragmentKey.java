/*
 * Maps each key name to a fragment class; every class extends AbsBaseFragment. Enum.valueOf with
 * an upper-case name gives the constant, and its fragmentClass gives the class.
 */
package de.vallerio.config;

import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.mvp.view.fragment.EntryPageFragment;
import de.vallerio.mvp.view.fragment.ListFragment;
import de.vallerio.mvp.view.fragment.RefreshListFragment;
import de.vallerio.mvp.view.fragment.TickerFragment;
import de.vallerio.mvp.view.fragment.UserFragment;
import de.vallerio.mvp.view.fragment.VerticalPagerFragment;
import de.vallerio.mvp.view.fragment.VideoFragment;
import de.vallerio.mvp.view.fragment.WebViewFragment;

public enum FragmentKey {
    LIST(ListFragment.class),
    REFRESH_LIST(RefreshListFragment.class),
    VIDEO(VideoFragment.class),
    WEB_VIEW(WebViewFragment.class),
    USER(UserFragment.class),
    TICKER(TickerFragment.class),
    ENTRY_PAGE(EntryPageFragment.class),
    VERTICAL_PAGER(VerticalPagerFragment.class);

    /**
     * Public and non-final, so any code can reassign it; every constant sets it once in the
     * constructor.
     */
    public Class<? extends AbsBaseFragment> fragmentClass;

    FragmentKey(Class<? extends AbsBaseFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }
}
