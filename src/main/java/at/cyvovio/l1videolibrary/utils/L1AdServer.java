package at.cyvovio.l1videolibrary.utils;

/**
 * The ad server whose URL scheme an adverserve configuration is built for.
 */
public enum L1AdServer {
    Old,
    AdTech,
    Adition
}
