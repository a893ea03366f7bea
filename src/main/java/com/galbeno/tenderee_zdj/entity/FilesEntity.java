/*
 * Holds a list of file entries, each pairing a fileName with a url.
 */
package com.galbeno.tenderee_zdj.entity;

import java.util.List;

public class FilesEntity {

    public List<FilesSubEntity> filesList;

    public static class FilesSubEntity {

        public String fileName;
        public String url;
    }
}
