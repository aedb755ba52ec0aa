/*
 * Keeps the signed-in user's session. A singleton built by init holds a Retrofit client for the
 * user API and the last fetched user, while the session token, an AES key and two key status flags
 * live in SharedPreferences. login, updateUser and checkSession enqueue asynchronous calls whose
 * replies go through DataCallback, which stores the returned token; UserDataCallback also stores
 * the user, and observers are told through ObserverProvider. Token reads and writes pass through
 * Encryption only while the key_created flag is set, so that flag must match how the stored token
 * was written. init must run before get, and SharedPreferencesHelper must be ready before any
 * preference method runs.
 */
package de.vallerio.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.L1Gson;

import de.vallerio.R;
import de.vallerio.data.user.UserApi;
import de.vallerio.data.user.UserApiFeed;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.utils.Encryption;
import de.vallerio.utils.VfbLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserHelper
{
    /**
     * Set by init and used only to build Encryption when the token is written or read.
     */
    private static Context mContext;
    private static UserHelper mHelper;
    private Retrofit mRetrofit;
    /**
     * Stays null until a user request succeeds, and is reset to null by logout or a failed session
     * check.
     */
    private UserApiFeed.User mUser;

    private UserHelper(Context context)
    {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        // The base URL comes from the system property vallerio.host when it is set, otherwise from
        // the built-in default. The Gson converter uses L1Gson's builder, so replies parse into
        // UserApiFeed.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("vallerio.host", "https://shop.sportclub.example"))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create(L1Gson.getGsonBuilder().create()))
                .build();
    }

    /**
     * Returns null until init has run.
     */
    public static UserHelper get()
    {
        return mHelper;
    }

    public static void init(Context context)
    {
        // Calling init again replaces the helper, which drops the cached user but keeps the stored
        // token.
        mHelper = new UserHelper(context);
        mContext = context;
    }

    public static void saveSecretKey(SecretKey secretKey)
    {
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();
        // A null key is ignored, so any key saved earlier stays in place; apply writes in the
        // background.
        if (secretKey != null)
        {
            editor.putString("F_X", Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT));
            editor.apply();
        }
    }

    /**
     * Rebuilds the AES key from the Base64 text written by saveSecretKey, using every decoded byte.
     * Returns null when no key has been saved.
     */
    public static SecretKey getSecretKey()
    {
        final SharedPreferences prefs = SharedPreferencesHelper.get();
        String encodedKey = prefs.getString("F_X", null);
        SecretKey key = null;
        if (encodedKey != null)
        {
            byte[] keyBytes = Base64.decode(encodedKey, Base64.DEFAULT);
            key = new SecretKeySpec(keyBytes, 0, keyBytes.length, "AES");
        }
        return key;
    }

    public static void removeSecretKey()
    {
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();
        editor.remove("F_X");
        editor.apply();
    }

    /**
     * Both flags read as false until they are first written.
     */
    public static boolean isKeyTriedToCreate()
    {
        final SharedPreferences prefs = SharedPreferencesHelper.get();
        return prefs.getBoolean("keyTriedToCreate", false);
    }

    public static void setKeyTriedToCreate(boolean value)
    {
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();
        editor.putBoolean("keyTriedToCreate", value);
        editor.apply();
    }

    public static boolean isKeyCreated()
    {
        final SharedPreferences prefs = SharedPreferencesHelper.get();
        return prefs.getBoolean("key_created", false);
    }

    public static void setKeyCreated(boolean value)
    {
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();
        editor.putBoolean("key_created", value);
        editor.apply();
    }


    /// PUBLIC ///
    public UserApiFeed.User getUser()
    {
        return mUser;
    }

    /**
     * Both parts are required. A stored token without a fetched user, as right after init and
     * before updateUser finishes, counts as logged out.
     */
    public boolean isLoggedIn()
    {
        String token = getToken();
        return mUser != null && (token != null && !token.isEmpty());
    }

    public void login(String email, String password)
    {
        VfbLog.i("USER","login()");
        // The reply goes to UserDataCallback. Success saves the token, then the user, and calls
        // onUserUpdated; any failure calls onUserError.
        api().login(email, password).enqueue(new UserDataCallback());
    }

    public void logout()
    {
        VfbLog.i("USER","logout()");
        String token = getToken();
        // The server call is made only when a token exists, and its reply is ignored.
        if (token != null && !token.isEmpty())
        {
            api().logout(token).enqueue(new Callback<UserApiFeed>()
            {
                @Override
                public void onResponse(Call<UserApiFeed> call, Response<UserApiFeed> response) { }

                @Override
                public void onFailure(Call<UserApiFeed> call, Throwable t) { }
            });
        }

        // Local state is cleared at once, without waiting for the server, so observers see a
        // logged-out state straight away.
        mUser = null;
        clearToken();
        ObserverProvider.getInstance().onUserUpdated();
    }

    public void updateUser()
    {
        VfbLog.i("USER","updateUser()");
        String token = getToken();
        // The token is passed as read, even when it is null.
        api().getUser(token).enqueue(new UserDataCallback());
    }

    public void checkSession(Context context)
    {
        VfbLog.i("USER","checkSession()");
        String token = getToken();
        if(token != null && !token.isEmpty())
        {
            // A valid state lets DataCallback save the token from the reply, and then updateUser
            // fetches the user. On error the user and token are cleared before observers get
            // onUserError.
            api().getState(token).enqueue(new DataCallback()
            {
                @Override
                void onSuccess(UserApiFeed.Data data)
                {
                    super.onSuccess(data);
                    updateUser();
                }

                @Override
                void onError(String message)
                {
                    mUser = null;
                    clearToken();
                    super.onError(message);
                }
            });
        }
        else
        {
            // With no token no request is made, and observers still get onUserUpdated so they can
            // show the logged-out state.
            mUser = null;
            clearToken();
            ObserverProvider.getInstance().onUserUpdated();
        }
    }


    /// PRIVATE ///
    private UserApi api()
    {
        // Builds a new API proxy from the shared Retrofit instance on each call.
        return mRetrofit.create(UserApi.class);
    }

    private void saveToken(String token)
    {
        VfbLog.i("USER","saveToken()");
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();

        if (token != null)
        {
            // The token is encrypted only once key_created is set, and getToken decrypts under the
            // same flag, so both sides agree on the stored form.
            if (UserHelper.isKeyCreated())
            {
                String encToken = new Encryption(mContext).Encrypt(token);
                if (encToken != null)
                {
                    token = encToken;
                    editor.putString("user_token", token);
                }
                else
                {
                    // encryption failed, fall back to the plain token
                    editor.putString("user_token", token);
                }
            }
            else
            {
                editor.putString("user_token", token);
            }
        }
        else
        {
            // In Android SharedPreferences, putString with a null value acts like remove, so a
            // null token clears the entry.
            editor.putString("user_token", null);
        }

        editor.apply();
    }

    private String getToken()
    {
        final SharedPreferences prefs = SharedPreferencesHelper.get();
        String token = prefs.getString("user_token", null);

        if(token != null)
        {
            // For example, a token stored in plain text before the key existed cannot be decrypted
            // after key_created is set, so the plain value is returned unchanged.
            if (UserHelper.isKeyCreated())
            {
                // if decryption fails, the stored value is returned as is
                String decToken = new Encryption(mContext).Decrypt(token);
                if (decToken != null)
                {
                    token = decToken;
                }
            }
        }
        return token;
    }

    public void clearToken()
    {
        VfbLog.i("USER","clearToken()");
        final SharedPreferences.Editor editor = SharedPreferencesHelper.get().edit();
        editor.remove("user_token").apply();
    }


    /**
     * Counts a reply as a success only when the HTTP call succeeded, the body has data and its
     * status is SUCCESS. Otherwise it reports the server message or the HTTP message. Subclasses
     * override onSuccess and onError and call super, so saving the token and notifying on errors
     * still happen.
     */
    private class DataCallback implements Callback<UserApiFeed>
    {
        @Override
        public void onResponse(Call<UserApiFeed> call, Response<UserApiFeed> response)
        {
            if (response.isSuccessful())
            {
                UserApiFeed feed = response.body();
                if (feed.getData() != null && feed.getStatus() == UserApiFeed.Status.SUCCESS)
                {
                    onSuccess(feed.getData());
                }
                else
                {
                    onError(feed.getMessage());
                }
            }
            else
            {
                onError(response.message());
                System.out.println(response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<UserApiFeed> call, Throwable t)
        {
            t.printStackTrace();
            // The exception message may be null, and it is passed on as is.
            onError(t.getMessage());
        }

        /**
         * Each successful reply overwrites the stored token with the one it carries; a null token
         * clears it.
         */
        void onSuccess(UserApiFeed.Data data)
        {
            VfbLog.i("USER","onSuccess()");
            saveToken(data.getToken());
        }

        void onError(String message)
        {
            VfbLog.i("USER","onError() message="+message);
            ObserverProvider.getInstance().onUserError(message);
        }
    }

    /**
     * Calls super first, so the token is saved before the user is cached and observers are
     * notified. That way isLoggedIn is already true when onUserUpdated runs.
     */
    private class UserDataCallback extends DataCallback
    {
        @Override
        void onSuccess(UserApiFeed.Data data)
        {
            super.onSuccess(data);
            mUser = data.getUser();
            ObserverProvider.getInstance().onUserUpdated();
        }
    }

    /**
     * Builds a TLS context that trusts only the certificates in the raw resource all_cers. The
     * text is split at each BEGIN CERTIFICATE marker and element 0, the text before the first
     * marker, is skipped. Each later piece gets the marker back, is parsed as X.509 and is stored
     * under the alias av-ca plus its index. For example, a file with two certificates splits into
     * three elements, giving av-ca1 and av-ca2. Any listed exception is printed and null is
     * returned.
     */
    private static SSLContext getSSLContext(Context context)
    {
        InputStream caInput = context.getResources().openRawResource(R.raw.all_cers);
        String cers = convertStreamToString(caInput);
        String beginCer = "-----BEGIN CERTIFICATE-----";
        String[] splittedCers = cers.split(beginCer);

        SSLContext sslContext = null;

        try
        {
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // Loading with null arguments creates an empty in-memory key store.
            keyStore.load(null, null);

            for (int index = 1; index < splittedCers.length; index++) {
                String splittedCer = splittedCers[index];

                // reapply cert start string
                splittedCer = beginCer + splittedCer;

                InputStream cerInput = stringtoInputStream(splittedCer);

                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                Certificate ca;
                try
                {
                    ca = cf.generateCertificate(cerInput);
                }
                finally
                {
                    caInput.close();
                }

                String keyTag = "av-ca" + index;
                keyStore.setCertificateEntry(keyTag, ca);
            }

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        }
        catch (KeyManagementException | IOException | NoSuchAlgorithmException
                | CertificateException | KeyStoreException e)
        {
            e.printStackTrace();
        }

        return sslContext;
    }

    private static InputStream stringtoInputStream(String in)
    {
        // Uses the platform's default charset.
        return new ByteArrayInputStream(in.getBytes());
    }

    /**
     * Reads line by line and appends a newline after each line, so line endings come out as
     * newlines and the text always ends with one. If a read fails, the text read so far is
     * returned. The stream is closed in every case.
     */
    private static String convertStreamToString(InputStream is)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;

        try
        {
            while ((line = reader.readLine()) != null)
            {
                sb.append(line).append("\n");
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return sb.toString();
    }

}
