package com.galrovex.projectlibrary.util;

public class SdkStrUtil {

    /**
     * null, "" and blank text are empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A number is empty when it is missing.
     */
    public static boolean isEmpty(Number number) {
        return number == null;
    }
}
