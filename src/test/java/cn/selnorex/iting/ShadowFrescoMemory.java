package cn.selnorex.iting;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim: Fresco keeps fetched image bytes in native memory chunks by default, whose library is
 * not loaded under the host (an UnsatisfiedLinkError on Fresco's IO thread); its Java-heap chunks
 * hold them instead.
 */
@Implements(ImagePipelineConfig.class)
public class ShadowFrescoMemory {

    @Implementation
    protected int getMemoryChunkType() {
        // Heap chunks need no native library, so images fetched under the host still decode.
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
