/*
 * Generic reply wrapper whose success test is the code text "0".
 */
package com.galbeno.tenderee_zdj.entity;

import android.text.TextUtils;

public class Response<T> {
	public T data;
	private String msg;
	public String code;

	public boolean isSuccess() {
		if(code!=null){
			return code.equals("0");
		}else
		return false;
	}

	public String getMsg() {
		// TextUtils.isEmpty covers both null and "", so either one returns the fixed success text.
		if (TextUtils.isEmpty(msg))
			return "操作成功";
		return msg;
	}
}
