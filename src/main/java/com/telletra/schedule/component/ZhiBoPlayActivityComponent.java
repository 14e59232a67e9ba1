/*
 * Declares the activity-scoped Dagger component for ZhiBoPlayActivity, built from
 * ZhiBoPlayActivityModule plus the Retrofit builder, OkHttpClient and context that AppComponent
 * exposes.
 */
package com.telletra.schedule.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.schedule.activity.ZhiBoPlayActivity;
import com.telletra.schedule.module.ZhiBoPlayActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ZhiBoPlayActivityModule.class)
public interface ZhiBoPlayActivityComponent {

    /**
     * 将该直播Activity注入到Dagger
     */
    void inject(ZhiBoPlayActivity zhiBoPlayActivity);

}
