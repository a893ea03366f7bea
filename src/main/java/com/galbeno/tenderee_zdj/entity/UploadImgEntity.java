/*
 * Holds one logo URL string and nothing else, and it extends no base class.
 */
package com.galbeno.tenderee_zdj.entity;

public class UploadImgEntity{

    public String logoUrl;
}
