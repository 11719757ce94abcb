package com.mc.app.mshotel.bean;

/**
 * 人脸比对实体类
 */
public class ComparedFaceBean {

    /**
     * The two photos as Base64 text; FaceResult is the comparison's verdict, FaceDegree its score.
     */
    private String IdCardPhoto;
    private String ScanPhoto;
    private String FaceResult;
    /**
     * The score is text, like the verdict, so a caller must parse it before comparing it with a
     * number.
     */
    private String FaceDegree;

    public String getIdCardPhoto() {
        return IdCardPhoto;
    }

    public String getScanPhoto() {
        return ScanPhoto;
    }

    public String getFaceResult() {
        return FaceResult;
    }

    public String getFaceDegree() {
        return FaceDegree;
    }
}
