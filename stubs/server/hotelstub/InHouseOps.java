package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for in-house guests and departure, on the shared "masters" (str_Sta I
 * in house, O checked out), "rooms", "rates" and the guest accounts' "accPayWays"/"accAccounts".
 */
class InHouseOps {

    static void register(final StubServer s) {
        // the in-house (status 1) or history (status 2) guests whose room or name holds the key
        s.on("GetCustList", p -> {
            String sta = num(p, "status", 1) == 2 ? "O" : "I";
            String key = str(p, "key");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (sta.equals(str(m, "str_Sta")) && !str(m, "str_RoomNo").isEmpty()
                        && (str(m, "str_RoomNo").contains(key) || str(m, "str_CusName").contains(key))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("masterId", num(m, "Ing_Pk_MasterID", 0));
                    o.addProperty("roomNo", str(m, "str_RoomNo"));
                    o.addProperty("custName", str(m, "str_CusName"));
                    o.addProperty("roomPrice", str(m, "dec_ActualRate"));
                    o.addProperty("arriveDate", time(str(m, "dt_ArrDate")));
                    o.addProperty("leaveDate", time(str(m, "dt_DepDate")));
                    out.add(o);
                }
            }
            return out;
        });
        // the guests in house in the room
        s.on("GetTMasters", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : inRoom(s, required(p, "roomno", "请输入房号"))) {
                JsonObject o = new JsonObject();
                o.addProperty("masterId", num(m, "Ing_Pk_MasterID", 0));
                o.addProperty("custName", str(m, "str_CusName"));
                o.addProperty("fjm", str(m, "str_RateID").isEmpty() ? "RACK" : str(m, "str_RateID"));
                out.add(o);
            }
            return out;
        });
        s.on("ContinueLive", p -> {
            String dep = required(p, "depdate", "请选择日期");
            List<JsonObject> masters = masters(s, p);
            for (JsonObject m : masters) {
                String old = time(str(m, "dt_DepDate"));
                if (dep.compareTo(old) < 0) {
                    throw new StubServer.Refusal("续住日期不得小于原离期");
                }
                for (JsonElement e : s.table("masters")) {
                    JsonObject o = e.getAsJsonObject();
                    if ("R".equals(str(o, "str_Sta")) && str(o, "str_RoomNo").equals(str(m, "str_RoomNo"))
                            && time(str(o, "dt_ArrDate")).compareTo(dep) < 0 && old.compareTo(time(str(o, "dt_DepDate"))) < 0) {
                        throw new StubServer.Refusal("房间" + str(m, "str_RoomNo") + "已被" + str(o, "str_CusName") + "占用");
                    }
                }
            }
            for (JsonObject m : masters) {
                m.addProperty("dt_DepDate", dep);
            }
            return "";
        });
        s.on("GetRoomRateByFJM", p -> {
            JsonObject room = room(s, required(p, "roomno", "请输入房号"));
            for (JsonElement e : s.table("rates")) {
                JsonObject r = e.getAsJsonObject();
                if (str(r, "RoomType").equals(str(room, "roomtype")) && str(r, "RateCode").equals(str(p, "fjm"))) {
                    return r;
                }
            }
            throw new StubServer.Refusal("该房间没有此房价");
        });
        // the masters move to the room at the price; the room they leave is dirty once empty
        s.on("ChangeRoom", p -> {
            String roomNo = required(p, "roomno", "请输入房号");
            String reason = required(p, "reason", "请输入换房理由");
            BigDecimal price;
            try {
                price = new BigDecimal(str(p, "price").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("请输入正确的价格");
            }
            if (price.signum() < 0) {
                throw new StubServer.Refusal("请输入正确的价格");
            }
            JsonObject room = room(s, roomNo);
            for (JsonObject m : masters(s, p)) {
                String old = str(m, "str_RoomNo");
                m.addProperty("str_RoomNo", roomNo);
                m.addProperty("str_RoomType", str(room, "roomtype"));
                m.addProperty("dec_ActualRate", price);
                m.addProperty("str_ChangeReason", reason);
                leave(s, old);
            }
            room.addProperty("rmsta", "OC");
            return "";
        });
        s.on("GetCashWay", p -> s.table("accPayWays"));
        // settled masters leave their rooms; an in-house one must have its accounts balanced
        s.on("CheckOut", p -> {
            List<JsonObject> masters = new ArrayList<>();
            for (String id : required(p, "masterids", "请选择主单").split(",")) {
                JsonObject m = master(s, id.trim());
                if ("I".equals(str(m, "str_Sta"))) {
                    BigDecimal balance = BigDecimal.ZERO;
                    for (JsonElement e : s.table("accAccounts")) {
                        JsonObject a = e.getAsJsonObject();
                        if (num(a, "Ing_Pk_MasterID", 0) == num(m, "Ing_Pk_MasterID", 0) && num(a, "Ing_sta", 0) == 1) {
                            balance = balance.add(new BigDecimal(str(a, "dec_TotalCharge")));
                        }
                    }
                    if (balance.signum() != 0) {
                        throw new StubServer.Refusal("账务未结清，不能退房");
                    }
                } else if (!"O".equals(str(m, "str_Sta"))) {
                    throw new StubServer.Refusal("主单不在住，不能退房");
                }
                masters.add(m);
            }
            for (JsonObject m : masters) {
                m.addProperty("str_Sta", "O");
                leave(s, str(m, "str_RoomNo"));
            }
            return "";
        });
    }

    /** A day without its time as the day at noon, the hotel's check-out time. */
    private static String time(String day) {
        return day.length() == 10 ? day + " 12:00:00" : day.length() == 16 ? day + ":00" : day;
    }

    private static JsonObject master(StubServer s, String id) {
        JsonObject m = find(s.table("masters"), "Ing_Pk_MasterID", id);
        if (m == null) {
            throw new StubServer.Refusal("主单不存在");
        }
        return m;
    }

    /** The masters of the request's ids, refused unless each is in house. */
    private static List<JsonObject> masters(StubServer s, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : required(p, "masterids", "请选择主单").split(",")) {
            JsonObject m = master(s, id.trim());
            if (!"I".equals(str(m, "str_Sta"))) {
                throw new StubServer.Refusal("主单不在住");
            }
            out.add(m);
        }
        return out;
    }

    private static JsonObject room(StubServer s, String roomNo) {
        JsonObject room = find(s.table("rooms"), "roomno", roomNo);
        if (room == null) {
            throw new StubServer.Refusal("房间不存在");
        }
        return room;
    }

    private static List<JsonObject> inRoom(StubServer s, String roomNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("masters")) {
            if ("I".equals(str(e.getAsJsonObject(), "str_Sta")) && roomNo.equals(str(e.getAsJsonObject(), "str_RoomNo"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The room is vacant dirty once no guest is in house in it. */
    private static void leave(StubServer s, String roomNo) {
        JsonObject room = find(s.table("rooms"), "roomno", roomNo);
        if (room != null && inRoom(s, roomNo).isEmpty()) {
            room.addProperty("rmsta", "VD");
        }
    }
}
