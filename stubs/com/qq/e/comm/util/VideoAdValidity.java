/*
 * Stand-in for the Tencent GDT ad SDK's ad states, which is not served.
 */
package com.qq.e.comm.util;

public enum VideoAdValidity {
    VALID,
    SHOWED,
    OVERDUE,
    NONE_CACHE
}
