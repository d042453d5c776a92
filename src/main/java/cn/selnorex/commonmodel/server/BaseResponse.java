package cn.selnorex.commonmodel.server;

/**
 * Common envelope of the module services' responses: seq, result code and message.
 */
public class BaseResponse {

    public String seq;
    /**
     * Filled directly by deserialization; an absent code stays 0.
     */
    public int code;
    public String msg;
}
