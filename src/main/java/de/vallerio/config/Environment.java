/*
 * Each constant holds the four parts of a config URL, and getUrl joins them with "/".
 */
package de.vallerio.config;

public enum Environment {

    LIVE("https://www.football-club.example", "data/android", "2_0_4", "config.json"),
    DEV("https://www.football-club.example", "data/testing/android", "2_0_4", "config.json"),
    BETA ("https://www.football-club.example", "data/testing/android", "beta", "config_b7.json");

    String host;
    String path;
    String version;
    String file;

    Environment(String host, String path, String version, String file) {
        this.host = host;
        this.path = path;
        this.version = version;
        this.file = file;
    }

    /**
     * Returns LIVE in every case, so getUrl always resolves against LIVE's fields.
     */
    public static Environment get() {
        return LIVE;
    }

    /**
     * LIVE yields host + "/data/android/2_0_4/config.json". The system property "vallerio.host",
     * when set, stands for the host (the stand-in server).
     */
    public String getUrl() {
        return System.getProperty("vallerio.host", host) + "/" + path + "/" + version + "/" + file;
    }
}
