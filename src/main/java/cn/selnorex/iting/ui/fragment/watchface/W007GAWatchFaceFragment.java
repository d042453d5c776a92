/*
 * Lets the user pick one of the W007GA's built-in watch faces from a two-column grid. Each face's
 * position in mSystemWatchs is the style index sent over Bluetooth and compared with the stored
 * background style. A tap checks the Bluetooth state, skips the face that is already current,
 * shows a loading dialog and sends the index 300 ms later. The device's current setting is read at
 * start and whenever the fragment becomes visible. Command callbacks close the dialog, refresh the
 * highlighted face and show a toast for the result of a set command.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchFaceAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.listener.OnOldRecyclerItemClickListener;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SpacesItemDecoration;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;

public class W007GAWatchFaceFragment extends AppBaseFragment
{
    private static final String TAG = "W007GAWatchFaceFragment";
    @Override public int getLayoutRes()
    {
        return R.layout.fragment_w007ga_watchface;
    }

    @BindView(R.id.rv_watch) RecyclerView mRvWatchFace;
    /**
     * Icon ids of the built-in faces; an id's index in this list is the style number used on the
     * device.
     */
    private List<Integer> mSystemWatchs;
    /**
     * Icon id of the highlighted face, or a non-positive value when no face is highlighted.
     */
    private int mCurrentSelectIconID;
    private WatchFaceAdapter mWatchFaceAdapter;

    @Override public void initData()
    {
        mSystemWatchs = AppUtils.getW007SystemWatchFaceInfoLists();
        mWatchFaceAdapter = new WatchFaceAdapter(getActivity(), mSystemWatchs,true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dimen_size_20), 2);
        mRvWatchFace.addItemDecoration(itemDecoration);
        mRvWatchFace.setLayoutManager(gridLayoutManager);
        mRvWatchFace.setAdapter(mWatchFaceAdapter);
        mWatchFaceAdapter.setOnRecyclerItemClickListener(new OnOldRecyclerItemClickListener()
        {
            @Override public void onItemClick(View view, final int iconID)
            {
                LogUtil.w(TAG, "点击的是 - > " + mSystemWatchs.indexOf(iconID));
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) { return; }

                // Tapping the face whose index already equals the stored style sends nothing; for
                // example, with a stored style of 2, tapping the third icon returns here.
                if (mSpCall.getBackgroundStyle() == mSystemWatchs.indexOf(iconID))
                {
                    return;
                }
                showLoadingDialog(false);
                // The loading dialog is shown at once, and the command is posted to the base
                // handler to run 300 ms later.
                mAppBaseHandler.postDelayed(new Runnable()
                {
                    @Override public void run()
                    {
                        sendWatchFace2Dev( mSystemWatchs.indexOf(iconID));
                    }
                }, 300);
            }
        });
        updateCurrentWatchFace();
        // When connected, the device's current setting is requested; the reply reaches
        // onBluetoothSuccess as GET_TIME_SURFACE_SETTING and refreshes the highlight.
        if (mBluetoothCall.isConnect())
        {
            mBluetoothCall.getTimeSurfaceSetting(this);
        }
    }

    @Override public void initView()
    {
        setTitle(R.string.watchface);
    }

    @Override public void clickView(View v)
    {

    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        if (!hidden)
        {
            if (mBluetoothCall.isConnect())
            {
                mBluetoothCall.getTimeSurfaceSetting(this);
            }
        }
    }

    private void updateCurrentWatchFace()
    {
        // A stored style past the end of the list becomes -1; for example, with four faces, style
        // 4 maps to -1 and style 2 maps to mSystemWatchs.get(2).
        int index =  (mSpCall.getBackgroundStyle() >= mSystemWatchs.size()) ? -1 : mSpCall.getBackgroundStyle();
        LogUtil.w(TAG, "当前的表盘样式： " + index);
        mCurrentSelectIconID = (index > -1) ? mSystemWatchs.get(index) : index;
        if (!AppUtils.hasBindDevice())
        {
            // With no bound device nothing is highlighted, whatever style is stored.
            mCurrentSelectIconID = -1;
        }
        mWatchFaceAdapter.setCurrentSelectIconID(mCurrentSelectIconID);
        mWatchFaceAdapter.notifyDataSetChanged();
    }

    private void sendWatchFace2Dev(int id)
    {
        // Only the sixth argument carries the chosen style index; every other argument is 255.
        mBluetoothCall.setTimeSurfaceSetting(this, 255, 255, 255, 255, 255, id, 255, 255);
    }


    @Override public void onBluetoothDisconnect(boolean isActiveDisconnect)
    {
        // Once the fragment is no longer active, the callback returns without touching the UI.
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
    }

    @Override
    public void onBluetoothSuccess(String address, Object[] args, PVBluetoothCallback.BluetoothCommandType commandType)
    {
        super.onBluetoothSuccess(address, args, commandType);
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
        // A successful set refreshes the highlight and shows a success toast; a successful get
        // only refreshes the highlight.
        if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING)
        {
            updateCurrentWatchFace();
            ViewUtils.showToastSuccess();
        }
        else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_TIME_SURFACE_SETTING)
        {
            updateCurrentWatchFace();
        }
    }

    @Override
    public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType commandType)
    {
        super.onBluetoothFail(address, commandType);
        if (!checkIsActivite())
        {
            return;
        }
        closeLoadingDialog();
        // Only a failed set command shows a failure toast; any other failure just closes the
        // dialog.
        if (commandType == PVBluetoothCallback.BluetoothCommandType.SET_TIME_SURFACE_SETTING)
        {
            ViewUtils.showToastFailed();
        }
    }
}
