package com.talrivel.caidiantong;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The JVM host has none of Fresco's native libraries: its loader runs in test mode and its pipeline in Java. */
@Implements(value = Fresco.class, isInAndroidSdk = false)
public class ShadowFresco {
    /**
     * Replaces Fresco.initialize(Context) in every Robolectric run and forwards to the
     * two-argument overload with a config the JVM can serve.
     */
    @Implementation
    protected static void initialize(Context context) {
        // Must come before Fresco.initialize, which loads its libraries through SoLoader.
        SoLoader.setInTestMode();
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
