/*
 * Turns a queue of playback configurations into an ordered list of playable results in a
 * background task. Callers fill the queue with the add methods before the task runs.
 * doInBackground then walks the queue once, in order, and resolves each configuration by its type.
 * Ad-server entries become request URLs built from templates. MP4, MP3 and VAST entries have their
 * URLs checked for existence. Overlay and FreeWheel settings are copied across. Akamai entries go
 * through a signed UNAS request, or through a stream-access JSON endpoint, and then the UNAS XML
 * token is parsed. Fallback entries run only after the entry before them has failed.
 */
package at.cyvovio.l1videolibrary;

import android.content.Context;
import android.util.Log;
import android.webkit.URLUtil;

import at.cyvovio.l1videolibrary.config.L1FreewheelConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoAbstractConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoAdverserveConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoAkamaiConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoMP3AudioConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoMP4Configuration;
import at.cyvovio.l1videolibrary.config.L1VideoOverlayConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoVastConfiguration;
import at.cyvovio.l1videolibrary.exceptions.L1ExterritoralContentUsageException;
import at.cyvovio.l1videolibrary.exceptions.L1StreamAccessException;
import at.cyvovio.l1videolibrary.exceptions.L1VideoBlockedException;
import at.cyvovio.l1videolibrary.exceptions.L1VideoRestrictedException;
import at.cyvovio.l1videolibrary.result.L1FreeWheelProcessResult;
import at.cyvovio.l1videolibrary.result.L1VastProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoAdverserveProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoAkamaiProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoMP3ProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoMP4ProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoOverlayProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.utils.L1AdServer;
import at.cyvovio.l1videolibrary.utils.L1VideoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class L1VideoStreamAdProcess extends L1VideoStreamProcess
{
    private static final String TAG = "L1VideoStreamAdProcess";
    /**
     * Chooses which of the three builders handles adverserve configurations: AdTech, Adition or
     * Old. Old is the default, and any other value leaves those entries unresolved.
     */
    private L1AdServer adServer = L1AdServer.Old;
    /**
     * Passed to L1VideoUtils.fileExists when media URLs are checked for existence.
     */
    private Context context;
    /**
     * Processing queue, walked in insertion order by doInBackground. Each entry's AdStateType is
     * set when it is added, except for entries added through addFreeWheelAd.
     */
    private LinkedList<L1VideoConfiguration> config = new LinkedList<L1VideoConfiguration>();

    public L1VideoStreamAdProcess(Context context)
    {
        super(context);

        this.context = context;
    }


    public L1VideoStreamAdProcess(Context context, L1AdServer adServerType)
    {
        super(context);

        this.context  = context;
        this.adServer = adServerType;
    }


    /**
     * When useAdTech is false, the default Old server is kept.
     */
    public L1VideoStreamAdProcess(Context context, boolean useAdTech)
    {
        super(context);

        this.context = context;

        if (useAdTech)
        {
            this.adServer = L1AdServer.AdTech;
        }
    }


    /**
     * Gates logging of the built ad and Akamai request URLs. Nothing shown here sets it to true.
     */
    private boolean showLogs = false;


    @Override
    protected List<L1VideoProcessResult> doInBackground(Object... params)
    {
        List<L1VideoProcessResult> result = new ArrayList<L1VideoProcessResult>();

        // stays true as long as only ad results were queued; in that case the queue is cleared at the end

        boolean canAbortPrimeAds  = true;
        // Counts the consecutive failures since the last success. Skipped fallbacks do not reset
        // it. Example with the queue [prime fails, fallback fails, fallback]: tries goes to 1,
        // then 2, so the second fallback also runs. With [prime ok, fallback], tries is 0 and the
        // fallback is skipped.
        int     tries             = 0;

        for (int idx = 0; idx < this.config.size(); idx++)
        {
            L1VideoConfiguration videoConfig = this.config.get(idx);

            // TYPE_FALLBACK will only be executed if the preceding stream has failed...

            if ((videoConfig.getStateType() == L1VideoConfiguration.AdStateType.TYPE_FALLBACK && tries == 0))
            {
                Log.d(getClass().getName(), "skipping stream config... fallback where no fallback is required.");
                continue;
            }

            L1VideoProcessResult streamResult = null;

            // Each branch returns a result whose exception field marks failure. Results are never
            // null in the failed case; a failure is reported as an exception inside the result.
            if (videoConfig instanceof L1VideoAdverserveConfiguration)
            {
                if (this.adServer == L1AdServer.AdTech)
                {
                    streamResult = this._processAdTech((L1VideoAdverserveConfiguration) videoConfig);
                }
                else if (this.adServer == L1AdServer.Adition)
                {
                    streamResult = this._processAdition((L1VideoAdverserveConfiguration) videoConfig);
                }
                else if (this.adServer == L1AdServer.Old)
                {
                    streamResult = this._processAdverserve((L1VideoAdverserveConfiguration) videoConfig);
                }
            }
            else if (videoConfig instanceof L1VideoAkamaiConfiguration)
            {
                streamResult = this._processAkamai((L1VideoAkamaiConfiguration) videoConfig);
            }
            else if (videoConfig instanceof L1VideoAbstractConfiguration)
            {
                // Abstract configurations produce their own result, and the queue does not look
                // inside them.
                streamResult = ((L1VideoAbstractConfiguration) videoConfig).resolveYourself();
            }
            else if (videoConfig instanceof L1VideoOverlayConfiguration)
            {
                streamResult = this._processOverlay((L1VideoOverlayConfiguration) videoConfig);
            }
            else if (videoConfig instanceof L1VideoMP4Configuration)
            {
                streamResult = this._processMP4((L1VideoMP4Configuration) videoConfig);
            }
            else if (videoConfig instanceof L1VideoMP3AudioConfiguration)
            {
                streamResult = this._processMP3((L1VideoMP3AudioConfiguration) videoConfig);
            }
            else if (videoConfig instanceof L1VideoVastConfiguration)
            {
                streamResult = this._processVast((L1VideoVastConfiguration) videoConfig);
            }
            else if(videoConfig instanceof L1FreewheelConfiguration)
            {
                streamResult = this._processFreeWheel((L1FreewheelConfiguration) videoConfig);
            }

            Exception processException = streamResult.getException();

            this.setException(processException);

            if (processException != null)
            {
                // this one didn't work... increase our failure count...

                tries++;
            }
            else
            {
                // Any successful result other than overlay, adverserve or VAST counts as main
                // content. That includes MP4, MP3, Akamai, FreeWheel and abstract results, and one
                // such result keeps the list from being cleared.
                if (     !(streamResult instanceof L1VideoOverlayProcessResult)
                    &&   !(streamResult instanceof L1VideoAdverserveProcessResult)
                    &&   !(streamResult instanceof L1VastProcessResult)
                    )
                {
                    canAbortPrimeAds  = false;
                }

                // For Akamai results this replaces the true that processUnasUrl set with the
                // configuration's own value.
                streamResult.setCanControl(videoConfig.canControl());

                // A success resets the counter, so a fallback placed after this entry will be
                // skipped.
                tries = 0;

                // our awesome video can be played!

                result.add(streamResult);

                Log.d(getClass().getName(), "adding item to queue");
            }

        }

        // Example: a queue of one overlay plus one VAST ad, both successful, ends with
        // canAbortPrimeAds still true, so an empty list is returned and no ads play without
        // content.
        if (canAbortPrimeAds)
        {
            result.clear();
        }


        return result;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //
    // P R I V A T E  /  P R O T E C T E D      M E T H O D S
    //
    ////////////////////////////////////////////////////////////////////////////////////////////

    private L1VastProcessResult _processVast(L1VideoVastConfiguration videoConfig)
    {
        L1VastProcessResult result = new L1VastProcessResult();

        if (videoConfig.getBaseUrl() == null)
        {
            // The base URL is known to be null here, so the message ends in "null".
            result.setException(new Exception("vast video url is null!" + videoConfig.getBaseUrl()));
            return result;
        }

        String url = videoConfig.getBaseUrl().replace("[BITRATE]", String.valueOf(videoConfig.getBitrate()));

        if (!URLUtil.isValidUrl(url) || !L1VideoUtils.fileExists(context, url, false))
        {
            result.setException(new Exception("could not find vast video or it is not a valid file... " + url));
            return result;
        }

        result.setMediaUrl(url);
        result.setPlayFor(videoConfig.getPlayFor());
        result.setPlayTime(videoConfig.getPlayTime());
        result.setTitle(videoConfig.getTitle() == null ? "" : videoConfig.getTitle());

        return result;
    }

    /**
     * Copies the FreeWheel ids, profile, type and slot settings without any validation. No
     * exception is set here, so in doInBackground this counts as a successful main-content result.
     */
    private L1FreeWheelProcessResult _processFreeWheel(L1FreewheelConfiguration videoConfig)
    {
        L1FreeWheelProcessResult result = new L1FreeWheelProcessResult();

        result.setFwAdsURL(videoConfig.getFwAdsURL());
        result.setFwNetworkId(videoConfig.getFwNetworkId());
        result.setFwProfile(videoConfig.getFwProfile());
        result.setFwSiteSectionId(videoConfig.getFwSiteSectionId());
        result.setFwVideoAssetId(videoConfig.getFwVideoAssetId());
        result.setType(videoConfig.getFwType());

        result.setFwPreSlotId(videoConfig.getFwPreSlotId());
        result.setFwPreSlotType(videoConfig.getFwPreSlotType());
        result.setFwPostSlotId(videoConfig.getFwPostSlotId());
        result.setFwPostSlotType(videoConfig.getFwPostSlotType());

        return result;
    }


    /**
     * Uses the two-argument fileExists overload, unlike the MP3, VAST and Old adverserve paths,
     * which pass false as a third argument. Play time is always PLAY_MAIN, and a null title
     * becomes "".
     */
    private L1VideoProcessResult _processMP4(L1VideoMP4Configuration videoConfig)
    {
        L1VideoMP4ProcessResult result = new L1VideoMP4ProcessResult();

        if (videoConfig.getMp4Url() == null || !L1VideoUtils.fileExists(context, videoConfig.getMp4Url()))
        {
            result.setException(new Exception("could not find video or is not a valid file... " + videoConfig.getMp4Url()));
            return result;
        }

        result.setMediaUrl(videoConfig.getMp4Url());
        result.setTeaserImgUrl(videoConfig.getTeaserImgUrl());
        result.setPlayTime(L1VideoConfiguration.PlayTime.PLAY_MAIN);
        result.setTitle(videoConfig.getTitle() == null ? "" : videoConfig.getTitle());
        result.setSubTitle(videoConfig.getSubTitle());
        result.setPlayFor(videoConfig.getPlayFor());
        result.setShowTitleInPlayer(videoConfig.isShowTitleInPlayer());
        result.setShareMessage(videoConfig.getShareMessage());
        result.setShareUrl(videoConfig.getShareUrl());

        return result;
    }


    /**
     * Only the URL, the play time and the play-for value are carried over. The title is always "".
     */
    private L1VideoProcessResult _processMP3(L1VideoMP3AudioConfiguration videoConfig)
    {
        L1VideoMP3ProcessResult result = new L1VideoMP3ProcessResult();

        if (videoConfig.getMp3url() == null || !L1VideoUtils.fileExists(context, videoConfig.getMp3url(), false))
        {
            result.setException(new Exception("could not find video or is not a valid file... " + videoConfig.getMp3url()));
            return result;
        }

        result.setMediaUrl(videoConfig.getMp3url());
        result.setPlayTime(L1VideoConfiguration.PlayTime.PLAY_MAIN);
        result.setTitle("");
        result.setPlayFor(videoConfig.getPlayFor());

        return result;
    }


    /**
     * Overlays always play mid-roll (PLAY_MID) and are never checked against the network.
     */
    private L1VideoOverlayProcessResult _processOverlay(L1VideoOverlayConfiguration videoConfig)
    {
        L1VideoOverlayProcessResult result = new L1VideoOverlayProcessResult();

        result.setShowTime(videoConfig.getShowTime());
        result.setStartTime(videoConfig.getStartTime());
        result.setRepeat(videoConfig.isRepeat());
        result.setAdLayoutId(videoConfig.getAdLayoutId());
        result.setPlayTime(L1VideoConfiguration.PlayTime.PLAY_MID);
        result.setPlayFor(videoConfig.getPlayFor());
        result.setTitle("");

        return result;
    }


    /**
     * Fills the @@@...@@@ placeholders in the base URL. The commercial value fills the placement
     * id and is not checked for null here, unlike the identifier and the position. The URL is not
     * checked for existence.
     */
    private L1VideoProcessResult _processAdition(L1VideoAdverserveConfiguration videoConfig)
    {
        L1VideoAdverserveProcessResult result = new L1VideoAdverserveProcessResult();

        if (videoConfig.getAdBaseUrl() == null)
        {
            result.setException(new Exception("no adverserve base url provided"));
            return result;
        }

        if (videoConfig.getAdAppIdentifier() == null)
        {
            result.setException(new Exception("no adverserve app identifier provided"));
            return result;
        }

        if (videoConfig.getAdPosition() == null)
        {
            result.setException(new Exception("no adverserve ad position provided"));
            return result;
        }


        // The current time in milliseconds fills @@@timestamp@@@, so every call yields a different
        // URL.
        long tsLong = System.currentTimeMillis();

        // replaceAll treats both the placeholder and the replacement as regex syntax. A '$' or '\'
        // in a configuration value is therefore interpreted rather than copied literally.
        String finalUrl
                = videoConfig.getAdBaseUrl()
                    .replaceAll("@@@placementID@@@", videoConfig.getCommercial())
                    .replaceAll("@@@device@@@", videoConfig.getAdAppIdentifier())
                    .replaceAll("@@@ad_position@@@", videoConfig.getAdPosition())
                    .replaceAll("@@@timestamp@@@", String.valueOf(tsLong));

        if (this.showLogs)
        {
            Log.i(this.getClass().getName(), "process Adition final url: " + finalUrl);
        }

        result.setLink_url(finalUrl);
        result.setMediaUrl(finalUrl);
        result.setRepeat(videoConfig.isRepeat());
        result.setStartTime(videoConfig.getStartTime());
        result.setPlayTime(videoConfig.getPlayTime());
        // Unlike the other ad builders, this passes the configured title through as is, possibly
        // null.
        result.setTitle(videoConfig.getTitle());
        result.setPlayFor(videoConfig.getPlayFor());

        return result;
    }


    /**
     * Builds an AdTech request by appending semicolon-terminated key-value pairs directly to the
     * base URL. No separator is inserted and no existence check is made.
     */
    private L1VideoProcessResult _processAdTech(L1VideoAdverserveConfiguration videoConfig)
    {
        L1VideoAdverserveProcessResult result = new L1VideoAdverserveProcessResult();

        if (videoConfig.getAdBaseUrl() == null)
        {
            result.setException(new Exception("no adverserve base url provided"));
            return result;
        }

        if (videoConfig.getAdAppIdentifier() == null)
        {
            result.setException(new Exception("no adverserve app identifier provided"));
            return result;
        }

        if (videoConfig.getAdPosition() == null)
        {
            result.setException(new Exception("no adverserve ad position provided"));
            return result;
        }

        String result_url;

        String base_url      = videoConfig.getAdBaseUrl();
        String device        = "kvdevice=" + videoConfig.getAdAppIdentifier() + ";";
        String position      = "kvposition=" + videoConfig.getAdPosition() + ";";
        String misc          = "misc=" + new Date().getTime() + ";";
        String corsAndDevice = "cors=yes";

        // Example: base "B/", identifier "phone", position "pre" and time 12345 produce
        // "B/kvdevice=phone;kvposition=pre;misc=12345;cors=yes".
        result_url = base_url + device + position + misc + corsAndDevice;

        if (this.showLogs)
        {
            Log.i(this.getClass().getName(), "process AdTech final url: " + result_url);
        }

        result.setLink_url(result_url);
        result.setMediaUrl(result_url);
        result.setRepeat(videoConfig.isRepeat());
        result.setStartTime(videoConfig.getStartTime());
        result.setPlayTime(videoConfig.getPlayTime());
        result.setTitle("");
        result.setPlayFor(videoConfig.getPlayFor());

        return result;
    }

    /**
     * Builds a path-style ad URL from base, identifier, optional commercial, a random part and the
     * position, then verifies that the URL exists before using it.
     */
    private L1VideoProcessResult _processAdverserve(L1VideoAdverserveConfiguration videoConfig)
    {
        L1VideoAdverserveProcessResult result = new L1VideoAdverserveProcessResult();

        if (videoConfig.getAdBaseUrl() == null)
        {
            result.setException(new Exception("no adverserve base url provided"));
            return result;
        }

        if (videoConfig.getAdAppIdentifier() == null)
        {
            result.setException(new Exception("no adverserve app identifier provided"));
            return result;
        }

        if (videoConfig.getAdPosition() == null)
        {
            result.setException(new Exception("no adverserve ad position provided"));
            return result;
        }

        StringBuilder source = new StringBuilder();

        source.append(videoConfig.getAdBaseUrl());

        // Ensures exactly one separator between the base and the identifier when the base does not
        // already end in "/".
        if (!source.toString().endsWith("/"))
        {
            source.append("/");
        }

        source.append(videoConfig.getAdAppIdentifier());

        // Blank or whitespace-only commercial values are left out entirely. Non-blank ones are
        // trimmed before being appended.
        if (videoConfig.getCommercial() != null && videoConfig.getCommercial().trim().length() > 0)
        {
            // This checks the identifier's own ending rather than the builder's, which gives the
            // same answer because the identifier was just appended.
            if (!videoConfig.getAdAppIdentifier().endsWith("/"))
            {
                source.append("/");
            }

            source.append(videoConfig.getCommercial().trim());
        }

        if (!source.toString().endsWith("/"))
        {
            source.append("/");
        }

        // idx + random ads
        source.append("1");
        // Example: base "S", identifier "app", commercial " c1 " and position "Pre" give
        // "S/app/c1/1" followed by six random digits, then "@Pre".
        source.append(String.valueOf(L1VideoUtils.generateRandomNumbers(6)));
        source.append("@");

        // use the configured ad position, "Video1" otherwise
        if (videoConfig.getAdPosition() != null && videoConfig.getAdPosition().trim().length() > 0)
        {
            source.append(videoConfig.getAdPosition());
        }
        else
        {
            source.append("Video1");
        }

        String media_url = source.toString();

        if (!URLUtil.isValidUrl(media_url) || !L1VideoUtils.fileExists(context, media_url, false))
        {
            result.setException(new Exception("the media_url does not exist or isn't a valid url"));
            return result;
        }

        result.setLink_url(media_url);
        result.setMediaUrl(media_url);
        result.setRepeat(videoConfig.isRepeat());
        result.setStartTime(videoConfig.getStartTime());
        result.setPlayTime(videoConfig.getPlayTime());
        result.setTitle("");
        result.setPlayFor(videoConfig.getPlayFor());

        return result;
    }


    ////////////////////////////////////////////////////////////////////////////////////
    //
    // A K A M A I     M E T H O D S
    //
    ////////////////////////////////////////////////////////////////////////////////////

    private L1VideoAkamaiProcessResult processUnasUrl(L1VideoAkamaiConfiguration videoConfig, L1VideoAkamaiProcessResult result, String url)
    {

        // if we have no url, it might be the case that a previous call (stream access url, player config, ...) has already set an error
        if (!(url.length() > 0))
        {
            // Only an earlier stream-access or exterritorial error stops processing on an empty
            // URL. Any other case, including an empty URL with no error, goes on to the request.
            if (result.getException() != null && (result.getException() instanceof L1ExterritoralContentUsageException || result.getException() instanceof L1StreamAccessException))
            {
                return result;
            }
        }

        HttpsURLConnection unasConnection;

        try
        {
            // The single-argument overload is used, so no POST parameters or headers are sent.
            unasConnection = this.fetchUrlConnection(url);
        }
        catch (IOException e)
        {
            // An exception set earlier is kept; otherwise the failed request is the result's.
            if (result.getException() == null)
            {
                result.setException(e);
            }
            return result;
        }

        if (unasConnection == null)
        {
            result.setException(new Exception("Response received is null"));
            return result;
        }

        XmlPullParser parser = this.obtainInitializedParser(unasConnection);

        if (parser == null)
        {
            result.setException(new Exception("Could not initialize parser for response"));
            return result;
        }

        UNASXMLResponse mUNASResponse = this._parseXMLResponse(parser, null);

        if (mUNASResponse == null)
        {
            result.setException(new Exception("Could not parse the data"));
            return result;
        }

        // Status 0 means valid. -1 and -3 map to a restricted exception, and -2 and -4 to a
        // blocked exception. Any other non-zero status returns the result without a media URL or a
        // new exception.
        if (mUNASResponse.status != 0)
        {
            switch (mUNASResponse.status)
            {
                case -1:
                    result.setException(new L1VideoRestrictedException(mUNASResponse.status, mUNASResponse.statustext, mUNASResponse.comment));
                    break;
                case -2:
                    result.setException(new L1VideoBlockedException(mUNASResponse.status, mUNASResponse.statustext, mUNASResponse.comment));
                    break;
                case -3:
                    result.setException(new L1VideoRestrictedException(mUNASResponse.status, mUNASResponse.statustext, mUNASResponse.comment));
                    break;
                case -4:
                    result.setException(new L1VideoBlockedException(mUNASResponse.status, mUNASResponse.statustext, mUNASResponse.comment));
                    break;
                default:
                    break;
            }

            return result;
        }

        // valid streaming url

        mUNASResponse.url += "?hdnea=" + mUNASResponse.auth;

        if (videoConfig.getInputBandwidth() != null)
        {
            mUNASResponse.url += "&b=" + videoConfig.getInputBandwidth().toString();
        }

        // The DVR window is added only for live streams with DVR enabled. VOD requests never get
        // "&dw".
        if (videoConfig.isUseDVR() && videoConfig.getStreamType() == L1VideoAkamaiConfiguration.StreamType.TYPE_STREAM)
        {
            mUNASResponse.url += "&dw=" + videoConfig.getDVRTime();
        }

        String mBackupUrl   = mUNASResponse.url + "&bkup=off";
        String mMainStreamUrl = mUNASResponse.url;

        result.setIsLivestream(videoConfig.getStreamType() == L1VideoAkamaiConfiguration.StreamType.TYPE_STREAM);
        result.setMediaUrl(mMainStreamUrl);
        result.setMediaUrlBackup(mBackupUrl);
        // Every stream resolved here starts as controllable. doInBackground later overwrites this
        // with the configuration's own value.
        result.setCanControl(true);

        unasConnection.disconnect();

        return result;
    }

    /*
    http://{host}/{type}/{folder}/{basename}.{format}?{params}. 
*/
    private L1VideoProcessResult _processAkamai(L1VideoAkamaiConfiguration videoConfig)
    {
        String end_url = "";

        L1VideoAkamaiProcessResult result = new L1VideoAkamaiProcessResult();
        result.setPlayTime(L1VideoConfiguration.PlayTime.PLAY_MAIN);
        result.setTitle(videoConfig.getTitle() == null ? "" : videoConfig.getTitle());
        result.setSubTitle(videoConfig.getSubTitle());
        result.setPlayFor(videoConfig.getPlayFor());
        result.setShowTitleInPlayer(videoConfig.isShowTitleInPlayer());
        result.setShareUrl(videoConfig.getShareUrl());
        result.setShareMessage(videoConfig.getShareMessage());
        result.setTeaserImgUrl(videoConfig.getTeaserImgUrl());

        // Builds the UNAS request locally. The secret and the app label are required here, and
        // they are not needed in the stream-access branch.
        if (videoConfig.getStreamAccessUrl() == null)
        {
            if (videoConfig.getInputUNASSecret() == null)
            {
                result.setException(new Exception("No UNAS Secret Token was provided."));
                return result;
            }

            if (videoConfig.getInputAppLabel() == null)
            {
                result.setException(new Exception("No App Label was provided."));
                return result;
            }

            // ###  okay, validation has taken place.. let's get that stream on!

            String baseURL   = "";
            // The base URL is used exactly as given, and the type segment is appended directly
            // after it. The base therefore needs its own trailing "/".
            baseURL = videoConfig.getInputBaseUrl();

            String timestamp = "";

            // ###  use "getTimestamp" from videoConfig, if set..

            if (videoConfig.getTimestamp() > 0)
            {
                timestamp = String.valueOf(videoConfig.getTimestamp());
            }
            else
            {
                timestamp = this.buildTimeStamp();
            }

            String md5String = videoConfig.getInputUNASSecret();
            // The MD5 input is video id, partner id, timestamp and secret joined without
            // separators. Example: id 42, partner 7, timestamp 1234 and secret "s" give
            // "4271234s". The same timestamp is sent as a parameter so the server can recompute
            // the hash.
            String UNASKey = "" + videoConfig.getVideoId() + videoConfig.getPartnerId() + timestamp + md5String;

            String auth = L1VideoUtils.generateMD5(UNASKey);

            // Only TYPE_VIDEO maps to "vod". Every other stream type requests "live".
            String type = (videoConfig.getStreamType() == L1VideoAkamaiConfiguration.StreamType.TYPE_VIDEO) ? "vod" : "live";
            String ident = this.buildIdent();

            end_url = baseURL + type + "/";

            end_url += videoConfig.getFolder() + "/";
            end_url += videoConfig.getVideoId() + ".xml?";

            end_url += "format" + "=" + "iphone" + "&";

            end_url += "streamid" + "=" + videoConfig.getVideoId() + "&";

            end_url += "partnerid" + "=" + videoConfig.getPartnerId() + "&";

            if (videoConfig.getInputArea() != null)
            {
                end_url += "area" + "=" + videoConfig.getInputArea() + "&";
            }

            end_url += "ident" + "=" + ident + "&";
            end_url += "klub" + "=" + (videoConfig.isClubMember() ? 1 : 0) + "&";
            end_url += "label" + "=" + videoConfig.getInputAppLabel() + "&";

            if (videoConfig.getInputUserId() != null)
            {
                String uuid = videoConfig.getInputUserId();

                try
                {
                    // The user id is the only parameter that is URL-encoded. Folder, area, label
                    // and the other values are inserted as they are.
                    uuid = URLEncoder.encode(uuid, "utf-8");
                }
                catch (UnsupportedEncodingException e)
                {
                    // keep the unencoded user id
                }

                end_url += "unikey" + "=" + uuid + "&";
            }

            end_url += "timestamp" + "=" + timestamp + "&";

            end_url += "auth" + "=" + auth;

            // A start or end value of 0 is still sent, and only negative values leave the
            // parameter out.
            if(videoConfig.getStartTime()>=0)
            {
                end_url += "&start" + "=" + videoConfig.getStartTime();
            }

            if(videoConfig.getEndTime()>=0)
            {
                end_url += "&end" + "=" + videoConfig.getEndTime();
            }

            if (this.showLogs)
            {
                Log.d(TAG, "_processAkamai: built request (unencoded): " + end_url);
            }
        }
        else
        {
            // Asks the stream-access endpoint for the UNAS URL, sending the configured POST
            // parameters and headers. That URL is then requested as UNAS XML in processUnasUrl.
            String steamAccessUrl = videoConfig.getStreamAccessUrl();
            HashMap<String, String> postParams = videoConfig.getStreamAccessPostParams();
            HashMap<String, String> headerParams = videoConfig.getStreamAccessHeaderParams();

            try
            {
                HttpsURLConnection streamAccessConnection = this.fetchUrlConnection(steamAccessUrl, postParams, headerParams);

                if (streamAccessConnection != null)
                {
                    streamAccessConnection.connect();

                    BufferedReader reader;
                    StringBuilder builder = new StringBuilder();
                    String line;

                    int responseCode = streamAccessConnection.getResponseCode();
                    
                    // Only 200 and 201 are read as success. The body must be JSON with a "data"
                    // object; a missing "data" throws a JSONException, which is caught below.
                    if (responseCode == HttpsURLConnection.HTTP_OK || responseCode == HttpsURLConnection.HTTP_CREATED)
                    {
                        reader = new BufferedReader(new InputStreamReader((streamAccessConnection.getInputStream())));

                        while ((line = reader.readLine()) != null)
                        {
                            builder.append(line + "\n");
                        }
                        reader.close();

                        JSONObject obj = new JSONObject(builder.toString());
                        JSONArray arr = obj.getJSONObject("data").optJSONArray("stream-access");

                        // If "stream-access" is missing or empty, end_url stays "" and no
                        // exception is set.
                        if (arr != null && arr.length() >= 1)
                        {
                            end_url = arr.getString(0);
                            if (!end_url.startsWith("https:"))
                            {
                                end_url = "https:" + end_url;
                            }
                        }
                    }
                    else if (streamAccessConnection.getErrorStream() == null)
                    {
                        // an error without a body to read
                        result.setException(new L1StreamAccessException("Stream access answered " + responseCode));
                    }
                    else
                    {
                        reader = new BufferedReader(new InputStreamReader(streamAccessConnection.getErrorStream()));

                        while ((line = reader.readLine()) != null)
                        {
                            builder.append(line + "\n");
                        }
                        reader.close();

                        String error = builder.toString();

                        // Only 403 produces an exception, built from the JSON "code" and "message"
                        // fields with defaults of 0 and "". Other error codes with a body are only
                        // logged, leaving the result without an exception.
                        if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN)
                        {
                            // "content is blocked" status: parse the error message and populate an exception

                            JSONObject errorObj = new JSONObject(error);

                            int code  = errorObj.optInt("code", 0);
                            String m  = errorObj.optString("message", "");

                            result.setException(new L1ExterritoralContentUsageException(m, code));
                        }

                        Log.e("STREAM_ACCESS_ERROR", error);

                    }
                }
                else
                {
                    result.setException(new L1StreamAccessException("StreamAccessConnection is NULL"));

                }
            }
            catch (IOException e)
            {
                result.setException(e);
                e.printStackTrace();

            }
            catch (JSONException e)
            {
                result.setException(e);
                e.printStackTrace();
            }
        }

        // If something went wrong, the exception from above is just passed on
        return this.processUnasUrl(videoConfig, result, end_url);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Parses the "token" element of the UNAS XML response
    private UNASXMLResponse _parseXMLResponse(XmlPullParser xpp, UNASXMLResponse mUNASResponse)
    {
        try
        {
            xpp.require(XmlPullParser.START_TAG, null, "data");

            // The loop ends at the first end tag it meets. For a child element that is the child's
            // own end tag, so only the first element inside "data" is examined, and a first
            // element other than "token" yields null.
            while (xpp.next() != XmlPullParser.END_TAG)
            {
                if (xpp.getEventType() != XmlPullParser.START_TAG)
                {
                    continue;
                }

                String name = xpp.getName();

                if (name != null)
                {

                    if (name.equals("token"))
                    {
                        mUNASResponse = new UNASXMLResponse();
                        mUNASResponse.auth = xpp.getAttributeValue(null, "auth");
                        try
                        {
                            // A missing status attribute makes parseInt throw on null. That, like
                            // a non-numeric value, becomes -1, which processUnasUrl reports as
                            // restricted.
                            mUNASResponse.status = Integer.parseInt(xpp.getAttributeValue(null, "status"));
                        }
                        catch (NumberFormatException e)
                        {
                            mUNASResponse.status = -1;
                        }
                        mUNASResponse.comment = xpp.getAttributeValue(null, "comment");
                        mUNASResponse.statustext = xpp.getAttributeValue(null, "statustext");
                        mUNASResponse.url = xpp.getAttributeValue(null, "url");
                        mUNASResponse.stream = xpp.getAttributeValue(null, "stream");
                    }
                }
            }
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return mUNASResponse;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Utils - GMT timestamp and random ident
    //

    private String buildTimeStamp()
    {
        Date nowGMT = new Date();
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMddHHmmss");

        timeFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));

        return timeFormatter.format(nowGMT);
    }

    /**
     * Combines eight random digits from L1VideoUtils with the current milliseconds, so each
     * request gets a fresh ident value.
     */
    private String buildIdent()
    {
        return L1VideoUtils.generateRandomNumbers(8) + System.currentTimeMillis();
    }


    /**
     * Unlike the other add methods, this keeps the configuration's existing AdStateType, so a
     * FreeWheel entry already marked as a fallback is still skipped after a success.
     */
    public void addFreeWheelAd(L1FreewheelConfiguration videoConfig)
    {
        this.config.add(videoConfig);
    }

    // adds a L1VideoConfiguration to the queue
    public void addVideo(L1VideoConfiguration videoConfig)
    {
        // The state is stored on the configuration object itself. Adding the same object twice
        // with different methods leaves both queue entries with the last state set.
        videoConfig.setStateType(L1VideoConfiguration.AdStateType.TYPE_PRIME);
        this.config.add(videoConfig);
    }

    public void addVideoAt(L1VideoConfiguration videoConfig, int index)
    {
        videoConfig.setStateType(L1VideoConfiguration.AdStateType.TYPE_PRIME);
        // LinkedList rejects an index below 0 or above the current size with an
        // IndexOutOfBoundsException.
        this.config.add(index, videoConfig);
    }

    // adds a L1VideoConfiguration to the queue
    public void addFallback(L1VideoConfiguration videoConfig)
    {
        // Fallbacks placed where the previous processed entry succeeded, or at the very start of
        // the queue, are skipped by doInBackground.
        videoConfig.setStateType(L1VideoConfiguration.AdStateType.TYPE_FALLBACK);
        this.config.add(videoConfig);
    }

    public void addFallbackAt(L1VideoConfiguration videoConfig, int index)
    {
        videoConfig.setStateType(L1VideoConfiguration.AdStateType.TYPE_FALLBACK);
        this.config.add(index, videoConfig);
    }


    /**
     * Holds the attributes of the UNAS "token" element. A status of 0 marks a usable url and auth
     * pair, and the stream attribute is read but not used by processUnasUrl.
     */
    private class UNASXMLResponse
    {
        String auth;
        int status;
        String comment;
        String statustext;
        String url;
        String stream;

        UNASXMLResponse()
        {
        }
    }
}
