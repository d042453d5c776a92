/*
 * Static helpers for watch faces. One-time setup picks a device-specific resource checker and
 * loads the bundled face configuration. Icon loading turns an ImageUrl into a resource id or a
 * file, asset or network URI for a Fresco SimpleDraweeView. Network paths are resolved against
 * FACE_HOST, which the online presenter also passes when downloading.
 */
package cn.selnorex.iting.mvp.watchface;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.iting.mvp.watchface.data.L42pWatchFaceDeviceSource;
import cn.selnorex.iting.mvp.watchface.data.T51WatchFaceDeviceSource;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.watchface.WatchFaceLocalConfig;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.xml.XmlParseContext;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class WatchFaceSource {

    /**
     * 表盘商店文件的服务器（设置 selnorex.watchface.host 可指向别处）
     */
    public static final String FACE_HOST = System.getProperty("selnorex.watchface.host", "https://api.vendor.example/");

    /**
     * 加载默认在库存储表盘配置，依据不同平台加在不同配置
     *
     * @param context               context
     * @param watchFaceManager      {@link WatchFaceManager}
     * @param connectionDeviceType  设备类型
     */
    public static void initSystemWatchFaceStore(Context context, WatchFaceManager watchFaceManager, String connectionDeviceType) throws PresenterException {
        // The device check runs twice, once for the checker and once for the config path. 42PP
        // devices use the fixed "watchface/l42pp" config; otherwise connectionDeviceType names it.
        watchFaceManager.setResourceCheckListener(WatchDeviceFactory.CurrentDeviceType.is42PP()
                ? new L42pWatchFaceDeviceSource()
                : new T51WatchFaceDeviceSource());

        XmlParseContext xmlParseContext = new XmlParseContext(context);
        WatchFaceLocalConfig watchFaceLocalConfig = new WatchFaceLocalConfig(xmlParseContext);
        watchFaceLocalConfig.initWatchFaceConfig(watchFaceManager, WatchDeviceFactory.CurrentDeviceType.is42PP()
                ? "watchface/l42pp" : connectionDeviceType);
    }

    private static String adjustFileUrl(String imageUrl) {
        if (!imageUrl.startsWith("file://")) {
            imageUrl = "file://" + imageUrl;
        }
        return imageUrl;
    }

    private static String adjustAssetsUrl(String imageUrl) {
        return "asset://assets/" + imageUrl;
    }

    public static String adjustNetworkUrl(String imageUrl) {
        return FACE_HOST + imageUrl;
    }

    public static void loadWatchFaceIcon(SimpleDraweeView draweeView, ImageUrl imgUrl) {

        // The checks are separate ifs, not else-if. An empty url string skips the file, asset and
        // network branches, leaving the view's image unchanged.
        if (imgUrl.isFromResId()) {
            int id = imgUrl.getResId();
            draweeView.setActualImageResource(id);
        }

        if (imgUrl.isFromFile() && !TextUtils.isEmpty(imgUrl.getImageUrl())) {
            String path = adjustFileUrl(imgUrl.getImageUrl());
            draweeView.setImageURI(path);
        }

        if (imgUrl.isFromAsset() && !TextUtils.isEmpty(imgUrl.getImageUrl())) {
            String asset = adjustAssetsUrl(imgUrl.getImageUrl());
            draweeView.setImageURI(asset);
        }

        if (imgUrl.isFromNetWork() && !TextUtils.isEmpty(imgUrl.getImageUrl())) {
            String network = adjustNetworkUrl(imgUrl.getImageUrl());
            draweeView.setImageURI(network);
        }
    }

    public static void loadWatchFaceIcon(SimpleDraweeView draweeView, ImageUrl imgUrl, boolean isCornerCircle) {
        loadWatchFaceIcon(draweeView, imgUrl);

        // When the flag is set, the hierarchy gets zero-radius, non-circular params, replacing any
        // rounding it had. When the flag is false, the hierarchy is left as it is.
        if (isCornerCircle) {
            // Square corners with zero radius
            RoundingParams params = RoundingParams.fromCornersRadius(0);

            // Configure the rounding params
            params.setRoundAsCircle(false);
            draweeView.getHierarchy().setRoundingParams(params);
        }
    }
}
