/*
 * Fits a widget into its component before it is added. The widget's offset is moved by the
 * component location, and the component's custom image, if any, is stored in the build context and
 * linked to the widget by address. The context is then flagged as using a custom image.
 */
package cn.selnorex.watchface.pb;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.pb.widget.WatchFaceWidget;
import cn.selnorex.watchface.viewmode.ImageUrl;

/**
 * <p/>
 * Widget转换
 * 在添加widget前，对不同样式的表盘进行调整
 */
public class WidgetAdjust {
    private WatchFaceComponentMode componentMode;

    public WidgetAdjust(WatchFaceComponentMode componentMode) {
        this.componentMode = componentMode;
    }

    /**
     * Absolute position is component location plus widget offset. A component at (100, 50) with a
     * widget offset of (10, 20) puts the widget at (110, 70).
     */
    private int getRealLocationX(int wgLocationX) {
        return componentMode.getLocationX() + wgLocationX;
    }

    private int getRealLocationY(int wgLocationY) {
        return componentMode.getLocationY() + wgLocationY;
    }

    public void transform(WatchFaceDataBuildContext buildContext, WatchFaceWidget wfWidget) throws PresenterException {
        //1、调整表盘控件位置数据
        int x = getRealLocationX(wfWidget.getOffsetX());
        int y = getRealLocationY(wfWidget.getOffsetY());
        wfWidget.resetLocation(x, y);
        //2、无自定义图片则无需处理
        ImageUrl customImage = componentMode.getCustomImage();
        if (null != customImage) {
            buildContext.setHasCustomImage(true);
            //3、添加自定义图片数据，控件类型为1时缩放为表盘大小
            int address = buildContext.getAddress(customImage, true, wfWidget.getWidgetType() == 1);
            wfWidget.resetAddress(address);
        }
        //4、img 变量置空
        componentMode.setCustomImage(null);
    }
}
