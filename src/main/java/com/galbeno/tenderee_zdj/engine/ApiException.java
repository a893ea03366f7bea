/*
 * An unchecked exception whose message is either given directly or looked up from a numeric error
 * code.
 */
package com.galbeno.tenderee_zdj.engine;

public class ApiException extends RuntimeException {
    /**
     * 用户不存在
     */
    public static final int USER_NOT_EXIST = 100;

    /**
     * 支付失败
     */
    public static final int PAY_FAILD = 101;


    public static final int USER_INFO_ERROR = 102;


    public ApiException(String detailMessage) {
        super(detailMessage);
    }


    public ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    /**
     * 根据错误码转换为给用户看的错误信息
     */
    private static String getApiExceptionMessage(int code) {
        // Maps a code to a message for the user. Only 102 and 101 have their own text, so 100 or
        // any other code gives the unknown-error message.
        String message = "";
        switch (code) {
            case USER_INFO_ERROR:
                message = "账号或密码错误";
                break;
            case PAY_FAILD:
                message = "支付失败";
                break;
            default:
                message = "未知错误";
                break;
        }

        return message;
    }
}
