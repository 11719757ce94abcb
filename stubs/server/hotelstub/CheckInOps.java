package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.Base64;

import javax.imageio.ImageIO;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.nextId;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.page;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for reservations and check-in. A master (table "masters") is a
 * reservation while its str_Sta is R (X: cancelled) and a guest in house once it is I.
 */
class CheckInOps {

    static void register(final StubServer s) {
        s.on("GetRoomType", p -> s.table("roomTypes"));
        s.on("GetFeaturesList", p -> s.table("features"));
        s.on("GetResDetial", p -> {
            String sta = str(p, "strsta");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("masters")) {
                JsonObject m = e.getAsJsonObject();
                boolean late = "R".equals(str(m, "str_Sta"))
                        && str(m, "dt_ArrDate").compareTo(LocalDate.now().toString()) < 0;
                if (!"RX".contains(str(m, "str_Sta")) || !sta.isEmpty() && !("N".equals(sta) ? late : sta.equals(str(m, "str_Sta")))
                        || !str(m, "dt_ArrDate").startsWith(str(p, "dt_arrdate"))
                        || !matches(p, "channel", m, "str_Channel") || !matches(p, "resType", m, "str_ResType")
                        || !matches(p, "str_Check_in", m, "str_CheckIn")
                        || !str(m, "str_ApplName").contains(str(p, "str_ApplName"))
                        || !str(m, "str_CusName").contains(str(p, "strcusname"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("Ing_Pk_Masterid", str(m, "Ing_Pk_MasterID"));
                for (String f : new String[]{"str_Pk_Accnt", "str_RoomNo", "str_Sta", "dt_ArrDate", "dt_DepDate", "str_Channel",
                        "dec_ActualRate", "str_CusName", "str_ident", "str_street", "str_RoomType"}) {
                    row.addProperty(f, str(m, f));
                }
                row.addProperty("gender", "1".equals(str(m, "str_gender")) ? "男" : "女");
                row.addProperty("str_mobile", str(m, "str_Mobile"));
                row.addProperty("str_resby", str(m, "str_ApplName"));
                found.add(row);
            }
            return page(found, num(p, "page", 1), num(p, "limit", 10));
        });
        s.on("GetMasterInfo", p -> master(s, str(p, "masterId")));
        s.on("Update_sta", p -> {
            master(s, str(p, "masterId")).addProperty("str_Sta", required(p, "sta", "状态不能为空"));
            return "";
        });
        s.on("CheckIn", p -> {
            String opt = str(p, "OptType");
            JsonObject m;
            if ("ROOM".equals(opt)) {
                m = master(s, str(p, "MasterID"));
                takeRoom(s, m, required(p, "roomNo", "请选择房间"), str(m, "dt_ArrDate"), str(m, "dt_DepDate"), false);
                return "";
            }
            if ("R".equals(opt)) {
                m = master(s, str(p, "MasterID"));
            } else {
                required(p, "roomNo", "请选择房间");
                required(p, "customer", "请填写姓名");
                if ("0".equals(str(p, "MasterID"))) {
                    m = new JsonObject();
                    m.addProperty("Ing_Pk_MasterID", nextId(s.table("masters"), "Ing_Pk_MasterID"));
                    m.addProperty("str_Pk_Accnt", "A" + str(m, "Ing_Pk_MasterID"));
                } else {
                    m = master(s, str(p, "MasterID"));
                    if (!"R".equals(str(m, "str_Sta"))) {
                        throw new StubServer.Refusal("该预订不能入住");
                    }
                }
            }
            if (!str(p, "roomNo").isEmpty()) {
                takeRoom(s, m, str(p, "roomNo"), str(p, "arriveDate"), str(p, "leaveDate"), !"R".equals(opt));
            }
            String[][] fields = {{"customer", "str_CusName"}, {"nation", "str_nation"}, {"idCard", "str_ident"},
                    {"address", "str_street"}, {"mobile", "str_Mobile"}, {"arriveDate", "dt_ArrDate"}, {"leaveDate", "dt_DepDate"},
                    {"roomPrice", "dec_ActualRate"}, {"RateCode", "str_RateID"}, {"Channel", "str_Channel"},
                    {"HourID", "Ing_IsHour"}, {"Mark", "str_memo"}, {"CartNo", "str_CarNo"}, {"breakfast", "Ing_breakfast"},
                    {"str_priceMemo", "str_priceMemo"}, {"VipCardID", "Ing_Fk_VipCardID"}, {"str_ApplName", "str_ApplName"},
                    {"str_phone", "str_phone"}, {"birthDate", "dt_birth"}, {"str_FK_ARCustAccnt", "str_FK_ARCustAccnt"}};
            for (String[] f : fields) {
                if (p.has(f[0]) && !p.get(f[0]).isJsonNull()) {
                    m.addProperty(f[1], str(p, f[0]));
                }
            }
            if (p.has("sex")) {
                m.addProperty("str_gender", "男".equals(str(p, "sex")) ? "1" : "2");
            }
            String interType = str(p, "InterType");
            if (!interType.isEmpty()) {
                String[] codes = {"Hour", "ALL", "HU", "COM", "Long"};
                String[] names = {"钟点房", "全天房", "自用房", "免费房", "长租房"};
                m.addProperty("str_InterType", names[Math.max(0, java.util.Arrays.asList(codes).indexOf(interType))]);
            }
            if (!s.table("masters").contains(m)) {
                s.table("masters").add(m);
            }
            if (!str(p, "idCardPhoto").isEmpty()) {
                JsonObject face = new JsonObject();
                face.addProperty("masterId", num(m, "Ing_Pk_MasterID", 0));
                face.addProperty("IdCardPhoto", str(p, "idCardPhoto"));
                face.addProperty("ScanPhoto", str(p, "scanPhoto"));
                face.addProperty("FaceResult", str(p, "faceResult"));
                face.addProperty("FaceDegree", str(p, "faceDegree"));
                s.table("faces").add(face);
            }
            return "";
        });
        s.on("GetRowHouse", p -> {
            boolean vr = p.get("VR").getAsBoolean(), vd = p.get("VD").getAsBoolean(), od = p.get("OROD").getAsBoolean();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("rooms")) {
                JsonObject room = new JsonParser().parse(e.toString()).getAsJsonObject();
                String sta = str(room, "rmsta");
                if (!matches(p, "roomtype", room, "roomtype") || !matches(p, "feature", room, "Feature")
                        || (vr || vd || od) && !(vr && "VC".equals(sta) || vd && "VD".equals(sta) || od && sta.startsWith("O"))) {
                    continue;
                }
                JsonObject holder = holder(s, str(room, "roomno"), str(p, "Starttime"), str(p, "Endtime"), null);
                room.addProperty("isZhan", holder == null ? "" : "占用");
                room.addProperty("depdate", holder == null ? "" : str(holder, "dt_DepDate"));
                found.add(room);
            }
            return found;
        });
        s.on("GetRoomRate", p -> {
            String type = str(p, "RoomType");
            if (type.isEmpty()) {
                JsonObject room = find(s.table("rooms"), "roomno", str(p, "RoomNo"));
                if (room == null) {
                    throw new StubServer.Refusal("房间不存在");
                }
                type = str(room, "roomtype");
            }
            return rows(s.table("rates"), "RoomType", type);
        });
        s.on("GetTimeRoomRule", p -> {
            JsonObject room = find(s.table("rooms"), "roomno", str(p, "RoomNo"));
            return room == null ? s.table("hourRules") : rows(s.table("hourRules"), "str_RoomType", str(room, "roomtype"));
        });
        s.on("GetARCustListByChannel", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : rows(s.table("arCusts"), "str_Channels", str(p, "Channel"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject cust = new JsonObject();
                cust.addProperty("Ing_pk_Custid", str(c, "Ing_pk_Custid"));
                cust.addProperty("str_pk_ARCusNo", str(c, "str_pk_ARCusNo"));
                cust.addProperty("str_fk_Araccnt", str(c, "str_pk_ARCusNo"));
                cust.addProperty("str_ArName", str(c, "str_ARName"));
                cust.addProperty("str_ARFullName", str(c, "str_ARName"));
                found.add(cust);
            }
            return found;
        });
        s.on("SearchCust", p -> {
            String key = required(p, "key", "请输入查询条件");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.table("members")) {
                JsonObject c = e.getAsJsonObject();
                if (key.equals(str(c, "VipCardNo")) || key.equalsIgnoreCase(str(c, "str_ident"))
                        || key.equals(str(c, "str_mobile")) || str(c, "str_CusName").contains(key)) {
                    found.add(c);
                }
            }
            return found;
        });
        s.on("SearVipCard", p -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : rows(s.table("members"), "str_ident", str(p, "IdentCode"))) {
                JsonObject c = e.getAsJsonObject(), card = new JsonObject();
                card.addProperty("VipCard", str(c, "VipCardNo"));
                card.addProperty("VipCardID", str(c, "Ing_Pk_VipCardId"));
                card.addProperty("RoomRateCode", str(c, "RateCode"));
                card.addProperty("Mobile", str(c, "str_mobile"));
                card.addProperty("CustName", str(c, "str_CusName"));
                card.addProperty("IdentCode", str(c, "str_ident"));
                found.add(card);
            }
            return found;
        });
        s.on("GetFace", p -> {
            JsonArray faces = rows(s.table("faces"), "masterId", str(p, "masterId"));
            if (faces.size() == 0) {
                throw new StubServer.Refusal("暂无人脸信息");
            }
            return faces.get(faces.size() - 1);
        });
        s.on("FaceVerify", p -> {
            int[] id = gray(required(p, "idCardPhoto", "请先读取身份证"));
            int[] scan = gray(required(p, "scanPhoto", "请先拍照"));
            long diff = 0;
            for (int i = 0; i < id.length; i++) {
                diff += Math.abs(id[i] - scan[i]);
            }
            long degree = Math.round(100 - diff * 100.0 / (255.0 * id.length));
            JsonObject result = new JsonObject();
            result.addProperty("FaceDegree", String.valueOf(degree));
            result.addProperty("FaceResult", degree >= 80 ? "通过" : "未通过");
            return result;
        });
    }

    /** The master with the id, refused when there is none. */
    private static JsonObject master(StubServer s, String id) {
        JsonObject m = find(s.table("masters"), "Ing_Pk_MasterID", id);
        if (m == null) {
            throw new StubServer.Refusal("主单不存在");
        }
        return m;
    }

    /** Whether the request's filter is empty or equals the row's field. */
    private static boolean matches(JsonObject p, String filter, JsonObject row, String field) {
        return str(p, filter).isEmpty() || str(p, filter).equals(str(row, field));
    }

    private static JsonArray rows(JsonArray table, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                found.add(e);
            }
        }
        return found;
    }

    /** Another reservation or guest in house that holds the room at some time between from and to. */
    private static JsonObject holder(StubServer s, String roomNo, String from, String to, JsonObject except) {
        for (JsonElement e : s.table("masters")) {
            JsonObject m = e.getAsJsonObject();
            if (m != except && "RI".contains(str(m, "str_Sta")) && roomNo.equals(str(m, "str_RoomNo"))
                    && str(m, "dt_ArrDate").compareTo(to) < 0 && from.compareTo(str(m, "dt_DepDate")) < 0) {
                return m;
            }
        }
        return null;
    }

    /** Gives the room to the master for the stay (checking in: in house), refused when it is not there or taken. */
    private static void takeRoom(StubServer s, JsonObject m, String roomNo, String from, String to, boolean checkIn) {
        JsonObject room = find(s.table("rooms"), "roomno", roomNo);
        if (room == null) {
            throw new StubServer.Refusal("房间不存在");
        }
        if (holder(s, roomNo, from, to, m) != null) {
            throw new StubServer.Refusal("房间" + roomNo + "已被占用");
        }
        m.addProperty("str_RoomNo", roomNo);
        m.addProperty("str_RoomType", str(room, "roomtype"));
        if (checkIn) {
            m.addProperty("str_Sta", "I");
        }
        if ("I".equals(str(m, "str_Sta"))) {
            room.addProperty("rmsta", "OC");
        }
    }

    /** The picture in the Base64 text as 16 x 16 grey levels. */
    private static int[] gray(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            int[] out = new int[256];
            for (int i = 0; i < out.length; i++) {
                int rgb = image.getRGB(i % 16 * image.getWidth() / 16, i / 16 * image.getHeight() / 16);
                out[i] = ((rgb >> 16 & 0xFF) + (rgb >> 8 & 0xFF) + (rgb & 0xFF)) / 3;
            }
            return out;
        } catch (Exception e) {
            throw new StubServer.Refusal("照片无法识别");
        }
    }
}
