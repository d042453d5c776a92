/*
 * Holds one quick-reply exchange with the watch, built by one of two constructors: one for a reply
 * request and one for reply content. Fields the chosen constructor doesn't set keep Java defaults,
 * so some getters can return null or 0.
 */
package cn.selnorex.presenter.mode;

/**
 * 手表发来的快捷回复请求
 * type：0 短信回复，1 社交回复，2 旧协议短信回复
 */
public class ReplyCallBackMode {
    private int type;
    /**
     * 短信回复时为联系人名字或号码，社交回复时为内容的 CRC
     */
    private Object nameOrNumberOrCRC;
    /**
     * 手表的语言编号
     */
    private int language;
    /**
     * 固定回复语的编号
     */
    private byte command;
    /**
     * 自定义回复内容的 CRC16
     */
    private int crc;
    /**
     * 表情内容
     */
    private String face;
    private String content;
    private int index;

    /**
     * 手表请求回复：contentCrcOrName 为名字/号码，status 为语言编号，language 为固定回复语编号，
     * index 为自定义内容的 CRC，content 为表情内容
     */
    public ReplyCallBackMode(int type, String contentCrcOrName, int status, byte language, int index, Object content) {
        this.type = type;
        // Types 0 and 2 keep the name or number string. Any other type stores index boxed as an
        // Integer, so callers must check getType before casting. For example, type 1 with index
        // 4660 yields Integer 4660.
        this.nameOrNumberOrCRC = (type == 0 || type == 2) ? contentCrcOrName : Integer.valueOf(index);
        this.language = status;
        this.command = language;
        this.crc = index;
        // A null or non-String content becomes an empty face string.
        this.face = content instanceof String ? (String) content : "";
        // Unlike nameOrNumberOrCRC, this keeps the string for every type.
        this.content = contentCrcOrName;
        this.index = index;
    }

    /**
     * 手表发来回复内容：status 为类型，index 为自定义回复的序号
     */
    public ReplyCallBackMode(int status, int index, String content) {
        // Leaves nameOrNumberOrCRC and face null, and language, command and crc at 0.
        this.type = status;
        this.index = index;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public Object getNameOrNumberOrCRC() {
        return nameOrNumberOrCRC;
    }

    public int getLanguage() {
        return language;
    }

    public byte getCommand() {
        return command;
    }

    public int getCrc() {
        return crc;
    }

    public String getFace() {
        return face;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }
}
