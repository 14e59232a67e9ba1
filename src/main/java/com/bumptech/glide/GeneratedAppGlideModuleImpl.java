/*
 * Passes Glide's app-module hooks on to a single MyAppGlideModule created in the constructor:
 * applying options, registering components and the manifest-parsing switch all forward to it. The
 * request-manager factory and the empty exclusion set are supplied here instead.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.telletra.common_library.svg.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Glide finds this class by name and builds its request managers through it (GlideRequests).
 *
 * <p>Written by hand in Glide's generated form (no annotation processor runs in this build).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
    // The debug message is written only when the "Glide" tag is loggable at DEBUG level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.telletra.common_library.svg.MyAppGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no library module classes are excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory is returned on each call; it builds the app's request managers as
    // GlideRequests.
    return new GeneratedRequestManagerFactory();
  }
}
