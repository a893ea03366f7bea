/*
 * Carries only a user id string.
 */
package com.galbeno.tenderee_zdj.entity;

public class TokenEntity {
	public String userId;
}
