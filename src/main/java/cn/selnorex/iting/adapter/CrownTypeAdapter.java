/*
 * Fills item_crown_type rows with a crown name and icon through BaseRecyclerAdapter's bindView and
 * getLayoutRes hooks, marking an item selected when its press() is true. On devices not flagged as
 * X11, a long press on an unselected item starts a drag-and-drop whose clip carries the item's
 * list position as plain text.
 */
package cn.selnorex.iting.adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.CrownTypeBean;

import java.util.List;

public class CrownTypeAdapter extends BaseRecyclerAdapter<CrownTypeBean> {

    private String TAG = CrownTypeAdapter.class.getSimpleName();
    /**
     * These fields hold the views of whichever row was bound last; each bind overwrites them.
     */
    private TextView tvCrownType;
    private ImageView imgCrownType;
    private boolean isX11Device;

    public CrownTypeAdapter(Context context, List<CrownTypeBean> objects, boolean isX11Device) {
        super(context, objects);
        this.isX11Device=isX11Device;
    }

    @Override
    protected void bindView(View itemView, int position, CrownTypeBean object) {

        tvCrownType = itemView.findViewById(R.id.tv_crown_type);
        imgCrownType = itemView.findViewById(R.id.img_crown_type);

        tvCrownType.setText(object.getCrownNameId());
        imgCrownType.setSelected(object.press());
        imgCrownType.setImageResource(object.getIconId());
        // The flag is fixed at construction, so either every row gets the long-press handler or
        // none does.
        if (!isX11Device){
            itemView.setOnLongClickListener(v -> {
                // A pressed item still consumes the long press by returning true, but starts no
                // drag.
                if (!object.press()){
                    startDrag(v, position);
                }
                return true;
            });
        }
    }

    private void startDrag(View v, int position) {
        String file = "text/plain";
        ImageView imgCrown = (ImageView) v.findViewById(R.id.img_crown_type);
        imgCrown.setPressed(true);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgCrown);
        // The position travels as text, for example position 3 becomes "3" under the text/plain
        // type.
        ClipData.Item item = new ClipData.Item(String.valueOf(position));
        ClipData clipData = new ClipData(null, new String[]{file}, item);
        // API 24 and above use startDragAndDrop; older versions use startDrag with the same clip,
        // shadow and zero flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgCrown.startDragAndDrop(clipData, shadowBuilder, null, 0);
        } else {
            imgCrown.startDrag(clipData, shadowBuilder, null, 0);
        }
        // FLAG_IGNORE_GLOBAL_SETTING makes the long-press vibration play even when haptic feedback
        // is turned off system-wide.
        imgCrown.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    @Override
    protected int getLayoutRes(int itemType) {
        return R.layout.item_crown_type;
    }

}
