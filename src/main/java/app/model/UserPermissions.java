/*
 * Permission flags mapped from JSON by Gson. Two JSON keys are spelled differently from their
 * field names, so renaming either side breaks the mapping.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserPermissions {
    @SerializedName("bankEmployee")
    public boolean bankEmployee;
    @SerializedName("shortPermition")
    public boolean shortPermission;
    @SerializedName("leventServicePermition")
    public boolean levelServicePermission;
}
