package de.vallerio.mvp.model.entrypage;

public class MvpGameInfoCountdown {

    public String days;     // 09
    public String hours;    // 03
    public String minutes;  // 05

    /**
     * Values are stored exactly as given, already formatted as two digits by the caller.
     */
    public MvpGameInfoCountdown(String days, String hours, String minutes) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
    }
}
