/*
 * Wraps a single picture: the ImageUrl is held directly and its size and black-background flag are
 * edited through it, while the position and the context-assigned address go into an Image protobuf
 * builder. Binding must run before buildPbWidget so the address is present in the emitted Widget
 * message of type 2.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

public class Image extends WatchFaceWidget {
    /**
     * Position and address accumulate here and are only turned into a message in buildPbWidget.
     */
    private WFProto.Image.Builder dataBuilder = WFProto.Image.newBuilder();
    // 图片
    public ImageUrl image;

    public void setImage(ImageUrl image) {
        this.image = image;
    }

    public ImageUrl getImage() {
        return image;
    }

    /**
     * Writes straight into the held ImageUrl, so a NullPointerException follows if no image has
     * been set; the same holds for the other size and black-background accessors.
     */
    public void setImageUrlWidth(int width) {
        image.width = width;
    }

    public void setImageUrlHeight(int height) {
        image.height = height;
    }

    public int getImageUrlWidth() {
        return image.width;
    }

    public int getImageUrlHeight() {
        return image.height;
    }

    /**
     * Returns its argument unchanged rather than anything read back from the image.
     */
    public boolean setBlackBg(boolean blackBg) {
        image.setBlackBg(blackBg);
        return blackBg;
    }

    public WFProto.Image.Builder getDataBuilder() {
        return dataBuilder;
    }

    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX(offsetX);
        dataBuilder.setY(offsetY);
    }

    @Override
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
        super.bindCustomData(context);
        // The address comes from the context for the current image; changing the image after this
        // call does not update the stored address.
        int address = context.getAddress(getImage(), false, false);
        getDataBuilder().setAddress(address);
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        builder.setImage(getDataBuilder().build());
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 2;
    }
}
