package cn.selnorex.commonmodel.server;

/**
 * Common head of every request body the module services post.
 */
public class BaseRequest {

    // 操作流水号
    public String seq;
    // 客户类型
    public String clientType;

    /**
     * The sequence number is the current time in milliseconds.
     */
    public BaseRequest() {
        // Two requests built in the same millisecond get the same seq.
        seq = String.valueOf(System.currentTimeMillis());
        clientType = "android";
    }
}
