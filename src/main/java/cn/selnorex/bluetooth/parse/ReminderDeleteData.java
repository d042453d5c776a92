/*
 * Encodes a request to delete one reminder: operation byte 2, then the reminder in either the
 * perfect-protocol form or the fixed layout. The field-inclusion flags are computed exactly as in
 * ReminderAddOrUpdateData, so the reminder is described the same way as when it was added.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.parse.base.LeafSendData;
import cn.selnorex.bluetooth.parse.base.PerfectProtocolBuilder;
import cn.selnorex.bluetooth.util.ReminderProtocolType;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

public class ReminderDeleteData implements LeafSendData {

    private int mProtocolType;
    private ReminderFinalBT mReminderBT;

    public ReminderDeleteData(int protocolType, ReminderFinalBT reminderBT) {
        mProtocolType = protocolType;
        mReminderBT = reminderBT;
    }

    @Override
    public byte getCommandCode() {
        return ReminderProtocolUtil.getCommandCode(mProtocolType);
    }

    @Override
    public byte getCommandAction() {
        return 0x71;
    }

    @Override
    public byte[] getSendData() {
        PerfectProtocolBuilder builder = new PerfectProtocolBuilder();
        builder.addData(ReminderAddOrUpdateData.SET_OPERATION_DELETE);
        if (ReminderProtocolType.isPerfect(mProtocolType)) {
            // Perfect-protocol types encode the whole reminder through its tagged builder form.
            mReminderBT.buildPerfectSendData(builder);
        } else {
            boolean isDateComplete = ReminderProtocolType.isExDate(mProtocolType) || ReminderProtocolType.isExDateShock(mProtocolType) || ReminderProtocolType.isExDateShockRepeate(mProtocolType);
            boolean isRingComplete = ReminderProtocolType.isExShock(mProtocolType) || ReminderProtocolType.isExDateShock(mProtocolType) || ReminderProtocolType.isExDateShockRepeate(mProtocolType);
            boolean isRepeatComplete = ReminderProtocolType.isExDateShockRepeate(mProtocolType);
            // The final argument is false, the same value used for the original reminder in an
            // update. mReminderBT must be non-null on both branches.
            mReminderBT.buildUnPerfectedSendData(builder, isDateComplete, isRingComplete, isRepeatComplete, false);
        }
        return builder.build();
    }
}
