package at.cyvovio.l1videolibrary.result;

/**
 * An Akamai stream with its tokenized URL and the backup URL that is tried when it fails.
 */
public class L1VideoAkamaiProcessResult extends L1VideoProcessResult {

    private boolean isLivestream;
    private String mediaUrlBackup;

    public boolean isLivestream() {
        return isLivestream;
    }

    public void setIsLivestream(boolean isLivestream) {
        this.isLivestream = isLivestream;
    }

    public String getMediaUrlBackup() {
        return mediaUrlBackup;
    }

    public void setMediaUrlBackup(String mediaUrlBackup) {
        this.mediaUrlBackup = mediaUrlBackup;
    }
}
