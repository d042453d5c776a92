/*
 * Collects images into a list whose addresses are appended to a Pointer protobuf builder during
 * binding. The result is the same Pointer message shape as the Pointer widget, reported as widget
 * type 8 instead of 7.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.viewmode.ImageUrl;

import com.selnorex.watchface.pb.WFProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Polygon extends WatchFaceWidget {
    /**
     * The same message type as the Pointer widget uses.
     */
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

    public void addImageUrl(ImageUrl... imageUrls) {
        imageArray.addAll(Arrays.asList(imageUrls));
    }

    @Override
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
        super.bindCustomData(context);
        // The builder is never cleared, so repeated binding appends every address again, in list
        // order.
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
        return 8;
    }
}
