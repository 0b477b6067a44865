/*
 * Keeps a debug flag, false until initLog sets it.
 */
package com.quaranor.timejob.utils;

/**
 * 日志开关
 */
public class L {

    private static boolean isDebug = false;

    public static void initLog(boolean debug) {
        isDebug = debug;
    }
}
