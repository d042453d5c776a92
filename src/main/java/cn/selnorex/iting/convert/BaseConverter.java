package cn.selnorex.iting.convert;

/**
 * Maps a logical coordinate to a pixel position inside a view of given size.
 */
public interface BaseConverter {

    /**
     * 返回根据一定算法换算后的宽度坐标
     * @param location 坐标
     * @param width View的宽
     * @return 结果
     */
    public float getLocationX(float location, int width);

    /**
     * 返回根据一定算法换算后的高度坐标
     * @param location 坐标
     * @param height View的高
     * @return 结果
     */
    public float getLocationY(float location, int height);


}
