/*
 * Calling register binds each operation name to a handler through s.on; a handler reads its
 * request object p, reads and changes the JSON tables that StubServer keeps in memory, and either
 * returns a result or throws StubServer.Refusal with the message the app shows. Accounts belong to
 * a master through Ing_Pk_MasterID, and the helpers master, open and valid refuse unknown masters,
 * settled masters and struck or settled accounts. Settling stamps the closed accounts with a
 * C-numbered checkout, which RevertCheckOut removes again by making its accounts valid and its
 * masters I. Many handlers also append a row to accLogs.
 */
package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for guest accounts: masters (accMasters) and their accounts
 * (accAccounts), settlements (accCheckouts), scan-pay deposits (accQrPays), leases, small goods,
 * dummy-room accounts and scan-code collections. An account's amount is positive for a charge and
 * negative for a payment (pay codes start with 9); Ing_sta 1 is valid, 0 settled or struck.
 */
class AccountOps {
    private final StubServer s;

    private AccountOps(StubServer s) {
        this.s = s;
    }

    static void register(final StubServer s) {
        new AccountOps(s).ops();
    }

    private void ops() {
        // codes, reasons, users
        s.on("GetMsFunction", p -> {
            JsonElement list = s.data.getAsJsonObject("accFunctions").get(str(p, "code"));
            return list == null ? new JsonArray() : list;
        });
        s.on("GetItemWay", p -> s.table("accItemWays"));
        s.on("GetPayWay", p -> s.table("accPayWays"));
        s.on("GetReason", p -> s.table("accReasons"));
        s.on("GetUsersWithAddRate", p -> s.table("accAddRateUsers"));
        s.on("VerifyPwd", p -> {
            JsonObject user = find(s.table("accAddRateUsers"), "Ing_pk_UID", required(p, "uid", "请选择操作员"));
            if (user == null || !str(user, "pwd").equals(str(p, "pwd"))) {
                throw new StubServer.Refusal("密码错误");
            }
            return "";
        });

        // the account list
        s.on("GetListDetails", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : searchMasters(p)) {
                JsonObject o = new JsonObject();
                o.add("Ing_Pk_MasterID", m.get("Ing_Pk_MasterID"));
                o.add("Ing_StoreID", m.get("Ing_StoreID"));
                o.add("limit", m.get("dec_limit"));
                o.add("Balance", dec(sum(accounts(id(m), true))));
                o.add("credit", dec(sum(payments(accounts(id(m), true))).negate()));
                copy(m, o, "str_RoomNo", "str_Pk_Accnt", "str_CusName", "str_Sta");
                o.addProperty("ArrDate", str(m, "dt_ArrDate"));
                o.addProperty("DepDate", str(m, "dt_DepDate"));
                out.add(o);
            }
            return page(out, num(p, "pageIndex", 1), num(p, "pageSize", 10));
        });
        s.on("SearchAccListSum", p -> {
            Set<String> rooms = new LinkedHashSet<>();
            BigDecimal limit = BigDecimal.ZERO, cash = BigDecimal.ZERO, cost = BigDecimal.ZERO;
            List<JsonObject> masters = searchMasters(p);
            for (JsonObject m : masters) {
                if (!str(m, "str_RoomNo").isEmpty()) {
                    rooms.add(str(m, "str_RoomNo"));
                }
                limit = limit.add(str(m, "dec_limit").isEmpty() ? BigDecimal.ZERO : money(m, "dec_limit"));
                List<JsonObject> accs = accounts(id(m), true);
                cash = cash.subtract(sum(payments(accs)));
                cost = cost.add(sum(accs)).add(sum(payments(accs)).negate());
            }
            JsonObject o = new JsonObject();
            o.addProperty("roomnum", String.valueOf(rooms.size()));
            o.addProperty("personnum", String.valueOf(masters.size()));
            o.addProperty("credit", plain(limit));
            o.addProperty("cash", plain(cash));
            o.addProperty("cost", plain(cost));
            o.addProperty("last", plain(cost.subtract(cash)));
            return o;
        });

        // a master, its joined masters and their accounts
        s.on("GetTAllMasters", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : joined(master(num(p, "masterid", 0)))) {
                JsonObject o = new JsonObject();
                o.addProperty("masterId", str(m, "Ing_Pk_MasterID"));
                o.addProperty("dec_Limit", str(m, "dec_limit"));
                o.addProperty("dec_RoomPrice", str(m, "dec_ActualRate"));
                copy(m, o, "dt_ArrDate", "dt_DepDate");
                o.addProperty("str_Mark", str(m, "str_memo"));
                o.addProperty("str_PK_Account", str(m, "str_Pk_Accnt"));
                o.addProperty("str_roomNo", str(m, "str_RoomNo"));
                o.addProperty("str_sta", str(m, "str_Sta"));
                o.addProperty("custName", str(m, "str_CusName"));
                out.add(o);
            }
            return out;
        });
        s.on("GetAllAccs", p -> {
            JsonArray out = new JsonArray();
            for (int id : ids(p, "masterids")) {
                for (JsonObject a : accounts(id, "1".equals(str(p, "type")))) {
                    out.add(a);
                }
            }
            return out;
        });

        // posting, adjusting, striking, moving accounts
        s.on("AccCheckIn", p -> {
            JsonObject m = open(master(num(p, "masterid", 0)));
            String code = required(p, "pccode", "请选择营业项目");
            BigDecimal price = money(p, "price");
            newAccount(m, code, pay(code) ? price.negate() : price, str(p, "desc"));
            log(m, "入账", pcName(code) + " " + plain(price));
            return "";
        });
        s.on("AccAdjust", p -> {
            JsonObject m = open(master(num(p, "masterid", 0)));
            String code = required(p, "pccode", "请选择营业项目");
            BigDecimal price = money(p, "price");
            if (price.signum() == 0) {
                throw new StubServer.Refusal("调整金额不能为零");
            }
            newAccount(m, code, price, str(p, "desc")).addProperty("str_Reason", str(p, "reason"));
            log(m, "调账", pcName(code) + " " + plain(price));
            return "";
        });
        s.on("AccCancleOut", p -> {
            String reason = required(p, "reason", "冲账原因不能为空");
            for (JsonObject a : valid(ids(p, "accids"))) {
                a.addProperty("Ing_sta", 0);
                a.addProperty("str_Reason", reason);
                JsonObject offset = newAccount(master(num(a, "Ing_Pk_MasterID", 0)), str(a, "str_PcCode"),
                        money(a, "dec_TotalCharge").negate(), "冲账 " + str(a, "Ing_Serialnumber"));
                offset.addProperty("Ing_sta", 0);
                offset.addProperty("str_Reason", reason);
                log(master(num(a, "Ing_Pk_MasterID", 0)), "冲账", str(a, "str_TypeName") + " " + str(a, "dec_TotalCharge"));
            }
            return "";
        });
        s.on("GetTransBillDetail", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : valid(ids(p, "accids"))) {
                out.add(a);
            }
            return out;
        });
        s.on("GetSearchBillCust", p -> {
            Set<Integer> from = new LinkedHashSet<>();
            for (JsonObject a : valid(ids(p, "accids"))) {
                from.add(num(a, "Ing_Pk_MasterID", 0));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                if ("I".equals(str(m, "str_Sta")) && !from.contains(id(m))) {
                    JsonObject o = new JsonObject();
                    copy(m, o, "Ing_Pk_MasterID", "str_Pk_Accnt", "str_Sta", "str_RoomNo", "dt_ArrDate");
                    o.addProperty("str_cusname", str(m, "str_CusName"));
                    o.add("dec_balance", dec(sum(accounts(id(m), true))));
                    out.add(o);
                }
            }
            return out;
        });
        s.on("TransBill", p -> {
            JsonObject to = find(s.table("masters"), "str_Pk_Accnt", required(p, "accnt", "请选择转入账号"));
            if (to == null) {
                throw new StubServer.Refusal("转入账号不存在");
            }
            open(to);
            for (JsonObject a : valid(ids(p, "accids"))) {
                log(master(num(a, "Ing_Pk_MasterID", 0)), "转账", str(a, "str_TypeName") + " 转至 " + str(to, "str_Pk_Accnt"));
                a.add("Ing_Pk_MasterID", to.get("Ing_Pk_MasterID"));
                a.addProperty("str_Pk_Accnt", str(to, "str_Pk_Accnt"));
                a.addProperty("str_cusname", str(to, "str_CusName"));
            }
            return "";
        });
        s.on("AccSplitBill", p -> {
            List<JsonObject> accs = valid(ids(p, "accid"));
            BigDecimal price = money(p, "price");
            BigDecimal amount = money(accs.get(0), "dec_TotalCharge");
            if (price.signum() <= 0 || price.compareTo(amount.abs()) >= 0) {
                throw new StubServer.Refusal("分账金额必须大于零并小于原金额");
            }
            BigDecimal part = amount.signum() < 0 ? price.negate() : price;
            JsonObject a = accs.get(0);
            a.add("dec_TotalCharge", dec(amount.subtract(part)));
            newAccount(master(num(a, "Ing_Pk_MasterID", 0)), str(a, "str_PcCode"), part, "分账自" + str(a, "Ing_Serialnumber"));
            return "";
        });

        // to accounts receivable
        s.on("CheckAccToAR", p -> {
            valid(ids(p, "accids"));
            return "";
        });
        s.on("GetMoneyToAR", p -> sum(valid(ids(p, "accids"))));
        // the accounts move to an AR account (accounts receivable keeps them as one open entry)
        s.on("AccToAR", p -> {
            JsonObject cust = find(s.table("arCusts"), "Ing_pk_Custid", required(p, "custid", "请选择账户"));
            if (cust == null) {
                throw new StubServer.Refusal("账户不存在");
            }
            BigDecimal amount = money(p, "money");
            BigDecimal open = BigDecimal.ZERO;
            for (JsonElement a : s.table("arEntries")) {
                if (str(a.getAsJsonObject(), "Ing_pk_Custid").equals(str(cust, "Ing_pk_Custid"))
                        && "1".equals(str(a.getAsJsonObject(), "isaudit"))) {
                    open = open.add(money(a.getAsJsonObject(), "dec_balance"));
                }
            }
            if (amount.compareTo(money(cust, "dec_ArCreditAmount").subtract(open)) > 0) {
                throw new StubServer.Refusal("超过账户可用额度");
            }
            List<JsonObject> accs = valid(ids(p, "accids"));
            for (JsonObject a : accs) {
                a.addProperty("Ing_sta", 0);
                a.addProperty("str_Reason", "转应收 " + str(cust, "str_ARName") + " " + str(p, "desc"));
                log(master(num(a, "Ing_Pk_MasterID", 0)), "转应收", str(a, "str_TypeName") + " " + str(a, "dec_TotalCharge"));
            }
            JsonArray entries = s.table("arEntries");
            int id = nextId(entries, "Ing_pk_id");
            JsonObject e = new JsonObject();
            e.addProperty("Ing_pk_id", String.valueOf(id));
            e.addProperty("Ing_pk_Custid", str(cust, "Ing_pk_Custid"));
            e.addProperty("str_pk_ARCusNo", str(cust, "str_pk_ARCusNo"));
            e.addProperty("Ing_pk_number", String.format("B%04d", id));
            e.addProperty("busdate", java.time.LocalDate.now().toString());
            e.addProperty("NowBalance", amount.setScale(2).toPlainString());
            e.addProperty("checkBlance", "0.00");
            e.addProperty("dec_balance", amount.setScale(2).toPlainString());
            e.addProperty("isaudit", "1");
            e.addProperty("str_desc", "转应收 " + str(p, "desc"));
            e.addProperty("str_roomno", str(master(num(accs.get(0), "Ing_Pk_MasterID", 0)), "str_RoomNo"));
            e.addProperty("str_packageFlag", "M");
            entries.add(e);
            return "";
        });

        // settling and its undoing
        s.on("GetPartAccList", p -> {
            List<JsonObject> accs = toSettle(p);
            List<JsonObject> masters = settleMasters(p, accs);
            JsonObject m = masters.get(0);
            BigDecimal need = sum(accs);
            JsonObject o = new JsonObject();
            o.addProperty("MasterID", str(m, "Ing_Pk_MasterID"));
            o.addProperty("pk_accnt", str(m, "str_Pk_Accnt"));
            o.addProperty("roomno", str(m, "str_RoomNo"));
            o.addProperty("cust", str(m, "str_CusName"));
            o.addProperty("roomprice", str(m, "dec_ActualRate"));
            o.addProperty("charge", plain(need.subtract(sum(payments(accs)))));
            o.addProperty("credit", plain(sum(payments(accs)).negate()));
            o.addProperty("needpay", plain(need));
            o.addProperty("strbigpccode", "9000");
            o.addProperty("strsmallpccode", "9100");
            return o;
        });
        s.on("PartAccCheckOut", p -> {
            List<JsonObject> accs = toSettle(p);
            List<JsonObject> masters = settleMasters(p, accs);
            if (sum(accs).signum() < 0 && !waiting(masters).isEmpty()) {
                throw new StubServer.Refusal("5");
            }
            settle(p, accs, str(p, "masterids").isEmpty() ? new ArrayList<>() : masters, str(p, "desc"));
            return "";
        });
        s.on("Pay", p -> {
            // a deposit by pay code alone (the room status tab's) is paid the way the code says:
            // WeChat codes begin with 10 to 15, Alipay codes with 25 to 30
            String scan = str(p, "barcode").matches("1[0-5]\\d+") ? "9951" : str(p, "barcode").matches("(2[5-9]|30)\\d+") ? "9952" : "";
            String code = str(p, "pccode").isEmpty() && !scan.isEmpty() ? scan : required(p, "pccode", "请选择付款方式");
            String barcode = required(p, "barcode", "付款码不能为空");
            if (!barcode.matches("\\d{10,30}")) {
                throw new StubServer.Refusal("付款码不正确");
            }
            if (!str(p, "accids").isEmpty()) {
                List<JsonObject> accs = toSettle(p);
                settle(p, accs, new ArrayList<>(), barcode);
                return "";
            }
            JsonObject m = open(master(num(p, "masterid", 0)));
            BigDecimal price = money(p, "price");
            JsonObject a = newAccount(m, code, price.negate(), barcode);
            JsonArray qr = s.table("accQrPays");
            JsonObject q = new JsonObject();
            q.addProperty("Ing_PK_QRID", String.valueOf(nextId(qr, "Ing_PK_QRID")));
            q.addProperty("Ing_Fk_MasterID", str(m, "Ing_Pk_MasterID"));
            q.add("Ing_Acc_Id", a.get("Ing_Acc_Id"));
            q.addProperty("PayDate", now());
            q.addProperty("PayType", pcName(code));
            q.addProperty("PayAmount", plain(price));
            q.addProperty("PayTradNo", barcode);
            q.addProperty("ReturnStatu", "0");
            qr.add(q);
            log(m, "扫码入账", pcName(code) + " " + plain(price));
            return "";
        });
        s.on("CheckAddRate", p -> {
            List<JsonObject> masters = new ArrayList<>();
            for (int id : ids(p, "masterids")) {
                masters.add(master(id));
            }
            if (masters.isEmpty()) {
                throw new StubServer.Refusal("请选择主单");
            }
            String today = LocalDate.now().toString();
            for (JsonObject m : masters) {
                for (JsonElement e : s.table("accLeaseBills")) {
                    if (id(m) == num(e.getAsJsonObject(), "Ing_Fk_MasterID", 0) && "I".equals(str(e.getAsJsonObject(), "str_Status"))) {
                        throw new StubServer.Refusal("2");
                    }
                }
            }
            for (JsonObject m : masters) {
                if (sum(accounts(id(m), true)).signum() < 0 && !waiting(List.of(m)).isEmpty()) {
                    throw new StubServer.Refusal("6");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("NeedAdd", false);
            o.addProperty("MasterID", str(masters.get(0), "Ing_Pk_MasterID"));
            for (JsonObject m : masters) {
                boolean late = str(m, "dt_DepDate").compareTo(today) < 0;
                if (late && "1".equals(str(m, "Ing_IsHour"))) {
                    throw new StubServer.Refusal("5");
                }
                boolean added = false;
                for (JsonObject a : accounts(id(m), false)) {
                    added |= str(a, "str_PcCode").equals("1002") || str(a, "str_PcCode").equals("1003");
                }
                if (late && !added) {
                    BigDecimal rate = money(m, "dec_ActualRate");
                    o.addProperty("NeedAdd", true);
                    o.addProperty("MasterID", str(m, "Ing_Pk_MasterID"));
                    o.addProperty("PcCode", "1002");
                    o.addProperty("PcName", pcName("1002"));
                    o.addProperty("AllMoney", plain(rate));
                    o.addProperty("HalfPcCode", "1003");
                    o.addProperty("HalfPcName", pcName("1003"));
                    o.addProperty("HalfMoney", plain(rate.divide(BigDecimal.valueOf(2))));
                    o.addProperty("DefaultAddType", "1");
                    break;
                }
            }
            return o;
        });
        s.on("HourToAll", p -> {
            JsonObject m = master(num(p, "masterid", 0));
            m.addProperty("Ing_IsHour", "0");
            m.addProperty("str_InterType", "全天房");
            log(m, "转全天房", str(m, "str_RoomNo"));
            return "";
        });
        s.on("SetMasterS", p -> {
            for (int id : ids(p, "masterids")) {
                JsonObject m = open(master(id));
                m.addProperty("str_Sta", "S");
                log(m, "临时挂账", str(m, "str_Pk_Accnt"));
            }
            return "";
        });
        s.on("GetRevertCheckOut", p -> {
            List<Integer> masters = ids(p, "masterids");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("accCheckouts")) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("masterIds")) {
                    if (masters.contains(id.getAsInt())) {
                        out.add(e);
                        break;
                    }
                }
            }
            return out;
        });
        s.on("RevertCheckOut", p -> {
            String nos = required(p, "checknos", "先选择需要撤销的账务");
            for (String no : nos.split(",")) {
                JsonObject c = find(s.table("accCheckouts"), "str_CheckoutNo", no);
                if (c == null) {
                    throw new StubServer.Refusal("结账单不存在 " + no);
                }
                for (JsonElement e : s.table("accAccounts")) {
                    JsonObject a = e.getAsJsonObject();
                    if (no.equals(str(a, "str_CheckoutNo"))) {
                        a.addProperty("Ing_sta", 1);
                        a.addProperty("str_CheckoutNo", "");
                    }
                }
                for (JsonElement id : c.getAsJsonArray("masterIds")) {
                    JsonObject m = master(id.getAsInt());
                    m.addProperty("str_Sta", "I");
                    log(m, "撤销结账", no);
                }
                s.table("accCheckouts").remove(c);
            }
            return "";
        });

        // scan-pay deposits
        s.on("GetWaitingReturnList", p -> {
            JsonArray out = new JsonArray();
            List<JsonObject> masters = new ArrayList<>();
            for (int id : ids(p, "masterids")) {
                masters.add(master(id));
            }
            for (JsonObject q : waiting(masters)) {
                BigDecimal over = sum(accounts(num(q, "Ing_Fk_MasterID", 0), true)).negate().max(BigDecimal.ZERO);
                q.addProperty("ReturnAmount", plain(over.min(money(q, "PayAmount"))));
                out.add(q);
            }
            return out;
        });
        s.on("ReturnPay", p -> {
            JsonObject q = find(s.table("accQrPays"), "Ing_PK_QRID", required(p, "qrid", "请选择退款记录"));
            if (q == null || !"0".equals(str(q, "ReturnStatu"))) {
                throw new StubServer.Refusal("没有待退款记录");
            }
            BigDecimal amount = money(p, "amount");
            if (amount.signum() <= 0 || amount.compareTo(money(q, "PayAmount")) > 0) {
                throw new StubServer.Refusal("退款金额不正确");
            }
            JsonObject m = master(num(q, "Ing_Fk_MasterID", 0));
            JsonObject pay = find(s.table("accAccounts"), "Ing_Acc_Id", str(q, "Ing_Acc_Id"));
            newAccount(m, pay == null ? "9951" : str(pay, "str_PcCode"), amount, "退款 " + str(q, "PayTradNo"));
            q.addProperty("ReturnStatu", "1");
            q.addProperty("ReturnAmount", plain(amount));
            log(m, "扫码退款", plain(amount));
            return "";
        });
        s.on("CancleCashAcc", p -> {
            JsonObject a = valid(ids(p, "accid")).get(0);
            JsonObject q = find(s.table("accQrPays"), "Ing_Acc_Id", str(a, "Ing_Acc_Id"));
            if (q == null || !"0".equals(str(q, "ReturnStatu"))) {
                throw new StubServer.Refusal("该数据不为扫码支付押金,不能操作");
            }
            a.addProperty("Ing_sta", 0);
            a.addProperty("str_Reason", "押金退款");
            q.addProperty("ReturnStatu", "1");
            q.addProperty("ReturnAmount", str(q, "PayAmount"));
            log(master(num(a, "Ing_Pk_MasterID", 0)), "押金退款", str(q, "PayAmount"));
            return "";
        });

        // small goods of a restaurant bill
        s.on("GetItemDishS", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("accItemDishes")) {
                if (str(e.getAsJsonObject(), "str_pk_foliono").equals(str(p, "singlenum"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("ItemToAccAdjust", p -> {
            String single = required(p, "singlenum", "单号不能为空");
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject dish = find(s.table("accItemDishes"), "Ing_Item_DishID", str(item, "Ing_Item_DishID"));
                int n = num(item, "dec_number", -1);
                if (dish == null || n < 0 || n > num(dish, "dec_number", 0)) {
                    throw new StubServer.Refusal("修改后的数量不能大于原来的数量");
                }
                dish.addProperty("dec_number", n);
                dish.add("dec_AmountPrice", dec(money(dish, "dec_price").multiply(BigDecimal.valueOf(n))));
            }
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : s.table("accItemDishes")) {
                if (single.equals(str(e.getAsJsonObject(), "str_pk_foliono"))) {
                    total = total.add(money(e.getAsJsonObject(), "dec_AmountPrice"));
                }
            }
            JsonObject a = find(s.table("accAccounts"), "str_SingleNum", single);
            if (a != null) {
                a.add("dec_TotalCharge", dec(total));
            }
            return "";
        });

        // logs
        s.on("SearchMasterLogList", p -> {
            JsonArray found = new JsonArray();
            JsonArray logs = s.table("accLogs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                if (num(logs.get(i).getAsJsonObject(), "Ing_Fk_MasterID", 0) == num(p, "masterid", 0)) {
                    found.add(logs.get(i));
                }
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });

        // detail items (small goods from a warehouse)
        s.on("GetUserWhList", p -> s.table("warehouses"));
        s.on("GetItemWithWH", p -> {
            String zjm = str(p, "zjm").toUpperCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("accItems")) {
                JsonObject i = e.getAsJsonObject();
                if (str(i, "Ing_WhID").equals(str(p, "Ing_WHID"))
                        && (str(i, "str_PrdID").toUpperCase().contains(zjm) || str(i, "str_prdName").contains(zjm))) {
                    out.add(i);
                }
            }
            return out;
        });
        s.on("ItemToAcc", p -> {
            JsonObject m = open(master(num(p, "masterid", 0)));
            StringBuilder desc = new StringBuilder();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = null;
                for (JsonElement i : s.table("accItems")) {
                    JsonObject o = i.getAsJsonObject();
                    if (str(o, "Ing_Item_ID").equals(str(line, "Ing_Item_ID")) && str(o, "Ing_WhID").equals(str(p, "Ing_WHID"))) {
                        item = o;
                    }
                }
                BigDecimal n = money(line, "dec_num");
                if (item == null || n.signum() <= 0 || (num(item, "Ing_IsP", 0) != 1 && n.compareTo(money(item, "dec_Qty")) > 0)) {
                    throw new StubServer.Refusal("库存不足");
                }
                item.add("dec_Qty", dec(money(item, "dec_Qty").subtract(n)));
                total = total.add(money(item, "dec_Retailprice").multiply(n));
                desc.append(str(item, "str_prdName")).append('×').append(plain(n)).append(' ');
            }
            newAccount(m, "3000", total, desc.toString().trim());
            log(m, "入明细账", desc.toString().trim());
            return "";
        });

        // lease and its return
        s.on("GetLeaseTypeList", p -> s.table("accLeaseTypes"));
        s.on("GetLeaseGoodsList", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("accLeaseGoods")) {
                if (str(e.getAsJsonObject(), "Ing_LeaseType").equals(str(p, "Ing_LeaseTypeID"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("MasterLeaseBill", p -> {
            JsonObject m = open(master(num(p, "masterid", 0)));
            JsonArray bills = s.table("accLeaseBills");
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject goods = find(s.table("accLeaseGoods"), "Ing_LeaseGoodsID", str(line, "Ing_LeaseID"));
                int n = num(line, "Ing_LeaseNum", 0);
                if (goods == null || n <= 0 || n > num(goods, "dec_UseNumber", 0)) {
                    throw new StubServer.Refusal("可租数量不足");
                }
                goods.addProperty("dec_UseNumber", String.valueOf(num(goods, "dec_UseNumber", 0) - n));
                JsonObject b = new JsonObject();
                b.addProperty("Ing_Fid", String.valueOf(nextId(bills, "Ing_Fid")));
                b.addProperty("Ing_Fk_MasterID", id(m));
                b.addProperty("str_Status", "I");
                b.addProperty("str_Room", str(m, "str_RoomNo"));
                b.addProperty("str_LeaseID", str(goods, "Ing_LeaseGoodsID"));
                b.addProperty("str_LeaseGoods", str(goods, "str_LeaseName"));
                b.addProperty("Ing_LeaseNum", String.valueOf(n));
                b.addProperty("Ing_BackNum", "0");
                b.addProperty("str_EmpNo", "前台");
                b.addProperty("dt_Createtime", now());
                bills.add(b);
                log(m, "租赁", str(goods, "str_LeaseName") + "×" + n);
            }
            return "";
        });
        s.on("GetLeaseBillsList", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("accLeaseBills")) {
                if (num(e.getAsJsonObject(), "Ing_Fk_MasterID", 0) == num(p, "masterid", 0)) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("MasterLeaseBack", p -> {
            for (JsonElement e : p.getAsJsonArray("items")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject b = find(s.table("accLeaseBills"), "Ing_Fid", str(line, "Ing_Fid"));
                int n = num(line, "Ing_BackNum", 0);
                if (b == null || !"I".equals(str(b, "str_Status"))) {
                    throw new StubServer.Refusal("租赁记录不存在或已归还");
                }
                int back = num(b, "Ing_BackNum", 0) + n;
                if (n <= 0 || back > num(b, "Ing_LeaseNum", 0)) {
                    throw new StubServer.Refusal("不能超过可归还数量");
                }
                b.addProperty("Ing_BackNum", String.valueOf(back));
                b.addProperty("str_BackMan", "前台");
                b.addProperty("dt_BackTime", now());
                if (back == num(b, "Ing_LeaseNum", 0)) {
                    b.addProperty("str_Status", "O");
                }
                JsonObject goods = find(s.table("accLeaseGoods"), "Ing_LeaseGoodsID", str(b, "str_LeaseID"));
                if (goods != null) {
                    goods.addProperty("dec_UseNumber", String.valueOf(num(goods, "dec_UseNumber", 0) + n));
                }
                log(master(num(b, "Ing_Fk_MasterID", 0)), "归还", str(b, "str_LeaseGoods") + "×" + n);
            }
            return "";
        });

        // connected rooms
        s.on("GetDefaultConnectRoomSWithMasterID", p -> {
            JsonObject main = master(num(p, "masterid", 0));
            JsonArray out = new JsonArray();
            for (JsonObject m : joined(main)) {
                out.add(connect(m, m == main ? 0 : 1));
            }
            return out;
        });
        s.on("SearchRoomS", p -> {
            JsonObject main = find(s.table("masters"), "str_RoomNo", str(p, "mainroomno"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "str_Sta").equals(str(p, "sta")) && !str(m, "str_RoomNo").isEmpty()
                        && (main == null || !str(m, "str_pcrec").equals(str(main, "str_pcrec")))
                        && str(m, "str_RoomNo").contains(str(p, "roomno")) && str(m, "str_CusName").contains(str(p, "name"))
                        && str(m, "str_Pk_Accnt").contains(str(p, "pkaccnt"))) {
                    out.add(connect(m, 1));
                }
            }
            return out;
        });
        s.on("ConnectRoomS", p -> {
            List<Integer> ids = ids(p, "masterids");
            if (ids.isEmpty()) {
                throw new StubServer.Refusal("请选择至少1个主单进行联房");
            }
            JsonObject main = master(ids.get(0));
            String group = str(main, "str_pcrec");
            for (JsonObject m : joined(main)) {
                m.addProperty("str_pcrec", str(m, "Ing_Pk_MasterID"));
            }
            for (int id : ids) {
                JsonObject m = master(id);
                m.addProperty("str_pcrec", group);
                log(m, "联房", str(main, "str_RoomNo") + "," + str(m, "str_RoomNo"));
            }
            return "";
        });

        // dummy-room accounts
        s.on("SearchYaAccList", p -> {
            JsonArray found = new JsonArray();
            int fixed = num(p, "IsCbNoDelAccnt", -1);
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                if (!"true".equals(str(m, "noRoom")) || !str(m, "str_Pk_Accnt").contains(str(p, "pkaccnt"))
                        || !str(m, "str_CusName").contains(str(p, "strcusname"))
                        || str(m, "dt_ArrDate").compareTo(str(p, "dtStart")) < 0
                        || (!str(p, "strvirtualsta").isEmpty() && !str(p, "strvirtualsta").equals(str(m, "str_Sta")))
                        || (fixed >= 0 && !(fixed == 1 ? "True" : "False").equals(str(m, "CbNoDelAccnt")))) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("Ing_Pk_MasterID", str(m, "Ing_Pk_MasterID"));
                copy(m, o, "str_Pk_Accnt", "str_CusName", "str_Sta", "str_memo", "str_Markets", "str_Channel");
                o.addProperty("ArrDate", str(m, "dt_ArrDate"));
                o.addProperty("DepDate", str(m, "dt_DepDate"));
                o.addProperty("Balance", plain(sum(accounts(id(m), true))));
                found.add(o);
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });
        s.on("SaveNoRoom", p -> {
            String name = required(p, "strcusname", "名称不能为空");
            String start = required(p, "dtStart", "开始日期不能为空");
            String market = required(p, "strMarket", "请选择客源");
            String channel = required(p, "strChannel", "请选择渠道");
            if (str(p, "dtEnd").compareTo(start) < 0) {
                throw new StubServer.Refusal("离开日期不能早于到达日期");
            }
            JsonArray masters = s.table("masters");
            JsonObject m;
            if (str(p, "Ing_Pk_MasterID").isEmpty()) {
                m = new JsonObject();
                int id = nextId(masters, "Ing_Pk_MasterID");
                m.addProperty("Ing_Pk_MasterID", id);
                m.addProperty("Ing_StoreID", 1);
                m.addProperty("str_RoomNo", "");
                m.addProperty("str_Pk_Accnt", str(p, "strpkaccnt").isEmpty() ? "Y0" + id : str(p, "strpkaccnt"));
                m.addProperty("str_Sta", "I");
                m.addProperty("dec_limit", 0);
                m.addProperty("dec_ActualRate", 0);
                m.addProperty("str_InterType", "哑房");
                m.addProperty("str_pcrec", String.valueOf(id));
                m.addProperty("noRoom", "true");
                masters.add(m);
            } else {
                m = master(num(p, "Ing_Pk_MasterID", 0));
            }
            m.addProperty("str_CusName", name);
            m.addProperty("dt_ArrDate", start);
            m.addProperty("dt_DepDate", str(p, "dtEnd"));
            m.addProperty("str_memo", str(p, "strmemo"));
            m.addProperty("str_Markets", market);
            m.addProperty("str_Channel", channel);
            m.addProperty("CbNoDelAccnt", str(p, "CbNoDelAccnt"));
            log(m, "哑房账", name);
            return "";
        });
        s.on("GetMarketByGrp", p -> s.table("accMarkets"));

        // scan-code payment
        s.on("GetAllStore", p -> s.table("accStores"));
        s.on("GetPayMentType", p -> s.table("accPayMentTypes"));
        s.on("PostPayMent", p -> {
            if ("0".equals(required(p, "StoreID", "请选择酒店"))) {
                throw new StubServer.Refusal("请选择酒店");
            }
            JsonObject type = find(s.table("accPayMentTypes"), "TypeID", required(p, "PayMentType", "请选择收款项目"));
            if (type == null || "0".equals(str(type, "TypeID"))) {
                throw new StubServer.Refusal("请选择收款项目");
            }
            BigDecimal amount = money(p, "PayMoney");
            if (amount.signum() <= 0) {
                throw new StubServer.Refusal("收款金额不正确");
            }
            if (!required(p, "AuthCode", "付款码不能为空").matches("\\d{10,30}")) {
                throw new StubServer.Refusal("付款码不正确");
            }
            JsonArray paid = s.table("accCollections");
            JsonObject o = new JsonObject();
            o.addProperty("Ing_pk_id", nextId(paid, "Ing_pk_id"));
            copy(p, o, "StoreID", "PayMentType", "PayMoney", "PayBuyer", "Remark", "AuthCode");
            o.addProperty("TypeName", str(type, "TypeName"));
            o.addProperty("PayTime", now());
            paid.add(o);
            return "";
        });
    }

    /** The masters that the account list's filters pick. */
    private List<JsonObject> searchMasters(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        String sta = str(p, "status");
        for (JsonElement e : s.table("masters")) {
            JsonObject m = e.getAsJsonObject();
            BigDecimal balance = sum(accounts(id(m), true));
            if ((sta.isEmpty() || "ALL".equals(sta) || sta.equals(str(m, "str_Sta")))
                    && str(m, "str_RoomNo").contains(str(p, "roomNo")) && str(m, "str_CusName").contains(str(p, "custName"))
                    && between(str(m, "dt_ArrDate"), str(p, "checkinStartDay"), str(p, "checkinEndDay"))
                    && between(str(m, "dt_DepDate"), str(p, "leaveStartDay"), str(p, "leaveEndDay"))
                    && (str(p, "balanceStart").isEmpty() || balance.compareTo(money(p, "balanceStart")) >= 0)
                    && (str(p, "balanceEnd").isEmpty() || balance.compareTo(money(p, "balanceEnd")) <= 0)) {
                out.add(m);
            }
        }
        return out;
    }

    private static boolean between(String day, String from, String to) {
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.substring(0, Math.min(10, day.length())).compareTo(to) <= 0);
    }

    /** The accounts to settle: the given ones, or all valid ones of the given masters. */
    private List<JsonObject> toSettle(JsonObject p) {
        if (!str(p, "accids").isEmpty()) {
            return valid(ids(p, "accids"));
        }
        List<JsonObject> accs = new ArrayList<>();
        for (int id : ids(p, "masterids")) {
            open(master(id));
            accs.addAll(accounts(id, true));
        }
        if (ids(p, "masterids").isEmpty()) {
            throw new StubServer.Refusal("请选择结账的账务或主单");
        }
        return accs;
    }

    private List<JsonObject> settleMasters(JsonObject p, List<JsonObject> accs) {
        List<JsonObject> masters = new ArrayList<>();
        for (int id : ids(p, "masterids")) {
            masters.add(master(id));
        }
        for (JsonObject a : accs) {
            JsonObject m = master(num(a, "Ing_Pk_MasterID", 0));
            if (!masters.contains(m)) {
                masters.add(m);
            }
        }
        if (masters.isEmpty()) {
            masters.add(master(num(p, "masterid", 0)));
        }
        return masters;
    }

    /** Pays the accounts off with the pay code and closes them (and the masters checking out). */
    private void settle(JsonObject p, List<JsonObject> accs, List<JsonObject> masters, String desc) {
        String code = required(p, "pccode", "请选择付款方式");
        BigDecimal price = money(p, "price");
        if (price.compareTo(sum(accs)) != 0) {
            throw new StubServer.Refusal("结账金额与待结金额不一致");
        }
        JsonArray checkouts = s.table("accCheckouts");
        String no = String.format("C%04d", nextId(checkouts, "Ing_pk_id"));
        List<JsonObject> closing = new ArrayList<>(accs);
        if (price.signum() != 0) {
            JsonObject m = masters.isEmpty() ? master(num(accs.get(0), "Ing_Pk_MasterID", 0)) : masters.get(0);
            closing.add(newAccount(m, code, price.negate(), desc));
        }
        JsonArray masterIds = new JsonArray();
        for (JsonObject a : closing) {
            a.addProperty("Ing_sta", 0);
            a.addProperty("str_CheckoutNo", no);
        }
        for (JsonObject m : masters) {
            m.addProperty("str_Sta", "O");
            masterIds.add(id(m));
        }
        if (masters.isEmpty()) {
            masterIds.add(num(accs.get(0), "Ing_Pk_MasterID", 0));
        }
        JsonObject c = new JsonObject();
        c.addProperty("Ing_pk_id", nextId(checkouts, "Ing_pk_id"));
        c.addProperty("str_CheckoutNo", no);
        c.addProperty("str_PcCode", code);
        c.addProperty("str_TypeName", pcName(code));
        c.addProperty("str_desc", desc);
        c.addProperty("SingleNum", "");
        c.addProperty("credit", plain(price));
        c.addProperty("Modifydate", now());
        c.add("masterIds", masterIds);
        checkouts.add(c);
        for (JsonElement id : masterIds) {
            log(master(id.getAsInt()), "结账", no + " " + pcName(code) + " " + plain(price));
        }
    }

    /** The scan-pay deposits of the masters not yet returned. */
    private List<JsonObject> waiting(List<JsonObject> masters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("accQrPays")) {
            JsonObject q = e.getAsJsonObject();
            for (JsonObject m : masters) {
                if ("0".equals(str(q, "ReturnStatu")) && num(q, "Ing_Fk_MasterID", 0) == id(m)) {
                    out.add(q);
                }
            }
        }
        return out;
    }

    private JsonObject master(int id) {
        JsonObject m = find(s.table("masters"), "Ing_Pk_MasterID", String.valueOf(id));
        if (m == null) {
            throw new StubServer.Refusal("主单不存在");
        }
        return m;
    }

    /** The master, refused when it is settled already. */
    private static JsonObject open(JsonObject m) {
        if ("O".equals(str(m, "str_Sta")) || "D".equals(str(m, "str_Sta"))) {
            throw new StubServer.Refusal("主单已结账");
        }
        return m;
    }

    /** The master and the masters joined to it (one str_pcrec), in id order. */
    private List<JsonObject> joined(JsonObject master) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("masters")) {
            if (str(e.getAsJsonObject(), "str_pcrec").equals(str(master, "str_pcrec"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject connect(JsonObject m, int removable) {
        JsonObject o = new JsonObject();
        copy(m, o, "Ing_Pk_MasterID", "str_Pk_Accnt", "str_RoomNo", "str_pcrec", "str_Sta");
        o.addProperty("str_cusname", str(m, "str_CusName"));
        o.addProperty("str_StaCN", "I".equals(str(m, "str_Sta")) ? "在住" : str(m, "str_Sta"));
        o.addProperty("RemoveFlag", removable);
        return o;
    }

    private List<JsonObject> accounts(int masterId, boolean validOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("accAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "Ing_Pk_MasterID", 0) == masterId && (!validOnly || num(a, "Ing_sta", 0) == 1)) {
                out.add(a);
            }
        }
        return out;
    }

    /** The accounts with these ids, refused unless each one is there and valid. */
    private List<JsonObject> valid(List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject a = find(s.table("accAccounts"), "Ing_Acc_Id", String.valueOf(id));
            if (a == null || num(a, "Ing_sta", 0) != 1) {
                throw new StubServer.Refusal("账务已结账或已冲销");
            }
            out.add(a);
        }
        if (out.isEmpty()) {
            throw new StubServer.Refusal("请选择账务再进行操作");
        }
        return out;
    }

    private static List<JsonObject> payments(List<JsonObject> accs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : accs) {
            if (pay(str(a, "str_PcCode"))) {
                out.add(a);
            }
        }
        return out;
    }

    private JsonObject newAccount(JsonObject m, String code, BigDecimal amount, String desc) {
        JsonArray accs = s.table("accAccounts");
        JsonObject a = new JsonObject();
        a.addProperty("Ing_Acc_Id", nextId(accs, "Ing_Acc_Id"));
        a.add("Ing_Pk_MasterID", m.get("Ing_Pk_MasterID"));
        a.addProperty("str_Pk_Accnt", str(m, "str_Pk_Accnt"));
        a.addProperty("Ing_sta", 1);
        a.add("Ing_StoreID", m.get("Ing_StoreID"));
        a.addProperty("str_CheckoutNo", "");
        a.addProperty("Ing_Serialnumber", accounts(id(m), false).size() + 1);
        a.addProperty("Ing_PcCodeType", pay(code) ? 1 : 0);
        a.addProperty("str_SingleNum", "");
        a.addProperty("str_Reason", "");
        a.addProperty("str_cusname", str(m, "str_CusName"));
        a.addProperty("str_TypeName", pcName(code));
        a.addProperty("str_PcCode", code);
        a.add("dec_TotalCharge", dec(amount));
        a.addProperty("str_desc", desc);
        a.addProperty("CreateDate", now());
        accs.add(a);
        return a;
    }

    private void log(JsonObject m, String func, String message) {
        JsonObject l = new JsonObject();
        l.addProperty("Ing_Fk_MasterID", str(m, "Ing_Pk_MasterID"));
        copy(m, l, "str_RoomNo", "str_Pk_Accnt", "str_CusName");
        l.addProperty("dt_LogDate", now());
        l.addProperty("str_FunC", func);
        l.addProperty("str_LogThread", func);
        l.addProperty("str_LogLevel", "INFO");
        l.addProperty("str_LogMessage", message);
        l.addProperty("str_Logger", "前台");
        l.addProperty("str_LogException", "");
        s.table("accLogs").add(l);
    }

    private String pcName(String code) {
        for (String table : new String[]{"accItemWays", "accPayWays"}) {
            JsonObject c = find(s.table(table), "PcCode", code);
            if (c != null) {
                return str(c, "PcCodeName");
            }
        }
        throw new StubServer.Refusal("营业项目不存在 " + code);
    }

    private static boolean pay(String code) {
        return code.startsWith("9");
    }

    private static int id(JsonObject m) {
        return num(m, "Ing_Pk_MasterID", 0);
    }

    /** The ids in the field: a list, or numbers joined by commas. */
    private static List<Integer> ids(JsonObject p, String field) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = p.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                out.add(i.getAsInt());
            }
        } else {
            for (String i : str(p, field).split(",")) {
                if (!i.trim().isEmpty()) {
                    out.add(Integer.parseInt(i.trim()));
                }
            }
        }
        return out;
    }

    private static BigDecimal money(JsonObject o, String field) {
        try {
            return new BigDecimal(str(o, field).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("请输入正确的金额");
        }
    }

    private static BigDecimal sum(List<JsonObject> accs) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject a : accs) {
            total = total.add(money(a, "dec_TotalCharge"));
        }
        return total;
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static JsonPrimitive dec(BigDecimal value) {
        return new JsonPrimitive(new BigDecimal(plain(value)));
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            to.add(f, from.has(f) ? from.get(f) : new JsonPrimitive(""));
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
