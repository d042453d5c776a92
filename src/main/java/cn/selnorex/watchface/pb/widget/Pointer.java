/*
 * Holds an ordered list of images for a pointer. Binding converts each image into an address
 * appended to the Pointer protobuf builder, and building wraps that builder in a Widget of type 7,
 * with position written separately by resetLocation.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Pointer extends WatchFaceWidget {
    private WFProto.Pointer.Builder dataBuilder = WFProto.Pointer.newBuilder();
    private List<ImageUrl> imageArray = new ArrayList<>();

    public WFProto.Pointer.Builder getDataBuilder() {
        return dataBuilder;
    }

    public List<ImageUrl> getImageArray() {
        return imageArray;
    }

    @Override
    public void resetLocation(int offsetX, int offsetY) {
        dataBuilder.setX(offsetX);
        dataBuilder.setY(offsetY);
    }

    /**
     * Appends the given images in argument order; with no arguments the list is unchanged.
     */
    public void addImageUrl(ImageUrl... imageUrls) {
        imageArray.addAll(Arrays.asList(imageUrls));
    }

    @Override
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
        super.bindCustomData(context);
        // Addresses are appended in list order, and since the builder is not cleared, each further
        // bindCustomData call appends the whole list again.
        for (ImageUrl imageUrl : getImageArray()) {
            getDataBuilder().addAddress(context.getAddress(imageUrl, false, false));
        }
    }

    @Override
    public WFProto.Widget buildPbWidget() {
        WFProto.Widget.Builder builder = WFProto.Widget.newBuilder();
        builder.setPointer(getDataBuilder());
        return builder.build();
    }

    @Override
    public int getWidgetType() {
        return 7;
    }
}
