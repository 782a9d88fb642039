/*
 * Gson-mapped description of one icon, with each field stored under the JSON key in its
 * SerializedName annotation. It holds the icon's type, name, resource path, resource id, position,
 * width ratio, key code, flags and two URIs. The constructors cascade from six to ten arguments
 * and fill in defaults on the way. URIs are kept as strings, so they serialise as plain text and
 * are parsed back to Uri only when read.
 */
package com.samsung.systemui.navillera.data;

import android.net.Uri;

import java.util.UUID;

import com.google.gson.annotations.SerializedName;

public class IconInfo {
    /**
     * START 1, CENTER 2 and END 3 are named position values, but nothing here limits setPosition
     * to them.
     */
    public static final int CENTER = 2;
    public static final int END = 3;
    /**
     * Marker held in mOriginUriInfo when no origin URI applies. It is the default value and is
     * restored by setNotOGQUriInfo.
     */
    public static final String NOT_OGQ_CONTENTS = "not_ogq_contents";
    public static final int START = 1;
    @SerializedName("is_alt_icon")
    private boolean mIsAltIcon;
    @SerializedName("is_always_show_icon")
    private boolean mIsAlwaysShowIcon;
    @SerializedName("key_code")
    private int mKeycode;
    @SerializedName("icon_name")
    private String mIconName;
    @SerializedName("origin_uri_info")
    private String mOriginUriInfo = NOT_OGQ_CONTENTS;
    @SerializedName("uri_info")
    private String mUriInfo;

    @SerializedName("position")
    private int mPosition;

    @SerializedName("width_ratio")
    private float mWidthRatio;

    @SerializedName("icon_type")
    private String mIconType;

    @SerializedName("icon_resource_path")
    private String mIconResourcePath;

    @SerializedName("icon_resource_id")
    private String mIconResourceId;

    @SerializedName("icon_id")
    private String mIconId = UUID.randomUUID().toString();

    public IconInfo(String iconType, String iconName, String iconPath, int position, float widthRatio, boolean isAltIcon) {
        // Six-argument form: always-show is true, the key code is 0 and the resource id is "0".
        // Through the next constructor, the uri string is empty.
        this(iconType, iconName, iconPath, position, widthRatio, isAltIcon, true, 0, "0");
    }

    public IconInfo(String iconType, String iconName, String iconPath, int position, float widthRatio, boolean isAltIcon, boolean isAlwaysShow, int keycode, String iconId) {
        // Passes an empty uri string, which getUriInfo later reports as null.
        this(iconType, iconName, iconPath, position, widthRatio, isAltIcon, isAlwaysShow, keycode, iconId, "");
    }

    public IconInfo(String iconType, String iconName, String iconPath, int position, float widthRatio, boolean isAltIcon, boolean isAlwaysShow, int keycode, String iconId, String uriInfo) {
        this.mIconType = iconType;
        this.mIconResourcePath = iconPath;
        this.mIconName = iconName;
        this.mPosition = position;
        this.mWidthRatio = widthRatio;
        this.mIsAltIcon = isAltIcon;
        this.mIsAlwaysShowIcon = isAlwaysShow;
        this.mKeycode = keycode;
        // The iconId argument fills the resource id, not mIconId, which keeps its generated UUID.
        this.mIconResourceId = iconId;
        this.mUriInfo = uriInfo;
    }

    public String getIconName() {
        return this.mIconName;
    }

    public String getIconResourceId() {
        return this.mIconResourceId;
    }

    public String getIconResourcePath() {
        return this.mIconResourcePath;
    }

    public String getIconType() {
        return this.mIconType;
    }

    public String getId() {
        return this.mIconId;
    }

    public int getKeyCode() {
        return this.mKeycode;
    }

    public String getOriginUriInfo() {
        String originUriInfo = this.mOriginUriInfo;
        // Null and empty both come back as an empty string, so callers never receive null, for
        // example after setOriginUriInfo(null).
        return (originUriInfo == null || originUriInfo.isEmpty()) ? "" : this.mOriginUriInfo;
    }

    public int getPosition() {
        return this.mPosition;
    }

    public Uri getUriInfo() {
        String uriInfo = this.mUriInfo;
        // Null or empty yields null instead of an empty parsed Uri, so objects built with the
        // shorter constructors return null here.
        if (uriInfo == null || uriInfo.isEmpty()) {
            return null;
        }
        return Uri.parse(this.mUriInfo);
    }

    public float getWidthRatio() {
        return this.mWidthRatio;
    }

    public boolean isAltIcon() {
        return this.mIsAltIcon;
    }

    public boolean isAlwaysShowIcon() {
        return this.mIsAlwaysShowIcon;
    }

    public void setIconResourceId(String iconId) {
        this.mIconResourceId = iconId;
    }

    public void setIconResourcePath(String iconPath) {
        this.mIconResourcePath = iconPath;
    }

    public void setIconType(String iconType) {
        this.mIconType = iconType;
    }

    public void setNotOGQUriInfo() {
        this.mOriginUriInfo = NOT_OGQ_CONTENTS;
    }

    public void setOriginUriInfo(Uri uri) {
        // A null Uri stores null, which getOriginUriInfo turns into an empty string. It does not
        // restore the NOT_OGQ_CONTENTS marker.
        if (uri == null) {
            this.mOriginUriInfo = null;
        } else {
            this.mOriginUriInfo = uri.toString();
        }
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setUriInfo(Uri uri) {
        if (uri == null) {
            this.mUriInfo = null;
        } else {
            this.mUriInfo = uri.toString();
        }
    }

    public void setWidthRatio(float widthRatio) {
        this.mWidthRatio = widthRatio;
    }
}
