/*
 * Project list row whose natural order compares only the month and day text inside stratTime; the
 * other fields are plain strings that play no part in ordering.
 */
package com.galbeno.tenderee_zdj.entity;

@Deprecated
public class ProjectSubEntity implements Comparable<ProjectSubEntity>{
	public String projectCode;
	public String projectName;
	public String stratTime;
	public String endTime;
	public String lastDates; 
	public String pakNum;
	public String signUpEndTime;
	public String openBidTime;
	public String openBidEndTime;
	public String proStatus;
	public String proStatusCH;
	public String projectType;
	public String projectId;
	public String createTime;
	@Override
	public int compareTo(ProjectSubEntity another) {
		int a = Integer.parseInt(stratTime.substring(5, 7));
		int b = Integer.parseInt(another.stratTime.substring(5, 7));
		if (a > b) {
			return 1;
		} else if (a == b) {
			int c = Integer.parseInt(stratTime.substring(8, 10));
			int d = Integer.parseInt(another.stratTime.substring(8, 10));
			if (c > d) {
				return 1;
			} else if (c == d) {
				return 0;
			} else {
				return -1;
			}
		}
		// Reached only when this month is smaller.
		return -1;
	}
}
