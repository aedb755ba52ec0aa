/*
 * Gives JSON handlers a parsed root before they build their feed. parse() reads the document's
 * first JSON value, keeps it as the root object or notes that it is an array, then calls the
 * subclass's readyToParse() on the same thread. There the subclass reads getRootObject() or
 * getRootIsArray(), may map with getGson(), and calls finished(). finished() hands null to the
 * base class's report(). The notifyFinished and notifyError overrides pass the outcome and the URL
 * on to the listener given at construction.
 */
package at.cyvovio.lib.parsing.dataprocessing.filetypes.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.LaolaParserEventHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Base of the JSON handlers: the document's root is read first, then readyToParse() builds the
 * feed and calls finished().
 */
public abstract class LaolaJSONParserEventHandler extends LaolaParserEventHandler {

    private final ILaolaJSONParseListener mCaller;
    private JSONObject mRootObject;
    private boolean mRootIsArray;

    public LaolaJSONParserEventHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, dataUrl, additionalData);
        mCaller = caller;
    }

    /**
     * Runs on the worker thread once the root is read.
     */
    public abstract void readyToParse();

    @Override
    protected void parse(String document) throws JSONException {
        // Only the first value is read. A string, number, boolean or null at the top fails the
        // check below, and an empty document already throws here from JSONTokener.
        Object root = new JSONTokener(document).nextValue();
        if (!(root instanceof JSONObject) && !(root instanceof JSONArray)) {
            throw new JSONException("Not a JSON document: " + getUrl());
        }
        mRootIsArray = root instanceof JSONArray;
        mRootObject = mRootIsArray ? null : (JSONObject) root;
        readyToParse();
    }

    /**
     * Null when the root is an array.
     */
    public JSONObject getRootObject() {
        return mRootObject;
    }

    public boolean getRootIsArray() {
        return mRootIsArray;
    }

    public GsonBuilder getGsonBuilder() {
        return L1Gson.getGsonBuilder();
    }

    public Gson getGson() {
        // Builds a new Gson from the shared builder on each call, so a caller mapping many objects
        // can keep one instance.
        return getGsonBuilder().create();
    }

    public void finished() {
        report(null);
    }

    @Override
    protected void notifyFinished() {
        mCaller.onParseFinished(getUrl());
    }

    @Override
    protected void notifyError(Exception e) {
        mCaller.onJSONParsingError(e, getUrl());
    }
}
