/*
 * Registers the app's Glide module so Glide uses annotation-based setup, and turns off reading
 * older module declarations from the manifest.
 */
package com.telletra.common_library.svg;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的Glide模块：GlideApp、GlideRequests、GlideRequest由它而来（Glide的生成形式，手写）
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /**
     * 不再读取清单中旧式的GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
