/*
 * Fills and sizes the custom upgrade dialog view that ITINGApplication's Bugly upgrade listener
 * passes in when the dialog is created. The header image is set to two thirds of the screen width
 * at a fixed 720:354 ratio. The panel's rounded corners and the close button's offset are derived
 * from that same size, so the whole layout scales with the screen. Version, package size in
 * megabytes and publish time are written into text views through string resources.
 */
package cn.selnorex.iting;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.DeviceUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.UnitUtils;

import com.tencent.bugly.beta.UpgradeInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BuglyUtil {
    public static void updateUpGradeDialog(View uiView, UpgradeInfo upgradeInfo) {
        ImageView ivHeader = uiView.findViewById(R.id.iv_update_head);
        int width = 2 * (DeviceUtils.getScreenWidth()) / 3;
        // Keeps the 720:354 ratio; a 1080px screen gives width 720 and height 354, and a 1440px
        // screen gives 960 and 472.
        int height = 354 * width / 720;

        RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(width, height);
        ivHeader.setLayoutParams(ivParams);

        LinearLayout llUpdate = uiView.findViewById(R.id.ll_update_info);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Radii come in x/y pairs from top-left clockwise, so the top corners stay square and the
        // bottom corners round by 4% of the width, 28.8px at width 720.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0,
                width * 0.04f, width * 0.04f, width * 0.04f, width * 0.04f});
        gradientDrawable.setColor(ContextCompat.getColor(ITINGApplication.getPowerContext().getContext(), R.color.colorUpdateDialogBg));
        llUpdate.setBackground(gradientDrawable);

        Button btnClose = uiView.findViewById(R.id.btn_close);
        RelativeLayout.LayoutParams btnCloseParams = (RelativeLayout.LayoutParams) btnClose.getLayoutParams();
        // A negative right margin of 8dp pushes the close button past the panel's right edge.
        btnCloseParams.rightMargin = -PixeUtils.dip2px(ITINGApplication.getPowerContext().getContext(), 8);
        int ctr = 74;
        // Multiplying before dividing keeps integer precision: at height 472, 74*472/354 gives 98,
        // then 8dp is subtracted; dividing first would truncate 472/354 to 1 and give 74.
        btnCloseParams.topMargin = ctr * height / 354 - PixeUtils.dip2px(ITINGApplication.getPowerContext().getContext(), 8);
        btnClose.setLayoutParams(btnCloseParams);

        TextView tvVersion = uiView.findViewById(R.id.tv_version);
        tvVersion.setText(AppUtils.updateText(ITINGApplication.getPowerContext().getContext(), R.string.upgrade_version, upgradeInfo.versionName));

        TextView tvSize = uiView.findViewById(R.id.tv_pkg_size);
        int treeSize = 1024;
        // Converts bytes to megabytes with float division, so 15728640 bytes becomes 15.0 before
        // formatting.
        String pkgSize = UnitUtils.getValueWithOnePoint(upgradeInfo.fileSize * 1.0f / (treeSize * treeSize)) + "M";
        tvSize.setText(AppUtils.updateText(ITINGApplication.getPowerContext().getContext(), R.string.package_size, pkgSize));


        TextView tvUpdateTime = uiView.findViewById(R.id.tv_update_time);
        // Uses the device's default locale and time zone.
        String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(upgradeInfo.publishTime);
        tvUpdateTime.setText(AppUtils.updateText(ITINGApplication.getPowerContext().getContext(), R.string.upgrade_time, timeStr));


    }
}
