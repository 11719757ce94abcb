package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for cleaning orders and personal centre. Order states: 1 未接单, 2 已接单,
 * 3 清扫中, 4 待审核, 5 审核中, 6 已完成, 7 已驳回, 9 已取消; the search state 10 is "done, not yet
 * commented". The top-up answers unpaid like a billing stand-in: only markPaid (called by tests)
 * marks a charge paid.
 */
public class OrderOps {
    private static final List<String> CURRENT = Arrays.asList("1", "2", "3", "4");
    private static final List<String> NAMES = Arrays.asList("", "未接单", "已接单", "清扫中", "待审核", "审核中", "已完成", "已驳回", "", "已取消");

    static void register(final StubServer s) {
        s.on("GetRoomClear", p -> {
            JsonArray rooms = new JsonArray();
            for (String no : required(p, "RoomNo", "请选择房间").split(",")) {
                JsonObject room = find(s.table("cleanRooms"), "roomno", no.trim());
                if (room == null) {
                    throw new StubServer.Refusal("房间" + no + "不可发布清扫");
                }
                rooms.add(room);
            }
            return rooms;
        });
        s.on("PublicRoomClear", p -> publish(s, p));
        s.on("GetPublicOrder", p -> search(s, p, "current"));
        s.on("GetHisOrder", p -> search(s, p, "history"));
        s.on("SearchPublicOrder", p -> search(s, p, str(p, "State")));
        s.on("GetOrderDetail", p -> order(s, p));
        s.on("UrgeOrder", p -> {
            JsonObject order = order(s, p);
            if (!Arrays.asList("1", "2").contains(str(order, "Statu"))) {
                throw new StubServer.Refusal("订单当前状态不可催单");
            }
            order.addProperty("UrgeNum", num(order, "UrgeNum", 0) + 1);
            return "";
        });
        s.on("CancleOrder", p -> {
            String reason = required(p, "Reason", "原因不能为空!");
            JsonObject order = order(s, p);
            if (!Arrays.asList("1", "2").contains(str(order, "Statu"))) {
                throw new StubServer.Refusal("订单当前状态不可取消");
            }
            state(order, "9");
            order.addProperty("CancelReason", reason);
            return "";
        });
        s.on("AuditOrder", p -> audit(s, p));
        s.on("CommentUser", p -> {
            JsonObject order = order(s, p);
            float star = Float.parseFloat("0" + str(p, "CommentStar"));
            if (star <= 0) {
                throw new StubServer.Refusal("请选择评价星级");
            }
            if (!Arrays.asList("5", "6").contains(str(order, "Statu")) || num(order, "Ing_StoreComment", 0) != 0) {
                throw new StubServer.Refusal("该订单不能评价");
            }
            order.addProperty("Ing_StoreComment", 1);
            order.addProperty("ReceiveEval", star);
            JsonObject comment = new JsonObject();
            comment.addProperty("ReceiveID", num(order, "ReceiveID", 0));
            comment.addProperty("OrderNo", str(order, "OrderNo"));
            comment.addProperty("CommentStar", star);
            comment.addProperty("CommentMark", str(p, "CommentMark"));
            comment.addProperty("CommentDate", now());
            s.table("cleanerComments").add(comment);
            return "";
        });
        s.on("CommentUserList", p -> {
            String id = str(p, "ReceiveID");
            JsonObject cleaner = find(s.table("cleaners"), "ReceiveID", id);
            JsonArray comments = new JsonArray();
            for (JsonElement e : s.table("cleanerComments")) {
                if (str(e.getAsJsonObject(), "ReceiveID").equals(id)) {
                    comments.add(e);
                }
            }
            int done = 0;
            for (JsonElement e : s.table("cleanOrders")) {
                done += str(e.getAsJsonObject(), "ReceiveID").equals(id) && str(e.getAsJsonObject(), "Statu").equals("6") ? 1 : 0;
            }
            return comments(p, comments, cleaner == null ? "" : str(cleaner, "ReceiveName"), done);
        });
        s.on("CommentStoreList", p -> {
            int done = 0;
            for (JsonElement e : s.table("cleanOrders")) {
                done += str(e.getAsJsonObject(), "Statu").equals("6") ? 1 : 0;
            }
            return comments(p, s.table("storeComments"), str(s.data.getAsJsonObject("person"), "StoreName"), done);
        });
        s.on("ComplaintUser", p -> {
            String mark = required(p, "ComplaintMark", "备注不能为空");
            JsonObject order = order(s, p);
            JsonArray complaints = s.table("complaints");
            JsonObject complaint = new JsonObject();
            int parent = num(p, "ParentID", 0);
            complaint.addProperty("PKID", nextId(complaints, "PKID"));
            complaint.addProperty("ParentID", parent);
            complaint.addProperty("OrderNo", str(order, "OrderNo"));
            complaint.addProperty("ReceiveName", str(order, "ReceiveName"));
            complaint.addProperty("ComplaintMark", mark);
            complaint.addProperty("ComplaintDate", now());
            complaint.add("Imgs", pictures(p.get("Imgs")));
            complaint.addProperty("Statu", 1);
            complaint.addProperty("StatsName", "待处理");
            complaint.addProperty("HandleMark", "");
            complaint.add("Child", new JsonArray());
            if (parent == 0) {
                complaints.add(complaint);
            } else {
                JsonObject master = find(complaints, "PKID", String.valueOf(parent));
                if (master == null) {
                    throw new StubServer.Refusal("投诉不存在");
                }
                master.getAsJsonArray("Child").add(complaint);
            }
            return "";
        });
        s.on("ComplaintUserList", p -> complaints(s.table("complaints"), p));
        s.on("ComplaintStoreList", p -> complaints(s.table("complaintsAgainst"), p));
        s.on("GetStoreSum", p -> {
            JsonObject sum = new JsonObject();
            sum.addProperty("StroeMoney", str(s.data.getAsJsonObject("storeSum"), "StroeMoney"));
            BigDecimal money = BigDecimal.ZERO;
            int count = 0;
            for (JsonElement e : s.table("cleanOrders")) {
                if (str(e.getAsJsonObject(), "PublicDate").startsWith(now().substring(0, 10))) {
                    money = money.add(new BigDecimal(str(e.getAsJsonObject(), "Money")));
                    count++;
                }
            }
            sum.addProperty("TodayOrderMoney", money.toPlainString());
            sum.addProperty("TodayOrderNum", String.valueOf(count));
            return sum;
        });
        s.on("HotelCharge", p -> {
            BigDecimal money;
            try {
                money = new BigDecimal(required(p, "Money", "金额不能为空!"));
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal("金额不为数字或金额必须大于0!");
            }
            if (money.signum() <= 0) {
                throw new StubServer.Refusal("金额不为数字或金额必须大于0!");
            }
            JsonArray charges = s.table("hotelCharges");
            JsonObject charge = new JsonObject();
            String orderNo = "CZ" + (1000 + charges.size() + 1);
            charge.addProperty("OrderNo", orderNo);
            charge.addProperty("Money", money.setScale(2).toPlainString());
            charge.addProperty("Memo", str(p, "Memo"));
            charge.addProperty("Paid", false);
            charge.addProperty("QrCode", s.url() + "HotelPay?OrderNo=" + orderNo);
            charges.add(charge);
            return charge;
        });
        s.on("GetHotelCharge", p -> {
            JsonObject charge = find(s.table("hotelCharges"), "OrderNo", str(p, "OrderNo"));
            if (charge == null) {
                throw new StubServer.Refusal("充值订单不存在");
            }
            return String.valueOf(charge.get("Paid").getAsBoolean());
        });
        s.on("GetMsStoreArAcc", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("storeAccounts")) {
                if (within(str(e.getAsJsonObject(), "dt_date"), str(p, "BeginDate"), str(p, "EndDate"))) {
                    found.add(e);
                }
            }
            return page(newestFirst(found, "dt_date"), num(p, "pageindex", 1), 15);
        });
        s.on("GetOrderMessageList", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("orderMessages")) {
                if (num(e.getAsJsonObject(), "MsgStatu", 0) != 2) {
                    found.add(e);
                }
            }
            return page(newestFirst(found, "MsgDate"), num(p, "page", 1), num(p, "limit", 15));
        });
        s.on("GetOneOrderMessage", p -> {
            JsonObject msg = find(s.table("orderMessages"), "MsgID", str(p, "MsgID"));
            if (msg == null || num(msg, "MsgStatu", 0) == 2) {
                throw new StubServer.Refusal("消息不存在");
            }
            return msg;
        });
        s.on("SetOrderMessageStatu", p -> {
            int status = num(p, "MsgStatu", 0);
            for (String id : required(p, "MsgIDs", "请选择信息").split(",")) {
                JsonObject msg = find(s.table("orderMessages"), "MsgID", id.trim());
                if (msg == null) {
                    throw new StubServer.Refusal("消息不存在");
                }
                msg.addProperty("MsgStatu", status);
            }
            return "";
        });
    }

    /**
     * The billing stand-in's only way to paid: a test's own call. The sum goes onto the balance.
     */
    public static void markPaid(StubServer s, String orderNo) {
        synchronized (s) {
            JsonObject charge = find(s.table("hotelCharges"), "OrderNo", orderNo);
            charge.addProperty("Paid", true);
            JsonObject sum = s.data.getAsJsonObject("storeSum");
            BigDecimal total = new BigDecimal(str(sum, "StroeMoney")).add(new BigDecimal(str(charge, "Money")));
            sum.addProperty("StroeMoney", total.toPlainString());
            JsonObject acc = new JsonObject();
            acc.addProperty("title", "充值");
            acc.addProperty("dec_Money", str(charge, "Money"));
            acc.addProperty("dec_Total", total.toPlainString());
            acc.addProperty("dt_date", now());
            s.table("storeAccounts").add(acc);
        }
    }

    private static String publish(StubServer s, JsonObject p) {
        JsonArray rooms = p.has("rooms") && p.get("rooms").isJsonArray() ? p.getAsJsonArray("rooms") : new JsonArray();
        if (rooms.size() == 0) {
            throw new StubServer.Refusal("请选择房间");
        }
        JsonArray orders = s.table("cleanOrders");
        JsonObject order = new JsonObject();
        order.addProperty("OrderNo", "QJ" + (1000 + orders.size() + 1));
        order.addProperty("PublicDate", now());
        order.addProperty("BeginDate", required(p, "begintime", "请选择要求到达时间"));
        order.addProperty("EndDate", required(p, "endtime", "请选择要求结束时间"));
        order.addProperty("Memo", str(p, "memo"));
        order.addProperty("PublishType", str(p, "publishType"));
        order.addProperty("ReceiveType", str(p, "receiveType"));
        order.addProperty("Ing_StoreComment", 0);
        order.addProperty("ReceiveEval", -1);
        order.addProperty("UrgeNum", 0);
        state(order, "1");
        JsonObject staff = find(s.table("staff"), "Ing_uid", str(p, "ing_uid"));
        if (num(p, "Ing_way", 0) == 1 && staff != null) {
            state(order, "2");
            order.addProperty("ReceiveID", num(staff, "Ing_uid", 0));
            order.addProperty("ReceiveName", str(staff, "str_name"));
            order.addProperty("ReceiveTel", str(staff, "str_mobile"));
            order.addProperty("ReceiveDate", now());
        }
        BigDecimal money = BigDecimal.ZERO;
        List<String> nos = new ArrayList<>();
        JsonArray details = new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            BigDecimal add = new BigDecimal("0" + str(room, "addmoney").trim());
            money = money.add(new BigDecimal(str(room, "roommoney"))).add(add);
            nos.add(str(room, "roomno"));
            JsonObject detail = new JsonObject();
            detail.addProperty("RoomNo", str(room, "roomno"));
            detail.addProperty("RoomType", str(room, "RoomTypeName"));
            detail.addProperty("RoomPrice", str(room, "roommoney"));
            detail.addProperty("RoomAddPrice", add.toPlainString());
            detail.addProperty("RoomStatu", "1");
            detail.addProperty("RoomStaName", "空置");
            details.add(detail);
        }
        order.addProperty("RoomNum", String.valueOf(rooms.size()));
        order.addProperty("RoomNos", String.join(",", nos));
        order.addProperty("Money", money.setScale(2).toPlainString());
        order.add("Details", details);
        orders.add(order);
        return str(order, "OrderNo");
    }

    /**
     * Orders newest first, by kind (current, history) or state ("-1" or blank all, 10 done and not
     * commented), narrowed by the order number and the publish dates, one page.
     */
    private static JsonArray search(StubServer s, JsonObject p, String kind) {
        String state = str(p, "State");
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("cleanOrders")) {
            JsonObject o = e.getAsJsonObject();
            String statu = str(o, "Statu");
            boolean ofKind = kind.equals("current") ? CURRENT.contains(statu)
                    : kind.equals("history") ? !CURRENT.contains(statu)
                    : kind.equals("10") ? Arrays.asList("5", "6").contains(statu) && num(o, "Ing_StoreComment", 0) == 0
                    : kind.isEmpty() || kind.equals("-1") || kind.equals(statu);
            boolean ofState = state.isEmpty() || state.equals("-1") || state.equals("10") || state.equals(statu);
            if (ofKind && ofState && str(o, "OrderNo").contains(str(p, "OrderNo"))
                    && within(str(o, "PublicDate"), str(p, "BeginDate"), str(p, "EndDate"))) {
                found.add(o);
            }
        }
        return page(newestFirst(found, "PublicDate"), num(p, "pageIndex", 1), num(p, "pageSize", 5));
    }

    private static JsonObject order(StubServer s, JsonObject p) {
        JsonObject order = find(s.table("cleanOrders"), "OrderNo", required(p, "OrderNo", "订单号不存在!"));
        if (order == null) {
            throw new StubServer.Refusal("订单号不存在!");
        }
        return order;
    }

    /**
     * Passes (1) or turns back (2, with a reason or pictures) each room; all rooms passed finish
     * the order, a room turned back turns the order back.
     */
    private static String audit(StubServer s, JsonObject p) {
        JsonObject order = order(s, p);
        if (!Arrays.asList("4", "5", "7").contains(str(order, "Statu"))) {
            throw new StubServer.Refusal("订单当前状态不可审核");
        }
        for (JsonElement e : p.getAsJsonArray("Rooms")) {
            JsonObject audit = e.getAsJsonObject();
            JsonObject room = find(order.getAsJsonArray("Details"), "RoomNo", str(audit, "RoomNo"));
            if (room == null) {
                throw new StubServer.Refusal("房间不在订单中");
            }
            if (num(audit, "State", 0) == 1) {
                room.addProperty("RoomStatu", "6");
                room.addProperty("RoomStaName", "审核通过");
                continue;
            }
            JsonArray pics = audit.has("Pics") ? pictures(audit.get("Pics")) : new JsonArray();
            if (str(audit, "Reason").trim().isEmpty() && pics.size() == 0) {
                throw new StubServer.Refusal("备注不能为空,或者图片不能少于2张");
            }
            JsonArray picUrls = new JsonArray();
            for (JsonElement pic : pics) {
                JsonObject url = new JsonObject();
                url.add("PicUrl", pic);
                picUrls.add(url);
            }
            room.addProperty("RoomStatu", "7");
            room.addProperty("RoomStaName", "审核驳回");
            room.addProperty("AuditReason", str(audit, "Reason"));
            room.add("AuditPics", picUrls);
        }
        boolean allPassed = true;
        boolean turnedBack = false;
        for (JsonElement e : order.getAsJsonArray("Details")) {
            allPassed &= str(e.getAsJsonObject(), "RoomStatu").equals("6");
            turnedBack |= str(e.getAsJsonObject(), "RoomStatu").equals("7");
        }
        if (allPassed) {
            state(order, "6");
            order.addProperty("ReceiveCDate", now());
        } else if (turnedBack) {
            state(order, "7");
        }
        return "";
    }

    private static JsonObject comments(JsonObject p, JsonArray comments, String name, int done) {
        float total = 0;
        for (JsonElement e : comments) {
            total += e.getAsJsonObject().get("CommentStar").getAsFloat();
        }
        JsonObject result = new JsonObject();
        result.addProperty("RealName", name);
        result.addProperty("ClearNums", String.valueOf(done));
        result.addProperty("TotalStar", String.valueOf(comments.size() == 0 ? 0 : total / comments.size()));
        result.add("Comments", page(newestFirst(comments, "CommentDate"), num(p, "page", 1), num(p, "limit", 5)));
        return result;
    }

    private static JsonArray complaints(JsonArray table, JsonObject p) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table) {
            if (str(e.getAsJsonObject(), "OrderNo").contains(str(p, "OrderNo"))) {
                found.add(e);
            }
        }
        return page(newestFirst(found, "ComplaintDate"), num(p, "page", 1), num(p, "limit", 15));
    }

    /** The pictures as sent (Base64 JPEG text), kept as addresses the app can load. */
    private static JsonArray pictures(JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement pic : sent.getAsJsonArray()) {
                out.add(new JsonPrimitive("data:image/jpeg;base64," + pic.getAsString()));
            }
        }
        return out;
    }

    private static void state(JsonObject order, String statu) {
        order.addProperty("Statu", statu);
        order.addProperty("StatuName", NAMES.get(Integer.parseInt(statu)));
    }

    private static boolean within(String time, String begin, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static JsonArray newestFirst(JsonArray rows, String field) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> str(b.getAsJsonObject(), field).compareTo(str(a.getAsJsonObject(), field)));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
