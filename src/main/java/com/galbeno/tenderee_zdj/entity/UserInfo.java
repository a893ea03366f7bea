package com.galbeno.tenderee_zdj.entity;

/**
 * 登录帐号信息实体
 */

public class UserInfo extends Entity {
    /**
     * Every field is a String, including the id, so compare values with equals, not ==.
     */
    public String user_id;//用户id
    public String username;//用户名
    public String nickname;//昵称
    public String pwd;//密码
    public String logo;//头像路径
    public String token;//获取Token
    public String mobilePhone;//手机号码
    public String email;//邮件
    public String realName;//真实姓名

}
