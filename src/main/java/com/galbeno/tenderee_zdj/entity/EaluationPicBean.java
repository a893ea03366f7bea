package com.galbeno.tenderee_zdj.entity;

import java.io.Serializable;

/**
 * width, height, x and y are ints that read 0 when unset, so an unset size cannot be told apart
 * from a real zero.
 */
public class EaluationPicBean implements Serializable {

    /** 图片 URL. **/
    public String imageUrl;

    /** 小图 URL. */
    public String smallImageUrl;

    /** 宽. */
    public int width;

    /** 高. */
    public int height;

    /** x 坐标. */
    public int x;

    /** y 坐标. */
    public int y;
}
