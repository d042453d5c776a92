/*
 * Reads and writes the quick-reply list kept in the Bluetooth store, and turns reply requests from
 * a device into SMS payloads. Each public method wraps its work in a one-item RxJava Observable
 * and passes it to the inherited subscribe with a listener, so the store and preference work runs
 * inside the stream. A save applies the edits and then re-runs the same read pipeline. sendReply
 * and sendReplyContent share lastSMSNumber: a type-2 reply, or a type-0 reply with no body, stores
 * a contact number that a later type-0 sendReplyContent uses to build the SMS. Failures are
 * reported back through the store and then thrown as PresenterException to the listener.
 */
package cn.selnorex.presenter.repository;

import android.text.TextUtils;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.mode.Customize;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonmodel.model.ReplyContentMode;
import cn.selnorex.presenter.LePowerContext;
import cn.selnorex.presenter.LemovtRepository;
import cn.selnorex.presenter.helper.QuickReplyPresenterHelper;
import cn.selnorex.presenter.mode.ReplyCallBackMode;
import cn.selnorex.presenter.mode.SMSMode;
import cn.selnorex.presenter.util.CRCUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.SMSReplyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyRepository extends LemovtRepository {
    private String TAG = QuickReplyRepository.class.getSimpleName();

    /**
     * Set to the CRC carried by a reply of non-zero type that resolved to no body; it is assigned
     * only in getSMSBody.
     */
    private int crcValueKey;
    /**
     * Starts empty, so a type-0 sendReplyContent fails with a -34 response until a number has been
     * resolved from a contact name.
     */
    private String lastSMSNumber = "";


    public QuickReplyRepository(LePowerContext lePowerContext) {
        super(lePowerContext);
    }

    // =============================================================================================
    // 快捷回复内容获取
    // =============================================================================================

    public void getQuickReplyContent(BaseDataListener<List<ReplyContentMode>> baseDataListener) {
        subscribe(replyContentListObservable(), baseDataListener);
    }

    private Observable<List<ReplyContentMode>> replyContentListObservable() {
        // The dummy item only triggers the map, so the store reads run when the stream is
        // subscribed rather than when the Observable is built. A null or zero CRC count means
        // nothing is saved and gives an empty list without querying the store.
        return Observable.just(new Object())
                .map((obj) -> {
                    Integer crcCount = getBluetoothStore().getCustomizeCountCRC();
                    if (crcCount == null || crcCount == 0) return new ArrayList<>();
                    else {
                        List<Customize> customizes = getBluetoothStore().getCustomizeReplyContent(crcCount);
                        List<ReplyContentMode> modes = new ArrayList<>();
                        // Each entry keeps its CRC, which is what lets saveQuickReplyContent tell
                        // existing entries from new ones.
                        for (Customize customize : customizes) {
                            ReplyContentMode mode = new ReplyContentMode(customize.content);
                            mode.setCrc(customize.crc);
                            modes.add(mode);
                        }
                        return modes;
                    }
                });
    }

    // =============================================================================================
    // 快捷回复内容保存
    // =============================================================================================

    public void saveQuickReplyContent(List<ReplyContentMode> keySet, BaseDataListener<List<ReplyContentMode>> baseDataListener) {
        // Each edit is applied by CRC and content: with a CRC and text it is updated, with a CRC
        // and no text it is deleted, and with no CRC and text it is added. An entry with neither
        // is skipped. For example, {crc=7, ""} deletes entry 7, and {no crc, "OK"} adds "OK".
        Observable<List<ReplyContentMode>> baseObservable = Observable.just(keySet)
                .map((modes) -> {
                    for (ReplyContentMode mode : modes) {
                        if (mode.hasCRC()) {
                            if (mode.hasContent()) getBluetoothStore().updateReplyContent(mode);
                            else getBluetoothStore().deleteReplyContent(mode);
                        } else {
                            if (mode.hasContent()) getBluetoothStore().addReplyContent(mode);
                        }
                    }

                    // This placeholder only feeds flatMap. The listener then receives the list
                    // re-read from the store after the edits, not the list that was passed in.
                    return new Object();
                })
                .flatMap(new Function<Object, ObservableSource<List<ReplyContentMode>>>() {
                    @Override
                    public ObservableSource<List<ReplyContentMode>> apply(Object o) throws Exception {
                        return replyContentListObservable();
                    }
                });
        subscribe(baseObservable, baseDataListener);
    }

    // =============================================================================================
    // 快捷回复短信社交回复(保持短信回复对比逻辑)
    // =============================================================================================

    public void sendReply(int Type, String contentCrcOrName, int status, byte language, int index,
                          Object content, BaseDataListener<SMSMode> callBackListener) {
        // A request of type 2 is looked up by language code in getOldSMSBody. Every other type
        // goes to getSMSBody, which also matches saved custom replies by CRC.
        Observable<SMSMode> observable = Observable.just(new ReplyCallBackMode(Type, contentCrcOrName, status, language, index, content))
                .map(new Function<ReplyCallBackMode, SMSMode>() {
                    @Override
                    public SMSMode apply(ReplyCallBackMode replyCallBackMode) throws Exception {
                        if (replyCallBackMode.getType() == 2) {
                            return getOldSMSBody(replyCallBackMode);
                        } else {
                            return getSMSBody(replyCallBackMode);
                        }
                    }
                });

        subscribe(observable, callBackListener);
    }

    // =============================================================================================
    // 快捷回复社交回复内容，短信回复内容，保存自定义短信回复(保持短信回复对比逻辑)
    // =============================================================================================

    public void sendReplyContent(int status, int index, String content, BaseDataListener<SMSMode> callBackListener) {
        Observable<SMSMode> observable = Observable.just(new ReplyCallBackMode(status, index, content))
                .map(new Function<ReplyCallBackMode, SMSMode>() {
                    @Override
                    public SMSMode apply(ReplyCallBackMode replyModel) throws Exception {
                        // Type 0 sends the given text to the number remembered in lastSMSNumber.
                        // Any other type stores the text under "customize_reply" plus the index,
                        // the same keys that getSMSBody scans for slots 1 to 10, and returns an
                        // empty SMS.
                        boolean isTure = replyModel.getType() == 0;
                        if (isTure) {
                            if (!TextUtils.isEmpty(lastSMSNumber)) {
                                return new SMSMode(lastSMSNumber, replyModel.getContent());
                            } else {
                                // The device is told the send failed before the exception reaches
                                // the listener.
                                getBluetoothStore().sendResponse(1, -34);
                                throw new PresenterException();
                            }
                        } else {
                            getPVSPCall().setSPValue("customize_reply" + replyModel.getIndex(), replyModel.getContent());
                            return SMSMode.emptySMS();
                        }
                    }
                });
        subscribe(observable, callBackListener);
    }

    /**
     * lastSMSNumber is set from the contact name before the body is checked, so it is kept even
     * when the lookup fails. On success the number is looked up again by the same name.
     */
    private SMSMode getOldSMSBody(ReplyCallBackMode replyModel) throws PresenterException {
        String smsBody = SMSReplyUtil.smsCodeToContent(replyModel.getLanguage(), replyModel.getCommand());
        lastSMSNumber = QuickReplyPresenterHelper.getContactsNumberByName(getPresenterContext().getContext(), (String) replyModel.getNameOrNumberOrCRC());
        if (TextUtils.isEmpty(smsBody)) {
            getBluetoothStore().sendReplyResponse(replyModel.getType(), false);
            throw new PresenterException();
        } else {
            String sendNumber = QuickReplyPresenterHelper.getContactsNumberByName(getPresenterContext().getContext(), (String) replyModel.getNameOrNumberOrCRC());
            return new SMSMode(sendNumber, smsBody);
        }
    }

    /**
     * Precedence runs face, then language/command text, then the custom reply matched by CRC. The
     * later assignments override the loop result. For example, a non-empty face wins even when a
     * saved reply matched the CRC.
     */
    private SMSMode getSMSBody(ReplyCallBackMode replyModel) throws PresenterException {
        String smsBody = SMSReplyUtil.getString(replyModel.getLanguage(), replyModel.getCommand());
        LogUtil.i(TAG, "返回的社交/短信回复 : " + smsBody + ",type: " + replyModel.getType());
        String body = "";

        // Search the saved custom replies for one whose CRC matches; stop at the first empty slot
        for (int i = 1; i <= 10; i++) {
            String string = (String) getPVSPCall().getSPValue("customize_reply" + i, 1);
            if (!TextUtils.isEmpty(string)) {
                // The device sends a CRC16 of the reply's UTF-8 text, so a match means the same
                // stored string. If slots 1 and 2 are filled, 3 is empty and 4 is filled, slot 4
                // is never checked.
                int crc16 = CRCUtil.stringUTF8ToCRC16(string);
                if (crc16 == replyModel.getCrc()) {
                    body = string;
                    break;
                }
            } else {
                break;
            }
        }

        if (!TextUtils.isEmpty(replyModel.getFace())) body = replyModel.getFace();
        else if (!TextUtils.isEmpty(smsBody)) body = smsBody;
        LogUtil.i(TAG, "社交/短信 body: " + body);
        // When no body is found, type 0 remembers the sender's number so the device can send the
        // text itself through sendReplyContent. Other types must carry an Integer in
        // nameOrNumberOrCRC, or the cast throws ClassCastException. Either way the device gets a
        // negative response.
        if (TextUtils.isEmpty(body)) {
            if (replyModel.getType() == 0)
                lastSMSNumber = QuickReplyPresenterHelper.getContactsNumberByName(getPresenterContext().getContext(), (String) replyModel.getNameOrNumberOrCRC());
            else crcValueKey = (Integer) replyModel.getNameOrNumberOrCRC();
            LogUtil.i(TAG, "社交/短信回复的所有内容都为空：让设备重复内容而不是CRC过来,lastSMSNumber: " + lastSMSNumber + ",nameOrNumberOrCRC: " + replyModel.getNameOrNumberOrCRC());
            getBluetoothStore().sendReplyResponse(replyModel.getType(), false);
            throw new PresenterException();
        }

        // Only type 0 produces a real SMS. Other types succeed with an empty SMS rather than an
        // error.
        if (replyModel.getType() == 0) {
            String sendNumber = QuickReplyPresenterHelper.getContactsNumberByName(getPresenterContext().getContext(), (String) replyModel.getNameOrNumberOrCRC());
            LogUtil.i(TAG, "短信回复的号码是:" + sendNumber + ",短信回复的内容是: " + body);
            return new SMSMode(sendNumber, body);
        } else
            return SMSMode.emptySMS();
    }
}
