package com.mellemex.cloud.common.api;

import com.mellemex.cloud.common.entity.PersonInfo;
import com.mellemex.cloud.frame.ShortFrame;

import java.nio.charset.Charset;
import java.util.Arrays;

/*
 *  身份证数据解析
 *  结果帧数据: 文字信息256字节(UCS-2LE) + 照片1024字节(wlt) + 指纹(可无)
 *  文字信息: 姓名30 性别2 民族4 出生16 住址70 公民身份号码36 签发机关30 有效期起16 有效期止16 预留36
 */
public class IdCardParser {
    public static final int TEXT_LENGTH = 256;
    public static final int PHOTO_LENGTH = 1024;
    /** 民族代码(GB 3304)01至56对应的名称 */
    public static final String[] NATIONS = {"汉", "蒙古", "回", "藏", "维吾尔", "苗", "彝", "壮", "布依", "朝鲜",
            "满", "侗", "瑶", "白", "土家", "哈尼", "哈萨克", "傣", "黎", "傈僳", "佤", "畲", "高山", "拉祜", "水", "东乡",
            "纳西", "景颇", "柯尔克孜", "土", "达斡尔", "仫佬", "羌", "布朗", "撒拉", "毛南", "仡佬", "锡伯", "阿昌", "普米",
            "塔吉克", "怒", "乌孜别克", "俄罗斯", "鄂温克", "德昂", "保安", "裕固", "京", "塔塔尔", "独龙", "鄂伦春", "赫哲",
            "门巴", "珞巴", "基诺"};

    /*
     *  卡片状态帧中的卡片序列号(十六进制)
     */
    public static String readCardSerial(byte[] frame) {
        StringBuilder guid = new StringBuilder();
        for (byte b : ShortFrame.data(frame)) guid.append(String.format("%02X", b & 0xFF));
        return guid.toString();
    }

    /*
     *  解析结果帧, 数据不完整或没有姓名、号码时为null
     */
    public static PersonInfo parsePersonInfo(byte[] frame) {
        byte[] data = ShortFrame.data(frame);
        if (data.length < TEXT_LENGTH + PHOTO_LENGTH) return null;
        PersonInfo info = new PersonInfo();
        info.setName(text(data, 0, 30));
        String sex = text(data, 30, 2);
        info.setSex("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未知");
        int nation = toInt(text(data, 32, 4));
        info.setNation(nation >= 1 && nation <= NATIONS.length ? NATIONS[nation - 1] : "其他");
        info.setBirthday(text(data, 36, 16));
        info.setAddress(text(data, 52, 70));
        info.setIdNumber(text(data, 122, 36));
        info.setIssueAuthority(text(data, 158, 30));
        info.setTermBegin(text(data, 188, 16));
        info.setTermEnd(text(data, 204, 16));
        info.setPhoto(Arrays.copyOfRange(data, TEXT_LENGTH, TEXT_LENGTH + PHOTO_LENGTH));
        info.setFingerPrint(Arrays.copyOfRange(data, TEXT_LENGTH + PHOTO_LENGTH, data.length));
        if (info.getName().isEmpty() || info.getIdNumber().isEmpty()) return null;
        return info;
    }

    private static String text(byte[] data, int offset, int length) {
        return new String(data, offset, length, Charset.forName("UTF-16LE")).replace('\u0000', ' ').trim();
    }

    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
