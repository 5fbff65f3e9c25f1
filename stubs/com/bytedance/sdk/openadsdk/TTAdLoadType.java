/*
 * Stand-in for the Pangle ad SDK's load types, which is not served.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
