/*
 * Maps handler names to parser event handler classes. Config.prepareHandlerClassesInParsingInfos
 * upper-cases each parsing info's handler string and resolves it with valueOf, so names in the
 * config must match these constants apart from case. An unknown name is logged there.
 */
package de.vallerio.config;

import at.cyvovio.lib.parsing.dataprocessing.LaolaParserEventHandler;

import de.vallerio.data.handler.json.BetanoOddsJsonHandler;
import de.vallerio.data.handler.json.CmsConfigJsonHandler;
import de.vallerio.data.handler.json.EntryPageJsonHandler;
import de.vallerio.data.handler.json.MediaJsonHandler;
import de.vallerio.data.handler.json.TickerMatchdayJsonHandler;
import de.vallerio.data.handler.json.TickerStandingJsonHandler;
import de.vallerio.data.handler.json.VideoJsonHandler;
import de.vallerio.data.handler.xml.TickerXmlHandler;

public enum HandlerKey {
    MEDIA(MediaJsonHandler.class),
    VIDEO(VideoJsonHandler.class),
    TICKER(TickerXmlHandler.class),
    TICKER_STANDING(TickerStandingJsonHandler.class),
    TICKER_MATCHDAY(TickerMatchdayJsonHandler.class),
    ENTRY_PAGE(EntryPageJsonHandler.class),
    CMS_CONFIG(CmsConfigJsonHandler.class),
    BETANO_ODDS(BetanoOddsJsonHandler.class);

    /**
     * The class whose getName() replaces the key string in the parsing info.
     */
    public Class<? extends LaolaParserEventHandler> handlerClass;

    HandlerKey(Class<? extends LaolaParserEventHandler> handlerClass) {
        this.handlerClass = handlerClass;
    }
}
