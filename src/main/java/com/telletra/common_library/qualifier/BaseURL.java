package com.telletra.common_library.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * @des dagger2 依赖注入加入全局的URL
 */

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseURL {
}
