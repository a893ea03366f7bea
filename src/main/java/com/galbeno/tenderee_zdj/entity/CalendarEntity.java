/*
 * Holds dated groups of entries, where each CalendarSubEntity carries a count, a colour, a date
 * string and its own content list.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class CalendarEntity {

    /**
     * May be null or empty; num in each group is stored, not computed from content, so the two can
     * differ.
     */
    public List<CalendarSubEntity> queryBidding;

    /**
     * queryBiddingList
     */
    public class CalendarSubEntity {
        /**总条数*/
        public int num;

        /**类型一样时显示的颜色*/
        public String color;

        /**日期*/
        public String date;

        /**当前日期中显示的数据*/
        public List<ContentEntity> content;

    }

    /**
     * contentList
     */
    public class ContentEntity {
        /**编号*/
        public String code;
        /**标题*/
        public String title;
        /**公司名称*/
        public String company;
        /**地址*/
        public String address;
        /**流程节点名称*/
        public String linkname;
    }


}
