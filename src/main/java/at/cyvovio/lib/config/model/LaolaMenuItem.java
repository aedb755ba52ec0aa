/*
 * Read-only menu entry built from one element of the config's menu array; LaolaSystemConfigData
 * finds entries by contentKey or foreignKey, ignoring case.
 */
package at.cyvovio.lib.config.model;

import java.io.Serializable;

/**
 * An entry of the config's menu; type 1 is shown in the menu.
 */
public class LaolaMenuItem implements Serializable {

    /**
     * 0 when the element has no type, because the parser reads it with optInt.
     */
    private int type;
    /**
     * Each string key is null when the element lacks it, so lookups must allow for null.
     */
    private String contentKey;
    private String foreignKey;
    private String titleKey;
    private String iconKey;
    private String pixelCategory;

    public LaolaMenuItem(int type, String contentKey, String foreignKey, String titleKey, String iconKey, String pixelCategory) {
        this.type = type;
        this.contentKey = contentKey;
        this.foreignKey = foreignKey;
        this.titleKey = titleKey;
        this.iconKey = iconKey;
        this.pixelCategory = pixelCategory;
    }

    public int getType() {
        return type;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getForeignKey() {
        return foreignKey;
    }

    public String getTitleKey() {
        return titleKey;
    }

    public String getIconKey() {
        return iconKey;
    }

    public String getPixelCategory() {
        return pixelCategory;
    }
}
