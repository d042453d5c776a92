/*
 * Supplies a command's code, action and payload bytes for framing.
 */
package cn.selnorex.bluetooth.parse.base;

public interface LeafSendData {
    byte getCommandCode();
    byte getCommandAction();
    byte[] getSendData();
}
