/*
 * Builds one display row for a commline or service. CMS content supplies the title and whether
 * more info exists, and a template item supplies id, content id, updatable, default state and
 * checked. The commline constructor also resolves a level and looks up its title as the subtitle.
 * The service constructor sets no level and leaves the subtitle empty. Both constructors set
 * description to "".
 */
package com.ralvilix.data.open_account.template.commnlines;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;
import com.ralvilix.data.open_account.cms_data.OACMSServicesData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import java.util.List;

public class CommlinesItem {
    @Keep
    @SerializedName("title")
    public String title;
    @Keep
    @SerializedName("subtitle")
    public String subtitle;
    @Keep
    @SerializedName("description")
    public String description;
    @Keep
    @SerializedName("id")
    public String id;
    @Keep
    @SerializedName("content_id")
    public String content_id;
    @Keep
    @SerializedName("updatable")
    public boolean updatable;
    @Keep
    @SerializedName("default_state")
    public boolean default_state;
    @Keep
    @SerializedName("checked")
    public String checked;
    @Keep
    @SerializedName("level")
    public String level;
    @Keep
    @SerializedName("isMoreInfo")
    public boolean isMoreInfo;


    /**
     * Both arguments must be non-null. commline.getServiceLevel() is compared with equals, so it
     * must not be null either.
     */
    public CommlinesItem(OACMSCommlinesData.Commline commline, OpenAccountTemplateData.CommlinesItem templateItem){
        title = commline.getTitle();
        subtitle = "";
        description = "";
        id = templateItem.getId();
        content_id = templateItem.getContentId();
        updatable = templateItem.getUpdatable();
        default_state = templateItem.getDefaultState();
        checked = templateItem.getChecked();
        // A CMS service level of "0" means the commline has no level; otherwise the template's level wins when present.
        level = commline.getServiceLevel().equals("0") ? null : templateItem.getLevel() == null || templateItem.getLevel().isEmpty() ? commline.getServiceLevel() : templateItem.getLevel();

        // Example: a CMS level "2" with an empty template level gives level "2". The loop then
        // sets subtitle to the title of the first service level whose code equals "2", ignoring
        // case. The subtitle stays empty if nothing matches or the list is null or empty.
        if(level != null && !level.isEmpty()){
            String _level = level;
            List<OACMSCommlinesData.Commline.ServiceLevels> serviceLevels = commline.getServiceLevels();

            if(serviceLevels != null && !serviceLevels.isEmpty()){
                for(OACMSCommlinesData.Commline.ServiceLevels serviceLevels_item:serviceLevels){
                    if(serviceLevels_item.getServiceLevel().equalsIgnoreCase(_level)){
                        subtitle = serviceLevels_item.getTitle();
                        break;
                    }
                }
            }
        }

        // True for any more-info object, even an empty one.
        isMoreInfo = commline.getMoreInfo() != null;
    }



    /**
     * Service variant: it copies the same template fields, takes the title from the service item,
     * and sets more info when the item's data is non-null.
     */
    public CommlinesItem(OACMSServicesData.ServiceItem serviceItem, OpenAccountTemplateData.CommlinesItem templateItem){
        title = serviceItem.getTitle();
        subtitle = "";
        description = "";
        id = templateItem.getId();
        content_id = templateItem.getContentId();

        updatable = templateItem.getUpdatable();
        default_state = templateItem.getDefaultState();
        checked = templateItem.getChecked();
        // With no level, service rows never get a subtitle.
        level = null;
        isMoreInfo = serviceItem.getData() != null;
    }

    public String getChecked() {
        return checked;
    }

    public String getContentId() {
        return content_id;
    }
    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean getDefaultState() {
        return default_state;
    }

    public boolean isMoreInfo() {
        return isMoreInfo;
    }

    public boolean getUpdatable() {
        return updatable;
    }
}
