/*
 * Declares the activity-scoped injector for the connect success screen. It depends on the app
 * component and uses the success module to fill that activity's fields.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.HandBoardConnectSuccessActivity;
import com.telletra.mine.module.HandBoardConnectSuccessActivityModule;

import dagger.Component;

/**
 * @Description: 连接手板成功页面注入器
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HandBoardConnectSuccessActivityModule.class)
public interface HandBoardConnectSuccessActivityComponent {
    void inject(HandBoardConnectSuccessActivity activity);
}
