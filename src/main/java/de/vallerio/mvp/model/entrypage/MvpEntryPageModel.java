/*
 * Mutable holder for an entry page: an image URL, home and guest ids and names, countdown and
 * score info, and a list of smart actions. The fields are public and each setter only assigns its
 * field, so callers may fill it either way. Nothing is validated or defaulted, so any field left
 * unset stays null.
 */
package de.vallerio.mvp.model.entrypage;

import de.vallerio.mvp.model.IMvpModel;

import java.util.List;

public class MvpEntryPageModel implements IMvpModel {

    public String imageUrl;
    public String homeId;
    public String guestId;

    public String homeName;
    public String guestName;

    public MvpGameInfoCountdown infoCountdown;
    public MvpGameInfoScore infoScore;

    public List<MvpSmartAction> smartActions;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setInfoCountdown(MvpGameInfoCountdown infoCountdown) {
        this.infoCountdown = infoCountdown;
    }

    public void setInfoScore(MvpGameInfoScore infoScore) {
        this.infoScore = infoScore;
    }

    public void setSmartActions(List<MvpSmartAction> smartActions) {
        this.smartActions = smartActions;
    }
}
