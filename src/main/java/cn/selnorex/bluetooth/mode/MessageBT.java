/*
 * Builds the byte payload for a message with a title, body, time and phone number, tagged with an
 * add, edit, delete-one or delete-all action. A Builder takes the id and action up front and the
 * optional fields afterwards; build() copies them, and getBytes() serialises them. The payload is
 * a two-byte length, a four-byte id and the action byte. Optional fields follow in a fixed order,
 * each as a two-byte length, a one-byte tag and the data. getBytes shortens the text fields and
 * stores the shortened text back into the object.
 */
package cn.selnorex.bluetooth.mode;

import android.text.TextUtils;

import cn.selnorex.bluetooth.util.ParseUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageBT {
    /**
     * Values for the crud byte, the action the receiver applies to the message with this id.
     */
    public static final byte CRUD_ADD = 0;
    public static final byte CRUD_EDIT = 1;
    public static final byte CRUD_DEL_ONE = 2;
    public static final byte CRUE_DEL_ALL = 3;

    /**
     * Formats the time as eight date digits, a literal T and six time digits, 15 characters in
     * all, so the time record is always 3 + 15 = 18 bytes.
     */
    private SimpleDateFormat smsDataTimeSDF = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
    public int id;
    public byte crud;
    public byte messageType;
    public String title;
    public String content;
    public Date dateTime;
    public String phoneNumber;

    public MessageBT() {
    }

    public MessageBT(Builder builder) {
        id = builder.id;
        crud = builder.crud;
        messageType = builder.messageType;
        title = builder.title;
        content = builder.content;
        dateTime = builder.dateTime;
        phoneNumber = builder.phoneNumber;
    }

    public byte[] getBytes() {
        byte[] cmdValue = null;

        byte[] titlebyte = null, contentByte = null, phonByte = null;

        // Title, content and phone number are passed through ParseUtil.getContentAddDot with
        // limits 90, 240 and 90. The result replaces the field, so repeated calls work on already
        // shortened text. getBytes() uses the platform default charset.
        if (!TextUtils.isEmpty(title)) {
            title = ParseUtil.getContentAddDot(title, 90);
            titlebyte = title.getBytes();
        }
        if (!TextUtils.isEmpty(content)) {
            content = ParseUtil.getContentAddDot(content, 240);
            contentByte = content.getBytes();
        }
        String dateTime = "";
        if (this.dateTime != null) {
            dateTime = smsDataTimeSDF.format(this.dateTime);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = ParseUtil.getContentAddDot(phoneNumber, 90);
            phonByte = phoneNumber.getBytes();
        }

        // A set message type adds a four-byte record. -1, the Builder default, leaves it out.
        int shid = (messageType == -1) ? 0 : 4; //短信类型

        // The 7 covers the two-byte length, the four-byte id and the crud byte, and each text
        // record adds 3 for its length and tag. For example, only a 2-byte title gives 7 + 3 + 2 =
        // 12 bytes.
        int contentSize = 7 + shid
                + (titlebyte == null ? 0 : 3 + titlebyte.length) + (contentByte == null ? 0 : 3 + contentByte.length)
                + (TextUtils.isEmpty(dateTime) ? 0 : 18) + (phonByte == null ? 0 : 3 + phonByte.length)
                ;

        cmdValue = new byte[contentSize];
        int readIndex = 0;
        // The length field counts everything after itself, so the 12-byte example above stores 10.
        byte[] lengthByte = ParseUtil.intToByteArray(contentSize - 2, 2);
        System.arraycopy(lengthByte, 0, cmdValue, readIndex, lengthByte.length);
        readIndex += lengthByte.length;

        //Id
        byte[] idByte = ParseUtil.intToByteArray(id, 4);
        System.arraycopy(idByte, 0, cmdValue, readIndex, idByte.length);
        readIndex += idByte.length;

        //Crud
        cmdValue[readIndex++] = crud;

        // 短信类型
        if (messageType != -1) {
            cmdValue[readIndex++] = 2;
            cmdValue[readIndex++] = 0;
            cmdValue[readIndex++] = 1;
            cmdValue[readIndex++] = messageType;
        }

        //短信标题
        if (titlebyte != null) {
            // The record length counts the payload plus one for the tag byte and is written before
            // the tag, so a 2-byte title stores 3.
            byte[] titleAtt = ParseUtil.intToByteArray(titlebyte.length + 1, 2);
            System.arraycopy(titleAtt, 0, cmdValue, readIndex, titleAtt.length);
            readIndex += titleAtt.length;

            cmdValue[readIndex++] = 2;
            System.arraycopy(titlebyte, 0, cmdValue, readIndex, titlebyte.length);
            readIndex = readIndex + titlebyte.length;
        }

        //短信内容
        if (contentByte != null) {
            byte[] contentAtt = ParseUtil.intToByteArray(contentByte.length + 1, 2);
            System.arraycopy(contentAtt, 0, cmdValue, readIndex, contentAtt.length);
            readIndex += contentAtt.length;

            cmdValue[readIndex++] = 3;
            System.arraycopy(contentByte, 0, cmdValue, readIndex, contentByte.length);
            readIndex = readIndex + contentByte.length;
        }

        //短信时间
        if (!TextUtils.isEmpty(dateTime)) {
            byte[] timBytes = dateTime.getBytes();
            byte[] contentAtt = ParseUtil.intToByteArray(timBytes.length + 1, 2);
            System.arraycopy(contentAtt, 0, cmdValue, readIndex, contentAtt.length);
            readIndex += contentAtt.length;

            // Tags run 2 to 5 for title, content, time and phone, and the records are always
            // written in that order.
            cmdValue[readIndex++] = 4;
            System.arraycopy(timBytes, 0, cmdValue, readIndex, timBytes.length);
            readIndex = readIndex + timBytes.length;
        }
        //短信电话
        if (phonByte != null) {
            byte[] contentAtt = ParseUtil.intToByteArray(phonByte.length + 1, 2);
            System.arraycopy(contentAtt, 0, cmdValue, readIndex, contentAtt.length);
            readIndex += contentAtt.length;

            cmdValue[readIndex++] = 5;
            System.arraycopy(phonByte, 0, cmdValue, readIndex, phonByte.length);
            readIndex = readIndex + phonByte.length;
        }

        return readIndex > 0 ? cmdValue : null;
    }

    public static class Builder {

        public int id;

        public byte crud;

        /**
         * -1, empty strings and null dateTime leave the matching record out of getBytes.
         * TextUtils.isEmpty treats a null string the same as an empty one.
         */
        public byte messageType = -1;

        public String title = "";

        public String content = "";

        public Date dateTime = null;

        public String phoneNumber = "";

        /**
         * id and crud are required because getBytes always writes them; everything else is
         * optional.
         */
        public Builder(int id, byte crud) {
            this.id = id;
            this.crud = crud;
        }

        public MessageBT build() {
            return new MessageBT(this);
        }

        public Builder messageType(byte messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder dateTime(Date dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }
    }
}
