package com.selnorex.lz4;

import net.jpountz.lz4.LZ4Compressor;
import net.jpountz.lz4.LZ4Factory;

/**
 * LZ4 HC block compressor for data sent in blocks that the watch decodes with the previous block
 * as dictionary. Each block is compressed on its own (lz4-java has no dictionary input), which
 * such a decoder reads the same way; the bytes before srcOff are left untouched.
 */
public class LZ4HCContinueCompressorImp implements ILZ4Compressor {

    private LZ4Compressor mCompressor;

    /**
     * @param level HC compression level, 1 to 17
     */
    public void prepare(int level) {
        // Must run before compress, which uses the compressor built here; release sets it back to
        // null.
        mCompressor = LZ4Factory.fastestInstance().highCompressor(level);
    }

    public void release() {
        mCompressor = null;
    }

    @Override
    public int maxCompressedLength(int length) {
        // Builds its own compressor just for the bound, so this works without prepare and after
        // release.
        return LZ4Factory.fastestInstance().highCompressor().maxCompressedLength(length);
    }

    @Override
    public int compress(byte[] src, int srcOff, int srcLen, byte[] dest, int destOff, int maxDestLen) {
        // Throws NullPointerException unless prepare has run since the last release.
        return mCompressor.compress(src, srcOff, srcLen, dest, destOff, maxDestLen);
    }
}
