/*
 * Formats millisecond timestamps, given as strings or longs, into date text using
 * SimpleDateFormat. Each call creates its own formatter in the default locale and time zone. Empty
 * input gives "", and so does a non-positive long.
 */
package com.galbeno.tenderee_zdj.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    /**
     * The pattern is fixed. For example, "86400000" gives "1970-01-02" under UTC. Non-numeric text
     * throws NumberFormatException from parseLong.
     */
    public static String timeStampToDate(String time) {
        String thisTime = "";
        if(time!=null&&!"".equals(time)){

            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");// 格式

            thisTime = sdr.format(new Date(Long.parseLong(time)));

        }

        return thisTime;

    }

    /**
     * 时间戳转换成字符窜，转换失败时返回原字符串
     */
    public static String timeStampToDate(String milSecond, String pattern) {
        String date = "";
        if (!TextUtils.isEmpty(milSecond)) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            try {
                date = format.format(new Date(Long.parseLong(milSecond)));
            } catch (Exception e) {
                // A parse failure returns the input unchanged, so "abc" gives "abc" instead of
                // throwing.
                date = milSecond;
            }
        }
        return date;
    }


    /**
     * 格式化时间戳成指定的时间格式
     */
    public static String format(String format, String milSecond){
        String result = "";
        if (!TextUtils.isEmpty(milSecond)){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // There is no catch here, so non-numeric text throws NumberFormatException.
            result = sdf.format(new Date(Long.parseLong(milSecond)));
        }
        return result;
    }


    /**
     * 格式化时间戳成指定的时间格式
     */
    public static String format(String format, long milSecond){
        String result = "";
        // Zero and negative values give "", so the epoch instant itself formats as empty.
        if (milSecond>0){
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(new Date(milSecond));
        }
        return result;
    }
}
