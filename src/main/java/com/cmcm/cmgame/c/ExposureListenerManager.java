/*
 * Keeps one process-wide list of exposure listeners and calls each of them, in registration order,
 * when notifyListeners runs. Every method locks the instance, so calls from several threads are
 * serialized.
 */
package com.cmcm.cmgame.c;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏曝光监听类
 */
public class ExposureListenerManager {
    public interface ExposureListener {

        void onExposed();
    }

    private List<ExposureListener> listeners = new ArrayList<>();

    /**
     * The instance is built when this holder class is first loaded, on the first getInstance call.
     */
    private static final class SingletonHolder {

        private static final ExposureListenerManager instance = new ExposureListenerManager();
    }

    public static ExposureListenerManager getInstance() {

        return SingletonHolder.instance;
    }

    private ExposureListenerManager() {
    }

    public synchronized void addListener(ExposureListener listener) {

        // Null and already-registered listeners (by equals) are ignored, so each listener is
        // called once per notification.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void clearListeners() {

        listeners.clear();
    }

    public synchronized void notifyListeners() {
        for (ExposureListener listener : listeners) {
            if (listener != null) {
                listener.onExposed();
            }
        }
    }
}
