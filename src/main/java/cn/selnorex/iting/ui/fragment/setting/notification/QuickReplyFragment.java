/*
 * initData creates the repository; initView adds a save action and asks the watch for its replies.
 * showReplies then copies them into the five fields and into mReplies. On save, each trimmed field
 * is compared with its entry in mReplies, and the changed ones are sent as one batch. The list the
 * watch returns refills the screen. Saving relies on an earlier successful load, since mReplies is
 * the baseline for every comparison.
 */
package cn.selnorex.iting.ui.fragment.setting.notification;

import android.view.View;

import butterknife.BindView;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.EditTextWithDelView;
import cn.selnorex.commonmodel.model.ReplyContentMode;
import cn.selnorex.presenter.repository.QuickReplyRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复: the five reply texts the watch offers for SMS. They are read from the watch; on save,
 * each field becomes an add, update or delete of the reply it shows.
 */
public class QuickReplyFragment extends AppBaseFragment {

    @BindView(R.id.edit_reply_first)
    EditTextWithDelView quickReplyFirst;
    @BindView(R.id.edit_reply_second)
    EditTextWithDelView quickReplySecond;
    @BindView(R.id.edit_reply_third)
    EditTextWithDelView quickReplyThird;
    @BindView(R.id.edit_reply_fourth)
    EditTextWithDelView quickReplyFourth;
    @BindView(R.id.edit_reply_five)
    EditTextWithDelView quickReplyFive;

    /**
     * Built in initData; loadReplies in initView uses it, so initData has to run first.
     */
    private QuickReplyRepository mRepository;
    /**
     * The replies as last read, one per field (a field without one has a reply without CRC).
     */
    private final List<ReplyContentMode> mReplies = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_quick_reply;
    }

    @Override
    public void initData() {
        mRepository = new QuickReplyRepository(ITINGApplication.getPowerContext());
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.sms_quick_reply);
        setRightText(R.string.save);
        loadReplies();
    }

    @Override
    public void initEvent() {
        // The save text is looked up in the fragment's root view; clickView recognises it only by
        // the tv_right id.
        setOnclickListener(getView().findViewById(R.id.tv_right));
    }

    @Override
    public void clickView(View v) {
        if (v.getId() == R.id.tv_right) {
            saveReplies();
        }
    }

    /**
     * The array order maps watch reply i to field i; showReplies and saveReplies both depend on
     * that order staying the same.
     */
    private EditTextWithDelView[] getFields() {
        return new EditTextWithDelView[]{quickReplyFirst, quickReplySecond, quickReplyThird, quickReplyFourth, quickReplyFive};
    }

    private void loadReplies() {
        // Without Bluetooth nothing loads: the fields and mReplies stay empty, so a later save
        // treats every filled field as new text.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        mRepository.getQuickReplyContent(new BaseDataListener<List<ReplyContentMode>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(false);
            }

            @Override
            public void onNext(List<ReplyContentMode> replyContentModes) {
                super.onNext(replyContentModes);
                closeLoadingDialog();
                showReplies(replyContentModes);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadingDialog();
                ViewUtils.showToastFailed();
            }
        });
    }

    /**
     * Fills the fields in order; replies beyond the fifth are not shown.
     */
    private void showReplies(List<ReplyContentMode> replyContentModes) {
        mReplies.clear();
        EditTextWithDelView[] fields = getFields();
        for (int i = 0; i < fields.length; i++) {
            // Example: three replies from the watch fill fields 1 to 3, and fields 4 and 5 get
            // empty placeholders, so mReplies holds five entries after each load.
            ReplyContentMode mode = i < replyContentModes.size() ? replyContentModes.get(i) : new ReplyContentMode("");
            mReplies.add(mode);
            fields[i].setText(mode.content);
        }
    }

    private void saveReplies() {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        EditTextWithDelView[] fields = getFields();
        List<ReplyContentMode> changes = new ArrayList<>();
        for (int i = 0; i < fields.length; i++) {
            // The size check covers a save with no load behind it, when mReplies is still empty.
            ReplyContentMode old = i < mReplies.size() ? mReplies.get(i) : new ReplyContentMode("");
            // Text is trimmed, so "  Busy " matches a stored "Busy" and is not sent.
            String content = fields[i].getText() == null ? "" : fields[i].getText().toString().trim();
            // Unchanged fields are skipped; a null stored content counts as empty.
            if (content.equals(old.content == null ? "" : old.content)) {
                continue;
            }
            ReplyContentMode mode = new ReplyContentMode(content);
            // The old CRC ties the change to the reply it replaces. "OK" edited to "Okay" goes
            // with OK's CRC, and text typed into a placeholder goes without one. A cleared field
            // goes as empty text with the old CRC.
            mode.setCrc(old.getCrc());
            changes.add(mode);
        }
        // Nothing changed, so the screen closes without contacting the watch.
        if (changes.isEmpty()) {
            finishActivity();
            return;
        }
        mRepository.saveQuickReplyContent(changes, new BaseDataListener<List<ReplyContentMode>>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(false);
            }

            @Override
            public void onNext(List<ReplyContentMode> replyContentModes) {
                super.onNext(replyContentModes);
                closeLoadingDialog();
                // The returned list becomes the new baseline, so a second save compares against
                // what the watch now holds, with its current CRCs.
                showReplies(replyContentModes);
                showSuccessToast();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadingDialog();
                // On failure the fields keep the edits and mReplies keeps its old entries, so
                // saving again resends the same changes.
                ViewUtils.showToastFailed();
            }
        });
    }

    @Override
    protected void onBackPressed() {
        // Unsaved edits are dropped on back.
        finishActivity();
    }
}
