package com.galbeno.tenderee_zdj.utils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Handles message digest tasks.
 */
public final class DigestUtils {
    private static final int RADIX = 16;

    private static final String SEED = "1234567890123456789012345";

    //md5加密指定

    public  static  String   md5Encrypt(String videoId) {

        MessageDigest digest =null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception  e) {

            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }

        char[ ]  chars = videoId.toCharArray();
        byte[] enc = new byte[chars.length];
        for (int  i = 0; i < chars.length; i++) {
            enc[i] = (byte) chars[i];
        }
        byte[] digestoutput = digest.digest(enc);

        StringBuffer digestbuffer = new StringBuffer();

        for (int  i = 0; i < digestoutput.length; i++) {

            int  b = 0xff & digestoutput[i];
            if (b < 0x10) {
                digestbuffer.append("0");
            }
            digestbuffer.append(Integer.toHexString(b));
        }

        return digestbuffer.toString();
    }

    public static String getMD5(String info) {
        StringBuffer md5StrBuff = new StringBuffer();
        try {
            MessageDigest   mDigest = MessageDigest.getInstance("MD5");
            mDigest.reset();
            mDigest.update(info.getBytes("UTF-8"));
            byte[] byteArray = mDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1 ) {
                    md5StrBuff.append("0").append( Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException();
        }
        return md5StrBuff.toString().toUpperCase();
    }

    // Encryption algorithm.
    public static final String encrypt(String pStr) {
        // Return empty string if input is null or empty.
        if(pStr == null){
            return "";
        }
        if (pStr.length() == 0) {
            return "";
        }
        // Convert string into big integer.
        BigInteger lBigInt = new BigInteger(pStr.getBytes());
        // XOR bit by bit with seed.
        // Convert the result into string in radix 16, and return it.
        return lBigInt.xor(new BigInteger(SEED)).toString(RADIX);
    }

    // Decyption algorithm.
    public static final String decrypt(String pStr){
        // Check if input string exists, return empty string if not.
        if(pStr == null){
            return "";
        }
        if (pStr.length() == 0) {
            return "";
        }

        // Convert seed into big integer.
        BigInteger lBigInt2 = new BigInteger(SEED);
        try{
            // Convert input into big integer, bit by bit XOR with seed.
            BigInteger lBigInt = new BigInteger(pStr, RADIX).xor(lBigInt2);
            // Convert the result into byte array, then make a string and return.
            return new String(lBigInt.toByteArray());
        }catch(Exception ex){
            // if any error occurs, returns empty string.
            return "";
        }
    }
}
