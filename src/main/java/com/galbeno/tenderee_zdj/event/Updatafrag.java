package com.galbeno.tenderee_zdj.event;

/**
 * 更新待办子fragment（审批之后发出）
 */
public class Updatafrag {
}
