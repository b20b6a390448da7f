/*
 * Describes one app release on top of Base: id, version text, description, forced-update flag,
 * date, download path and an integer version code. The six-argument constructor leaves VersionCode
 * at its default of 1, while the seven-argument one sets it. So every record built without a code
 * reports 1 from getVersionCode.
 */
package com.talvotra.xkr.app.bean;

public class Version extends Base {

    private String VersionId = "";
    private String VersionNo = "";
    private String Description = "";
    /**
     * IsForce is text rather than a boolean, so callers decide which strings mean a forced update.
     */
    private String IsForce = ""; //是否强制更新
    private String CreationTime = ""; // 日期
    private String FilePath = ""; //APP下载地址
    /**
     * This is a boxed Integer, so setVersionCode or the seven-argument constructor can store null,
     * which throws a NullPointerException when a caller unboxes it to an int.
     */
    private Integer VersionCode = 1; //版本号

    public Version(){
        super();
    }

    /**
     * The parameter FilePath shadows the field, so this.FilePath is required to store it.
     */
    public Version(String versionId, String versionNo, String description, String isForce, String creationTime, String FilePath){
        super();
        this.VersionId=versionId;
        this.VersionNo=versionNo;
        this.Description=description;
        this.IsForce=isForce;
        this.CreationTime=creationTime;
        this.FilePath=FilePath;
    }

    public Version(String versionId, String versionNo, String description, String isForce, String creationTime, String FilePath,Integer versionCode){
        super();
        this.VersionId=versionId;
        this.VersionNo=versionNo;
        this.Description=description;
        this.IsForce=isForce;
        this.CreationTime=creationTime;
        this.FilePath=FilePath;
        this.VersionCode=versionCode;
    }


    public void setVersionCode(Integer versionCode) {
        VersionCode = versionCode;
    }




    public String getVersionId() {
        return VersionId;
    }

    public void setVersionId(String versionId) {
        VersionId = versionId;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsForce() {
        return IsForce;
    }

    public void setIsForce(String isForce) {
        IsForce = isForce;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public Integer getVersionCode() {
        return VersionCode;
    }
}
