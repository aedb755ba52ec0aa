package at.cyvovio.l1videolibrary.result;

/**
 * A progressive MP4 file.
 */
public class L1VideoMP4ProcessResult extends L1VideoProcessResult {
}
