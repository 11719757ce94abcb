package com.mellemex.cloud.common.entity;

/*
 *  身份证上的个人信息, photo为卡内的照片数据(wlt)
 */
public class PersonInfo {
    private String name;
    private String sex;
    private String nation;
    private String birthday;
    private String idNumber;
    private String address;
    private String termBegin;
    private String termEnd;
    private String issueAuthority;
    private String guid;
    private byte[] photo;
    private byte[] fingerPrint;

    public PersonInfo() {
    }

    public PersonInfo(PersonInfo other) {
        name = other.name;
        sex = other.sex;
        nation = other.nation;
        birthday = other.birthday;
        idNumber = other.idNumber;
        address = other.address;
        termBegin = other.termBegin;
        termEnd = other.termEnd;
        issueAuthority = other.issueAuthority;
        guid = other.guid;
        photo = other.photo;
        fingerPrint = other.fingerPrint;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTermBegin() {
        return termBegin;
    }

    public void setTermBegin(String termBegin) {
        this.termBegin = termBegin;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public void setTermEnd(String termEnd) {
        this.termEnd = termEnd;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    public byte[] getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(byte[] fingerPrint) {
        this.fingerPrint = fingerPrint;
    }
}
