// Stand-in for the Facebook SDK's on-device model manager; no model is ever loaded here.
package com.facebook.appevents.ml;

import java.io.File;
import java.util.List;

public final class ModelManager {
    public static void a() {
    }

    public static final class TaskHandler {
        public static final class Companion {
            public void a(List<?> slaveTasks, File file) {
            }
        }
    }
}
