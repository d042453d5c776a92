/*
 * Encodes the payload that adds or updates one reminder, under command action 0x71 with a command
 * code chosen by protocol type. getSendData writes the operation byte first. It then writes either
 * the perfect-protocol encoding of the new reminder, or the fixed-layout encoding, where an update
 * writes the original reminder before the new one. The protocol type also decides which date, ring
 * and repeat fields the fixed layout includes.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.parse.base.LeafSendData;
import cn.selnorex.bluetooth.parse.base.PerfectProtocolBuilder;
import cn.selnorex.bluetooth.util.ReminderProtocolType;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

public class ReminderAddOrUpdateData implements LeafSendData {

    /**
     * Operation byte values, written as the first payload byte. The delete values are used by
     * ReminderDeleteData and ReminderDeleteAllData.
     */
    public static final byte SET_OPERATION_ADD = 0;
    public static final byte SET_OPERATION_UPDATE = 1;
    public static final byte SET_OPERATION_DELETE = 2;
    public static final byte SET_OPERATION_DELETE_ALL = 3;

    private ReminderFinalBT mReminderBT;
    private ReminderFinalBT mSourceReminderBT;
    private byte mOperation;
    private int mProtocolType;

    /**
     * isUpdate selects operation 1 over 0. sourceBT is read only for updates on non-perfect
     * protocols, so adds and perfect-protocol requests never touch it.
     */
    public ReminderAddOrUpdateData(int protocolType, boolean isUpdate, ReminderFinalBT reminderBT, ReminderFinalBT sourceBT) {
        mProtocolType = protocolType;
        mOperation = isUpdate ? SET_OPERATION_UPDATE : SET_OPERATION_ADD;
        mReminderBT = reminderBT;
        mSourceReminderBT = sourceBT;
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
        // A single builder is shared: the helpers append to it, and the build() here returns the
        // whole payload, operation byte included.
        PerfectProtocolBuilder builder = new PerfectProtocolBuilder();
        builder.addData(mOperation);
        if (ReminderProtocolType.isPerfect(mProtocolType)) {
            getPerfectProtocolSendData(builder, mReminderBT);
        } else {
            getUnPerfectSendData(builder, mOperation, mReminderBT, mSourceReminderBT);
        }
        return builder.build();
    }

    private byte[] getPerfectProtocolSendData(PerfectProtocolBuilder builder, ReminderFinalBT reminderBT) {
        reminderBT.buildPerfectSendData(builder);
        return builder.build();
    }

    private byte[] getUnPerfectSendData(PerfectProtocolBuilder builder, byte operation, ReminderFinalBT reminderBT, ReminderFinalBT sourceBT) {
        // Date fields are included for ExDate, ExDateShock and ExDateShockRepeate, ring fields for
        // ExShock, ExDateShock and ExDateShockRepeate, and repeat fields only for
        // ExDateShockRepeate. For example, ExShock yields ring only.
        boolean isDateComplete = ReminderProtocolType.isExDate(mProtocolType) || ReminderProtocolType.isExDateShock(mProtocolType) || ReminderProtocolType.isExDateShockRepeate(mProtocolType);
        boolean isRingComplete = ReminderProtocolType.isExShock(mProtocolType) || ReminderProtocolType.isExDateShock(mProtocolType) || ReminderProtocolType.isExDateShockRepeate(mProtocolType);
        boolean isRepeatComplete = ReminderProtocolType.isExDateShockRepeate(mProtocolType);
        // For an update, the original reminder is written first with a final argument of false,
        // then the new one with true.
        if (SET_OPERATION_UPDATE == operation) {
            sourceBT.buildUnPerfectedSendData(builder, isDateComplete, isRingComplete, isRepeatComplete, false);
        }
        reminderBT.buildUnPerfectedSendData(builder, isDateComplete, isRingComplete, isRepeatComplete, true);

        return builder.build();
    }
}
