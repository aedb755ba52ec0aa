package de.vallerio.data.feed;

/**
 * A parsed document that a handler stores in FeedProvider under its request URL.
 */
public interface IFeed {
}
