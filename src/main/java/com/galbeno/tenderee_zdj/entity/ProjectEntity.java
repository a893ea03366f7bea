/*
 * A deprecated wrapper that extends Entity with one page of ProjectSubEntity results plus total,
 * rows, page and pages counters.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

@Deprecated
public class ProjectEntity extends Entity {

    public ProjectSEntity projectList;

    public class ProjectSEntity {
        public int total;

        public int rows;

        public int page;

        public int pages;

        public List<ProjectSubEntity> results;
    }
}
