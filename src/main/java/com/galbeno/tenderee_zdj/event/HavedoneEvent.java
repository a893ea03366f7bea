package com.galbeno.tenderee_zdj.event;

/**
 * Carries no data; AnswerProcessListActivity posts one instance as a sticky event.
 */
public class HavedoneEvent {
}
