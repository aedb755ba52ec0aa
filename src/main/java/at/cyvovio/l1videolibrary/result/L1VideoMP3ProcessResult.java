package at.cyvovio.l1videolibrary.result;

/**
 * An MP3 audio file.
 */
public class L1VideoMP3ProcessResult extends L1VideoProcessResult {
}
