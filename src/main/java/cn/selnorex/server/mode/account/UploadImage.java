package cn.selnorex.server.mode.account;

import cn.selnorex.server.mode.base.BaseRequest;

/**
 * Uploads an image string for userInfoId together with its file suffix.
 */
public class UploadImage extends BaseRequest {

    private long userInfoId;
    private String image;
    private String imageSuffix;

    public UploadImage(long userInfoId, String image, String imageSuffix){
        this.userInfoId = userInfoId;
        this.image = image;
        this.imageSuffix = imageSuffix;
    }
}
