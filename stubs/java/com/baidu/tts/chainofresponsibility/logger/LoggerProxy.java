// Stand-in for Baidu TTS (com.baidu.tts.chainofresponsibility.logger.LoggerProxy), which no
// registry serves: switches the SDK's own log output, which this stand-in keeps as a flag.
package com.baidu.tts.chainofresponsibility.logger;

public class LoggerProxy {
    private static boolean sPrintable;

    public static void printable(boolean printable) {
        sPrintable = printable;
    }
}
