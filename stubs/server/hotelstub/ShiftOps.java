package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's store info and shift handover operations.
 */
class ShiftOps {

    static void register(final StubServer s) {
        s.on("UseCenter", p -> s.data.get("person"));
        s.on("GetJWTWHList", p -> s.table("warehouses"));
        s.on("getRecordByStoreID", p -> s.table("shifts"));
        s.on("GetMsStoreAsk", p -> s.table("staff"));
        s.on("getAllBySetID", p -> {
            String start = str(p, "start");
            String end = str(p, "end");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("shiftLogs")) {
                String day = str(e.getAsJsonObject(), "dt_Bdate");
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    found.add(e);
                }
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });
        s.on("SaveShifLog", p -> {
            JsonObject wh = find(s.table("warehouses"), "Ing_WHID", required(p, "Ing_WHID", "请选择仓库"));
            JsonObject shift = find(s.table("shifts"), "Ing_pk_id", required(p, "Ing_Shift", "请选择班次"));
            JsonObject person = find(s.table("staff"), "Ing_uid", required(p, "Ing_uid", "请选择交班人"));
            if (wh == null || shift == null || person == null) {
                throw new StubServer.Refusal("仓库、班次或交班人不存在");
            }
            JsonArray logs = s.table("shiftLogs");
            JsonObject log = new JsonObject();
            log.addProperty("Ing_pk_id", nextId(logs, "Ing_pk_id"));
            log.addProperty("Ing_fk_uid", num(person, "Ing_uid", 0));
            log.addProperty("dt_Bdate", required(p, "start", "开始日期不能为空"));
            log.addProperty("str_E_Time", str(p, "end"));
            log.addProperty("str_ShiftName", str(shift, "str_ShiftName"));
            log.addProperty("str_name", str(person, "str_name"));
            log.addProperty("str_WHName", str(wh, "str_WhName"));
            log.addProperty("Ing_Sta", 0);
            log.addProperty("str_Sta", "未交班");
            log.addProperty("str_saveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            logs.add(log);
            return "";
        });
    }
}
