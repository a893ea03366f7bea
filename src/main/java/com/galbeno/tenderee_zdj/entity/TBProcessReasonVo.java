/*
 * Serializable record of one process step: who handled it, the node, the reason and the end time
 * as text.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;

public class TBProcessReasonVo implements Serializable {
	public String reason;
	public String nodeName;
	public String assignee;
	
	public String endTime;
}
