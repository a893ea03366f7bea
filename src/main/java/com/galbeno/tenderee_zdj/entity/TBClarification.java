/*
 * Plain pair of text fields naming a pack and its creating department.
 */
package com.galbeno.tenderee_zdj.entity;

public class TBClarification {
	public String packname;
	public String createDepartName;
}
