/*
 * Describes a watch face install: a 4-byte install id, an extra-image flag, then 4-byte
 * uncompressed and compressed data lengths.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "installId",
        "hasExtraImage",
        "unCompressDataLength",
        "compressedDataLength"
})
public class WatchFaceAddBT {
    @BLEField(length = 4)
    public int installId;
    public boolean hasExtraImage;
    @BLEField(length = 4)
    public int unCompressDataLength;
    @BLEField(length = 4)
    public int compressedDataLength;
}
