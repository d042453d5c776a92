/*
 * Snapshot of one call's encoded arguments: the bytes to send plus the optional command id and
 * DataLength value that BluetoothMethodFactory reads afterwards. Parameter handlers fill the
 * Builder, whose ProtocolDataBuilder accumulates the bytes, and build turns them into sendData.
 */
package cn.selnorex.bluetooth.core.annotation.request;

public class BluetoothRequest {
    private byte commandId;
    private boolean hasDataLength;
    private int dataLength;
    private byte[] sendData;

    private BluetoothRequest(Builder builder) {
        hasDataLength = builder.hasDataLength;
        dataLength = builder.dataLength;
        commandId = builder.commandId;
        // The array is produced once here as a new array, so later writes to the Builder do not
        // reach this request.
        sendData = builder.dataBuilder.build();
    }

    public boolean isHasDataLength() {
        return hasDataLength;
    }

    public byte getCommandId() {
        return commandId;
    }

    public byte[] getSendData() {
        return sendData;
    }

    public int getDataLength() {
        return dataLength;
    }

    public static class Builder {
        /**
         * Zero, the default, is read by the factory as no command id.
         */
        private byte commandId;
        private boolean hasDataLength;
        private int dataLength;
        private ProtocolDataBuilder dataBuilder;
        private ProtocolDataBuilder mDelayBuilder;

        public Builder() {
            this.hasDataLength = false;
            this.dataLength = 0;
            this.dataBuilder = new ProtocolDataBuilder();
        }

        public Builder setCommandId(byte commandId) {
            this.commandId = commandId;
            return this;
        }

        public byte getCommandId() {
            return commandId;
        }

        /**
         * Setting any length, zero included, sets hasDataLength, which makes the factory expect a
         * list response.
         */
        public Builder setDataLength(int dataLength) {
            this.hasDataLength = true;
            this.dataLength = dataLength;
            return this;
        }

        public Builder addIndexData(boolean isDataLength, byte... data) {
            dataBuilder.addIndexData(isDataLength, data);
            return this;
        }

        public Builder addVarIntData(int key,int value) {
            dataBuilder.addVarIntData(key,value);
            return this;
        }
        public Builder addVarIntData(int value) {
            dataBuilder.addVarIntData(value);
            return this;
        }

        public Builder addIndexData(boolean isDataLength, int key, byte... data) {
            dataBuilder.addIndexData(isDataLength,key,data);
            return this;
        }

        public Builder addData(byte... data) {
            dataBuilder.addData(data);
            return this;
        }

        /**
         * Delayed bytes go into a separate buffer, created on first use, and reach the output only
         * when a flush method runs; build ignores a buffer that was never flushed.
         */
        public Builder addDataDelay(byte... data) {
            if (mDelayBuilder == null) {
                mDelayBuilder = new ProtocolDataBuilder();
            }
            mDelayBuilder.addData(data);
            return this;
        }

        public Builder flushDelayData() {
            if (mDelayBuilder != null) {
                dataBuilder.addData(mDelayBuilder.build());
                mDelayBuilder = null;
            }
            return this;
        }

        /**
         * Writes the whole delayed buffer as one indexed entry under the given index, then drops
         * it; with nothing delayed it writes nothing and the index counter is untouched.
         */
        public Builder flushDelayDataWithIndex(int index,boolean isDataLength) {
            if (mDelayBuilder != null) {
                dataBuilder.addIndexData(isDataLength,index, mDelayBuilder.build());
                mDelayBuilder = null;
            }
            return this;
        }

        public BluetoothRequest build() {
            return new BluetoothRequest(this);
        }
    }
}
