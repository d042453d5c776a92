/*
 * Describes a full-screen background as one image, whose address is looked up through the build
 * context during binding and stored in a Background protobuf builder, then wrapped in a Widget
 * message of type 1. It overrides resetAddress but not resetLocation, so a position change leaves
 * it untouched.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

/**
 * 背景
 */
public class Background extends WatchFaceWidget {
    private WFProto.Background.Builder dataBuilder = WFProto.Background.newBuilder();
    // 背景图片
    private ImageUrl image;

    public void setImage(ImageUrl image) {
        this.image = image;
    }

    public ImageUrl getImage() {
        return image;
    }

    public WFProto.Background.Builder getDataBuilder() {
        return dataBuilder;
    }

    /**
     * Overwrites whatever address bindCustomData stored, so a later call to this replaces the
     * context-assigned value.
     */
    @Override
    public void resetAddress(int address) {
        dataBuilder.setAddress(address);
    }

    @Override
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
        super.bindCustomData(context);
        // Both flags are passed as true here, while the other image widgets pass false; the image
        // must be set before binding, since it is handed to the context as is.
        int address = context.getAddress(getImage(), true, true);
        getDataBuilder().setAddress(address);
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        // The generated protobuf overload taking a Builder builds it at this point, so later
        // builder changes do not affect this Widget.
        builder.setBackground(getDataBuilder());
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 1;
    }
}
