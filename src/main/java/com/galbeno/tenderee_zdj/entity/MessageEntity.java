package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class MessageEntity extends Entity {

    public List<MessageSubEntity> messageList;
    public List<MessageSubReadEntity> tSSmsEntityList;


    public static class MessageSubEntity {
        /**
         * createTime :
         * readtime : null
         * esContent : 测试资格复审挂起3
         * esReceivetime : null
         * esSendper : 开发社
         * createUser :
         * esIsread : 0
         * esSendwho : 1
         * esSendtime : 2017年11月06日 13时57分
         * id : 4028816f5f36e6ed015f36e964dd0001
         * esTitle : 标题1
         */

        public String esContent;
        public String esSendtime;
        public String esTitle;
        public String id;

        /**
         * Starts at -1 rather than 0, so a new entity is not read as unread unless the value is
         * assigned.
         */
        public int esIsread = -1;//	查询参数	否	是否已读 0 未读，1 已读，-1 全部


        /**
         * This selection flag is absent from the sample payload and starts false.
         */
        public boolean isChoice;
    }


    public static class MessageSubReadEntity {
        /**
         * createTime :
         * readtime : 2017-10-26 16:56:57
         * esContent :
         * esReceivetime : 2017-10-26 16:51:29
         * esSendper :
         * createUser :
         * esIsread : 1
         * esSendwho :
         * esSendtime : 2017-10-26 16:51:29
         * esReceiver : 1
         * id : 4028816f5f27a37d015f27a3c3600002
         * esTitle : 标题
         */

        public String esContent;
        public String esSendtime;
        public String esTitle;
        public String id;

        public int esIsread = -1;//	查询参数	否	是否已读 0 未读，1 已读，-1 全部
        public int isVisibility;

        public boolean isChoice;
        /**
         * isChoiceAll lives on each item rather than on the list, so every entry carries its own
         * copy.
         */
        public boolean isChoiceAll;
    }
}
