/*
 * Builds the built-in face's editable view mode from a config loaded through stub device and
 * context objects, turns it into OTA data twice, then unpacks the LZ4 blocks and parses the
 * protobuf inside to check each widget's fields. setUp must run first: it creates the manager,
 * registers the device source as its resource checker and loads the face config. A second test
 * parses a small inline XML face to check how a two-number data type is read.
 */
package cn.selnorex.watchface.repository.helper;

import android.app.Application;
import android.graphics.Bitmap;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.iting.mvp.watchface.data.T51WatchFaceDeviceSource;
import cn.selnorex.watchface.WatchFaceContext;
import cn.selnorex.watchface.WatchFaceLocalConfig;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.pb.WatchFaceOTAData;
import cn.selnorex.watchface.pb.widget.Label;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;
import cn.selnorex.watchface.xml.XmlParseContext;
import cn.selnorex.watchface.xml.local.WatchFaceParser;
import cn.selnorex.watchface.xml.provider.XmlPullParserProviderString;

import com.selnorex.watchface.pb.WFProto;

import net.jpountz.lz4.LZ4Factory;
import net.jpountz.lz4.LZ4SafeDecompressor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * The built-in face's XML is built into the compressed OTA data sent to the watch; the data is
 * unpacked again and its protobuf read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class WatchFaceRepositoryHelperTest {

    /**
     * Recreated in setUp before every test, so a face edited in one test does not carry over.
     */
    private WatchFaceManager mManager;
    /**
     * Serves both as the manager's resource checker and as the source of expected addresses in the
     * assertions.
     */
    private T51WatchFaceDeviceSource mDeviceSource = new T51WatchFaceDeviceSource();

    @Before
    public void setUp() throws Exception {
        // A dynamic proxy returns 390 for getDeviceWatchFaceSize and null for every other method;
        // any other method with a primitive return type would throw a NullPointerException when
        // the null is unboxed.
        IBluetoothDevice device = (IBluetoothDevice) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IBluetoothDevice.class},
                (proxy, method, args) -> method.getName().equals("getDeviceWatchFaceSize") ? 390 : null);
        // Likewise, only getBlueToothDevice answers, with the stub device above.
        WatchFaceContext context = (WatchFaceContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WatchFaceContext.class},
                (proxy, method, args) -> method.getName().equals("getBlueToothDevice") ? device : null);
        mManager = new WatchFaceManager(context, RuntimeEnvironment.getApplication().getCacheDir().getPath());
        // Registered so that resource addresses in the built data come from mDeviceSource, which
        // the assertions compare against.
        mManager.setResourceCheckListener(mDeviceSource);
        // Reads the face definition from the watchface/t51 assets, sized to match the 390 the stub
        // device reports.
        new WatchFaceLocalConfig(new XmlParseContext(RuntimeEnvironment.getApplication()))
                .initWatchFaceConfig(mManager, "watchface/t51");
    }

    @Test
    public void builtInFaceIsBuiltIntoOtaDataAndReadBack() throws Exception {
        WatchFaceViewMode viewMode = WatchFaceRepositoryHelper.getWatchFaceViewModeForEdit(
                mManager.getPersonalWatchFaceModeList().get(0), 1);
        // the second background option of the editable background component
        WatchFaceComponentViewMode background = viewMode.getComponentsList().get(0);
        // The type is checked first so that the selection change below applies to the background
        // and not to another component.
        assertEquals(0, background.getComponentType());
        background.setSelectIndex(1);

        Bitmap thumb = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // The first result is discarded; the second build must still produce complete data from
        // the same view mode.
        WatchFaceRepositoryHelper.getWatchFaceViewModeByteData(mManager, viewMode, thumb);
        // sent a second time, as when it is installed again from the saved list
        WatchFaceOTAData otaData = WatchFaceRepositoryHelper.getWatchFaceViewModeByteData(mManager, viewMode, thumb);
        byte[] bin = decompress(otaData.getOtaData());
        // The length recorded with the OTA data must equal the sum of all decompressed blocks.
        assertEquals(otaData.getUnCompressDataLength(), bin.length);

        ByteBuffer buffer = ByteBuffer.wrap(bin).order(ByteOrder.LITTLE_ENDIAN);
        // The bin's first int is the offset of a 4-byte protobuf length; if it were 100, the
        // length is read at 100 and the message spans 104 to 104 + length.
        int pbLengthOffset = buffer.getInt(0);
        int pbLength = buffer.getInt(pbLengthOffset);
        WFProto.WatchFace watchFace = WFProto.WatchFace.parseFrom(
                Arrays.copyOfRange(bin, pbLengthOffset + 4, pbLengthOffset + 4 + pbLength));

        // background, date label, hour and minute pointers, in the order of the face's XML
        assertEquals(4, watchFace.getWidgetsCount());
        // Index 1 chosen above is expected to resolve to the resource whose name ends in _2.
        assertEquals(mDeviceSource.checkDeviceResource("background_390x390_2"),
                watchFace.getWidgets(0).getBackground().getAddress());

        WFProto.Label label = watchFace.getWidgets(1).getLabel();
        assertEquals(145, label.getX());
        assertEquals(280, label.getY());
        assertEquals(100, label.getWidth());
        assertEquals(24, label.getAttr().getSize());
        assertEquals(WFProto.Label.Align.CENTER, label.getAttr().getAlign());
        assertEquals(Arrays.asList(WFProto.Data.MONTH, WFProto.Data.DAY), label.getAttr().getDataList());
        assertEquals(255, label.getAttr().getColor().getR());
        assertEquals("%02d/%02d", label.getAttr().getFormat());

        WFProto.Pointer hour = watchFace.getWidgets(2).getPointer();
        assertEquals(WFProto.Pointer.Type.HOUR, hour.getType());
        assertEquals(195, hour.getX());
        assertEquals(30, hour.getAddressCount());
        // The first of the hour pointer's addresses is its _00 image.
        assertEquals(mDeviceSource.checkDeviceResource("watchface_brief_pointer_h_00_48x286"), hour.getAddress(0));
        assertEquals(WFProto.Pointer.Type.MINUTE, watchFace.getWidgets(3).getPointer().getType());
    }

    @Test
    public void dataTypeGivenAsTwoDigitNumberIsParsed() throws Exception {
        // The XML is read from an in-memory byte array, so no asset or manager is involved.
        WatchFaceParser parser = new WatchFaceParser(new XmlParseContext(new XmlPullParserProviderString(
                "<WatchFace><Component><Label data_type=\"9 10\"/></Component></WatchFace>".getBytes("UTF-8"))));
        parser.parse();
        // The first widget of the first component in group 0, the only widget this XML declares.
        Label label = (Label) parser.getParsedResult().getGroupListMap().get(0).get(0).getWatchFaceWidgetList().get(0);
        // The space-separated values 9 and 10 each become one entry, MONTH and DAY, the same list
        // the built-in label carries.
        assertEquals(Arrays.asList(WFProto.Data.MONTH, WFProto.Data.DAY), label.getAttrBuilder().getDataList());
    }

    /**
     * The OTA data is a run of blocks, each a 4-byte little-endian length and an LZ4 block of at
     * most 4 KB of the bin.
     */
    private static byte[] decompress(byte[] otaData) {
        // The safe decompressor checks bounds, so a bad length or a block that does not fit throws
        // instead of reading or writing past the arrays.
        LZ4SafeDecompressor decompressor = LZ4Factory.fastestInstance().safeDecompressor();
        ByteBuffer in = ByteBuffer.wrap(otaData).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reused for every block; since each block unpacks to at most 4 KB, 4096 bytes always hold
        // one.
        byte[] block = new byte[4096];
        while (in.hasRemaining()) {
            int length = in.getInt();
            // Reads length compressed bytes starting at the buffer's current position in the same
            // array and returns how many bytes it wrote to block.
            int blockLength = decompressor.decompress(otaData, in.position(), length, block, 0);
            out.write(block, 0, blockLength);
            // The decompressor works on the array and not the buffer, so the position is moved
            // past the block by hand before the next length is read.
            in.position(in.position() + length);
        }
        return out.toByteArray();
    }
}
