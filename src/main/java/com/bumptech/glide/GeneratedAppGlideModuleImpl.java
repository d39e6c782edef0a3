/*
 * Glide loads this class by name when it initializes. It forwards option setup, component
 * registration and the manifest-parsing choice to one MyGlideModules instance, which is built in
 * the constructor.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyGlideModules;

import java.util.HashSet;
import java.util.Set;

/** Hands Glide the app's module MyGlideModules, with the library modules it excludes. */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyGlideModules appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyGlideModules();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // Listing OkHttpLibraryGlideModule here makes Glide skip that library module's own
    // registrations. Components registered by MyGlideModules in registerComponents still apply.
    Set<Class<?>> excludedClasses = new HashSet<Class<?>>();
    excludedClasses.add(OkHttpLibraryGlideModule.class);
    return excludedClasses;
  }
}
