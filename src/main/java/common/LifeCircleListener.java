/*
 * Five callbacks, one per host lifecycle step from start to destroy, each given the ActivityBase
 * it concerns.
 */
package common;

import com.lt.plugin.ActivityBase;

/**
 * Receives the host activity's lifecycle.
 */
public interface LifeCircleListener {
    void onStart(ActivityBase activity);

    void onResume(ActivityBase activity);

    void onPause(ActivityBase activity);

    void onStop(ActivityBase activity);

    void onDestroy(ActivityBase activity);
}
