/*
 * Converts lengths and positions between watch-face units and on-screen pixels by plain proportion
 * on each axis, using int arithmetic that truncates toward zero.
 */
package cn.selnorex.iting.ui.fragment.watchface.custom;

public class WatchFaceSizeConverter
{
    private int mWatchFaceWidth;
    private int mWatchFaceHeight;

    public WatchFaceSizeConverter(int watchFaceWidth, int watchFaceHeight)
    {
        mWatchFaceWidth = watchFaceWidth;
        mWatchFaceHeight = watchFaceHeight;
    }

    public int getWidthForUI(int uiWidth, int watchFaceWidth)
    {
        // Multiplying before dividing keeps precision; a watch-face width of zero throws
        // ArithmeticException.
        return uiWidth * watchFaceWidth / mWatchFaceWidth;
    }

    public int getHeightForUI(int uiHeight, int watchFaceHeight)
    {
        return uiHeight * watchFaceHeight / mWatchFaceHeight;
    }

    public int getLocationXForWatchFace(int uiWidth, int uiLocationX)
    {
        return uiLocationX * mWatchFaceWidth / uiWidth;
    }

    public int getLocationYForWatchFace(int uiHeight, int uiLocationY)
    {
        return uiLocationY * mWatchFaceHeight / uiHeight;
    }

}
