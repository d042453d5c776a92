/*
 * Parcelable pairing of reply text with an int crc.
 */
package cn.selnorex.presenter.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ReplyContentMode implements Parcelable {
    public int crc ;
    public String content;

    /**
     * crc starts at 0, so hasCRC is false until setCrc gives a positive value.
     */
    public ReplyContentMode(String content) {
        this.content = content;
    }

    /**
     * Reads crc, then content, in the same order writeToParcel writes them; changing one order
     * without the other corrupts both fields.
     */
    protected ReplyContentMode(Parcel in) {
        crc = in.readInt();
        content = in.readString();
    }

    /**
     * Only strictly positive values count, so a crc of 0 or any negative int reports false.
     */
    public boolean hasCRC(){
        return getCrc() > 0;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either gives false here.
     */
    public boolean hasContent(){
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(crc);
        dest.writeString(content);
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
