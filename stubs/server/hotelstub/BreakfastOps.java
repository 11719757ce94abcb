package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for breakfast. A guest's breakfasts a day are the Ing_breakfast of the
 * master (table "masters", as the check-in saved it; "breakfastRights" for the seed's guests); each
 * card swipe uses one of today's ("breakfasts", the swipe records). A guest with none left, or gone,
 * can have breakfast posted to the account or paid ("breakfastAccs").
 */
class BreakfastOps {

    static void register(final StubServer s) {
        s.on("Breakfast_ReadCard", p -> {
            String ident = required(p, "IdNumber", "未读取到身份证号");
            JsonObject guest = null;
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (ident.equalsIgnoreCase(str(m, "str_ident")) && str(m, "str_Sta").matches("[IO]")
                        && (guest == null || !"I".equals(str(guest, "str_Sta")))) {
                    guest = m;
                }
            }
            if (guest == null) {
                throw new StubServer.Refusal(str(p, "Name") + "没有入住信息");
            }
            String id = str(guest, "Ing_Pk_MasterID"), today = now().substring(0, 10);
            JsonObject right = find(s.table("breakfastRights"), "Ing_Fk_MasterID", id);
            int used = 0, rights = num(guest, "Ing_breakfast", right == null ? 0 : num(right, "Ing_breakfast", 0));
            for (JsonElement e : s.table("breakfasts")) {
                if (id.equals(str(e.getAsJsonObject(), "MasterID")) && str(e.getAsJsonObject(), "CreatDate").startsWith(today)) {
                    used++;
                }
            }
            boolean in = "I".equals(str(guest, "str_Sta"));
            JsonObject card = new JsonObject();
            card.addProperty("MasterID", num(guest, "Ing_Pk_MasterID", 0));
            card.addProperty("CustName", str(guest, "str_CusName"));
            card.addProperty("RoomNo", str(guest, "str_RoomNo"));
            card.addProperty("ArrDate", str(guest, "dt_ArrDate"));
            card.addProperty("DepDate", str(guest, "dt_DepDate"));
            card.addProperty("UseNum", String.valueOf(used));
            card.addProperty("LastNum", "0");
            card.addProperty("Statu", in ? 2 : 3);
            if (in && used < rights) {
                JsonObject swipe = new JsonObject();
                swipe.addProperty("PKID", nextId(s.table("breakfasts"), "PKID"));
                swipe.addProperty("MasterID", num(guest, "Ing_Pk_MasterID", 0));
                for (String f : new String[]{"CustName", "RoomNo", "ArrDate", "DepDate"}) {
                    swipe.addProperty(f, str(card, f));
                }
                swipe.addProperty("LastNum", rights - used - 1);
                swipe.addProperty("CreatDate", now());
                s.table("breakfasts").add(swipe);
                card.addProperty("UseNum", String.valueOf(used + 1));
                card.addProperty("LastNum", String.valueOf(rights - used - 1));
                card.addProperty("Statu", 1);
            }
            return card;
        });
        s.on("Breakfast_InsertAcc", p -> {
            int count = num(p, "BreakfastNum", 0);
            if (count <= 0) {
                throw new StubServer.Refusal("请输入早餐份数");
            }
            try {
                Double.parseDouble(required(p, "BreakMoney", "请输入金额"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("金额不正确");
            }
            JsonObject acc = new JsonObject();
            acc.addProperty("AccID", nextId(s.table("breakfastAccs"), "AccID"));
            acc.addProperty("MasterID", num(p, "MasterID", 0));
            JsonObject guest = acc.get("MasterID").getAsInt() == 0 ? new JsonObject()
                    : find(s.table("masters"), "Ing_Pk_MasterID", str(p, "MasterID"));
            if (guest == null) {
                throw new StubServer.Refusal("主单不存在");
            }
            acc.addProperty("CustName", str(guest, "str_CusName"));
            acc.addProperty("RoomNo", str(guest, "str_RoomNo"));
            acc.addProperty("ArrDate", str(guest, "dt_ArrDate"));
            acc.addProperty("DepDate", str(guest, "dt_DepDate"));
            acc.addProperty("Nums", String.valueOf(count));
            acc.addProperty("Money", str(p, "BreakMoney").trim());
            acc.addProperty("CreatDate", now());
            s.table("breakfastAccs").add(acc);
            return "";
        });
        s.on("Breakfast_ReadCardList", p -> search(s.table("breakfasts"), p));
        s.on("Breakfast_AccList", p -> search(s.table("breakfastAccs"), p));
    }

    /** The rows of the guest, room and days asked, the newest first, one page of them. */
    private static JsonArray search(JsonArray table, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject row = e.getAsJsonObject();
            String day = str(row, "CreatDate").length() < 10 ? "" : str(row, "CreatDate").substring(0, 10);
            if (str(row, "CustName").contains(str(p, "CustName").trim()) && str(row, "RoomNo").contains(str(p, "RoomNo").trim())
                    && day.compareTo(str(p, "StrStartDate")) >= 0
                    && (str(p, "StrEndDate").isEmpty() || day.compareTo(str(p, "StrEndDate")) <= 0)) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> str(b, "CreatDate").compareTo(str(a, "CreatDate")));
        JsonArray found = new JsonArray();
        rows.forEach(found::add);
        return page(found, num(p, "PageIndex", 1), num(p, "PageSize", 5));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
