/*
 * Part of the stand-in backend (see StandInServer): the endpoints of issue 10 (my tab: profile, editors, album, verification, social accounts).
 * Also the file uploads of utils.UploadFile2Tencent (UPLOAD_FILE / DELETE_FILE): the bytes go into
 * Store.files and are read back at <base>/files/<key>.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        Store db = s.store;

        // Uploads: multipart "key" (the object key the app chose) and "file" (the bytes), no Sign header.
        s.onRaw(Constant.UPLOAD_FILE, (ex, call) -> {
            JsonObject reply = new JsonObject();
            synchronized (db) {
                Map<String, byte[]> parts = multipart(call);
                byte[] bytes = parts.get("file");
                String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
                if (call.userId == null) {
                    reply.addProperty("status", 401);
                    reply.addProperty("message", "请先登录");
                } else if (bytes == null || key.isEmpty()) {
                    reply.addProperty("status", 500);
                    reply.addProperty("message", "文件为空");
                } else {
                    db.files.put(key, bytes);
                    JsonObject data = new JsonObject();
                    data.addProperty("url", s.base() + "/files/" + key);
                    reply.addProperty("status", 200);
                    reply.addProperty("message", "ok");
                    reply.add("data", data);
                }
            }
            StandInServer.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            ex.close();
        });
        s.onRaw(Constant.DELETE_FILE, (ex, call) -> {
            JsonObject reply = new JsonObject();
            synchronized (db) {
                if (call.userId == null) {
                    reply.addProperty("status", 401);
                    reply.addProperty("message", "请先登录");
                } else {
                    String prefix = s.base() + "/files/";
                    String url = call.param("url");
                    if (url.startsWith(prefix)) {
                        db.files.remove(url.substring(prefix.length()));
                    }
                    reply.addProperty("status", 200);
                    reply.addProperty("message", "ok");
                }
            }
            StandInServer.send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            ex.close();
        });

        // The profile editors (registration and EditInfoAty) send flat keys; they are merged into the
        // user's UserDetail-shaped profile, and the user counts as registered ("status" "2").
        s.on(Constant.UPDATE_USERINFO, call -> {
            JsonObject u = db.user(call.user());
            JsonObject base = u.has("baseInfo") ? u.getAsJsonObject("baseInfo") : new JsonObject();
            u.add("baseInfo", base);
            if (call.body != null) {
                for (String key : call.body.keySet()) {
                    String v = call.param(key);
                    switch (key) {
                        case "userId":
                            break;
                        case "fileId":
                            u.addProperty("image", v);
                            break;
                        case "nickname":
                            u.addProperty("nickname", v);
                            break;
                        case "gender":
                            u.addProperty("gender", number(v));
                            break;
                        case "birthday":
                            if (!v.isEmpty()) {
                                java.time.LocalDate d = java.time.LocalDate.parse(v);
                                base.addProperty("birthday", d.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
                                u.addProperty("age", java.time.Period.between(d, java.time.LocalDate.now()).getYears());
                            }
                            break;
                        case "height":
                        case "weight":
                            base.addProperty(key, number(v));
                            break;
                        default:
                            base.addProperty(key, v);
                    }
                }
            }
            u.addProperty("status", "2");
            return new JsonObject();
        });
    }

    /** The leading digits of a value such as "170" or "170cm"; 0 when none. */
    static int number(String v) {
        int i = 0;
        while (i < v.length() && Character.isDigit(v.charAt(i))) {
            i++;
        }
        return i == 0 ? 0 : Integer.parseInt(v.substring(0, i));
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(StandInServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = call.headers.getOrDefault("Content-Type", "");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
        byte[] body = call.rawBytes;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int n = headers.indexOf("name=\"");
                if (n >= 0) {
                    String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                    int dataStart = headerEnd + 4;
                    int dataEnd = next - 2; // CRLF before the next delimiter
                    byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                    System.arraycopy(body, dataStart, data, 0, data.length);
                    parts.put(name, data);
                }
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
