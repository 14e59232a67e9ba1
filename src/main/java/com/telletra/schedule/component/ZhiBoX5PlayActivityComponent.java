/*
 * Declares the activity-scoped Dagger component for ZhiBoX5PlayActivity, combining
 * ZhiBoX5PlayActivityModule with the Retrofit builder, OkHttpClient and context exposed by
 * AppComponent.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.activity.ZhiBoX5PlayActivity;
import com.telletra.schedule.module.ZhiBoX5PlayActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZhiBoX5PlayActivityModule.class)
public interface ZhiBoX5PlayActivityComponent {

    /**
     * 将该直播Activity注入到Dagger
     */
    void inject(ZhiBoX5PlayActivity zhiBoX5PlayActivity);

}
