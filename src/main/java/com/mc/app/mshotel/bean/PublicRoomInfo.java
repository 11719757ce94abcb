/*
 * Describes one room or public area: its number, a type code and name, three money amounts kept as
 * Strings, and an Ing_type flag. The class implements Serializable, so instances can go through
 * standard Java serialization. getStrType turns the flag into a display label.
 */
package com.mc.app.mshotel.bean;

import java.io.Serializable;

public class PublicRoomInfo implements Serializable {
    String roomno;
    String RoomTypeCode;
    String RoomTypeName;
    String roommoney;
    String addmoney;
    String notroommoney;
    int Ing_type;

    /**
     * setIng_Type/getIng_Type and setIng_type/getIng_type both read and write the same Ing_type
     * field, so either pair can be used.
     */
    public void setIng_Type(int ing_Type){
        Ing_type = ing_Type;
    }

    public int getIng_Type(){
        return Ing_type;
    }

    /**
     * Returns "房间" (room) when Ing_type is 0 and "公共区域" (public area) for every other value,
     * including negatives. For example, Ing_type 1 and -1 both give the public-area label. The
     * first assignment is always overwritten by one of the two branches.
     */
    public String getStrType(){
        String strType = "房间";
        if(getIng_Type() == 0){
            strType = "房间";
        }else{
            strType = "公共区域";
        }
        return strType;
    }



    public String getNotroommoney() {
        return notroommoney;
    }

    public void setNotroommoney(String notroommoney) {
        this.notroommoney = notroommoney;
    }

    public int getIng_type() {
        return Ing_type;
    }

    public void setIng_type(int ing_type) {
        Ing_type = ing_type;
    }

    public void setRoomno(String roomno){
        this.roomno = roomno;
    }

    public String getRoomno(){
        return roomno;
    }

    public void setRoomTypeCode(String roomTypeCode){
        RoomTypeCode = roomTypeCode;
    }

    public String getRoomTypeCode(){
        return RoomTypeCode;
    }

    public String getRoomTypeName() {
        return RoomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        RoomTypeName = roomTypeName;
    }

    public void setRoommoney(String roommoney){
        this.roommoney = roommoney;
    }

    public String getRoommoney(){
        return  roommoney;
    }

    public void setAddmoney(String addmoney){
        this.addmoney = addmoney;
    }

    public String getAddmoney(){
        return addmoney;
    }
    //公共区域号 公共区域类型编码 公共区域名称 房费 附加费
}
