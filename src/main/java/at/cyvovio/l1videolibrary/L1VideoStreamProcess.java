package at.cyvovio.l1videolibrary;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;
import android.webkit.URLUtil;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Resolves video configurations to playable results on a background thread. The results arrive
 * in onPostExecute; the exception of the last configuration processed stays readable through
 * getException.
 */
public abstract class L1VideoStreamProcess extends AsyncTask<Object, Void, List<L1VideoProcessResult>>
{
    private static final int TIMEOUT = 15000;

    private Exception exception = null;

    public L1VideoStreamProcess(Context context)
    {
        super();
    }

    public Exception getException()
    {
        return exception;
    }

    protected void setException(Exception exception)
    {
        this.exception = exception;
    }

    /**
     * Opens a GET connection; the services are only reached over HTTPS, so any other URL (or
     * none) gives null.
     */
    protected HttpsURLConnection fetchUrlConnection(String url) throws IOException
    {
        return this.fetchUrlConnection(url, null, null);
    }

    /**
     * Opens a connection with the given request headers. With post parameters, they are sent
     * form-encoded as a POST body, and the connection is then already connected. Null for a URL
     * that is not HTTPS.
     */
    protected HttpsURLConnection fetchUrlConnection(String url, HashMap<String, String> postParams, HashMap<String, String> headerParams) throws IOException
    {
        if (!URLUtil.isHttpsUrl(url))
        {
            return null;
        }

        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);

        if (headerParams != null)
        {
            for (Map.Entry<String, String> header : headerParams.entrySet())
            {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }

        if (postParams != null)
        {
            StringBuilder body = new StringBuilder();

            for (Map.Entry<String, String> param : postParams.entrySet())
            {
                if (body.length() > 0)
                {
                    body.append("&");
                }
                body.append(URLEncoder.encode(param.getKey(), "utf-8")).append("=").append(URLEncoder.encode(param.getValue(), "utf-8"));
            }

            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("utf-8"));
            out.close();
        }

        return connection;
    }

    /**
     * @return a parser over the answer, positioned on its root element, or null when the answer
     * can't be read or parsed
     */
    protected XmlPullParser obtainInitializedParser(HttpsURLConnection connection)
    {
        try
        {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(connection.getInputStream(), null);
            parser.nextTag();

            return parser;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }

        return null;
    }
}
