/*
 * Parcelable reply text with an optional CRC value and a local index. Only crc and content cross a
 * parcel, so an object rebuilt through CREATOR has index 0.
 */
package cn.selnorex.commonmodel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ReplyContentMode implements Parcelable {
    public int index = 0;
    public String content;
    public int crc;

    /**
     * Reads must follow writeToParcel's order exactly, int first then string, or the values land
     * in the wrong fields.
     */
    protected ReplyContentMode(Parcel in) {
        crc = in.readInt();
        content = in.readString();
    }

    public ReplyContentMode(String content) {
        this.content = content;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A CRC of 0 or below counts as absent, so setCrc(-5) makes this false.
     */
    public boolean hasCRC() {
        return getCrc() > 0;
    }

    public boolean hasContent() {
        // Null and empty both count as having no content.
        return !TextUtils.isEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public int getCrc() {
        return crc;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(crc);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReplyContentMode> CREATOR = new Creator<ReplyContentMode>() {
        @Override
        public ReplyContentMode createFromParcel(Parcel in) {
            return new ReplyContentMode(in);
        }

        @Override
        public ReplyContentMode[] newArray(int size) {
            return new ReplyContentMode[size];
        }
    };
}
