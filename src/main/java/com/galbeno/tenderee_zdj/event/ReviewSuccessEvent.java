package com.galbeno.tenderee_zdj.event;

/**
 * 审核通过
 */
public class ReviewSuccessEvent {

}
