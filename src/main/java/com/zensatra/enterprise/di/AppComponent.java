/*
 * Dagger component, scoped singleton, that joins Android injection, activity bindings, AppModule
 * and NetworkModule and injects their bindings into ApplicationClass.
 */
package com.zensatra.enterprise.di;

import android.app.Application;

import com.zensatra.enterprise.commonClasses.ApplicationClass;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

@Singleton
@Component(
    modules = {AndroidInjectionModule.class, ActivityBuilder.class, AppModule.class, NetworkModule.class}
)
public interface AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(): AppModule's Context binding is this same Application
         * instance.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(ApplicationClass appClass);
}
