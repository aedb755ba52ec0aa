package at.cyvovio.l1videolibrary.result;

/**
 * A VAST ad tag, played as an ad through the IMA SDK.
 */
public class L1VastProcessResult extends L1VideoProcessResult {
}
