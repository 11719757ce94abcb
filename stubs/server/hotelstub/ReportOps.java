package hotelstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static hotelstub.StubServer.find;
import static hotelstub.StubServer.num;
import static hotelstub.StubServer.required;
import static hotelstub.StubServer.str;

/**
 * The stand-in's operations for reports, room control, room status change.
 */
class ReportOps {
    private static final List<String> STATES = Arrays.asList("TP", "OO", "_D", "_R", "OS", "OC", "OD");

    static void register(final StubServer s) {
        // reports
        s.on("GetReportListMobiles", p -> s.table("reports"));
        s.on("GetReportSearchParam", p -> paramsOf(s, str(p, "ReportID")));
        s.onFile("GetReport", "application/pdf", q -> {
            JsonObject report = find(s.table("reports"), "Ing_FK_ReportID", str(q, "ReportID"));
            List<String> lines = new ArrayList<>();
            lines.add("Report " + str(q, "ReportID") + " " + str(report == null ? new JsonObject() : report, "str_ReportCode"));
            for (JsonElement e : paramsOf(s, str(q, "ReportID"))) {
                JsonObject param = e.getAsJsonObject();
                String value = str(q, str(param, "param"));
                if (value.isEmpty() && param.has("required")) {
                    throw new StubServer.Refusal(str(param, "paramname") + "不能为空");
                }
                lines.add(str(param, "param") + " = " + value);
            }
            return pdf(lines);
        });

        // room control
        s.on("GetChannelListByStoreID", p -> s.table("fitChannels"));
        s.on("GetFitRoomLimitView", p -> {
            LocalDate start = date(required(p, "Start", "请选择开始日期"));
            LocalDate end = date(required(p, "End", "请选择结束日期"));
            if (end.isBefore(start)) {
                throw new StubServer.Refusal("结束日期不能早于开始日期");
            }
            JsonArray channels = new JsonArray();
            for (JsonElement c : s.table("fitChannels")) {
                JsonObject channel = new JsonObject();
                channel.addProperty("ChannelCode", str(c.getAsJsonObject(), "str_Channel"));
                channel.addProperty("ChannelName", str(c.getAsJsonObject(), "str_ChannelName"));
                JsonArray types = new JsonArray();
                for (JsonElement t : s.table("roomTypes")) {
                    JsonObject type = new JsonObject();
                    type.addProperty("RoomType", str(t.getAsJsonObject(), "RoomType"));
                    type.addProperty("RoomTypeName", str(t.getAsJsonObject(), "RoomTypeName"));
                    JsonArray days = new JsonArray();
                    for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                        JsonObject limit = limit(s, str(channel, "ChannelCode"), str(type, "RoomType"), d.toString());
                        int held = limit == null ? 0 : num(limit, "Ing_RoomNum", 0);
                        JsonObject day = new JsonObject();
                        day.addProperty("Date", d.toString());
                        day.addProperty("DateName", d.toString().substring(5));
                        day.addProperty("RoomNum", String.valueOf(held));
                        day.addProperty("RoomOverNum", String.valueOf(held - (limit == null ? 0 : num(limit, "Ing_UsedNum", 0))));
                        days.add(day);
                    }
                    type.add("date", days);
                    types.add(type);
                }
                channel.add("RoomType", types);
                channels.add(channel);
            }
            JsonObject view = new JsonObject();
            view.addProperty("Start", start.toString());
            view.addProperty("End", end.toString());
            view.add("Channel", channels);
            return view;
        });
        s.on("SettingFitRoom", p -> {
            String channel = required(p, "str_Channel", "请选择渠道");
            String type = required(p, "str_RoomType", "请选择房型");
            String day = date(required(p, "date", "请选择日期")).toString();
            int count = num(p, "Ing_RoomNum", -1);
            if (count < 0) {
                throw new StubServer.Refusal("可订数量须为不小于0的整数");
            }
            if (find(s.table("fitChannels"), "str_Channel", channel) == null || find(s.table("roomTypes"), "RoomType", type) == null) {
                throw new StubServer.Refusal("渠道或房型不存在");
            }
            JsonObject limit = limit(s, channel, type, day);
            if (limit == null) {
                limit = new JsonObject();
                limit.addProperty("str_Channel", channel);
                limit.addProperty("str_RoomType", type);
                limit.addProperty("date", day);
                limit.addProperty("Ing_UsedNum", 0);
                s.table("fitLimits").add(limit);
            }
            limit.addProperty("Ing_RoomNum", count);
            return "";
        });
        s.on("InitFitLimit", p -> {
            JsonArray limits = s.table("fitLimits");
            while (limits.size() > 0) {
                limits.remove(0);
            }
            return "";
        });

        // room status change
        s.on("GetRoomStaReason", p -> s.table("roomStaReasons"));
        s.on("SetRoomStatus", p -> {
            JsonObject room = find(s.table("roomStatus"), "str_RoomNo", required(p, "str_RoomNo", "请输入房号"));
            // the room status grid's room (table "rooms") takes the state too, while today lies within its dates
            JsonObject grid = find(s.table("rooms"), "roomno", str(p, "str_RoomNo"));
            if (room == null && grid == null) {
                throw new StubServer.Refusal("房号不存在");
            }
            String state = required(p, "str_Sta", "请选择状态");
            if (!STATES.contains(state)) {
                throw new StubServer.Refusal("房态不正确");
            }
            String start = str(p, "dt_SDate");
            String end = str(p, "dt_EDate");
            if (!start.isEmpty() && !end.isEmpty() && date(end).isBefore(date(start))) {
                throw new StubServer.Refusal("结束日期不能早于开始日期");
            }
            LocalDate today = LocalDate.now();
            if (grid != null && (start.isEmpty() || !date(start).isAfter(today)) && (end.isEmpty() || !date(end).isBefore(today))) {
                boolean occupied = str(grid, "rmsta").equals("OC") || str(grid, "rmsta").equals("OD");
                grid.addProperty("rmsta", state.equals("_R") ? (occupied ? "OC" : "VC") : state.equals("_D") ? (occupied ? "OD" : "VD")
                        : state.equals("OS") ? "OO" : state.equals("TP") ? str(grid, "rmsta") : state);
            }
            if (room == null) {
                return "";
            }
            room.addProperty("str_Sta", state);
            room.addProperty("str_Reason", str(p, "str_Reason"));
            room.addProperty("str_Mark", str(p, "str_Mark"));
            room.addProperty("dt_SDate", start);
            room.addProperty("dt_EDate", end);
            return "";
        });
    }

    /** The search parameters of the report; an unknown report is refused. */
    private static JsonArray paramsOf(StubServer s, String reportId) {
        if (find(s.table("reports"), "Ing_FK_ReportID", reportId) == null) {
            throw new StubServer.Refusal("报表不存在");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("reportParams")) {
            if (str(e.getAsJsonObject(), "Ing_FK_ReportID").equals(reportId)) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonObject limit(StubServer s, String channel, String type, String day) {
        for (JsonElement e : s.table("fitLimits")) {
            JsonObject row = e.getAsJsonObject();
            if (str(row, "str_Channel").equals(channel) && str(row, "str_RoomType").equals(type) && str(row, "date").equals(day)) {
                return row;
            }
        }
        return null;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal("日期格式不正确");
        }
    }

    /** A one-page PDF with the lines in Helvetica (characters it lacks become '?'). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 18 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
