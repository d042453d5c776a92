package com.selnorex.lz4;

/**
 * LZ4 block compressor.
 */
public interface ILZ4Compressor {

    /**
     * Upper bound on the compressed size of length input bytes; size dest from it before calling
     * compress.
     */
    int maxCompressedLength(int length);

    /**
     * Compresses src[srcOff, srcOff + srcLen) into dest from destOff.
     *
     * @return the compressed length
     */
    int compress(byte[] src, int srcOff, int srcLen, byte[] dest, int destOff, int maxDestLen);
}
