/*
 * Keeps one object graph for the running application and hooks injection into the activity and
 * fragment lifecycles. The first time inject sees a given application, it builds the graph and
 * registers the lifecycle callbacks. Every call then injects the application itself. After that,
 * each created activity that is Injectable or has its own injector gets injected, and so does each
 * Injectable fragment of that activity, before the fragment attaches.
 */
package com.calmenix.makkitvseries.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calmenix.makkitvseries.EasyPlexApp;

import dagger.android.AndroidInjection;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Builds the app's object graph once and injects the application, then every Injectable activity and
 * fragment as it is created.
 */
public final class AppInjector {

    /**
     * Static, so it outlives any one activity; it is replaced only when inject receives a
     * different application object.
     */
    private static AppGraph graph;

    private AppInjector() {
    }

    public static void inject(EasyPlexApp app) {
        // A new application (a new process) gets a new graph.
        if (graph == null || graph.application != app) {
            graph = new AppGraph(app);
            // Registered only together with a new graph, so repeated calls for the same
            // application never stack duplicate callbacks that would inject each activity twice.
            app.registerActivityLifecycleCallbacks(new Callbacks());
        }
        graph.inject(app);
    }

    private static final class Callbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * The platform calls this from inside Activity.onCreate, so an activity's injected fields
         * are set only once its super.onCreate call returns.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // An activity with its own injector (the password screen) is injected like an Injectable.
            if (activity instanceof Injectable || activity instanceof HasAndroidInjector) {
                AndroidInjection.inject(activity);
            }
            // Every FragmentActivity gets the fragment callbacks, Injectable or not, because its
            // fragments may be Injectable on their own; the true flag extends them to nested child
            // fragments.
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            // Runs before the fragment's onAttach, so its fields are ready in
                            // every later fragment callback.
                            @Override
                            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull android.content.Context context) {
                                if (f instanceof Injectable) {
                                    AndroidSupportInjection.inject(f);
                                }
                            }
                        }, true);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
