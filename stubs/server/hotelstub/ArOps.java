package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for accounts receivable: the accounts (arCusts), their entries
 * (arEntries: isaudit "1" open, "0" written off; NowBalance the amount, checkBlance paid,
 * dec_balance what is left) and their log (arLogs). An account's balance is the sum of what is left
 * on its open entries; what it can still use is its credit less that balance.
 */
class ArOps {

    static void register(final StubServer s) {
        s.on("GetFirstLevelArType", p -> s.table("arTypes"));
        s.on("GetChanelList", p -> s.table("channels"));
        s.on("GetPccodeinGroup", p -> s.table("arPcCodes"));
        s.on("GetARPayWay", p -> s.table("arPayWays"));

        s.on("SearchArCustList", p -> {
            String type = str(p, "str_typecode");
            String name = str(p, "str_ArName");
            String channel = str(p, "str_Channel");
            boolean zero = !"false".equals(str(p, "ContainZero"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("arCusts")) {
                JsonObject c = refresh(s, e.getAsJsonObject());
                if (num(c, "Ing_sta", 1) == num(p, "Ing_sta", 1)
                        && (type.isEmpty() || type.equals(str(c, "str_bigstype")))
                        && (channel.isEmpty() || channel.equals(str(c, "str_Channels")))
                        && (name.isEmpty() || str(c, "str_ARName").contains(name) || str(c, "str_pk_ARCusNo").contains(name))
                        && (zero || money(c, "dec_Balance").signum() != 0)) {
                    found.add(c);
                }
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });

        s.on("SaveArCust", p -> {
            String no = required(p, "str_pk_ARCusNo", "帐号不能为空");
            required(p, "str_ARName", "名称不能为空");
            String credit = str(p, "dec_ArCreditAmount").trim();
            amount(credit.isEmpty() ? "0" : credit, "信用额度格式不正确");
            String begin = str(p, "dt_BeginDate");
            String end = str(p, "dt_EndDate");
            if (!begin.isEmpty() && !end.isEmpty() && end.compareTo(begin) < 0) {
                throw new StubServer.Refusal("有效期不能早于开始日期");
            }
            JsonArray custs = s.table("arCusts");
            String id = str(p, "Ing_pk_Custid");
            JsonObject same = find(custs, "str_pk_ARCusNo", no);
            if (same != null && !str(same, "Ing_pk_Custid").equals(id)) {
                throw new StubServer.Refusal("帐号已存在");
            }
            JsonObject c = id.isEmpty() ? null : find(custs, "Ing_pk_Custid", id);
            if (c == null) {
                if (!id.isEmpty()) {
                    throw new StubServer.Refusal("应收账户不存在");
                }
                c = new JsonObject();
                c.addProperty("Ing_pk_Custid", String.valueOf(nextId(custs, "Ing_pk_Custid")));
                c.addProperty("dt_crttime", now());
                custs.add(c);
            }
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                if (!f.getKey().equals("token") && !f.getKey().equals("Ing_pk_Custid")) {
                    c.add(f.getKey(), f.getValue());
                }
            }
            c.addProperty("dec_ArCreditAmount", fmt(amount(credit.isEmpty() ? "0" : credit, "")));
            c.addProperty("str_ARFullName", str(c, "str_ARName"));
            refresh(s, c);
            return "";
        });

        s.on("GetArAccListDetail", p -> {
            JsonObject c = refresh(s, cust(s, str(p, "Ing_pk_Custid")));
            // the screen shows dec_balance as 可用额度 and dec_ArCanAmount as 应收合计
            JsonObject d = new JsonObject();
            d.addProperty("str_pk_Araccnt", str(c, "str_pk_ARCusNo"));
            d.addProperty("Ing_pk_Custid", str(c, "Ing_pk_Custid"));
            d.addProperty("str_ARFullName", str(c, "str_ARFullName"));
            d.addProperty("dec_ArCreditAmount", str(c, "dec_ArCreditAmount"));
            d.addProperty("dec_balance", str(c, "dec_ArCanAmount"));
            d.addProperty("dec_ArCanAmount", str(c, "dec_Balance"));
            d.addProperty("sta", str(c, "str_sta"));
            d.addProperty("EndDate", str(c, "dt_EndDate"));
            d.addProperty("str_memo", str(c, "str_memo"));
            return d;
        });

        s.on("GetArSumDetail", p -> {
            String id = str(p, "Ing_pk_Custid");
            String audit = str(p, "isaudit");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("arEntries")) {
                JsonObject a = e.getAsJsonObject();
                String day = str(a, "busdate");
                String checked = str(a, "dt_CheckDate");
                BigDecimal amount = money(a, "NowBalance");
                if (str(a, "Ing_pk_Custid").equals(id)
                        && (!(audit.equals("0") || audit.equals("1")) || audit.equals(str(a, "isaudit")))
                        && within(day, str(p, "dtstart"), str(p, "dtend"))
                        && (str(p, "checkstart").isEmpty() && str(p, "checkdtend").isEmpty()
                            || !checked.isEmpty() && within(checked.substring(0, 10), str(p, "checkstart"), str(p, "checkdtend")))
                        && (str(p, "minBalance").isEmpty() || amount.compareTo(amount(str(p, "minBalance"), "最小金额格式不正确")) >= 0)
                        && (str(p, "maxBalance").isEmpty() || amount.compareTo(amount(str(p, "maxBalance"), "最大金额格式不正确")) <= 0)) {
                    found.add(a);
                }
            }
            return found;
        });

        s.on("ToArAcc", p -> {
            JsonObject c = cust(s, str(p, "Ing_pk_Custid"));
            String code = required(p, "pccode", "营业代码不能为空");
            BigDecimal amount = amount(required(p, "decMoney", "金额不能为空"), "金额格式不正确");
            JsonObject pc = find(s.table("arPcCodes"), "str_pccode", code);
            if (pc == null) {
                throw new StubServer.Refusal("营业代码不存在");
            }
            JsonArray entries = s.table("arEntries");
            int id = nextId(entries, "Ing_pk_id");
            JsonObject a = new JsonObject();
            a.addProperty("Ing_pk_id", String.valueOf(id));
            a.addProperty("Ing_pk_Custid", str(c, "Ing_pk_Custid"));
            a.addProperty("str_pk_ARCusNo", str(c, "str_pk_ARCusNo"));
            a.addProperty("Ing_pk_number", String.format("B%04d", id));
            a.addProperty("busdate", now().substring(0, 10));
            a.addProperty("NowBalance", fmt(amount));
            a.addProperty("checkBlance", "0.00");
            a.addProperty("dec_balance", fmt(amount));
            a.addProperty("isaudit", "1");
            a.addProperty("str_desc", str(p, "desc").isEmpty() ? str(pc, "str_TypeName") : str(p, "desc"));
            a.addProperty("str_roomno", "");
            a.addProperty("str_empno", "");
            a.addProperty("str_reason", str(p, "memo"));
            a.addProperty("dt_Createdate", now());
            a.addProperty("dt_CheckDate", "");
            a.addProperty("str_packageFlag", "M");
            entries.add(a);
            log(s, c, "入账", amount, str(p, "memo"));
            return "";
        });

        s.on("ArHX", p -> {
            List<JsonObject> picked = entries(s, p);
            required(p, "pccode", "付款方式不能为空");
            BigDecimal pay = amount(required(p, "decmoney", "金额不能为空"), "金额格式不正确");
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject a : picked) {
                if (!"1".equals(str(a, "isaudit"))) {
                    throw new StubServer.Refusal("账务已核销");
                }
                total = total.add(money(a, "NowBalance"));
            }
            if (pay.compareTo(total) > 0) {
                throw new StubServer.Refusal("付款金额不能大于核销金额");
            }
            BigDecimal left = pay;
            for (JsonObject a : picked) {
                BigDecimal amount = money(a, "NowBalance");
                BigDecimal paid = amount.signum() > 0 ? amount.min(left) : amount;
                left = left.subtract(paid);
                a.addProperty("checkBlance", fmt(paid));
                a.addProperty("dec_balance", fmt(amount.subtract(paid)));
                a.addProperty("isaudit", "0");
                a.addProperty("dt_CheckDate", now());
            }
            log(s, cust(s, str(picked.get(0), "Ing_pk_Custid")), "核销", pay,
                    (str(p, "typename") + " " + str(p, "remark")).trim());
            return "";
        });

