/*
 * Closed set of four message-push protocol kinds, each a distinct int code inside an immutable
 * wrapper. Instances come only from the static factories, and each is-method tests for exactly one
 * kind.
 */
package cn.selnorex.messagepush;

public class MessagePushType {
    private static final int PUSH_TYPE_W04D = 1;
    private static final int PUSH_TYPE_OLD = 2;
    private static final int PUSH_TYPE_NEW = 3;
    private static final int PUSH_TYPE_PERFECT = 4;
    private int mPushType;

    public static MessagePushType ofPerfectSocial() {
        return new MessagePushType(PUSH_TYPE_PERFECT);
    }

    public static MessagePushType ofNew() {
        return new MessagePushType(PUSH_TYPE_NEW);
    }

    /**
     * @return 老机种
     */
    public static MessagePushType ofOld() {
        return new MessagePushType(PUSH_TYPE_OLD);
    }

    public static MessagePushType ofW04d() {
        return new MessagePushType(PUSH_TYPE_W04D);
    }

    /**
     * The private constructor limits the codes to the four constants, so exactly one is-method
     * returns true for any instance.
     */
    private MessagePushType(int pushType) {
        this.mPushType = pushType;
    }

    /**
     * Comparison is by stored code, not identity, so two separately built perfect types both
     * report isPerfect.
     */
    public boolean isPerfect() {
        return mPushType == PUSH_TYPE_PERFECT;
    }

    public boolean isNew() {
        return mPushType == PUSH_TYPE_NEW;
    }

    public boolean isOld() {
        return mPushType == PUSH_TYPE_OLD;
    }

    public boolean isW04d() {
        return mPushType == PUSH_TYPE_W04D;
    }
}
