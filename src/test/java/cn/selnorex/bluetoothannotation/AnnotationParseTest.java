/*
 * Checks how BluetoothResponseParser reads protocol annotations. A Body class with an Order of
 * range fields is filled from a byte payload, one field at a time. A class that carries Order
 * without Body is rejected when the parser is created.
 */
package cn.selnorex.bluetoothannotation;

import cn.selnorex.bluetooth.core.annotation.response.BluetoothResponseParser;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The protocol annotations are read at run time with their defaults: a plain BLEField is one
 * byte, Integer.MAX_VALUE takes the rest.
 */
public class AnnotationParseTest {

    @Body
    @Order(rangeFields = {"first", "rest"})
    public static class Reply {
        // With the default length this field takes one byte, 5 from {5, 6, 7}.
        @BLEField
        public byte first;
        // Integer.MAX_VALUE takes whatever remains after the earlier fields, here {6, 7}.
        @BLEField(length = Integer.MAX_VALUE)
        public byte[] rest;
    }

    public static class NoBody {
        public byte first;
    }

    @Test
    public void replyIsParsedByItsAnnotations() throws Exception {
        Reply reply = (Reply) BluetoothResponseParser.newInstance(Reply.class, true).parse((byte) 1, new byte[]{5, 6, 7});

        assertEquals(5, reply.first);
        assertArrayEquals(new byte[]{6, 7}, reply.rest);
    }

    @Test
    public void orderWithoutBodyIsARequestError() {
        try {
            // OrderOnly has Order and its parent NoBody has no annotations, so creating the parser
            // is expected to throw with REQUEST_ERROR; reaching fail() would mean nothing was
            // thrown.
            BluetoothResponseParser.newInstance(OrderOnly.class, false);
            fail();
        } catch (BluetoothProtocolException e) {
            assertEquals(BluetoothProtocolException.REQUEST_ERROR, e.getErrorCode());
        }
    }

    @Order(rangeFields = {"first"})
    public static class OrderOnly extends NoBody {
    }
}
