/*
 * Holds one band button's settings and encodes them as two 3-byte records, a function record and
 * an association record, both keyed by the button ID.
 */
package cn.selnorex.bluetooth.mode;

/**
 * @description: 自定义手环按钮
 */

public class CustomizeButtonBT
{
    public int buttonID;//按钮ID
    public int function;//功能
    public boolean isChecked;//是否关联
    
    /***
     * "按钮功能=2,[按钮ID],[功能], 按钮关联=2,[按钮ID],[是否关联] "
     */
    public byte[] getButtonArray()
    {
        byte[] btn = new byte[6];
        btn[0] = 0x02;
        btn[1] = (byte) buttonID;
        btn[2] = (byte) function;
        btn[3] = 0x02;
        btn[4] = (byte) buttonID;
        btn[5] = (byte) (isChecked ? 0xFF : 0x00);
        return btn;
    }
}
