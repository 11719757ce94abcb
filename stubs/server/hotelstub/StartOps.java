package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for the start: login and the main tabs. The log-in checks the user
 * and password of "users" and hands out a token. The room status grid is read from "rooms" (its
 * state rmsta) and "masters" (the guest in house, I, or today's reservation, R), with the flags of
 * "roomFlags"; the public areas are those of "cleanRooms". Visitors are registered to a room's guest in
 * "visitors". The hand-over's lists are read from the guest accounts ("accAccounts"), and it ends the
 * shift of "currentShift".
 */
class StartOps {
    private static final Map<String, String> COLORS = new HashMap<>();

    static {
        COLORS.put("VC", "#4CAF50");
        COLORS.put("VD", "#FF9800");
        COLORS.put("OC", "#2196F3");
        COLORS.put("OD", "#9C27B0");
        COLORS.put("OO", "#757575");
    }

    static void register(final StubServer s) {
        s.on("UserLogin", p -> {
            JsonObject user = find(s.table("users"), "UserName", required(p, "UserName", "请输入用户名"));
            if (user == null || !str(user, "PassWord").equals(str(p, "PassWord"))) {
                throw new StubServer.Refusal("用户名或密码错误");
            }
            JsonObject out = new JsonParser().parse(user.toString()).getAsJsonObject();
            out.remove("PassWord");
            out.addProperty("token", "T" + str(user, "UserName") + System.nanoTime());
            return out;
        });
        s.on("UserLogOff", p -> "");
        s.on("GetStoreMoudel", p -> s.data.get("storeModule"));
        s.on("GetNationList", p -> s.table("nations"));

        // room status
        s.on("GetRoomPic", p -> rooms(s, new JsonObject()));
        s.on("SearchRoomPic", p -> rooms(s, p));
        s.on("GetRoomAndAreaPic", p -> {
            // the public areas that cleaning orders take (table "cleanRooms", Ing_type 1)
            JsonArray areas = new JsonArray();
            for (JsonElement e : s.table("cleanRooms")) {
                JsonObject area = e.getAsJsonObject();
                if (num(area, "Ing_type", 0) == 1) {
                    JsonObject o = new JsonObject();
                    o.addProperty("RoomNo", str(area, "roomno"));
                    o.addProperty("RoomTypeName", str(area, "RoomTypeName"));
                    o.addProperty("RoomSta", "VD");
                    o.addProperty("RoomColor", COLORS.get("VD"));
                    o.addProperty("StoreId", 1);
                    o.addProperty("Rounded", "N");
                    o.addProperty("CustName_1", "");
                    o.addProperty("CustName_2", "");
                    o.addProperty("HasOrder", ordered(s, str(area, "roomno")));
                    areas.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.add("Rooms", areas);
            return out;
        });
        s.on("GetRoomTypeIncount", p -> {
            int all = 0, in = 0, leaving = 0, repair = 0, arriving = 0;
            BigDecimal rates = BigDecimal.ZERO;
            String today = LocalDate.now().toString();
            for (JsonElement e : s.table("rooms")) {
                JsonObject guest = guest(s, e.getAsJsonObject());
                all++;
                repair += str(e.getAsJsonObject(), "rmsta").equals("OO") ? 1 : 0;
                if (guest != null) {
                    in++;
                    rates = rates.add(new BigDecimal(str(guest, "dec_ActualRate")));
                    leaving += str(guest, "dt_DepDate").startsWith(today) ? 1 : 0;
                }
            }
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                arriving += "R".equals(str(m, "str_Sta")) && str(m, "dt_ArrDate").startsWith(today) ? 1 : 0;
            }
            JsonObject count = new JsonObject();
            count.addProperty("allcount", String.valueOf(all));
            count.addProperty("incount", String.valueOf(in));
            count.addProperty("ylcount", String.valueOf(leaving));
            count.addProperty("staecount", String.valueOf(repair));
            count.addProperty("jccount", String.valueOf(arriving));
            count.addProperty("kycount", "0");
            count.addProperty("cmcount", "0");
            count.addProperty("TcmCount", "0");
            count.addProperty("ThisDay", in == 0 ? "0" : rates.divide(BigDecimal.valueOf(in), 2, RoundingMode.HALF_UP).toPlainString());
            count.addProperty("YesterDay", str(s.data.getAsJsonObject("bdateInfo"), "YesterDay"));
            JsonArray out = new JsonArray();
            out.add(count);
            return out;
        });
        s.on("GetRoomInfo", p -> {
            JsonObject room = room(s, required(p, "RoomNo", "请输入房号"));
            JsonObject out = new JsonObject();
            out.addProperty("RoomNo", str(room, "roomno"));
            out.addProperty("RoomTypeName", str(room, "rmtpname"));
            out.addProperty("RoomSta", str(room, "rmsta"));
            JsonArray details = new JsonArray();
            JsonObject m = guest(s, room);
            if (m != null) {
                JsonObject d = new JsonObject();
                d.add("masterId", m.get("Ing_Pk_MasterID"));
                d.addProperty("customer", str(m, "str_CusName"));
                d.addProperty("sex", "1".equals(str(m, "str_gender")) ? "男" : "女");
                d.addProperty("mobile", str(m, "str_Mobile"));
                d.addProperty("arriveDate", str(m, "dt_ArrDate"));
                d.addProperty("leaveDate", str(m, "dt_DepDate"));
                d.addProperty("money", str(m, "dec_ActualRate"));
                d.addProperty("roomNo", str(m, "str_RoomNo"));
                d.addProperty("nation", str(m, "str_nation"));
                d.addProperty("address", str(m, "str_street"));
                details.add(d);
            }
            out.add("Details", details);
            return out;
        });
        s.on("CheckRounded", p -> {
            JsonObject flags = find(s.table("roomFlags"), "RoomNo", str(room(s, required(p, "RoomNo", "请输入房号")), "roomno"));
            if (flags == null || !"Y".equals(str(flags, "Rounded"))) {
                throw new StubServer.Refusal("该房间无需查房");
            }
            return "";
        });
        s.on("MarkMasterFloor", p -> card(s, p, "梯控卡"));
        s.on("MarkMasterCard", p -> card(s, p, "门锁卡"));
        s.on("Select_Register_In", p -> {
            registered(s, p);
            return "";
        });
        s.on("Add_Register_Other", p -> {
            JsonObject guest = registered(s, p);
            JsonObject visitor = new JsonObject();
            visitor.add("MasterID", guest.get("Ing_Pk_MasterID"));
            visitor.addProperty("RoomNo", str(guest, "str_RoomNo"));
            for (String field : new String[]{"CusName", "Sex", "Nation", "IdentCode", "Address"}) {
                visitor.addProperty(field, required(p, field, "请读取访客身份证"));
            }
            s.table("visitors").add(visitor);
            return "";
        });

        // room management
        s.on("GetBdateCZL", p -> {
            int all = s.table("rooms").size(), in = 0;
            BigDecimal charge = BigDecimal.ZERO;
            for (JsonElement e : s.table("rooms")) {
                JsonObject guest = guest(s, e.getAsJsonObject());
                if (guest != null) {
                    in++;
                    charge = charge.add(new BigDecimal(str(guest, "dec_ActualRate")));
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("roomcz", BigDecimal.valueOf(in * 100).divide(BigDecimal.valueOf(Math.max(all, 1)), 2, RoundingMode.HALF_UP) + "%");
            out.addProperty("charge", charge.setScale(2).toPlainString());
            return out;
        });
        s.on("RoomPicDirtySet", p -> {
            for (JsonElement e : s.table("rooms")) {
                JsonObject room = e.getAsJsonObject();
                String sta = str(room, "rmsta");
                room.addProperty("rmsta", sta.equals("VC") ? "VD" : sta.equals("OC") ? "OD" : sta);
            }
            return "";
        });

        // hand-over
        // the masters whose valid accounts don't balance: their charges, payments and what is left
        s.on("GetNotBalanceAcc", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                BigDecimal charge = BigDecimal.ZERO, credit = BigDecimal.ZERO;
                for (JsonElement a : s.table("accAccounts")) {
                    JsonObject acc = a.getAsJsonObject();
                    if (num(acc, "Ing_Pk_MasterID", 0) == num(m, "Ing_Pk_MasterID", -1) && num(acc, "Ing_sta", 0) == 1) {
                        BigDecimal amount = new BigDecimal(str(acc, "dec_TotalCharge"));
                        charge = paid(acc) ? charge : charge.add(amount);
                        credit = paid(acc) ? credit.subtract(amount) : credit;
                    }
                }
                if (charge.compareTo(credit) != 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Ing_StoreID", "1");
                    o.addProperty("str_StoreName", str(s.data.getAsJsonObject("person"), "StoreName"));
                    o.addProperty("str_cusname", str(m, "str_CusName"));
                    o.addProperty("str_pk_accnt", str(m, "str_Pk_Accnt"));
                    for (String f : new String[]{"dt_ArrDate", "dt_DepDate", "str_RoomNo", "str_Sta"}) {
                        o.addProperty(f, str(m, f));
                    }
                    o.addProperty("totalcharge", charge.setScale(2).toPlainString());
                    o.addProperty("credit", credit.setScale(2).toPlainString());
                    o.addProperty("balance", charge.subtract(credit).setScale(2).toPlainString());
                    out.add(o);
                }
            }
            return out;
        });
        // the shift's lines from the accounts posted since it began (the last hand-over, else its
        // business day): charges by item on the debit side, payments by pay code on the credit side
        s.on("UserChangeRankpre", p -> {
            JsonArray logs = s.table("rankLogs");
            String since = logs.size() == 0 ? str(s.data.getAsJsonObject("currentShift"), "bdate")
                    : str(logs.get(logs.size() - 1).getAsJsonObject(), "time");
            Map<String, BigDecimal> debit = new LinkedHashMap<>(), credit = new LinkedHashMap<>();
            for (JsonElement e : s.table("accAccounts")) {
                JsonObject acc = e.getAsJsonObject();
                if (str(acc, "CreateDate").compareTo(since) >= 0) {
                    BigDecimal amount = new BigDecimal(str(acc, "dec_TotalCharge"));
                    (paid(acc) ? credit : debit).merge(str(acc, "str_TypeName"), paid(acc) ? amount.negate() : amount, BigDecimal::add);
                }
            }
            List<String> debits = new ArrayList<>(debit.keySet()), credits = new ArrayList<>(credit.keySet());
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.max(debits.size(), credits.size()); i++) {
                JsonObject o = new JsonObject();
                o.addProperty("Ing_jfid", String.valueOf(i + 1));
                o.addProperty("str_jf", i < debits.size() ? debits.get(i) : "");
                o.addProperty("str_jfz", i < debits.size() ? debit.get(debits.get(i)).setScale(2).toPlainString() : "");
                o.addProperty("str_df", i < credits.size() ? credits.get(i) : "");
                o.addProperty("str_dfz", i < credits.size() ? credit.get(credits.get(i)).setScale(2).toPlainString() : "");
                o.addProperty("Ing_StoreID", "1");
                out.add(o);
            }
            return out;
        });
        s.on("GetExchgRankInfo", p -> s.data.get("currentShift"));
        s.on("ExchgRank", p -> {
            JsonObject shift = s.data.getAsJsonObject("currentShift");
            JsonObject log = new JsonParser().parse(shift.toString()).getAsJsonObject();
            log.addProperty("token", str(p, "token"));
            log.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("rankLogs").add(log);
            JsonArray names = s.data.getAsJsonArray("shiftNames");
            int next = 0;
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).getAsString().equals(str(shift, "shiftName"))) {
                    next = i + 1;
                }
            }
            if (next == names.size()) {
                next = 0;
                shift.addProperty("bdate", LocalDate.parse(str(shift, "bdate")).plusDays(1).toString());
            }
            shift.addProperty("shiftName", names.get(next).getAsString());
            return "";
        });
    }

    /** Whether the account is a payment (pay codes start with 9), not a charge. */
    private static boolean paid(JsonObject acc) {
        return str(acc, "str_PcCode").startsWith("9");
    }

    private static JsonObject room(StubServer s, String roomNo) {
        JsonObject room = find(s.table("rooms"), "roomno", roomNo);
        if (room == null) {
            throw new StubServer.Refusal("房号不存在");
        }
        return room;
    }

    /** The rooms of the grid whose number holds RoomNo and whose type and state are RoomType and RoomSta (blank: any). */
    private static JsonObject rooms(StubServer s, JsonObject p) {
        JsonArray found = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonElement e : s.table("rooms")) {
            JsonObject room = e.getAsJsonObject();
            String no = str(room, "roomno"), sta = str(room, "rmsta");
            if (!no.contains(str(p, "RoomNo")) || !str(p, "RoomType").isEmpty() && !str(p, "RoomType").equals(str(room, "roomtype"))
                    || !str(p, "RoomSta").isEmpty() && !str(p, "RoomSta").equals(sta)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("RoomNo", no);
            o.addProperty("RoomTypeName", str(room, "rmtpname"));
            o.addProperty("RoomSta", sta);
            o.addProperty("RoomColor", COLORS.get(sta));
            o.addProperty("StoreId", 1);
            o.addProperty("Rounded", "N");
            o.addProperty("CustName_1", "");
            o.addProperty("CustName_2", "");
            o.addProperty("HasOrder", ordered(s, no));
            JsonObject guest = guest(s, room);
            if (guest != null) {
                o.addProperty("CustName_1", str(guest, "str_CusName"));
                o.addProperty("MasterID", num(guest, "Ing_Pk_MasterID", 0));
            }
            for (JsonElement m : s.table("masters")) {
                JsonObject master = m.getAsJsonObject();
                if (no.equals(str(master, "str_RoomNo")) && "R".equals(str(master, "str_Sta")) && str(master, "dt_ArrDate").startsWith(today)) {
                    boolean wec = "WEC".equals(str(master, "str_Channel"));
                    o.addProperty("HasRes", 1);
                    o.addProperty("IsWecRes", wec ? 1 : 0);
                    o.addProperty("WecResMasterID", wec ? num(master, "Ing_Pk_MasterID", 0) : 0);
                    if (!o.has("MasterID")) {
                        o.addProperty("MasterID", num(master, "Ing_Pk_MasterID", 0));
                    }
                }
            }
            JsonObject flags = find(s.table("roomFlags"), "RoomNo", no);
            for (Map.Entry<String, JsonElement> f : flags == null ? new JsonObject().entrySet() : flags.entrySet()) {
                o.add(f.getKey(), f.getValue());
            }
            found.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Rooms", found);
        return out;
    }

    /** The in-house guest of RoomNo whose mobile is Mobile; refused when the room has none. */
    private static JsonObject registered(StubServer s, JsonObject p) {
        String roomNo = required(p, "RoomNo", "请输入房号");
        String mobile = required(p, "Mobile", "请输入在住客手机号");
        JsonObject guest = guest(s, room(s, roomNo));
        if (guest != null && mobile.equals(str(guest, "str_Mobile"))) {
            return guest;
        }
        throw new StubServer.Refusal("房间" + roomNo + "没有该手机号的在住客人");
    }

    /** Makes a room card (elevator or door lock) of the master's stay from the ID card read. */
    private static Object card(StubServer s, JsonObject p, String type) {
        JsonObject master = find(s.table("masters"), "Ing_Pk_MasterID", str(p, "MasterID"));
        if (master == null || !"I".equals(str(master, "str_Sta"))) {
            throw new StubServer.Refusal("主单不存在或不在住");
        }
        JsonObject card = new JsonObject();
        card.addProperty("MasterID", str(p, "MasterID"));
        card.addProperty("RoomNo", str(master, "str_RoomNo"));
        card.addProperty("Mobile", str(p, "Mobile"));
        card.addProperty("PhyIdCode", required(p, "PhyIdCode", "请刷身份证"));
        card.addProperty("CardType", type);
        s.table("roomCards").add(card);
        return "";
    }

    /** The guest in house of the room while the grid has it occupied (OC, OD), else null. */
    private static JsonObject guest(StubServer s, JsonObject room) {
        if (!str(room, "rmsta").equals("OC") && !str(room, "rmsta").equals("OD")) {
            return null;
        }
        for (JsonElement e : s.table("masters")) {
            JsonObject m = e.getAsJsonObject();
            if ("I".equals(str(m, "str_Sta")) && str(room, "roomno").equals(str(m, "str_RoomNo"))) {
                return m;
            }
        }
        return null;
    }

    /** 1 while a cleaning order not yet done (table "cleanOrders", state 1 to 4) takes the room, else 0. */
    private static int ordered(StubServer s, String roomNo) {
        for (JsonElement e : s.table("cleanOrders")) {
            JsonObject order = e.getAsJsonObject();
            if ("1234".contains(str(order, "Statu")) && Arrays.asList(str(order, "RoomNos").split(",")).contains(roomNo)) {
                return 1;
            }
        }
        return 0;
    }
}
