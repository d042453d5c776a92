/*
 * Keeps a protobuf builder for an arc bar, writes a layout position into its x and y, and wraps
 * the built ArcBar in a Widget message reported as widget type 5; no image address is bound for
 * it.
 */
package cn.selnorex.watchface.pb.widget;

import com.selnorex.watchface.pb.WFProto;

public class ArcBar extends WatchFaceWidget {

    private WFProto.ArcBar.Builder dataBuilder = WFProto.ArcBar.newBuilder();

    public WFProto.ArcBar.Builder getDataBuilder() {
        return dataBuilder;
    }

    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX(offsetX);
        dataBuilder.setY(offsetY);
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        builder.setArcBar(getDataBuilder().build());
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 5;
    }
}
