/*
 * Decodes a payload of key-length-content records, starting at a configured offset, and hands each
 * record's bytes to every rule registered for its key. Rules are set up through Builder, either as
 * raw DataParseCallback handlers or as typed ones that pair a converter with an OnDataCallBack;
 * DataResultParseCallback runs the converter and passes its result on. The record layout matches
 * what PerfectProtocolBuilder.addIndexData writes. Any exception from a converter or callback
 * leaves parse at once, so later records are not handled.
 */
package cn.selnorex.bluetooth.parse.base;

import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PerfectProtocolParser {

    private int mOffset;
    private List<DataParseRule> mParseRuleList;

    private PerfectProtocolParser(int offset, List<DataParseRule> parseRuleList){
        mOffset = offset;
        mParseRuleList = parseRuleList;
    }

    public void parse(byte[] value) throws Exception{
        // Each pass consumes two header bytes plus len content bytes; a record whose length runs
        // past the end of the array makes arraycopy throw.
        for (int i=mOffset;i<value.length;){
            // The key stays a signed byte to match the rule keys; the length is read unsigned,
            // from 0 to 255.
            int b = value[i++];
            int len = value[i++] & 0xFF;
            byte[] content = new byte[len];
            System.arraycopy(value,i,content,0,len);
            parseItem(b, len, content);
            i += len;
        }
    }

    private void parseItem(int b, int len, byte[] content)throws Exception{
        // Every matching rule is called in the order it was added, so one key may feed several
        // handlers, and a key with no rule is skipped. The comparison widens the byte key to int,
        // so a wire byte 0x85 (b = -123) matches a rule key of (byte)0x85.
        for (DataParseRule parseRule : mParseRuleList) {
            if(parseRule.key == b) {
                parseRule.callBack.onDataParsed(len, content);
            }
        }
    }

    public interface DataParseCallback {
        /**
         * @param len Property data length
         * @param value Property data
         */
        void onDataParsed(int len, byte[] value)throws Exception;
    }

    public interface OnDataCallBack<T>{
        void onDataParsed(T data);
    }

    public interface Convert<T> {
         T convert(int len, byte[] value);
    }

    private static class DataParseRule {
        private byte key;
        private DataParseCallback callBack;

        public DataParseRule(byte key, DataParseCallback callBack){
            this.key = key;
            this.callBack = callBack;
        }
    }

    public static class Builder{

        private int offset;
        /**
         * build passes this same list to the parser, so rules added after build() still reach that
         * parser.
         */
        private List<DataParseRule> ruleList = new ArrayList<>();

        /**
         * Bytes before the offset, such as a header, are skipped; it stays 0 unless set.
         */
        public Builder setOffset(int offset){
            this.offset = offset;
            return this;
        }

        public Builder addRule(byte key, DataParseCallback callBack){
            this.ruleList.add(new DataParseRule(key,callBack));
            return this;
        }

        public Builder addBooleanParseRule(byte key, OnDataCallBack<Boolean> callBack){
            this.ruleList.add(new DataParseRule(key,new DataResultParseCallback<Boolean>(new BooleanConverter(),callBack)));
            return this;
        }

        public Builder addIntegerParseRule(byte key, OnDataCallBack<Integer> callBack){
            this.ruleList.add(new DataParseRule(key,new DataResultParseCallback<Integer>(new IntegerConverter(),callBack)));
            return this;
        }

        public Builder addStringParseRule(byte key, OnDataCallBack<String> callBack){
            this.ruleList.add(new DataParseRule(key,new DataResultParseCallback<String>(new StringConverter(),callBack)));
            return this;
        }

        public Builder addDateParseRule(byte key, OnDataCallBack<ReminderFinalBT.Date> callBack){
            this.ruleList.add(new DataParseRule(key,new DataResultParseCallback<ReminderFinalBT.Date>(new DateConverter(),callBack)));
            return this;
        }

        public Builder addTimeParseRule(byte key, OnDataCallBack<ReminderFinalBT.Time> callBack){
            this.ruleList.add(new DataParseRule(key,new DataResultParseCallback<ReminderFinalBT.Time>(new TimeConverter(),callBack)));
            return this;
        }

        public PerfectProtocolParser build(){
            return new PerfectProtocolParser(offset, ruleList);
        }
    }

    private static class DataResultParseCallback<T> implements DataParseCallback {

        private Convert<T> convert;
        private OnDataCallBack<T> callBack;

        DataResultParseCallback(Convert<T> convert, OnDataCallBack<T> callBack){
            this.convert = convert;
            this.callBack = callBack;
        }

        @Override
        public void onDataParsed(int len, byte[] value) throws Exception {
            // The converter runs first, so the typed callback only ever sees the converted value.
            callBack.onDataParsed(convert.convert(len,value));
        }
    }

    private static class TimeConverter implements Convert<ReminderFinalBT.Time>{

        @Override
        public ReminderFinalBT.Time convert(int len, byte[] value) {
            // Needs at least two content bytes; the first two go to Time in order.
            return new ReminderFinalBT.Time(value[0],value[1]);
        }
    }

    private static class DateConverter implements Convert<ReminderFinalBT.Date>{

        @Override
        public ReminderFinalBT.Date convert(int len, byte[] value) {
            // The year comes from passing 0 and 1 to ParseUtil.bytesToLong, the month from byte 2
            // and the day from byte 3, so a record needs at least four bytes.
            ReminderFinalBT.Date date = new ReminderFinalBT.Date();
            date.year = (int) ParseUtil.bytesToLong(value,0,1);
            date.month = value[2];
            date.day = value[3];
            return date;
        }
    }

    private static class StringConverter implements Convert<String>{

        @Override
        public String convert(int len, byte[] value) {
            // Decodes the whole content as UTF-8; len is not needed because the array already
            // holds exactly the record's bytes.
            return new String(value, StandardCharsets.UTF_8);
        }
    }

    private static class IntegerConverter implements Convert<Integer>{

        @Override
        public Integer convert(int len, byte[] value) {
            // The long from ParseUtil is narrowed to int, so only its low 32 bits survive.
            return (int)ParseUtil.bytesToLong(value,0,len-1);
        }
    }

    private static class BooleanConverter implements Convert<Boolean>{

        @Override
        public Boolean convert(int len, byte[] value) {
            // Only a first byte of exactly 1 is true; 0, 2 or any other value is false, and an
            // empty record throws.
            return value[0] == 1;
        }
    }

    private class RepeatConverter implements Convert<ReminderFinalBT.Repeat>{
        @Override
        public ReminderFinalBT.Repeat convert(int len, byte[] value) {
            return new ReminderFinalBT.Repeat(value[0],value[1]);
        }
    }
}
