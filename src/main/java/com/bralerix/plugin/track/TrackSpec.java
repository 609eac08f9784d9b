package com.bralerix.plugin.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a tracked event is about (resource key, title, type, page and unlock kind) plus free
 * extras. It travels between screens as a Parcelable intent extra.
 */
public class TrackSpec implements Parcelable {
    private String key = "";
    private String pageName = "";
    private String title = "";
    private String type = "";
    private String unlockType = "";
    private String unlockList = "";
    private final LinkedHashMap<String, String> extras = new LinkedHashMap<>();

    public TrackSpec() {
    }

    protected TrackSpec(Parcel in) {
        key = in.readString();
        pageName = in.readString();
        title = in.readString();
        type = in.readString();
        unlockType = in.readString();
        unlockList = in.readString();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            extras.put(in.readString(), in.readString());
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName == null ? "" : pageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType == null ? "" : unlockType;
    }

    /** The report's "target" parameter, kept among the extras. */
    public String getTarget() {
        return extras.get("target");
    }

    public void setTarget(String target) {
        extras.put("target", target);
    }

    /** The report's "tp" parameter, kept among the extras. */
    public String getTp() {
        return extras.get("tp");
    }

    public void setTp(String tp) {
        extras.put("tp", tp);
    }

    public String getUnlockList() {
        return unlockList;
    }

    public void setUnlockList(String unlockList) {
        this.unlockList = unlockList == null ? "" : unlockList;
    }

    public TrackSpec putExtra(String name, Object value) {
        extras.put(name, value == null ? "" : String.valueOf(value));
        return this;
    }

    public String getExtra(String name) {
        return extras.get(name);
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /** Takes over every field that [other] has set, and all its extras. */
    public void copyFrom(TrackSpec other) {
        if (other == null) return;
        if (!other.key.isEmpty()) key = other.key;
        if (!other.pageName.isEmpty()) pageName = other.pageName;
        if (!other.title.isEmpty()) title = other.title;
        if (!other.type.isEmpty()) type = other.type;
        if (!other.unlockType.isEmpty()) unlockType = other.unlockType;
        if (!other.unlockList.isEmpty()) unlockList = other.unlockList;
        extras.putAll(other.extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pageName);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(unlockType);
        dest.writeString(unlockList);
        dest.writeInt(extras.size());
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<TrackSpec> CREATOR = new Creator<TrackSpec>() {
        @Override
        public TrackSpec createFromParcel(Parcel in) {
            return new TrackSpec(in);
        }

        @Override
        public TrackSpec[] newArray(int size) {
            return new TrackSpec[size];
        }
    };
}
