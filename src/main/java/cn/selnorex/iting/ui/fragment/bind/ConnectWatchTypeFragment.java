/*
 * Shows a vertical list built from every entry in Configs.ALL_WATCH_TYPE_INFOS and sends a tapped
 * type on to the next pairing screen. initView creates the adapter, so initEvent, which registers
 * this fragment as the adapter's click listener, relies on initView having run first. A tap first
 * checks policy 15: if it is not yet agreed and LanguageUtil reports an English country, the
 * policy screen opens instead. An EventBus message of type 10 carrying 15 stores that agreement,
 * so the next tap goes through.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.WatchTypeAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.WatchTypeInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.ui.activity.ConnectQRCodeTipActivity;
import cn.selnorex.iting.ui.activity.ConnectWristBandPairTipActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 连接手表类型页面
 */

public class ConnectWatchTypeFragment extends AppBaseFragment implements OnRecyclerItemClickListener<WatchTypeInfo>{

    /**
     * Assigned by ConnectWatchTypeFragment_ViewBinding from R.id.rv_watch_type and set back to
     * null when the binding is unbound.
     */
    @BindView(R.id.rv_watch_type)
    RecyclerView mRvWatchType;

    private WatchTypeAdapter mAdapter;
    final String TAG = "ConnectWatchTypeFragment";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_connect_watch_type;
    }

    @Override
    public void initView() {

        setTitle(R.string.binding, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvWatchType.setLayoutManager(linearLayoutManager);

        // Arrays.asList gives a fixed-size list backed by the shared array rather than a copy of
        // it.
        mAdapter = new WatchTypeAdapter(getActivity(), Arrays.asList(Configs.ALL_WATCH_TYPE_INFOS));
        mRvWatchType.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        // Needs mAdapter from initView; if it is still null here, this call throws
        // NullPointerException.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void clickView(View view) {

    }

    @Override
    public void onItemClickListener(View view, int position, WatchTypeInfo value) {
        // The policy screen opens only when both conditions hold. Outside an English country, or
        // once policy 15 is stored as agreed, the tap goes straight to the type switch.
        if (!SharedPreferenceService.getPolicyAgree(15) && LanguageUtil.isEnglishCountry()) {
            PolicyActivity.start(getContext(), 15);
        }else {
            Intent intent = new Intent();
            // The receiving screen reads the chosen type from the watch_type extra.
            intent.putExtra("watch_type", value.getType());
            // Types 0 and 1 both open the QR code tip screen and type 3 opens the wristband pair
            // tip screen. Type 2 only logs, and any other value starts no screen.
            switch (value.getType()) {
                case 0://混合手表
                    LogUtil.i(TAG,"混合手表");
                    intent.setClass(getActivity(), ConnectQRCodeTipActivity.class);
                    ActivityUtils.startActivity(getActivity(), intent);
                    break;
                case 1://智能手表
                      LogUtil.i(TAG,"智能手表");
                      intent.setClass(getActivity(), ConnectQRCodeTipActivity.class);
                      ActivityUtils.startActivity(getActivity(), intent);
                    break;
                case 2://智能手环
                      LogUtil.i(TAG,"智能手环");
                    break;
                case 3:
                    LogUtil.i(TAG,"机芯手表");
                    intent.setClass(getActivity(), ConnectWristBandPairTipActivity.class);
                    ActivityUtils.startActivity(getActivity(), intent);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackPressed() {
        // Back ends the whole app process instead of returning to a previous screen.
        AppUtils.killProcess();
    }

   /**
    * Delivered on the main thread. Null messages are dropped, and so are messages that arrive
    * while checkIsActivite reports the fragment inactive, so an agreement sent at that time is not
    * stored.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg eventBusMsg) {
        if (eventBusMsg == null) {
            return;
        }
        if (!checkIsActivite()) {
            return;
        }

        if (eventBusMsg.getMsgType() == 10) {
            // The cast expects type-10 messages to carry an Integer. Any other payload throws
            // ClassCastException, and a null payload throws NullPointerException on unboxing.
            int action = (int)eventBusMsg.getObject();
            if (action == 15) {
                SharedPreferenceService.setPolicyAgree(15, true);
            }
        }
    }
}
