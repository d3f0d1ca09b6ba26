package com.mobile.niklogger.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesModule_ProvideResourcesApplicationFactory implements Factory<Resources> {
  private final ResourcesModule module;

  private final Provider<Context> appContextProvider;

  public ResourcesModule_ProvideResourcesApplicationFactory(ResourcesModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Resources get() {
    // The context is fetched again on every call, and nothing is cached here.
    return provideResourcesApplication(module, appContextProvider.get());
  }

  public static ResourcesModule_ProvideResourcesApplicationFactory create(ResourcesModule module,
      Provider<Context> appContextProvider) {
    return new ResourcesModule_ProvideResourcesApplicationFactory(module, appContextProvider);
  }

  public static Resources provideResourcesApplication(ResourcesModule instance,
      Context appContext) {
    // The module method must not return null; checkNotNullFromProvides throws if it does.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesApplication(appContext));
  }
}
