/*
 * Splash screen that loads the app configuration and then hands over to the subclass through
 * defaultSetupFinished. Startup always requests the configuration from getConfigUrl over the
 * network. checkIfConfigParsingRequired instead checks in the background whether the server copy
 * changed and loads the stored copy if it did not. Both paths end in configParsingFinished, which
 * starts a timer. When the timer fires, an active notifier may show a message, an update button,
 * or end the activity. Offline and parse failures show blocking dialogs whose retry always repeats
 * the network load.
 */
package at.cyvovio.lib.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import at.cyvovio.lib.LaolaApp;
import at.cyvovio.lib.R;
import at.cyvovio.lib.config.model.notifier.LaolaNotifier;
import at.cyvovio.lib.config.model.notifier.LaolaNotifierUpdate;
import at.cyvovio.lib.config.parserhandler.LaolaConfigParserHandler;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;
import at.cyvovio.lib.parsing.dataprocessing.LaolaVolleyDataProcessor;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.settings.LaolaConfigSettings;
import at.elralix.connection.L1NetworkUtils;
import at.elralix.misc.LaolaUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public abstract class LaolaSplashActivity extends AppCompatActivity {

    /**
     * Once set, later dialogs and the timer handover are suppressed.
     */
    private boolean mIsBackButtonPressed = false;
    /**
     * Set when the splash timer first fires, not when parsing ends, so the notifier check runs
     * once even if retries start several timers.
     */
    private boolean mFinishedParsing = false;

    private ImageView mSplashImageView;

    private LaolaApp mApp = null;

    protected abstract int getSplashImageResource();

    protected abstract String getConfigUrl();

    protected abstract void defaultSetupFinished();

    protected boolean shouldParseConfigImmediately() {
        return true;
    }

    protected abstract boolean isPortraitOnly();

    protected void loadSplashImage() {
        // A resource id of 0 or a layout without an R.id.image view means no image is loaded.
        if (getSplashImageResource() != 0 && mSplashImageView != null) {
            Picasso.get().load(getSplashImageResource()).into(mSplashImageView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mApp = (LaolaApp) getApplicationContext();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(getLayoutResource());

        mSplashImageView = findViewById(R.id.image);
        loadSplashImage();

        doConfigParsing(false);
    }

    protected void checkIfConfigParsingRequired() {
        // The last-modified lookup takes the config URL, so it runs off the main thread, and its
        // result is applied in onPostExecute.
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... voids) {
                return checkConfigLastModified();
            }

            @Override
            protected void onPostExecute(Boolean res) {
                // True means the server copy changed or its timestamp is unknown, so a remote load
                // is done; false loads the stored configuration.
                doConfigParsing(!res);
            }
        }.execute();
    }

    protected void doConfigParsing(boolean loadLocal) {
        // Connectivity is checked first, so even a local load is refused offline and the
        // no-network dialog appears instead.
        if (L1NetworkUtils.isConnected(this)) {
            if (!loadLocal) {
                // Clearing cached managers makes getConfigurationManager below build a fresh
                // manager for this request.
                mApp.clearSystemData();

                ILaolaJSONParseListener parsingListener = createConfigParsingListener();
                final LaolaVolleyDataProcessor processor = mApp.getConfigurationManager().getProcessor();
                // Queues a UTF-8 GET request whose handler reports to the listener; processQueue
                // then sends it.
                processor.addJsonObjectRequest(Request.Method.GET, new LaolaConfigParserHandler(getApplicationContext(), parsingListener, getConfigUrl(), null), null, null, null, "UTF-8", 0, false);
                processor.processQueue();
            } else {
                loadLocalConfig();
            }
        } else {
            showNoNetworkDialog(getNoNetworkDialogMessage());
        }
    }

    protected void loadLocalConfig() {
        try {
            // A failure to read the stored configuration falls back to a full network load.
            LaolaConfigSettings.getLocalConfig(this);
            configParsingFinished();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            doConfigParsing(false);
        }
    }

    protected ILaolaJSONParseListener createConfigParsingListener() {
        return new ILaolaJSONParseListener() {
            @Override
            public void onParseFinished(String url) {
                configParsingFinished();
            }

            @Override
            public void onJSONParsingError(Exception e, String url) {
                e.printStackTrace();
                // Connection and timeout errors reuse the no-network dialog with the timeout text;
                // any other error gets the parsing-error dialog, which also offers close.
                if (e instanceof NoConnectionError || e instanceof TimeoutError) {
                    showNoNetworkDialog(getNetworkTimeoutMessage());
                } else {
                    showParsingErrorDialog();
                }
            }
        };
    }

    private void showNoNetworkDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LaolaSplashActivity.this);
        dialogBuilder.setTitle(R.string.dialog_title_no_internet_connection);
        dialogBuilder.setMessage(message);
        // Not cancelable, so the only way on is retrying, which repeats the network load.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                doConfigParsing(false);
            }
        });
        // After back was pressed no dialog is shown; exceptions from show are only logged.
        if (!mIsBackButtonPressed) {
            try {
                dialogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showParsingErrorDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LaolaSplashActivity.this);
        dialogBuilder.setMessage(getParsingErrorMessage());
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        dialogBuilder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                doConfigParsing(false);
            }
        });
        if (!mIsBackButtonPressed) {
            try {
                dialogBuilder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected String getParsingErrorMessage() {
        return getString(R.string.parsing_error);
    }

    protected String getNoNetworkDialogMessage() {
        return getString(R.string.dialog_message_no_internet_connection);
    }

    protected String getNetworkTimeoutMessage() {
        return getString(R.string.dialog_message_network_timeout);
    }

    private boolean checkConfigLastModified() {
        boolean doParsing = true;

        final long configLastModified = LaolaConfigSettings.getConfigLastModified(getApplicationContext());
        // A result of -1 leaves doParsing true, so an unknown server timestamp always leads to a
        // remote load.
        final long lastModified = LaolaUtils.getLastModifiedTimestamp(getConfigUrl(), 1 * 1000);

        if (lastModified != -1) {
            // Stored 1000, server 1000 and not forced gives false, so the local copy is used;
            // server 2000 stores 2000 before parsing and returns true.
            if (mApp.forceParsing() || lastModified != configLastModified) {
                LaolaConfigSettings.setConfigLastModified(getApplicationContext(), lastModified);
            } else {
                doParsing = false;
            }
        }

        return doParsing;
    }

    protected void startSplashTimer() {
        int splashDuration = getSplashDurationMs();

        // A Handler built without a looper binds to the calling thread's looper, so the runnable
        // runs on that thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!mIsBackButtonPressed && !mFinishedParsing) {
                    mFinishedParsing = true;

                    checkNotifier();
                }
            }
        }, splashDuration);
    }

    protected int getSplashDurationMs() {
        return getResources().getInteger(R.integer.splashscreen_duration);
    }

    private void checkNotifier() {
        final LaolaNotifier notifier = LaolaSystemConfigData.getInstance().getNotifier();

        if (notifier != null && notifier.isActive()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(notifier.getTitle());
            builder.setMessage(notifier.getMessage());
            builder.setCancelable(false);

            LaolaNotifierUpdate update = notifier.getUpdate();
            if (update != null && update.isActive()) {
                final String storeLink = update.getStoreLink();
                // The update button needs a non-empty store link and a minimum version code above
                // the installed one: minimum 12 with 10 installed shows it, 10 with 10 does not.
                if (storeLink != null && !storeLink.isEmpty() && (update.getMinVersionCode() > LaolaUtils.getVersionCode(this))) {
                    builder.setPositiveButton(update.getButtonText(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                                // The activity finishes only if an activity opened the link;
                                // otherwise a toast says the store is missing.
                                finish();
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(LaolaSplashActivity.this, "Play Store nicht installiert", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }

            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // A bomb notifier ends the activity here instead of continuing setup.
                    if (notifier.isBomb()) {
                        finish();
                    } else {
                        defaultSetupFinished();
                    }
                }
            });
            // Mirrors the OK button, so a cancel leads to the same outcome.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (notifier.isBomb()) {
                        finish();
                    } else {
                        defaultSetupFinished();
                    }
                }
            });

            try {
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            defaultSetupFinished();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The flag is set before finishing so pending timers and dialogs do nothing; the key
            // event still goes to the superclass.
            mIsBackButtonPressed = true;
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    protected void configParsingFinished() {
        // Shared end point of the network and local load paths.
        startSplashTimer();
    }

    protected boolean isConfigParsingFinished() {
        return mFinishedParsing;
    }

    protected int getLayoutResource() {
        return R.layout.activity_splashscreen;
    }
}