        s.on("UpdateArCustCredit", p -> {
            JsonObject c = cust(s, str(p, "Ing_pk_Custid"));
            BigDecimal credit = amount(required(p, "dec_ArCreditAmount", "金额不能为空"), "金额格式不正确");
            if (credit.signum() < 0) {
                throw new StubServer.Refusal("信用额度不能小于零");
            }
            c.addProperty("dec_ArCreditAmount", fmt(credit));
            refresh(s, c);
            log(s, c, "信用额度", credit, str(p, "remark"));
            return "";
        });

        s.on("GetArCustExec", p -> {
            String filter = str(p, "strfilter").trim();
            boolean canUse = "true".equals(str(p, "canUse"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("arCusts")) {
                JsonObject c = refresh(s, e.getAsJsonObject());
                if ((filter.isEmpty() || str(c, "str_ARName").contains(filter) || str(c, "str_pk_ARCusNo").contains(filter))
                        && (!canUse || num(c, "Ing_sta", 1) == 1)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("str_pk_ARCusNo", str(c, "str_pk_ARCusNo"));
                    f.addProperty("Ing_pk_Custid", str(c, "Ing_pk_Custid"));
                    f.addProperty("str_ArName", str(c, "str_ARName"));
                    f.addProperty("str_ARFullName", str(c, "str_ARFullName"));
                    JsonObject type = find(s.table("arTypes"), "str_typecode", str(c, "str_bigstype"));
                    f.addProperty("bigstype", type == null ? "" : str(type, "str_typename"));
                    f.addProperty("staName", str(c, "str_sta"));
                    f.addProperty("EndDate", str(c, "dt_EndDate"));
                    f.addProperty("str_memo", str(c, "str_memo"));
                    f.addProperty("Balance", money(c, "dec_Balance"));
                    f.addProperty("ArCreditAmount", money(c, "dec_ArCreditAmount"));
                    f.addProperty("ArCanAmount", money(c, "dec_ArCanAmount"));
                    found.add(f);
                }
            }
            return found;
        });

        s.on("GetArSumMoney", p -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject a : entries(s, p)) {
                sum = sum.add(money(a, "dec_balance"));
            }
            JsonObject m = new JsonObject();
            m.addProperty("money", fmt(sum));
            return m;
        });

        s.on("SaveArtoArSum", p -> {
            List<JsonObject> picked = entries(s, p);
            JsonObject from = cust(s, str(p, "fromCustid"));
            JsonObject to = find(s.table("arCusts"), "Ing_pk_Custid", required(p, "toCustid", "请选择目标账户"));
            if (to == null) {
                throw new StubServer.Refusal("目标账户不存在");
            }
            if (to == from) {
                throw new StubServer.Refusal("不能转入本账户");
            }
            if (num(to, "Ing_sta", 1) != 1) {
                throw new StubServer.Refusal("目标账户不在用");
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject a : picked) {
                if (!str(a, "Ing_pk_Custid").equals(str(from, "Ing_pk_Custid")) || !"1".equals(str(a, "isaudit"))) {
                    throw new StubServer.Refusal("账务已核销或不属于本账户");
                }
                sum = sum.add(money(a, "dec_balance"));
            }
            for (JsonObject a : picked) {
                a.addProperty("Ing_pk_Custid", str(to, "Ing_pk_Custid"));
                a.addProperty("str_pk_ARCusNo", str(to, "str_pk_ARCusNo"));
            }
            log(s, from, "转出", sum.negate(), ("转至" + str(to, "str_pk_ARCusNo") + " " + str(p, "remark")).trim());
            log(s, to, "转入", sum, ("转自" + str(from, "str_pk_ARCusNo") + " " + str(p, "remark")).trim());
            return "";
        });

        s.on("SearchArChgLogList", p -> {
            String id = str(p, "Ing_pk_Custid");
            JsonArray found = new JsonArray();
            JsonArray logs = s.table("arLogs");
            for (int i = logs.size() - 1; i >= 0; i--) {
                if (str(logs.get(i).getAsJsonObject(), "Ing_pk_Custid").equals(id)) {
                    found.add(logs.get(i));
                }
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });
    }

    private static JsonObject cust(StubServer s, String id) {
        JsonObject c = find(s.table("arCusts"), "Ing_pk_Custid", id);
        if (c == null) {
            throw new StubServer.Refusal("应收账户不存在");
        }
        return c;
    }

    /** The entries named by the request's ids, all of them there. */
    private static List<JsonObject> entries(StubServer s, JsonObject p) {
        List<JsonObject> picked = new ArrayList<>();
        JsonElement ids = p.get("ids");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject a = find(s.table("arEntries"), "Ing_pk_id", id.getAsString().trim());
                if (a == null) {
                    throw new StubServer.Refusal("账务不存在");
                }
                picked.add(a);
            }
        }
        if (picked.isEmpty()) {
            throw new StubServer.Refusal("请选择账务");
        }
        return picked;
    }

    /** Works out the account's full name (its name when it has none), status text, balance and what it can still use. */
    private static JsonObject refresh(StubServer s, JsonObject c) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement e : s.table("arEntries")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "Ing_pk_Custid").equals(str(c, "Ing_pk_Custid")) && "1".equals(str(a, "isaudit"))) {
                balance = balance.add(money(a, "dec_balance"));
            }
        }
        if (str(c, "str_ARFullName").isEmpty()) {
            c.addProperty("str_ARFullName", str(c, "str_ARName"));
        }
        int sta = num(c, "Ing_sta", 1);
        c.addProperty("str_sta", sta == 1 ? "在用" : sta == 0 ? "停用" : "注销");
        c.addProperty("dec_Balance", fmt(balance));
        c.addProperty("dec_ArCanAmount", fmt(money(c, "dec_ArCreditAmount").subtract(balance)));
        return c;
    }

    private static void log(StubServer s, JsonObject c, String type, BigDecimal amount, String reason) {
        JsonArray logs = s.table("arLogs");
        JsonObject l = new JsonObject();
        l.addProperty("Ing_logid", String.valueOf(nextId(logs, "Ing_logid")));
        l.addProperty("Ing_pk_Custid", str(c, "Ing_pk_Custid"));
        l.addProperty("str_ArCusName", str(c, "str_ARName"));
        l.addProperty("str_pk_araccnt", str(c, "str_pk_ARCusNo"));
        l.addProperty("str_ArTypeName", type);
        l.addProperty("dec_ArMoney", fmt(amount));
        l.addProperty("dt_ArCreateTime", now());
        l.addProperty("dt_ArBdate", now().substring(0, 10));
        l.addProperty("str_ReasonDesc", reason);
        l.addProperty("str_ArPackFlag", "M");
        l.addProperty("str_ArDoEmpno", "");
        logs.add(l);
    }

    private static boolean within(String day, String from, String to) {
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The text as an amount, or a refusal with the message. */
    private static BigDecimal amount(String text, String message) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(message);
        }
    }

    private static BigDecimal money(JsonObject o, String field) {
        String v = str(o, field).trim();
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
