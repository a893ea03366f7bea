/*
 * Describes one uploaded file by id, title, paths and extension; all fields are Strings, and the
 * class is Serializable.
 */
package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;

public class CgUploadEntitys implements Serializable {
    /**
     * 文件Id
     */
    public String id;
    /**
     * 文件标题
     */
    public String attachmenttitle;
    public String swfpath;
    /**
     * 文件路径
     */
    public String attachmentPath;
    /**
     * 文件url
     */
    public String realpath;

    /**
     * 文件拓展名
     */
    public String extend;
}
