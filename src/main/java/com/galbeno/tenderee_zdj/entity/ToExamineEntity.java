/*
 * Holds review information text, its type and the list of users who process it, each with id, real
 * name, user name and password strings.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class ToExamineEntity extends Entity {
	/** information : 信息 type ; 信息类型（1，邀请审核，2，撤回审核） 暂定 processuser : 审核人集合 **/
	public String information;
	public String type;
	public List<TSUser> processuser;
	public class TSUser{
		public String id;
		public String realName;
		public String userName;
		public String password;
	}
}
