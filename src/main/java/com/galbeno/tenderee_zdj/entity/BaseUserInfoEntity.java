/*
 * Wraps one user's profile strings in a nested record and inherits an int id and Serializable from
 * Entity.
 */
package com.galbeno.tenderee_zdj.entity;

public class BaseUserInfoEntity extends Entity {

    /**
     * Null until assigned; the profile strings live in the nested class, apart from the inherited
     * int id.
     */
    public BaseSubUserInfoEntity userInfo;

    /**
     * userInfoBean
     */
    public static class BaseSubUserInfoEntity {
        /**
         * 姓名
         */
        public String realName;
        /**
         * 用户名称
         */
        public String userName;
        /**
         * 用户头像
         */
        public String logo;
        /**
         * 用户头像路径
         */
        public String logoUrl;
        /**
         * 电话
         */
        public String mobilePhone;
        /**
         * 邮件
         */
        public String email;
    }
}
