/*
 * Turns an interface method annotated with BLE into a reusable request factory. Builder reads the
 * annotation's command settings once and picks a ParamHandler per parameter from its annotations.
 * create then wraps the factory in a BluetoothMethod; each invocation encodes the arguments
 * through those handlers, picks a response parser from the return type, builds a BluetoothLeaf and
 * passes it to the context's command manager, returning the id that call yields. The factory's
 * fields are set only from the Builder, so one instance serves many calls.
 */
package cn.selnorex.bluetooth.core.annotation.request;

import cn.selnorex.bluetooth.core.BluetoothLeaf;
import cn.selnorex.bluetooth.core.annotation.handler.CommandIdHandler;
import cn.selnorex.bluetooth.core.annotation.handler.DataLengthHandler;
import cn.selnorex.bluetooth.core.annotation.handler.ExposHandler;
import cn.selnorex.bluetooth.core.annotation.handler.ParamHandler;
import cn.selnorex.bluetooth.core.annotation.response.BluetoothResponseListParser;
import cn.selnorex.bluetooth.core.annotation.response.BluetoothResponseParser;
import cn.selnorex.bluetooth.core.annotation.response.ResponseParser;
import cn.selnorex.bluetooth.core.annotation.response.ResultHolder;
import cn.selnorex.bluetooth.core.annotation.response.ResultListHolder;
import cn.selnorex.bluetooth.core.annotation.response.VarIntListDataResponseParser;
import cn.selnorex.bluetooth.core.annotation.util.AnnotationUtils;
import cn.selnorex.bluetooth.core.annotation.util.ParamsHandlerUtil;
import cn.selnorex.bluetooth.core.task.BaseBlueToothSyncTask;
import cn.selnorex.bluetooth.core.task.BluetoothContext;
import cn.selnorex.bluetoothannotation.BLE;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BluetoothMethodFactory {

    private byte commandCode;
    private byte commandAction;
    private byte operationCode;
    private int commandPageType;
    private int sendType;
    private Type returnType;

    private List<ParamHandler> handlerList;
    private boolean checkReturnLength;
    private boolean isActiveCommand;

    public static BluetoothMethodFactory createInstance(Method method) throws BluetoothProtocolException {
        return new Builder(method).build();
    }

    /**
     * The handler list is taken by reference from the Builder, not copied.
     */
    public BluetoothMethodFactory(Builder builder) {
        this.commandCode = builder.commandCode;
        this.commandAction = builder.commandAction;
        this.operationCode = builder.operationCode;
        this.commandPageType = builder.commandPageType;
        this.sendType = builder.sendType;
        this.returnType = builder.returnType;
        this.handlerList = builder.handlerList;
        this.checkReturnLength = builder.checkReturnLength;
        this.isActiveCommand = builder.isActiveCommand;
    }

    public BluetoothMethod create(final BluetoothContext bluetoothContext) {
        // A new BluetoothLeaf is made per invocation and queued under commandPageType for the MAC
        // the context reports at call time, not at create time.
        return (callbackDelegate, args) -> {
            final BluetoothLeaf bluetoothLeaf = createLeaf(callbackDelegate, args);
            return bluetoothContext.getCommandManager().addLeafAndSendAndReturnId(bluetoothLeaf, commandPageType, bluetoothContext.getMac());
        };
    }

    public BluetoothLeaf createLeaf(final BaseBlueToothSyncTask.BLECallbackDelegate callbackDelegate, final Object[] args) throws BluetoothProtocolException {
        // The arguments are encoded first because whether they carried a DataLength value decides
        // the response shape below.
        final BluetoothRequest requestResult = parseParams(args);

        final ResultHolder holder;
        final ResponseParser responseParser;

        // A DataLength argument means a list response: the holder is sized by that length, and a
        // return type accepted by VarIntListDataResponseParser gets the varint parser, any other
        // the generic list parser.
        if (requestResult.isHasDataLength()) {
            holder = new ResultListHolder(requestResult.getDataLength());
            if (VarIntListDataResponseParser.isVarIntReturnType(returnType)) {
                responseParser = VarIntListDataResponseParser.newInstance(returnType);
            } else {
                responseParser = BluetoothResponseListParser.newInstance(returnType, checkReturnLength);
            }
        } else {
            holder = new ResultHolder();
            // Without a DataLength argument the return type is cast to Class, so such methods need
            // a plain, non-generic return type.
            responseParser = BluetoothResponseParser.newInstance((Class) returnType, checkReturnLength);
        }

        // A BLEId argument overrides commandCode; zero means none was given. The override applies
        // to this call only.
        byte leafCommandCode = commandCode;
        if (requestResult.getCommandId() != 0) {
            leafCommandCode = requestResult.getCommandId();
        }

        // This check runs after encoding, so the operation byte alone is enough; it fails only
        // when no operation byte was added and no handler wrote anything.
        if (requestResult.getSendData().length == 0) {
            throw BluetoothProtocolException.forRequestError("没有需要发送的字节，蓝牙协议默认最少有一个Operation字段，请检查接口定义！");
        }

        // The leaf carries this call's command code, the annotation's action, the encoded bytes
        // and the chosen parser, with the delegate's callback built around the holder created
        // above.
        BluetoothLeaf bluetoothLeaf = new BluetoothLeaf(callbackDelegate.getIBluetoothResultDataCallback(holder),
                leafCommandCode, commandAction, requestResult.getSendData(), responseParser);
        bluetoothLeaf.setBluetoothSendType(sendType);
        bluetoothLeaf.setActiveCommand(isActiveCommand);
        return bluetoothLeaf;
    }

    public Type getReturnType() {
        return returnType;
    }

    private BluetoothRequest parseParams(Object[] args) throws BluetoothProtocolException {
        BluetoothRequest.Builder builder = new BluetoothRequest.Builder();
        // -128 means no operation byte is sent
        if (operationCode != -128) {
            builder.addData(operationCode);
        }
        // A null args array is treated as no arguments. Arguments and handlers are matched by
        // position, so handlerList needs at least as many entries as args.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                this.handlerList.get(i).handlerData(builder, args[i]);
            }
        }
        return builder.build();
    }


    /**
     * Reflective data is read in the constructor; build then checks the annotation, fills the
     * command fields and builds the handler list, in that order.
     */
    static class Builder {
        private Method method;
        private BLE methodAnnotation;
        private Type[] parameterTypes;
        private Annotation[][] parameterAnnotationsArray;
        private Type returnType;
        private List<ParamHandler> handlerList;

        // method
        private byte commandCode;
        private byte commandAction;
        private byte operationCode;
        private int commandPageType;
        private int sendType;
        private boolean checkReturnLength;
        private boolean isActiveCommand;

        /**
         * The BLE annotation may be null here; build checks it before anything reads it.
         */
        private Builder(Method method) {
            this.method = method;
            this.methodAnnotation = method.getAnnotation(BLE.class);
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotationsArray = method.getParameterAnnotations();
            this.returnType = method.getGenericReturnType();
            this.handlerList = new ArrayList<>();
        }

        private void parseBLEMethodInfo(BLE bleAction) {
            this.commandCode = bleAction.id();
            this.commandAction = bleAction.action();
            this.operationCode = bleAction.operation();
            this.commandPageType = bleAction.pageType();
            this.sendType = bleAction.sendType();
            this.checkReturnLength = bleAction.checkReturnLength();
            this.isActiveCommand = bleAction.isActiveCommand();
        }

        /**
         * For a plain Class parameter the first matching annotation wins, checked in this order:
         * DataLength, BLEId, field, index field, body, index body; a parameter with none of them
         * gets an ExposHandler. Among parameterized types only List is accepted, and its first
         * type argument is cast to Class to build the varint body handler.
         */
        private void parseParamHandlerList(Type[] parameterTypes, Annotation[][] parameterAnnotationsArray, List<ParamHandler> handlerList) throws BluetoothProtocolException {
            for (int i = 0; i < parameterTypes.length; i++) {
                Annotation[] annotations = parameterAnnotationsArray[i];
                Type type = parameterTypes[i];
                if (type instanceof Class) {
                    Class clazz = (Class) type;
                    if (AnnotationUtils.hasDataLengthAnnotation(annotations)) {
                        handlerList.add(new DataLengthHandler());
                    } else if (AnnotationUtils.hasBLEIdAnnotation(annotations)) {
                        handlerList.add(new CommandIdHandler());
                    } else if (AnnotationUtils.hasFieldAnnotation(annotations)) {
                        handlerList.add(AnnotationUtils.getFiledHandler(annotations));
                    } else if (AnnotationUtils.hasIndexFieldAnnotation(annotations)) {
                        handlerList.add(AnnotationUtils.getIndexFiledHandler(annotations));
                    } else if (AnnotationUtils.hasBodyAnnotation(annotations)) {
                        handlerList.add(AnnotationUtils.getBodyHandler(annotations, clazz));
                    } else if (AnnotationUtils.hasIndexBodyAnnotation(annotations)) {
                        handlerList.add(AnnotationUtils.getIndexBodyHandler(clazz, annotations));
                    } else {
                        handlerList.add(new ExposHandler());
                    }
                } else if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    if (List.class.equals(parameterizedType.getRawType())) {
                        handlerList.add(AnnotationUtils.getVarIntBodyHandler(annotations, (Class) parameterizedType.getActualTypeArguments()[0]));
                    } else {
                        throw BluetoothProtocolException.forRequestError("不支持在协议接口中，使用除VarIntBody的泛型参数...");
                    }
                }
            }
            // Both passes receive the complete list, so they run only after every parameter has
            // been handled, the length check before index merging.
            ParamsHandlerUtil.checkFieldNeedAddLength(handlerList);
            ParamsHandlerUtil.tryToMergeIndexIfNeed(handlerList);
        }

        private BluetoothMethodFactory build() throws BluetoothProtocolException {
            // Fails with the method's name when the BLE annotation is absent, before any parameter
            // is examined.
            if (methodAnnotation == null) {
                throw BluetoothProtocolException.forRequestError(method.getName() + " 方法不存在BLE注解，请检查接口定义...");
            }
            parseBLEMethodInfo(methodAnnotation);
            parseParamHandlerList(parameterTypes, parameterAnnotationsArray, handlerList);

            return new BluetoothMethodFactory(this);
        }
    }

}
