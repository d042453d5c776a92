/*
 * Draws a line between two endpoints kept as plain ints. Only resetLocation copies those
 * endpoints, shifted by the offset, into the LineBar protobuf builder, which is then combined with
 * a line-attribute builder into a Widget of type 6.
 */
package cn.selnorex.watchface.pb.widget;

import com.selnorex.watchface.pb.WFProto;

public class LineBar extends WatchFaceWidget {

    /**
     * Raw endpoints before any offset; they reach the protobuf only through resetLocation.
     */
    private int x1;
    private int x2;
    private int y1;
    private int y2;

    private WFProto.LineBar.Builder dataBuilder = WFProto.LineBar.newBuilder();
    private WFProto.LineBar.Attr.Builder attrBuilder = WFProto.LineBar.Attr.newBuilder();

    /**
     * Defaults to a white line (255, 255, 255) with pen size 16.
     */
    public LineBar() {
        attrBuilder.setColor(WFProto.Color.newBuilder().setR(255).setG(255).setB(255).build());
        attrBuilder.setPenSize(16);
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public void setY2(int y2) {
        this.y2 = y2;
    }

    /**
     * Both endpoints are shifted by the same offset, for example x1 = 10, x2 = 50, offsetX = 5
     * gives 15 and 55; endpoints changed after this call are not reflected until it runs again,
     * and if it never runs the builder keeps its unset endpoints.
     */
    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX1(x1 + offsetX);
        dataBuilder.setY1(y1 + offsetY);

        dataBuilder.setX2(offsetX + x2);
        dataBuilder.setY2(offsetY + y2);
    }


    public WFProto.LineBar.Builder getDataBuilder() {
        return dataBuilder;
    }

    public WFProto.LineBar.Attr.Builder getAttrBuilder() {
        return attrBuilder;
    }


    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        builder.setLineBar(getDataBuilder().setAttr(getAttrBuilder()));
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 6;
    }
}
