package de.vallerio.content;

/**
 * Where a content target is shown: MAIN replaces the page, DETAIL is stacked above it with a back
 * button, OVERLAY lies over the page; BROWSER and VIDEO_PLAYER leave the main screen.
 */
public enum ContentType {
    MAIN,
    DETAIL,
    OVERLAY,
    BROWSER,
    VIDEO_PLAYER
}
