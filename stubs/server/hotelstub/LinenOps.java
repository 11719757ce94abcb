package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for linen and room check: linen waiting to be washed and the wash
 * orders (send and receive), the room check records, the linen supplement records and the
 * temporary extra linen waiting per room.
 */
class LinenOps {

    /** The names of the room check item types, by the type code the app sends. */
    private static final String[] TYPE_NAMES = {"", "损坏", "缺失", "补充商品", "脏布草", "客赠", "临时增加"};

    static void register(final StubServer s) {
        s.on("GetWaitingItem", p -> s.table("linenWaiting"));
        s.on("SaveClearOrder", p -> {
            String sendDate = required(p, "SendDate", "送洗日期不能为空");
            JsonArray items = items(p, "送洗数据为空");
            JsonArray orders = s.table("linenOrders");
            JsonArray lines = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("ItemName", str(item, "ItemName"));
                line.addProperty("dec_Num1", num(item, "dec_Num1", 0));
                line.addProperty("dec_Num2", num(item, "dec_Num2", 0));
                line.addProperty("dec_Num3", num(item, "dec_Num3", 0));
                lines.add(line);
                JsonObject waiting = find(s.table("linenWaiting"), "ItemID", str(item, "ItemID"));
                if (waiting != null) {
                    int left = num(waiting, "ItemNum", 0) - num(item, "dec_Num1", 0) - num(item, "dec_Num2", 0);
                    waiting.addProperty("ItemNum", Math.max(left, 0));
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("PKID", nextId(orders, "PKID"));
            order.addProperty("InputDate", str(p, "InputDate"));
            order.addProperty("SendDate", sendDate);
            order.addProperty("OptName", operator(s));
            order.add("Items", lines);
            orders.add(order);
            return "";
        });
        s.on("SearchClearOrder", p -> newest(s.table("linenOrders"), p, o ->
                within(str(o, "InputDate"), str(p, "Start_InputDate"), str(p, "End_InputDate"))
                        && within(str(o, "SendDate"), str(p, "Start_SendDate"), str(p, "End_SendDate"))));

        s.on("GetRoomItemList", p -> newest(s.table("roomChecks"), p, o ->
                (str(p, "RoomNo").isEmpty() || str(p, "RoomNo").equals(str(o, "str_roomno")))
                        && within(str(o, "dt_create"), str(p, "OptDate"), str(p, "InputEndDate"))
                        && hasType(o.getAsJsonArray("details"), "Ing_Type", num(p, "Int_Type", -1))));
        s.on("SearchRoomItemList", p -> newest(s.table("linenSupples"), p, o ->
                (str(p, "RoomNo").isEmpty() || str(p, "RoomNo").equals(str(o, "RoomNo")))
                        && within(str(o, "InputDate"), str(p, "InputDate"), str(p, "OptEndDate"))
                        && hasType(o.getAsJsonArray("Items"), "Int_Type", num(p, "Int_Type", -1))));
        s.on("ReplenishRoomTypeItem", p -> {
            String id = required(p, "Ing_DetailID", "请选择补货物品");
            for (JsonElement check : s.table("roomChecks")) {
                JsonObject detail = find(check.getAsJsonObject().getAsJsonArray("details"), "Ing_DetailID", id);
                if (detail != null) {
                    if (num(detail, "Ing_ItemStatu", 0) == 1) {
                        throw new StubServer.Refusal("该物品已补货");
                    }
                    detail.addProperty("Ing_ItemStatu", 1);
                    return "";
                }
            }
            throw new StubServer.Refusal("补货物品不存在");
        });
        s.on("ConfirmRoomTypeItem", p -> {
            JsonObject supple = find(s.table("linenSupples"), "PKID", required(p, "PKID", "请选择补充单"));
            if (supple == null) {
                throw new StubServer.Refusal("补充单不存在");
            }
            supple.addProperty("Ing_Statu", 1);
            return "";
        });
        s.on("CancleRoomTypeItem", p -> {
            JsonObject check = find(s.table("roomChecks"), "Ing_PK_ID", required(p, "Ing_PK_ID", "请选择查房记录"));
            if (check == null) {
                throw new StubServer.Refusal("查房记录不存在");
            }
            s.table("roomChecks").remove(check);
            return "";
        });

        s.on("GetRoomItem", p -> {
            required(p, "RoomNo", "房号不能为空");
            int type = num(p, "Int_Type", 0);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("roomItems")) {
                if (num(e.getAsJsonObject(), "Int_Type", 0) == type) {
                    found.add(e);
                }
            }
            return found;
        });
        s.on("SaveRoomItem", p -> saveRoomItem(s, required(p, "RoomNo", "房号不能为空"), items(p, "请录入查房数据")));
        s.on("GetWaitingLSBC", p -> {
            String room = required(p, "RoomNo", "房号不能为空");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("lsbcWaiting")) {
                JsonObject o = e.getAsJsonObject();
                if (room.equals(str(o, "RoomNo")) && num(o, "Ing_Sta", 0) == 0) {
                    found.add(o);
                }
            }
            return found;
        });
        s.on("SaveWaitingLSBC", p -> {
            required(p, "RoomNo", "房号不能为空");
            for (JsonElement e : items(p, "请录入临时增加数量")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject waiting = find(s.table("lsbcWaiting"), "Ing_PK_DetailID", str(item, "Ing_PK_DetailID"));
                if (waiting == null) {
                    throw new StubServer.Refusal("临时增加记录不存在");
                }
                waiting.addProperty("Ing_Num1", num(item, "Ing_Num1", 0));
                waiting.addProperty("Ing_Num2", num(item, "Ing_Num2", 0));
                waiting.addProperty("Ing_Num3", num(item, "Ing_Num3", 0));
                waiting.addProperty("Ing_Sta", 1);
            }
            return "";
        });
    }

    /** A room check record of the items, and a linen supplement record of its linen items. */
    private static String saveRoomItem(StubServer s, String room, JsonArray items) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray checks = s.table("roomChecks");
        JsonArray details = new JsonArray();
        JsonArray linen = new JsonArray();
        int detailId = 0;
        for (JsonElement c : checks) {
            detailId = Math.max(detailId, nextId(c.getAsJsonObject().getAsJsonArray("details"), "Ing_DetailID"));
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject known = find(s.table("roomItems"), "PKID", str(item, "PKID"));
            int type = num(item, "Type", 0);
            if (known == null || type < 1 || type >= TYPE_NAMES.length) {
                throw new StubServer.Refusal("查房物品不存在");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("Ing_DetailID", detailId++);
            detail.addProperty("Ing_ItemID", str(known, "PKID"));
            detail.addProperty("Ing_ItemNum", str(item, "Num"));
            detail.addProperty("Ing_Type", String.valueOf(type));
            detail.addProperty("str_ItemName", str(known, "ItemName"));
            detail.addProperty("Str_TypeName", TYPE_NAMES[type]);
            detail.addProperty("Ing_ItemStatu", type > 3 ? -1 : 0);
            details.add(detail);
            if (type > 3) {
                JsonObject line = new JsonObject();
                line.addProperty("ItemName", str(known, "ItemName"));
                line.addProperty("dec_Num", num(item, "Num", 0));
                line.addProperty("TypeName", TYPE_NAMES[type]);
                line.addProperty("Int_Type", type);
                linen.add(line);
            }
        }
        JsonObject check = new JsonObject();
        check.addProperty("Ing_PK_ID", String.valueOf(nextId(checks, "Ing_PK_ID")));
        check.addProperty("str_roomno", room);
        check.addProperty("str_user", operator(s));
        check.addProperty("dt_create", now);
        check.add("details", details);
        checks.add(check);
        if (linen.size() > 0) {
            JsonArray supples = s.table("linenSupples");
            JsonObject supple = new JsonObject();
            supple.addProperty("PKID", nextId(supples, "PKID"));
            supple.addProperty("RoomNo", room);
            supple.addProperty("InputDate", now);
            supple.addProperty("OptName", operator(s));
            supple.addProperty("Ing_Statu", 0);
            supple.add("Items", linen);
            supples.add(supple);
        }
        return "";
    }

    /** The request's list of items, refused with the message when it is missing or empty. */
    private static JsonArray items(JsonObject p, String message) {
        JsonElement items = p.get("Items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new StubServer.Refusal(message);
        }
        return items.getAsJsonArray();
    }

    /** The one who saves: the store's manager, as the stand-in has no log-in. */
    private static String operator(StubServer s) {
        return str(s.data.getAsJsonObject("person"), "ChargeName");
    }

    /** The day of the time lies between the days given (a blank one is open). */
    private static boolean within(String time, String start, String end) {
        String day = time.length() > 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** True when type is -1 (all) or a row has it in the field. */
    private static boolean hasType(JsonArray rows, String field, int type) {
        if (type == -1) {
            return true;
        }
        for (JsonElement e : rows) {
            if (num(e.getAsJsonObject(), field, 0) == type) {
                return true;
            }
        }
        return false;
    }

    /** The page asked for (PageIndex, PageSize) of the rows that match, the newest first. */
    private static JsonArray newest(JsonArray rows, JsonObject p, Predicate<JsonObject> match) {
        JsonArray found = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (match.test(rows.get(i).getAsJsonObject())) {
                found.add(rows.get(i));
            }
        }
        return page(found, num(p, "PageIndex", 1), num(p, "PageSize", 5));
    }
}
