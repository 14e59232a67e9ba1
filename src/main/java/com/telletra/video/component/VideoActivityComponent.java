/*
 * Activity-scoped Dagger component that takes shared objects from AppComponent and video bindings
 * from VideoActivityModule, and exposes only injection into VideoActivity.
 */
package com.telletra.video.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.video.activity.VideoActivity;
import com.telletra.video.module.VideoActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoActivityModule.class)
public interface VideoActivityComponent
{

    void inject(VideoActivity videoActivity);
}
