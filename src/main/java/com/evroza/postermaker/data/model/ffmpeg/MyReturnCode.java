/*
 * Wraps an integer process return code: 0 counts as success, 255 as cancel, anything else as
 * error.
 */
package com.evroza.postermaker.data.model.ffmpeg;

public class MyReturnCode {
    public static int CANCEL = 255;
    public static int SUCCESS = 0;
    private final int value;

    public MyReturnCode(int value) {
        this.value = value;
    }

    /**
     * The static checks accept null and return false for it; the instance methods need a non-null
     * receiver.
     */
    public static boolean isCancel(MyReturnCode returnCode) {
        return returnCode != null && returnCode.getValue() == CANCEL;
    }

    public static boolean isSuccess(MyReturnCode returnCode) {
        return returnCode != null && returnCode.getValue() == SUCCESS;
    }

    public int getValue() {
        return value;
    }

    public boolean isCancel() {
        return value == CANCEL;
    }

    /**
     * Any value outside the two constants is an error, e.g. 1 or -1 gives true, while 0 and 255
     * give false.
     */
    public boolean isError() {
        return value != SUCCESS && value != CANCEL;
    }

    public boolean isSuccess() {
        return value == SUCCESS;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
