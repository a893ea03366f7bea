/*
 * Holds one expert-library response as plain public fields with no behavior. The top level carries
 * code and msg, and data carries the expert record, its application and a workflow history list.
 * Reading flows downward only: from ExpertStorageEntity to DataBean, then to TBExpertPageBean,
 * ApplyBean and the list elements. Nothing here validates, copies or links these parts. Every
 * nested class is static, so each can be created without an outer instance. DataBean and its
 * nested beans implement Serializable, while the outer class and HeaderBean do not.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专家库
 */
public class ExpertStorageEntity {

    /**
     * code is held as a String, not a number, so callers must compare it as text.
     */
    public String code;
    public String msg;
    public DataBean data;

    /**
     * ret and size are Strings too, so a numeric size has to be parsed by whoever reads it.
     */
    public static class HeaderBean {
        public String msg;
        public String ret;
        public String size;
    }

    /**
     * Java serialization of a DataBean succeeds only if every object reachable from its fields,
     * including the contents of both lists, is itself serializable at that moment.
     */
    public static class DataBean implements Serializable{
        public String reason;
        public String showStatus;
        public TBExpertPageBean tBExpertPage;
        public ApplyBean apply;
        public List<TBProcessReasonVo> processReasonList;
        /**
         * With a wildcard element type, elements can only be read as Object, and the compiler
         * rejects adding anything but null.
         */
        public List<?> tbExpertJoinDepartEntityList;

        /**
         * Every workflow step field here, including startTime and endTime, is a String, so
         * ordering steps by time requires parsing them first.
         */
        public static class ProcessReasonListBean implements Serializable {
            public String assignee;
            public String endTime;
            public String name;
            public String nodeCode;
            public String nodeName;
            public String optFlag;
            public String reason;
            public String startTime;
            public String taskId;
        }

        /**
         * This bean mixes text and primitive fields; birthday, createTime and code are primitives,
         * so on a new instance they read 0 rather than null, and an absent value cannot be told
         * apart from zero.
         */
        public static class TBExpertPageBean implements Serializable {

            public String auditstatus;
            public String createName;
            public String citycode;
            public String address;
            public String experation;
            public String phoneNumber;
            /**
             * The code is stored as text, so checks must compare with strings such as "1", not
             * with integers.
             */
            public String position;//"0--支持；1--主任委员；2--副主任委员；3--主任委员+持票人
            public String idcardNo;//身份证号码
            public String taskId;
            public String auditOpinion;
            public String caid;
            public String graduatedSchool;//毕业学校
            public String profession;//专业
            public String experttype;//专家类型
            public String title;//职称名称
            public String bank;//开户银行
            public String drawid;//发证号
            public String workExperience;
            public String engagedProfessional;//从事专业
            public String specialty;//专特长
            public String sex;
            public String areacode;
            public String area;//	非	区县
            public String useStatus;
            public String bankName;
            public String tel;
            public String type;//行政人员类别
            public String startWorkdate;//参加工作时间
            public String copyIdcardNo;//发证机关
            public String titleCardAttr;//职称证id
            public String province;//省
            public String photocopyIdcardAttrid;//身份证id
            public String copyTelephone;//联系方式
            public String city;//	非	市
            public String spectial;//专家所属类别
            public String company;//工作单位
            public String evaluatingName;//职称评委
            /**
             * startWorkdateStr sits beside startWorkdate; both are Strings and nothing here keeps
             * the two in step.
             */
            public String startWorkdateStr;//参加工作时间
            public String imgHead;//头像id
            public String wordResume;
            public String phototitleAttrid;//照片id
            public String whereRegion;//所属地区
            public String educationalBackground;
            public String academicDegreeAttr;//学历文件
            public String titleId;
            public String companyId;
            /**
             * birthday is a long while birthdayStr is a String; the class does not derive one from
             * the other, so both must be set if both are read.
             */
            public long birthday;
            public String takePart;//加入其他团体
            public String userId;
            public String name;//	是	姓名
            public String expertStatus;
            public String noticeTime;

            public String educationAttr;

            public String engagedtime;//	是	从事专业年限
            public String isRehire;//	是	是否返聘
            public String registrationQualification;//	是	注册资格有效期
            public String mainProfessionalCode;//	是	主要从事专业
            public String mainProfessional;//	否	主要专业

            public String isSign;//是否签名

            public String spectialId;//专业

            /**
             * createTime is a long but createTime_begin and createTime_end are Strings, so the
             * three cannot be compared without conversion.
             */
            public long createTime;

            public String createTime_end;

            public String createTime_begin;

            public String createUser;

            /**
             * This code is an int that defaults to 0, unlike the String code on the outer class,
             * so the two are not interchangeable.
             */
            public int code;

            public String expertImage;

            public String applyType;

            public String technicalPosition;

            public String isHaveTtile;

            public String assignee;
            public String birthdayStr;
            public String country;
            public String countrycode;
            public String id;
            public String idCardAttr;
            public String idcardType;
            public String isRetired;
            public String isServing;
            public String locationArea;
            public String locationAreaCode;
            public String nameSuperior;
            public String noticeType;
            public String operationDepartId;
            public String operationDepartIdType;
            public String performanceResults;
            public String photoeducationAttrid;
            public String politicalOutlook;
            public String postCode;
            public String postTitle;
            public String product;
            public String productId;
            public String provincecode;
            public String recommend;
            public String rollbackFlag;
            public String telephone;
            public String tenure;
        }

        /**
         * ApplyBean repeats location fields of TBExpertPageBean (province, city, area, country and
         * their codes) as independent copies, so changing one bean does not change the other.
         */
        public static class ApplyBean implements Serializable {

            public String createTime_begin;
            public String createTime_end;
            public String id;
            public String auditstatus;
            public String createUser;
            public String address;
            public String citycode;
            /**
             * createTime is a long here as well and reads 0 on a new instance.
             */
            public long createTime;
            public String usestatus;
            public String reason;
            public String company;
            public String departId;
            public String departName;
            public String description;
            public String area;
            public String experyType;
            public String expertId;
            public String expertName;
            public String type;
            public String province;
            public String provincecode;
            public String telephone;
            public String operationDepartId;
            public String whereRegion;
            public String operationDepartIdType;
            public String position;
            public String specialtyName;
            public String city;
            public String country;
            public String countrycode;
        }
    }
}
