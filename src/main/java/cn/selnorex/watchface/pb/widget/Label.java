/*
 * Builds a text widget from a position builder and an attribute builder preset with default
 * styling, joining them into a Label message inside a Widget of type 4. No address is bound.
 */
package cn.selnorex.watchface.pb.widget;

import com.selnorex.watchface.pb.WFProto;

/**
 * 文字
 */
public class Label extends WatchFaceWidget {
    private WFProto.Label.Builder dataBuilder = WFProto.Label.newBuilder();
    private WFProto.Label.Attr.Builder attrBuilder = WFProto.Label.Attr.newBuilder();

    /**
     * Defaults are size 24, left alignment and white, with red, green and blue each at 255;
     * callers change them through getAttrBuilder.
     */
    public Label() {
        attrBuilder.setSize(24);
        attrBuilder.setAlign(WFProto.Label.Align.LEFT);
        attrBuilder.setColor(WFProto.Color.newBuilder().setR(255).setG(255).setB(255).build());
    }

    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX(offsetX);
        dataBuilder.setY(offsetY);
    }

    public WFProto.Label.Builder getDataBuilder() {
        return dataBuilder;
    }

    public WFProto.Label.Attr.Builder getAttrBuilder() {
        return attrBuilder;
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        // The attribute builder is attached to the data builder at this point, so attribute edits
        // made before this call are included.
        builder.setLabel(getDataBuilder().setAttr(getAttrBuilder()));
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 4;
    }
}
