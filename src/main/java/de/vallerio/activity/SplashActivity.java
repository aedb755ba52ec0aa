package de.vallerio.activity;

import java.util.ArrayList;

import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.cyvovio.lib.parsing.dataprocessing.configuration.ILaolaParsingFinishedListener;

import de.vallerio.R;
import de.vallerio.VfbApp;
import de.vallerio.config.Config;
import de.vallerio.utils.ActivityUtils;

/**
 * The launcher: loads the remote config (see LaolaSplashActivity), then the CMS config, then opens
 * the main screen.
 */
public class SplashActivity extends at.cyvovio.lib.activities.LaolaSplashActivity implements ILaolaParsingFinishedListener {

    @Override
    protected int getSplashImageResource() {
        return R.drawable.splash;
    }

    @Override
    protected String getConfigUrl() {
        return Config.getUrl();
    }

    @Override
    protected boolean isPortraitOnly() {
        return true;
    }

    @Override
    protected void defaultSetupFinished() {
        Config.prepareConfig();

        ArrayList<LaolaContentParsingRequest> requests = new ArrayList<>();
        requests.add(new LaolaContentParsingRequest("cms_config"));
        ((VfbApp) getApplication()).getParsingPreprocessor().parseContentRequests(requests, this, false);
    }

    @Override
    public void parsingStarted(String url, int requestId) {
    }

    /**
     * The main screen opens with or without the CMS config; without it there is no landing page.
     */
    @Override
    public void parsingFinished(String url, int requestId) {
        startMain();
    }

    @Override
    public void parsingError(Exception e, String url, int requestId) {
        startMain();
    }

    private void startMain() {
        ActivityUtils.startMain(this, getIntent().getExtras());
        finish();
    }
}
