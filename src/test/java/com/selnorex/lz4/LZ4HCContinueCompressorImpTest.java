/*
 * Fills 8192 bytes with a pattern of period 13 and, after prepare(12), compresses only the second
 * 4096. The output is decoded with lz4-java's safe decompressor, which gets no dictionary. Since
 * the block must come back byte for byte, its compressed form cannot depend on the bytes before
 * it, and it must also shrink below 4096.
 */
package com.selnorex.lz4;

import net.jpountz.lz4.LZ4Factory;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/**
 * Blocks compressed after a dictionary region decode back to the block alone.
 */
public class LZ4HCContinueCompressorImpTest {

    @Test
    public void blockAfterTheDictionaryRoundTrips() {
        byte[] tmp = new byte[8192];
        for (int i = 0; i < tmp.length; i++) {
            tmp[i] = (byte) ((i * 7) % 13);
        }
        LZ4HCContinueCompressorImp compressor = new LZ4HCContinueCompressorImp();
        compressor.prepare(12);
        // Sized by maxCompressedLength(4096) so the buffer can hold the block even in the worst
        // case.
        byte[] compressed = new byte[compressor.maxCompressedLength(4096)];

        int length = compressor.compress(tmp, 4096, 4096, compressed, 0, compressed.length);
        compressor.release();

        assertTrue(length < 4096);
        byte[] restored = new byte[4096];
        LZ4Factory.safeInstance().safeDecompressor().decompress(compressed, 0, length, restored, 0);
        assertArrayEquals(Arrays.copyOfRange(tmp, 4096, 8192), restored);
    }
}
