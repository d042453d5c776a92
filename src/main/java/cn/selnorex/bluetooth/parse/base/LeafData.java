/*
 * Pairs the outgoing command with the parser for its reply, so CommonDataLeaf can send one and
 * later decode the response with the other.
 */
package cn.selnorex.bluetooth.parse.base;

public class LeafData {

    private LeafSendData mSendData;
    private LeafDataParser mLeafParser;

    public LeafData(LeafSendData sendData, LeafDataParser parser){
        mSendData = sendData;
        mLeafParser = parser;
    }

    public LeafSendData getSendData() {
        return mSendData;
    }

    public LeafDataParser getDataParser() {
        return mLeafParser;
    }
}
