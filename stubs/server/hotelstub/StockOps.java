package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for stock: the stock list of each store room, and the receipts into
 * (Pc) and issues out of (Ps) stock. A saved bill waits for its audit; confirming it moves the
 * stock, revoking it moves the stock back.
 */
class StockOps {

    /** The field names of one kind of bill. */
    private static class Bill {
        final String table, id, no, date, types, detailId, state, stateText, name;
        final int sign;

        Bill(String table, String id, String no, String date, String types, String detailId,
             String state, String stateText, String name, int sign) {
            this.table = table;
            this.id = id;
            this.no = no;
            this.date = date;
            this.types = types;
            this.detailId = detailId;
            this.state = state;
            this.stateText = stateText;
            this.name = name;
            this.sign = sign;
        }
    }

    private static final Bill IN = new Bill("stockIns", "Ing_Item_PCID", "str_PcID", "dt_PcDate", "str_PcTypes",
            "Ing_T_Item_PcDetailsID", "Ing_CloseID", "str_sta", "入库", 1);
    private static final Bill OUT = new Bill("stockOuts", "Ing_Item_PSID", "str_PsID", "dt_PsDate", "str_PsTypes",
            "Ing_Item_PsDetailsID", "Ing_status", "str_status", "出库", -1);

    static void register(final StubServer s) {
        s.on("GetWhList", p -> s.table("stockRooms"));
        s.on("GetItemTypeList", p -> s.table("itemTypes"));
        s.on("GetItemPcTypeList", p -> s.table("stockInTypes"));
        s.on("GetItemPsTypeList", p -> s.table("stockOutTypes"));
        s.on("ItemStockSearchList", p -> {
            int wh = num(p, "Ing_WhID", 0);
            int type = num(p, "Ing_PrdTypeID", 0);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("stock")) {
                JsonObject row = e.getAsJsonObject();
                if ((wh == 0 || wh == num(row, "Ing_WhID", 0)) && (type == 0 || type == num(row, "Ing_TypeID", 0))
                        && str(row, "str_PrdID").contains(str(p, "str_PrdID"))
                        && str(row, "str_prdName").contains(str(p, "str_prdName"))) {
                    found.add(row);
                }
            }
            return page(found, num(p, "PageIndex", 1), num(p, "PageSize", 5));
        });
        s.on("GetWHPrdAndNumMs", p -> {
            String wh = required(p, "Ing_WhID", "请选择仓库");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("stock")) {
                JsonObject row = e.getAsJsonObject();
                if (str(row, "Ing_WhID").equals(wh) && str(row, "str_prdName").contains(str(p, "str_prdName"))) {
                    found.add(product(row, num(row, "dec_Qty", 0)));
                }
            }
            return found;
        });
        for (Bill bill : new Bill[]{IN, OUT}) {
            s.on(bill == IN ? "SearchItemPc" : "SearchItemPs", p -> {
                JsonArray found = new JsonArray();
                for (JsonElement e : s.table(bill.table)) {
                    if (str(e.getAsJsonObject(), bill.date).startsWith(str(p, "OptDate"))) {
                        found.add(e);
                    }
                }
                return page(found, num(p, "PageIndex", 1), num(p, "PageSize", 5));
            });
            s.on(bill == IN ? "GetItemPcViewMByID" : "GetItemPsViewMByID", p -> bill(s, bill, p));
            s.on(bill == IN ? "SaveItemPc" : "SaveItemPs", p -> save(s, bill, p));
            s.on(bill == IN ? "UpdateItemPcSta" : "UpdateItemPsSta", p -> audit(s, bill, p));
        }
    }

    /** A product of a store room's stock as a bill's line, with the quantity given. */
    private static JsonObject product(JsonObject stock, int qty) {
        JsonObject line = new JsonObject();
        line.addProperty("Ing_Item_ID", num(stock, "Ing_Item_ID", 0));
        line.addProperty("str_PrdID", str(stock, "str_PrdID"));
        line.addProperty("str_prdName", str(stock, "str_prdName"));
        line.addProperty("str_Unit", str(stock, "str_Unit"));
        line.addProperty("dec_price", str(stock, "dec_Price"));
        line.addProperty("dec_Qty", qty);
        return line;
    }

    private static JsonObject stockOf(StubServer s, String wh, int item) {
        for (JsonElement e : s.table("stock")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "Ing_WhID").equals(wh) && num(row, "Ing_Item_ID", -1) == item) {
                return row;
            }
        }
        throw new StubServer.Refusal("物品不在该仓库");
    }

    private static JsonObject bill(StubServer s, Bill bill, JsonObject p) {
        JsonObject row = StubServer.find(s.table(bill.table), bill.id, required(p, bill.id, bill.name + "单号不能为空"));
        if (row == null) {
            throw new StubServer.Refusal(bill.name + "单不存在");
        }
        return row;
    }

    private static String save(StubServer s, Bill bill, JsonObject p) {
        String wh = str(p, "Ing_WhID");
        JsonObject room = StubServer.find(s.table("stockRooms"), "Ing_WHID", wh);
        if (room == null) {
            throw new StubServer.Refusal("请选择仓库");
        }
        String types = required(p, bill.types, "请选择" + bill.name + "类型");
        JsonArray given = p.has("details") && p.get("details").isJsonArray() ? p.getAsJsonArray("details") : new JsonArray();
        if (given.size() == 0) {
            throw new StubServer.Refusal("请填写" + bill.name + "数量");
        }
        JsonArray bills = s.table(bill.table);
        JsonObject row;
        if (num(p, bill.id, 0) > 0) {
            row = bill(s, bill, p);
            if (num(row, bill.state, 0) != 0) {
                throw new StubServer.Refusal(bill.name + "单已确认，不能修改");
            }
        } else {
            row = new JsonObject();
            int id = nextId(bills, bill.id);
            row.addProperty(bill.id, id);
            row.addProperty(bill.no, (bill == IN ? "RK" : "CK") + String.format("%04d", id));
            row.addProperty(bill.date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.addProperty(bill.types, types);
            row.addProperty("Ing_WhID", num(room, "Ing_WHID", 0));
            row.addProperty("str_WhName", str(room, "str_WhName"));
            row.addProperty(bill.state, 0);
            row.addProperty(bill.stateText, "待确认");
            row.addProperty("str_memo", "");
            bills.add(row);
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : given) {
            int qty = num(e.getAsJsonObject(), "dec_Qty", 0);
            JsonObject stock = stockOf(s, str(row, "Ing_WhID"), num(e.getAsJsonObject(), "Ing_Item_ID", 0));
            if (qty <= 0) {
                throw new StubServer.Refusal("请填写" + bill.name + "数量");
            }
            if (bill == OUT && qty > num(stock, "dec_Qty", 0)) {
                throw new StubServer.Refusal(str(stock, "str_prdName") + "库存不足");
            }
            JsonObject line = product(stock, qty);
            line.addProperty(bill.detailId, lines.size() + 1);
            line.addProperty("Ing_Qty", qty);
            lines.add(line);
        }
        row.add("details", lines);
        return "";
    }

    /** sta "1" confirms the bill and moves its stock; "0" revokes it and moves the stock back. */
    private static String audit(StubServer s, Bill bill, JsonObject p) {
        JsonObject row = bill(s, bill, p);
        boolean confirm = "1".equals(str(p, "sta"));
        if ((num(row, bill.state, 0) != 0) == confirm) {
            throw new StubServer.Refusal(confirm ? bill.name + "单已确认" : bill.name + "单未确认，无需撤销");
        }
        int sign = confirm ? bill.sign : -bill.sign;
        JsonArray lines = row.getAsJsonArray("details");
        for (JsonElement e : lines) {
            JsonObject stock = stockOf(s, str(row, "Ing_WhID"), num(e.getAsJsonObject(), "Ing_Item_ID", 0));
            if (num(stock, "dec_Qty", 0) + sign * num(e.getAsJsonObject(), "dec_Qty", 0) < 0) {
                throw new StubServer.Refusal(str(stock, "str_prdName") + "库存不足");
            }
        }
        for (JsonElement e : lines) {
            JsonObject stock = stockOf(s, str(row, "Ing_WhID"), num(e.getAsJsonObject(), "Ing_Item_ID", 0));
            stock.addProperty("dec_Qty", num(stock, "dec_Qty", 0) + sign * num(e.getAsJsonObject(), "dec_Qty", 0));
        }
        row.addProperty(bill.state, confirm ? 1 : 0);
        row.addProperty(bill.stateText, confirm ? "已确认" : "待确认");
        return "";
    }
}
