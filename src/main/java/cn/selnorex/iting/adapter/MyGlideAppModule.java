/*
 * Registers an empty AppGlideModule so Glide's annotation processor generates the app's Glide API.
 */
package cn.selnorex.iting.adapter;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideAppModule extends AppGlideModule {
}
