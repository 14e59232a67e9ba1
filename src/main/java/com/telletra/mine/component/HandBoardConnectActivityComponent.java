/*
 * Declares the activity-scoped injector for the connect screen. It takes the app component as a
 * dependency, gets its bindings from the connect module, and fills the activity.
 */
package com.telletra.mine.component;

import com.telletra.common_library.di.component.AppComponent;
import com.telletra.common_library.scope.ActivityScope;
import com.telletra.mine.activity.HandBoardConnectActivity;
import com.telletra.mine.module.HandBoardConnectActivityModule;

import dagger.Component;

/**
 * @Description: 连接手板页面注入器
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = HandBoardConnectActivityModule.class)
public interface HandBoardConnectActivityComponent {
    void inject(HandBoardConnectActivity activity);
}
