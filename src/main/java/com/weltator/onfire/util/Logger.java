package com.weltator.onfire.util;

import java.util.Stack;

/**
 * 为了编码的方便，如果不想打任何日志可以将本文件中的日志接口的内容都设置为空，本文件中的代码就可以不管了，这样不影响客户端任何功能。
 */
public class Logger {

    /**
     * Every method below is a no-op, but callers still evaluate their arguments, such as string
     * concatenation, before the call.
     */
    private final static Stack<Long> startTimes = new Stack<>();

    public static void info(String message) {
    }

    public static void event(String category, String message) {
    }

    public static void debug(String message) {
    }

    public static void debugEvent(String category, String message) {
    }

    public static void logException(Exception e) {
    }
}
