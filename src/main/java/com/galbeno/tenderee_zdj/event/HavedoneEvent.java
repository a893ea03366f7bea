package com.galbeno.tenderee_zdj.event;

/**
 * Carries no data; the done-item list screens post it as a sticky event.
 */
public class HavedoneEvent {
}
