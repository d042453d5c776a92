/*
 * Represents an image set by one stored ImageUrl plus two protobuf builders, one for position and
 * address and one for attributes. Binding resolves that single image to an address. Building
 * attaches the attribute builder to the data builder and emits a Widget of type 3.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

/**
 * 图集
 */
public class ImageSet extends WatchFaceWidget {
    private WFProto.ImageSet.Builder dataBuilder = WFProto.ImageSet.newBuilder();
    /**
     * Kept apart from the data builder and only attached at build time, so attributes can be
     * edited up to the last moment.
     */
    private WFProto.ImageSet.Attr.Builder attrBuilder = WFProto.ImageSet.Attr.newBuilder();
    private ImageUrl imageUrl;

    public WFProto.ImageSet.Builder getDataBuilder() {
        return dataBuilder;
    }

    public WFProto.ImageSet.Attr.Builder getAttrBuilder() {
        return attrBuilder;
    }

    public ImageUrl getImageUrl() {
        return imageUrl;
    }

    /**
     * The image stored here is the only one whose address is bound; if none is set, null is passed
     * to the context.
     */
    public void setFirstImage(ImageUrl imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX(offsetX);
        dataBuilder.setY(offsetY);
    }

    @Override
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
        super.bindCustomData(context);
        int address = context.getAddress(getImageUrl(), false, false);
        getDataBuilder().setAddress(address);
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        // setAttr stores the attribute builder into dataBuilder itself, so the data builder keeps
        // that attribute after this call.
        builder.setImageSet(getDataBuilder().setAttr(getAttrBuilder()));
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 3;
    }
}
