/*
 * Holds a score string, a secondary score string and a text color int, all assigned by the
 * constructor and publicly mutable afterwards.
 */
package de.vallerio.mvp.model.entrypage;

public class MvpGameInfoScore {

    public String score;       // 2 : 1
    public String scoreSub;    // 90' +1
    public int textColor;

    public MvpGameInfoScore(String score, String scoreSub, int textColor) {
        this.score = score;
        this.scoreSub = scoreSub;
        this.textColor = textColor;
    }
}
