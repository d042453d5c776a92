/*
 * Describes one row of a settings-style list: the left text (a String or an int resource id), an
 * optional second left text, an icon, a "next" arrow, a toggle, a radio button, two right-hand
 * texts and a background colour. The fluent methods assign one or two fields and return the same
 * object, so a row can be built as one chained expression after a constructor. The Parcel
 * constructor and writeToParcel must read and write fields in exactly the same order, or every
 * later field is decoded from the wrong bytes. tag and layoutVisibility are not written, so a
 * parceled copy has tag null and layoutVisibility true.
 */
package cn.selnorex.iting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListViewItem implements Parcelable {
    /*图标*/
    public int iconResId;
    /*左侧文字*/
    public String leftText;
    /**
     * Int alternative to leftText; it stays 0 when the String constructors are used.
     */
    public int leftTextResId;
    /*字体颜色*/
    public int leftTextColor;
    /*左侧副文字*/
    public String leftText2;
    public int leftTextResId2;
    /*是否显示下一层*/
    public boolean isShowNext;
    /*是否显示开关控件*/
    public boolean isShowToggle;
    /*开关状态*/
    public boolean toggleSwitch;
    /*是否显示单选框*/
    public boolean isShowRadio;
    /*单选框状态*/
    public boolean radioSwitch;
    /*右侧文字1*/
    public String rightText1;
    public int rightTextResId1;
    /*右侧文字2*/
    public String rightText2;
    public int rightTextResId2;
    /*下一层的图标*/
    public int nextIconResId;
    //布局的背景色
    public int layoutBackgroundColor;
    /**
     * 唯一id值
     */
    public int id;
    /*标签*/
    public Object[] tag;
    /**
     * 整个条目布局显示/隐藏
     */
    public boolean layoutVisibility = true;

    /**
     * Sets only the left text; all other fields keep their Java defaults (0, null, false), except
     * layoutVisibility, which starts true.
     */
    public ListViewItem(String leftText) {
        this.leftText = leftText;
    }

    /**
     * Same as the String form, but leftText stays null and only leftTextResId is set.
     */
    public ListViewItem(int leftTextResId) {
        this.leftTextResId = leftTextResId;
    }

    /**
     * id is the only identity field; nothing here checks that it is unique.
     */
    public ListViewItem(int id, String leftText) {
        this.id = id;
        this.leftText = leftText;
    }

    /**
     * Fills id and the int left text, leaving leftText null.
     */
    public ListViewItem(int id, int leftTextResId) {
        this.id = id;
        this.leftTextResId = leftTextResId;
    }

    public ListViewItem icon(int arg) {
        iconResId = arg;
        return this;
    }

    public ListViewItem leftText2(String arg) {
        leftText2 = arg;
        return this;
    }

    public ListViewItem leftTextResId2(int arg) {
        leftTextResId2 = arg;
        return this;
    }

    public ListViewItem showNext(boolean arg) {
        isShowNext = arg;
        return this;
    }

    /**
     * Sets both the flag and the arrow icon; the one-argument overload leaves nextIconResId at its
     * previous value, which is 0 on a new item.
     */
    public ListViewItem showNext(boolean isShowNext, int nextIconResId) {
        this.isShowNext = isShowNext;
        this.nextIconResId = nextIconResId;
        return this;
    }

    /**
     * The visibility flag and the on/off state are separate, so a hidden toggle can still carry a
     * state.
     */
    public ListViewItem showToggle(boolean isShowToggle, boolean toggleSwitch) {
        this.isShowToggle = isShowToggle;
        this.toggleSwitch = toggleSwitch;
        return this;
    }

    public ListViewItem showRadio(boolean isShowRadio, boolean radioSwitch) {
        this.isShowRadio = isShowRadio;
        this.radioSwitch = radioSwitch;
        return this;
    }

    public ListViewItem rightText1(String arg) {
        rightText1 = arg;
        return this;
    }

    public ListViewItem rightTextResId1(int arg) {
        rightTextResId1 = arg;
        return this;
    }

    public ListViewItem rightText2(String arg) {
        rightText2 = arg;
        return this;
    }

    public ListViewItem rightTextResId2(int arg) {
        rightTextResId2 = arg;
        return this;
    }

    /**
     * Keeps the varargs array as given; tag() with no arguments stores an empty array, not null.
     */
    public ListViewItem tag(Object... arg) {
        tag = arg;
        return this;
    }

    public int getLayoutBackgroundColor() {
        return layoutBackgroundColor;
    }

    /**
     * Unlike the chained methods, this setter returns void and cannot be used in a builder chain.
     */
    public void setLayoutBackgroundColor(int layoutBackgroundColor) {
        this.layoutBackgroundColor = layoutBackgroundColor;
    }

    public ListViewItem setLayoutVisibility(boolean visibility) {
        this.layoutVisibility = visibility;
        return this;
    }

    /**
     * Used only by CREATOR; the field order must match writeToParcel one for one.
     */
    protected ListViewItem(Parcel in) {
        id = in.readInt();
        iconResId = in.readInt();
        leftText = in.readString();
        leftTextResId = in.readInt();
        leftTextColor = in.readInt();
        leftText2 = in.readString();
        leftTextResId2 = in.readInt();
        // Each boolean travels as one byte, and any nonzero value reads back as true.
        isShowNext = in.readByte() != 0;
        isShowToggle = in.readByte() != 0;
        toggleSwitch = in.readByte() != 0;
        isShowRadio = in.readByte() != 0;
        radioSwitch = in.readByte() != 0;
        rightText1 = in.readString();
        rightTextResId1 = in.readInt();
        rightText2 = in.readString();
        rightTextResId2 = in.readInt();
        nextIconResId = in.readInt();
        layoutBackgroundColor = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, and the Parcel constructor reads it first as well.
        dest.writeInt(id);
        dest.writeInt(iconResId);
        dest.writeString(leftText);
        dest.writeInt(leftTextResId);
        dest.writeInt(leftTextColor);
        dest.writeString(leftText2);
        dest.writeInt(leftTextResId2);
        // true is written as byte 1 and false as 0, mirroring the != 0 check on read.
        dest.writeByte((byte) (isShowNext ? 1 : 0));
        dest.writeByte((byte) (isShowToggle ? 1 : 0));
        dest.writeByte((byte) (toggleSwitch ? 1 : 0));
        dest.writeByte((byte) (isShowRadio ? 1 : 0));
        dest.writeByte((byte) (radioSwitch ? 1 : 0));
        dest.writeString(rightText1);
        dest.writeInt(rightTextResId1);
        dest.writeString(rightText2);
        dest.writeInt(rightTextResId2);
        dest.writeInt(nextIconResId);
        dest.writeInt(layoutBackgroundColor);
    }

    /**
     * Android needs this static CREATOR to rebuild items, and arrays of them, from a Parcel.
     */
    public static final Creator<ListViewItem> CREATOR = new Creator<ListViewItem>() {
        @Override
        public ListViewItem createFromParcel(Parcel in) {
            return new ListViewItem(in);
        }

        @Override
        public ListViewItem[] newArray(int size) {
            return new ListViewItem[size];
        }
    };

    @Override
    public String toString() {
        // Covers the parceled fields except layoutBackgroundColor; tag and layoutVisibility are
        // also left out.
        return "ListViewItem{" +
                "id=" + id +
                ", iconResId=" + iconResId +
                ", leftText='" + leftText + '\'' +
                ", leftTextResId=" + leftTextResId +
                ", leftTextColor=" + leftTextColor +
                ", leftText2='" + leftText2 + '\'' +
                ", leftTextResId2=" + leftTextResId2 +
                ", isShowNext=" + isShowNext +
                ", isShowToggle=" + isShowToggle +
                ", toggleSwitch=" + toggleSwitch +
                ", isShowRadio=" + isShowRadio +
                ", radioSwitch=" + radioSwitch +
                ", rightText1='" + rightText1 + '\'' +
                ", rightTextResId1=" + rightTextResId1 +
                ", rightText2='" + rightText2 + '\'' +
                ", rightTextResId2=" + rightTextResId2 +
                ", nextIconResId=" + nextIconResId +
                '}';
    }
}
