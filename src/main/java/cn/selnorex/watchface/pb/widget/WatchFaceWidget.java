/*
 * Base for every watch-face widget. It defines the build sequence: bind context data, optionally
 * transform, then emit a protobuf Widget. Subclasses supply the message and type number and may
 * override the no-op hooks for binding, addresses and position. It also stores an x and y offset
 * for callers.
 */
package cn.selnorex.watchface.pb.widget;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.pb.WatchFaceDataBuildContext;
import cn.selnorex.watchface.pb.WidgetAdjust;

import com.selnorex.watchface.pb.WFProto;

public abstract class WatchFaceWidget {
    /**
     * Stored only through these accessors; the base class itself does not apply them.
     */
    private int offsetX;
    private int offsetY;

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    // Binds image addresses, applies the optional adjustment, then builds the protobuf widget
    public WFProto.Widget buildPbWidget(WatchFaceDataBuildContext context, WidgetAdjust adjust) throws PresenterException {
        // Binding runs before the adjustment, so the transform sees a widget that already holds
        // its addresses.
        bindCustomData(context);
        if (adjust != null) {
            adjust.transform(context, this);
        }
        return buildPbWidget();
    }

    public WFProto.Widget buildPbWidget(WatchFaceDataBuildContext context) throws PresenterException {
        return buildPbWidget(context, null);
    }

    public abstract WFProto.Widget buildPbWidget();

    public abstract int getWidgetType();

    /**
     * Default does nothing, for widgets that need no context data; overrides call super first.
     */
    public void bindCustomData(WatchFaceDataBuildContext context) throws PresenterException {
    }

    public void resetAddress(int address) {

    }

    /**
     * Default no-op, so a position change has no effect on widgets that do not override this.
     */
    public void resetLocation(int offsetX, int offsetY) {

    }
}
