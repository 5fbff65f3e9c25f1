/*
 * Holds the interface through which the ad helpers report a rewarded video's outcome to their
 * callers.
 */
package com.obnenor.helper;

public class CommonClass {
    /**
     * Outcome of one rewarded video show; exactly one method is called per show.
     */
    public interface MMVideoCallback {
        void onFinished();

        void onSkipped();

        void onFailed();
    }
}
