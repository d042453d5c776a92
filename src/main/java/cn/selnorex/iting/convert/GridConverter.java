/*
 * Spaces grid indices evenly inside the padding: index i of n columns or rows sits at (i+1)/(n+1),
 * so 3 columns give 0.25, 0.5 and 0.75, never touching an edge.
 */
package cn.selnorex.iting.convert;

public class GridConverter extends PaddingConverter {

    private int mRowCount;
    private int mColumnCount;

    public GridConverter(int rowCount, int columnCount) {
        mRowCount = rowCount;
        mColumnCount = columnCount;
    }

    @Override
    public float getPercentX(float location) {
        return (location + 1) / (mColumnCount + 1);
    }

    @Override
    public float getPercentY(float location) {
        return (location + 1) / (mRowCount + 1);
    }

}
