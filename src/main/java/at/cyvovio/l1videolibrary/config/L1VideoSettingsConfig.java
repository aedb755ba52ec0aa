/*
 * Mutable settings for the track-selection UI: which kinds of track (video, audio, text) may be
 * chosen and the colours of selected and unselected buttons. The constructor disables all three
 * track kinds and sets default colours. Each setter returns this so calls can be chained, for
 * example new L1VideoSettingsConfig().setTrackSelectionAudioEnabled(true). No value is validated,
 * so any int is accepted as a colour.
 */
package at.cyvovio.l1videolibrary.config;

public class L1VideoSettingsConfig {

    private boolean trackSelectionVideoEnabled;
    private boolean trackSelectionAudioEnabled;
    private boolean trackSelectionTextEnabled;

    /**
     * Colours are packed ARGB ints as used by Android, with alpha in the top byte.
     */
    private int trackSelectionButtonSelectedBackgroundColor;
    private int trackSelectionButtonSelectedTextColor;


    private int trackSelectionButtonUnselectedBackgroundColor;
    private int trackSelectionButtonUnselectedTextColor;

    public L1VideoSettingsConfig() {
        // All track selection starts off, and callers must enable each kind they want.
        this.trackSelectionVideoEnabled = false;
        this.trackSelectionAudioEnabled = false;
        this.trackSelectionTextEnabled = false;

        // Defaults are an opaque red background with white text for the selected button, and a
        // white background with black text for unselected ones.
        this.trackSelectionButtonSelectedBackgroundColor = 0xffff0000;
        this.trackSelectionButtonSelectedTextColor = 0xffffffff;
        this.trackSelectionButtonUnselectedBackgroundColor = 0xffffffff;
        this.trackSelectionButtonUnselectedTextColor = 0xff000000;
    }

    public boolean isTrackSelectionVideoEnabled() {
        return trackSelectionVideoEnabled;
    }

    /**
     * Returns this so further setters can follow in the same expression.
     */
    public L1VideoSettingsConfig setTrackSelectionVideoEnabled(boolean trackSelectionVideoEnabled) {
        this.trackSelectionVideoEnabled = trackSelectionVideoEnabled;
        return this;
    }

    public boolean isTrackSelectionAudioEnabled() {
        return trackSelectionAudioEnabled;
    }

    public L1VideoSettingsConfig setTrackSelectionAudioEnabled(boolean trackSelectionAudioEnabled) {
        this.trackSelectionAudioEnabled = trackSelectionAudioEnabled;
        return this;
    }

    public boolean isTrackSelectionTextEnabled() {
        return trackSelectionTextEnabled;
    }

    public L1VideoSettingsConfig setTrackSelectionTextEnabled(boolean trackSelectionTextEnabled) {
        this.trackSelectionTextEnabled = trackSelectionTextEnabled;
        return this;
    }

    public int getTrackSelectionButtonSelectedBackgroundColor() {
        return trackSelectionButtonSelectedBackgroundColor;
    }

    /**
     * An alpha byte of 0, as in 0x00ff0000, gives a fully transparent colour.
     */
    public L1VideoSettingsConfig setTrackSelectionButtonSelectedBackgroundColor(int trackSelectionButtonSelectedBackgroundColor) {
        this.trackSelectionButtonSelectedBackgroundColor = trackSelectionButtonSelectedBackgroundColor;
        return this;
    }

    public int getTrackSelectionButtonSelectedTextColor() {
        return trackSelectionButtonSelectedTextColor;
    }

    public L1VideoSettingsConfig setTrackSelectionButtonSelectedTextColor(int trackSelectionButtonSelectedTextColor) {
        this.trackSelectionButtonSelectedTextColor = trackSelectionButtonSelectedTextColor;
        return this;
    }

    public int getTrackSelectionButtonUnselectedBackgroundColor() {
        return trackSelectionButtonUnselectedBackgroundColor;
    }

    public L1VideoSettingsConfig setTrackSelectionButtonUnselectedBackgroundColor(int trackSelectionButtonUnselectedBackgroundColor) {
        this.trackSelectionButtonUnselectedBackgroundColor = trackSelectionButtonUnselectedBackgroundColor;
        return this;
    }

    public int getTrackSelectionButtonUnselectedTextColor() {
        return trackSelectionButtonUnselectedTextColor;
    }

    public L1VideoSettingsConfig setTrackSelectionButtonUnselectedTextColor(int trackSelectionButtonUnselectedTextColor) {
        this.trackSelectionButtonUnselectedTextColor = trackSelectionButtonUnselectedTextColor;
        return this;
    }
}
