/*
 * Declares a class with no members at all; an instance holds no state and offers no behaviour.
 */
package com.galbeno.tenderee_zdj.entity;

public class WaitProjectNoticeEntity {
}
