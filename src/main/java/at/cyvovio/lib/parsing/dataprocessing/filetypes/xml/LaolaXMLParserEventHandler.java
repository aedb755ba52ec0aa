/*
 * Turns an XML document into calls on a subclass. parse() pulls events from Android's pull parser
 * and maps the start and end of the document and of each element to startDoc, endDoc, startElement
 * and endElement, collecting text in between. Outcomes go to the ILaolaParsingFinishedListener set
 * with setParsingListener, tagged with the request id given there. That call has to come before
 * the handler reports a result.
 */
package at.cyvovio.lib.parsing.dataprocessing.filetypes.xml;

import android.content.Context;
import android.os.Bundle;
import android.util.Xml;

import at.cyvovio.lib.parsing.dataprocessing.LaolaParserEventHandler;
import at.cyvovio.lib.parsing.dataprocessing.configuration.ILaolaParsingFinishedListener;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the XML handlers: the document is pulled through and handed on as events. Parsing is
 * complete after the document's end; the handler does not call anything for it.
 */
public abstract class LaolaXMLParserEventHandler extends LaolaParserEventHandler {

    /**
     * Unset until setParsingListener runs; notifyFinished and notifyError use it without a null
     * check.
     */
    private ILaolaParsingFinishedListener mListener;
    private int mRequestId;

    public LaolaXMLParserEventHandler(Context context, String url, Bundle params) {
        super(context, url, params);
    }

    public abstract void startDoc();

    public abstract void endDoc();

    public abstract void startElement(String tag, Map<String, String> attribs);

    /**
     * values is the element's own text, trimmed.
     */
    public abstract void endElement(String tag, String values);

    public void setParsingListener(ILaolaParsingFinishedListener listener, int requestId) {
        mListener = listener;
        mRequestId = requestId;
    }

    @Override
    protected void parse(String document) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(document));
        StringBuilder text = new StringBuilder();
        // next() reports only the event types handled below, with CDATA and entities already
        // merged into TEXT. The loop ends only at END_DOCUMENT, and malformed XML leaves it
        // through an XmlPullParserException.
        for (int event = parser.getEventType(); ; event = parser.next()) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    startDoc();
                    break;
                case XmlPullParser.START_TAG:
                    // LinkedHashMap keeps the attributes in document order, so subclasses see them
                    // as written.
                    Map<String, String> attribs = new LinkedHashMap<>();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attribs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    // Text gathered before a child element starts is dropped, so an element with
                    // children gets only the text after its last child closes. For example,
                    // <a>x<b>y</b>z</a> ends b with "y" and a with "z".
                    text.setLength(0);
                    startElement(parser.getName(), attribs);
                    break;
                case XmlPullParser.TEXT:
                    text.append(parser.getText());
                    break;
                case XmlPullParser.END_TAG:
                    endElement(parser.getName(), text.toString().trim());
                    text.setLength(0);
                    break;
                case XmlPullParser.END_DOCUMENT:
                    endDoc();
                    return;
            }
        }
    }

    @Override
    protected void notifyFinished() {
        mListener.parsingFinished(getUrl(), mRequestId);
    }

    @Override
    protected void notifyError(Exception e) {
        mListener.parsingError(e, getUrl(), mRequestId);
    }
}
