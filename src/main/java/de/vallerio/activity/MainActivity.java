package de.vallerio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import de.vallerio.R;
import de.vallerio.ad.AdConfig;
import de.vallerio.ad.AdHelper;
import de.vallerio.analytics.EcondaAnalytics;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.ActivityMainBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.helper.ToolbarHelper;
import de.vallerio.helper.UserHelper;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.push.PushHelper;

/**
 * The main screen: toolbar, menu and the content pages, which ContentHelper swaps.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pages are built from the config, so no fragment state is restored.
        super.onCreate(null);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        AdConfig.init();
        AdHelper.init(this);
        EcondaAnalytics.init(this);
        ToolbarHelper.init(mBinding.toolbar);
        ContentHelper.init(this, mBinding);

        ContentHelper.get().changeContent(new ContentTarget(ContentType.MAIN, "home_content"));
        PushHelper.processPushData(getIntent());
        UserHelper.get().checkSession(this);
        PushHelper.get().syncPushWooshSubscriptions();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        PushHelper.processPushData(intent);
    }

    /**
     * An observer (an open ad, a web page with history) takes back first; then a stacked page
     * closes; on the first page back leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (ObserverProvider.getInstance().onBackPressed()) {
            return;
        }
        if (ContentHelper.get().getFragmentStack() > 1) {
            ContentHelper.get().removeLastFragment();
        } else {
            finish();
        }
    }
}
