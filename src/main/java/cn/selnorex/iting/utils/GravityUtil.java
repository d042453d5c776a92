/*
 * Returns true when srcFlag is positive and srcFlag & dstFlag is at least dstFlag, e.g. 0x31 with
 * 0x11.
 */
package cn.selnorex.iting.utils;

public class GravityUtil
{

    public static boolean hasGravityFlag(int srcFlag, int dstFlag)
    {
        return srcFlag > 0 && ((srcFlag & dstFlag) >= dstFlag);
    }
}
