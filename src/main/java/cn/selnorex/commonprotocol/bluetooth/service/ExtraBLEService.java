/*
 * Declares a single send whose protocol attributes come entirely from the BLE annotation, with the
 * list of DemoVarIntSendBT records marked as the variable-length body. It returns an int and
 * signals failure with BluetoothProtocolException.
 */
package cn.selnorex.commonprotocol.bluetooth.service;

import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.VarIntBody;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.model.send.DemoVarIntSendBT;

import java.util.List;

public interface ExtraBLEService {

    /**
     * 发送变长参数
     *
     * @throws BluetoothProtocolException
     */
    @BLE(action = 0x71, id = 0x33, operation = 0, pageType = 2)
    int sendVarIntData(
            @VarIntBody
                    List<DemoVarIntSendBT> varParams
    ) throws
            BluetoothProtocolException;

}
