/*
 * Checks that locking a refresh page dims and disables its content while the pull-to-refresh
 * spinner stays fully visible, and that unlocking restores the content.
 */
package de.vallerio.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import de.vallerio.AppTestBase;
import de.vallerio.NewsTest;

import org.junit.Test;

public class AbsRefreshFragmentTest extends AppTestBase {

    @Test
    public void lockDimsAndDisablesTheContentNotTheSpinner() {
        NewsTest.start();
        AbsRefreshFragment page = (AbsRefreshFragment) NewsTest.open("news");
        // SwipeRefreshLayout adds its spinner view as its first child, so the page's content is
        // the second child.
        View spinner = page.mRefreshBinding.swipeRefreshLayout.getChildAt(0);
        View content = page.mRefreshBinding.swipeRefreshLayout.getChildAt(1);

        page.lockContent(true);
        // The checks run after settle() so that any change lockContent posts or animates has taken
        // effect.
        settle();
        assertEquals(0.3f, content.getAlpha(), 0.001f);
        assertFalse(content.isEnabled());
        // The spinner keeps full alpha, so only the content is dimmed.
        assertEquals(1f, spinner.getAlpha(), 0.001f);

        page.lockContent(false);
        settle();
        assertEquals(1f, content.getAlpha(), 0.001f);
        assertTrue(content.isEnabled());
    }
}
