/*
 * Part of the stand-in backend (see StandInServer): the endpoints of the my tab: profile, editors, album, verification, social accounts.
 * Also the file uploads of utils.UploadFile2Tencent (UPLOAD_FILE / DELETE_FILE): the bytes go into
 * Store.files and are read back at <base>/files/<key>.
 */
package com.braberia.dating.server;

import com.braberia.dating.other.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
                    // two uploads in the same millisecond get the same key: the later one gets its own
                    String base = key;
                    String ext = "";
                    int dot = key.lastIndexOf('.');
                    if (dot > key.lastIndexOf('/')) {
                        base = key.substring(0, dot);
                        ext = key.substring(dot);
                    }
                    for (int n = 2; db.files.containsKey(key); n++) {
                        key = base + "-" + n + ext;
                    }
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

        State st = new State(s);
        st.seed();
        st.editors();
        st.album();
        st.verification();
        st.social();
        st.detail();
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

    /** The my tab's data: the questionnaires' choices, albums, verifications, social accounts, vlogs and stories. */
    private static final class State {
        final StandInServer s;
        final Store db;

        // catalogues (seeded sample content)
        final List<JsonObject> favoriteTypes = new ArrayList<>();
        final Map<String, String> interestNames = new LinkedHashMap<>();
        final Map<String, String> loveTargets = new LinkedHashMap<>();
        final Map<String, String> dateHopes = new LinkedHashMap<>();
        final Map<String, String> dateMethods = new LinkedHashMap<>();
        final Map<String, String> styles = new LinkedHashMap<>();
        /** Default red (type "1", 警戒线) and green (type "2", 闪光点) tags by id. */
        final Map<String, Map<String, String>> lineTags = new HashMap<>();
        final List<JsonObject> marketQuestions = new ArrayList<>();
        final Map<String, Integer> optionPoints = new HashMap<>();
        final Map<String, String> platforms = new LinkedHashMap<>();
        final List<JsonObject> vlogTopics = new ArrayList<>();
        final List<JsonObject> storyPrompts = new ArrayList<>();
        static final int STORY_LIMIT = 200;

        // per user
        final Map<String, String> loveTargetOf = new HashMap<>();
        final Map<String, String> hopeOf = new HashMap<>();
        final Map<String, Set<String>> methodsOf = new HashMap<>();
        final Map<String, String> styleOf = new HashMap<>();
        /** user → type → selected default tag ids. */
        final Map<String, Map<String, Set<String>>> fixedLinesOf = new HashMap<>();
        /** user → custom tags {id, type, name, status ("1" selected, "2" not)}. */
        final Map<String, List<JsonObject>> customLinesOf = new HashMap<>();
        final Map<String, Set<String>> marketAnswersOf = new HashMap<>();
        final Map<String, Integer> marketScoreOf = new HashMap<>();
        /** user → photos {id, image}, oldest first. */
        final Map<String, List<JsonObject>> albumOf = new HashMap<>();
        /** user → the AUTH_STATUS keys of education, car and house. */
        final Map<String, JsonObject> authOf = new HashMap<>();
        /** user → platform id → {status, image, reason}. */
        final Map<String, Map<String, JsonObject>> socialOf = new HashMap<>();
        /** user → vlog topic id → videos [{url, cover}]. */
        final Map<String, Map<String, JsonArray>> vlogsOf = new HashMap<>();
        /** user → story id → [content1, content2]. */
        final Map<String, Map<String, String[]>> storiesOf = new HashMap<>();
        int nextId = 1001;

        State(StandInServer s) {
            this.s = s;
            this.db = s.store;
            String[][] favorites = {
                    {"运动", "跑步", "健身", "篮球", "羽毛球", "游泳", "瑜伽"},
                    {"娱乐", "电影", "音乐", "唱歌", "游戏", "追剧", "综艺"},
                    {"生活", "美食", "旅行", "摄影", "宠物", "烹饪", "咖啡"},
                    {"文艺", "阅读", "绘画", "书法", "写作", "手工", "话剧"}};
            int id = 1;
            for (String[] type : favorites) {
                JsonObject t = new JsonObject();
                t.addProperty("interestTypeName", type[0]);
                JsonArray items = new JsonArray();
                for (int i = 1; i < type.length; i++) {
                    interestNames.put(String.valueOf(id), type[i]);
                    JsonObject item = new JsonObject();
                    item.addProperty("interestId", String.valueOf(id++));
                    item.addProperty("interestName", type[i]);
                    items.add(item);
                }
                t.add("list", items);
                favoriteTypes.add(t);
            }
            put(loveTargets, "1", "以结婚为目的的恋爱", "2", "先谈恋爱再考虑结婚", "3", "找个聊得来的朋友", "4", "还没想好");
            put(dateHopes, "1", "先线上聊聊再见面", "2", "聊得来就尽快见面", "3", "视频通话后再见面");
            put(dateMethods, "11", "喝咖啡", "12", "吃饭", "13", "看电影", "14", "逛公园", "15", "看展览",
                    "16", "一起运动", "17", "逛街", "18", "户外徒步");
            put(styles, "5", "平台型", "6", "独立型", "7", "合作型", "8", "匠人型");
            Map<String, String> red = new LinkedHashMap<>();
            put(red, "1", "抽烟", "2", "酗酒", "3", "赌博", "4", "冷暴力", "5", "不守时", "6", "不讲卫生");
            Map<String, String> green = new LinkedHashMap<>();
            put(green, "11", "有责任心", "12", "幽默风趣", "13", "热爱运动", "14", "会做饭", "15", "情绪稳定", "16", "上进心强");
            lineTags.put("1", red);
            lineTags.put("2", green);
            question("1", "你的年龄是？", "22-26岁", 10, "27-30岁", 8, "31-35岁", 6, "36岁及以上", 4);
            question("2", "你的学历是？", "硕士及以上", 10, "本科", 8, "大专", 6, "高中及以下", 4);
            question("3", "你的年收入是？", "30万以上", 10, "15-30万", 8, "8-15万", 6, "8万以下", 4);
            question("4", "你的住房情况是？", "有房无贷", 10, "有房有贷", 8, "与父母同住", 5, "租房", 4);
            question("5", "你具备以下哪些加分项？（多选）", "有车", 5, "身高外貌出众", 5, "情绪稳定", 5, "会做饭", 5);
            put(platforms, "1", "抖音", "2", "快手", "3", "小红书", "4", "B站", "5", "微博");
            vlogTopic("1", "我的日常", "用视频记录你平凡又闪光的一天。");
            vlogTopic("2", "我的爱好", "拍下你最喜欢做的事，让对方看见热爱中的你。");
            vlogTopic("3", "我的旅行", "分享你去过的地方和路上的风景。");
            story("1", "关于我", "我是一个", "用几句话介绍你自己", "说说你的性格和生活");
            story("2", "理想的周末", "我理想的周末是", "你会怎样度过一个完美的周末", "描述一个让你放松的周末");
            story("3", "最难忘的事", "我最难忘的一件事", "分享一段让你印象深刻的经历", "讲讲那件事和你的感受");
            story("4", "我心中的TA", "我希望TA是", "描述你心中理想的另一半", "说说你看重的品质");
        }

        private static void put(Map<String, String> map, String... kv) {
            for (int i = 0; i < kv.length; i += 2) {
                map.put(kv[i], kv[i + 1]);
            }
        }

        private void question(String no, String text, Object... options) {
            JsonObject q = new JsonObject();
            q.addProperty("questionNo", no);
            q.addProperty("questionText", text);
            JsonArray list = new JsonArray();
            for (int i = 0; i < options.length; i += 2) {
                JsonObject o = new JsonObject();
                String id = no + "0" + (i / 2 + 1);
                o.addProperty("id", id);
                o.addProperty("optionText", (String) options[i]);
                optionPoints.put(id, (Integer) options[i + 1]);
                list.add(o);
            }
            q.add("list", list);
            marketQuestions.add(q);
        }

        private void vlogTopic(String id, String name, String description) {
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("name", name);
            v.addProperty("description", description);
            vlogTopics.add(v);
        }

        private void story(String id, String name, String namePart1, String description, String tip) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("namePart1", namePart1);
            o.addProperty("description", description);
            o.addProperty("tip", tip);
            storyPrompts.add(o);
        }

        /** Sample choices and album photos of the seeded (registered) users. */
        void seed() {
            int n = 0;
            for (JsonObject u : new ArrayList<>(db.users.values())) {
                if (!"2".equals(u.get("status").getAsString())) {
                    continue;
                }
                String id = u.get("userId").getAsString();
                String target = String.valueOf(n % 4 + 1);
                loveTargetOf.put(id, target);
                u.addProperty("targetGoal", loveTargets.get(target));
                hopeOf.put(id, String.valueOf(n % 3 + 1));
                methodsOf.put(id, new LinkedHashSet<>(List.of(String.valueOf(11 + n % 8), String.valueOf(11 + (n + 3) % 8))));
                int photos = "13900000000".equals(u.get("phone").getAsString()) ? 12 : 3;
                List<JsonObject> album = album(id);
                for (int i = 1; i <= photos; i++) {
                    String key = "sample/album-" + id + "-" + i + ".png";
                    db.files.put(key, samplePng(n * 40 + i * 17));
                    JsonObject p = new JsonObject();
                    p.addProperty("id", String.valueOf(nextId++));
                    p.addProperty("image", "/files/" + key);
                    album.add(p);
                }
                n++;
            }
        }

        String target(StandInServer.Call call) throws StandInServer.Failure {
            String self = call.user();
            String id = call.param("userId");
            return id.isEmpty() ? self : id;
        }

        /** An absolute URL for a file kept on this server (stored as "/files/..."). */
        String url(String image) {
            return image.startsWith("/files/") ? s.base() + image : image;
        }

        List<JsonObject> album(String user) {
            return albumOf.computeIfAbsent(user, k -> new ArrayList<>());
        }

        static JsonArray array(String... values) {
            JsonArray a = new JsonArray();
            for (String v : values) {
                a.add(v);
            }
            return a;
        }

        static List<String> strings(StandInServer.Call call, String key) {
            List<String> list = new ArrayList<>();
            if (call.body != null && call.body.has(key) && call.body.get(key).isJsonArray()) {
                for (JsonElement e : call.body.getAsJsonArray(key)) {
                    list.add(e.getAsString());
                }
            }
            return list;
        }

        static JsonObject item(String id, String title, int status) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", title);
            o.addProperty("image", "");
            o.addProperty("status", status);
            return o;
        }

        static JsonObject list(JsonArray list) {
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        }

        // ---- the questionnaires of the profile: interests, love target, meeting, style, red/green lines, market score

        void editors() {
            s.on(Constant.FAVORITE_LIST, call -> {
                JsonObject u = db.user(target(call));
                Set<String> mine = new LinkedHashSet<>();
                if (u != null && u.has("interest")) {
                    for (JsonElement e : u.getAsJsonObject("interest").getAsJsonArray("list")) {
                        mine.add(e.getAsJsonObject().get("interestName").getAsString());
                    }
                }
                JsonArray types = new JsonArray();
                for (JsonObject t : favoriteTypes) {
                    JsonObject copy = t.deepCopy();
                    for (JsonElement e : copy.getAsJsonArray("list")) {
                        JsonObject item = e.getAsJsonObject();
                        item.addProperty("isSelected", mine.contains(item.get("interestName").getAsString()));
                    }
                    types.add(copy);
                }
                return list(types);
            });
            s.on(Constant.FAVORITE_UPDATE, call -> {
                JsonObject u = db.user(call.user());
                List<String> ids = strings(call, "interest");
                if (ids.size() < 3 || ids.size() > 10) {
                    throw new StandInServer.Failure(500, "请选择3-10个兴趣爱好");
                }
                JsonArray list = new JsonArray();
                for (String id : new LinkedHashSet<>(ids)) {
                    String name = interestNames.get(id);
                    if (name == null) {
                        throw new StandInServer.Failure(500, "兴趣爱好不存在");
                    }
                    JsonObject i = new JsonObject();
                    i.addProperty("interestName", name);
                    list.add(i);
                }
                JsonObject interest = new JsonObject();
                interest.add("list", list);
                u.add("interest", interest);
                return new JsonObject();
            });

            s.on(Constant.LOVE_TARGET_LIST, call -> {
                String mine = loveTargetOf.get(target(call));
                JsonArray a = new JsonArray();
                loveTargets.forEach((id, title) -> a.add(item(id, title, id.equals(mine) ? 1 : 0)));
                return list(a);
            });
            s.on(Constant.SAVE_LOVE_TARGET, call -> {
                String self = call.user();
                List<String> ids = strings(call, "targetIds");
                if (ids.size() != 1 || !loveTargets.containsKey(ids.get(0))) {
                    throw new StandInServer.Failure(500, "请选择恋爱目标！");
                }
                loveTargetOf.put(self, ids.get(0));
                db.user(self).addProperty("targetGoal", loveTargets.get(ids.get(0)));
                return new JsonObject();
            });

            s.on(Constant.DATE_ITEM_LIST, call -> {
                String user = target(call);
                String hope = hopeOf.get(user);
                Set<String> methods = methodsOf.getOrDefault(user, Set.of());
                JsonArray h = new JsonArray();
                dateHopes.forEach((id, title) -> h.add(item(id, title, id.equals(hope) ? 1 : 0)));
                JsonArray m = new JsonArray();
                dateMethods.forEach((id, title) -> m.add(item(id, title, methods.contains(id) ? 1 : 0)));
                JsonObject d = new JsonObject();
                d.add("hope", h);
                d.add("method", m);
                return d;
            });
            s.on(Constant.SAVE_DATE_ITEM, call -> {
                String self = call.user();
                List<String> hopes = strings(call, "hopeIds");
                Set<String> methods = new LinkedHashSet<>(strings(call, "methodIds"));
                if (hopes.size() != 1 || !dateHopes.containsKey(hopes.get(0))) {
                    throw new StandInServer.Failure(500, "请选择心中期望的见面时机");
                }
                if (methods.isEmpty() || methods.size() > 5 || !dateMethods.keySet().containsAll(methods)) {
                    throw new StandInServer.Failure(500, "请选择1-5个喜欢的见面方式");
                }
                hopeOf.put(self, hopes.get(0));
                methodsOf.put(self, methods);
                return new JsonObject();
            });

            s.on(Constant.COOPERATE_STYLE, call -> {
                String mine = styleOf.get(target(call));
                JsonArray a = new JsonArray();
                styles.forEach((id, name) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("name", name);
                    o.addProperty("status", id.equals(mine) ? "1" : "0");
                    a.add(o);
                });
                return list(a);
            });
            s.on(Constant.SAVE_MY_STYLE, call -> {
                String self = call.user();
                String id = call.param("id");
                if ("-1".equals(id)) {
                    styleOf.remove(self);
                    db.user(self).addProperty("socialStyle", "");
                } else if (styles.containsKey(id)) {
                    styleOf.put(self, id);
                    db.user(self).addProperty("socialStyle", styles.get(id));
                } else {
                    throw new StandInServer.Failure(500, "类型不存在");
                }
                return new JsonObject();
            });

            s.on(Constant.RED_GREEN_LINE_LIST, call -> {
                String user = target(call);
                String type = call.param("type");
                Map<String, String> defaults = lineTags.get(type);
                if (defaults == null) {
                    throw new StandInServer.Failure(500, "类型错误");
                }
                Set<String> fixed = fixedLines(user, type);
                JsonArray fixedList = new JsonArray();
                defaults.forEach((id, name) -> fixedList.add(tag(id, name, fixed.contains(id) ? "1" : "2")));
                JsonArray customList = new JsonArray();
                for (JsonObject c : customLinesOf.getOrDefault(user, List.of())) {
                    if (c.get("type").getAsString().equals(type)) {
                        customList.add(tag(c.get("id").getAsString(), c.get("name").getAsString(), c.get("status").getAsString()));
                    }
                }
                JsonArray a = new JsonArray();
                for (int t = 1; t <= 2; t++) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("type", t);
                    entry.add("list", t == 1 ? fixedList : customList);
                    a.add(entry);
                }
                return list(a);
            });
            s.on(Constant.ADD_RED_GREEN_LINE_TAG, call -> {
                String self = call.user();
                String type = call.param("type");
                String name = call.param("name").trim();
                if (!lineTags.containsKey(type) || name.isEmpty()) {
                    throw new StandInServer.Failure(500, "请输入标签内容");
                }
                JsonObject c = new JsonObject();
                String id = String.valueOf(nextId++);
                c.addProperty("id", id);
                c.addProperty("type", type);
                c.addProperty("name", name);
                c.addProperty("status", "2");
                customLinesOf.computeIfAbsent(self, k -> new ArrayList<>()).add(c);
                JsonObject d = new JsonObject();
                d.addProperty("id", id);
                return d;
            });
            s.on(Constant.DELETE_RED_GREEN_LINE_TAG, call -> {
                String self = call.user();
                String id = call.param("optionId");
                List<JsonObject> mine = customLinesOf.getOrDefault(self, new ArrayList<>());
                JsonObject found = null;
                for (JsonObject c : mine) {
                    if (c.get("id").getAsString().equals(id)) {
                        found = c;
                    }
                }
                if (found == null) {
                    throw new StandInServer.Failure(500, "标签不存在");
                }
                mine.remove(found);
                lineNames(self, found.get("type").getAsString());
                return new JsonObject();
            });
            s.on(Constant.SAVE_RED_GREEN_LINE_TAG, call -> {
                String self = call.user();
                String type = call.param("type");
                if (!lineTags.containsKey(type)) {
                    throw new StandInServer.Failure(500, "类型错误");
                }
                Set<String> fixed = new LinkedHashSet<>(strings(call, "fixOptionId"));
                Set<String> custom = new LinkedHashSet<>(strings(call, "customOptionId"));
                if (!lineTags.get(type).keySet().containsAll(fixed)) {
                    throw new StandInServer.Failure(500, "标签不存在");
                }
                fixedLines(self, type).clear();
                fixedLines(self, type).addAll(fixed);
                for (JsonObject c : customLinesOf.getOrDefault(self, List.of())) {
                    if (c.get("type").getAsString().equals(type)) {
                        c.addProperty("status", custom.contains(c.get("id").getAsString()) ? "1" : "2");
                    }
                }
                lineNames(self, type);
                return new JsonObject();
            });

            s.on(Constant.MARKET_CORE_QUESTION, call -> {
                String user = target(call);
                Set<String> answers = marketAnswersOf.getOrDefault(user, Set.of());
                JsonArray a = new JsonArray();
                for (JsonObject q : marketQuestions) {
                    JsonObject copy = q.deepCopy();
                    for (JsonElement e : copy.getAsJsonArray("list")) {
                        JsonObject o = e.getAsJsonObject();
                        o.addProperty("status", answers.contains(o.get("id").getAsString()) ? 1 : 0);
                    }
                    a.add(copy);
                }
                JsonObject d = list(a);
                d.addProperty("score", marketScoreOf.getOrDefault(user, -1));
                return d;
            });
            s.on(Constant.MARKET_CORE_QUESTION_COMMIT, call -> {
                String self = call.user();
                if (marketScoreOf.containsKey(self)) {
                    throw new StandInServer.Failure(500, "已完成评分");
                }
                Set<String> answers = new LinkedHashSet<>(strings(call, "optionIds"));
                if (!optionPoints.keySet().containsAll(answers)) {
                    throw new StandInServer.Failure(500, "选项不存在");
                }
                // every question but the last (multiple choice) takes exactly one answer
                for (int i = 0; i < marketQuestions.size() - 1; i++) {
                    int chosen = 0;
                    for (JsonElement e : marketQuestions.get(i).getAsJsonArray("list")) {
                        if (answers.contains(e.getAsJsonObject().get("id").getAsString())) {
                            chosen++;
                        }
                    }
                    if (chosen != 1) {
                        throw new StandInServer.Failure(500, "请先做完再提交！");
                    }
                }
                int score = 0;
                for (String id : answers) {
                    score += optionPoints.get(id);
                }
                marketAnswersOf.put(self, answers);
                marketScoreOf.put(self, score);
                JsonObject d = new JsonObject();
                d.addProperty("score", score);
                return d;
            });
        }

        private Set<String> fixedLines(String user, String type) {
            return fixedLinesOf.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(type, k -> new LinkedHashSet<>());
        }

        private static JsonObject tag(String id, String name, String status) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("status", status);
            return o;
        }

        /** The profile's socialRedList / socialGreenList: the names of the selected tags. */
        private void lineNames(String user, String type) {
            JsonArray names = new JsonArray();
            for (String id : fixedLines(user, type)) {
                names.add(lineTags.get(type).get(id));
            }
            for (JsonObject c : customLinesOf.getOrDefault(user, List.of())) {
                if (c.get("type").getAsString().equals(type) && "1".equals(c.get("status").getAsString())) {
                    names.add(c.get("name").getAsString());
                }
            }
            db.user(user).add("1".equals(type) ? "socialRedList" : "socialGreenList", names);
        }

        // ---- album

        void album() {
            s.on(Constant.ALBUM_LIST, call -> {
                List<JsonObject> photos = album(target(call));
                int size = Math.max(1, call.intParam("size", 10));
                int current = Math.max(1, call.intParam("current", 1));
                JsonArray a = new JsonArray();
                for (int i = (current - 1) * size; i < Math.min(photos.size(), current * size); i++) {
                    JsonObject p = photos.get(i).deepCopy();
                    p.addProperty("image", url(p.get("image").getAsString()));
                    a.add(p);
                }
                JsonObject d = list(a);
                d.addProperty("total", photos.size());
                return d;
            });
            s.on(Constant.UPLOAD_ALBUM, call -> {
                String self = call.user();
                List<String> images = strings(call, "image");
                if (images.isEmpty()) {
                    throw new StandInServer.Failure(500, "请添加相册图片！");
                }
                for (String image : images) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", String.valueOf(nextId++));
                    p.addProperty("image", image);
                    album(self).add(p);
                }
                return new JsonObject();
            });
            s.on(Constant.DELETE_ALBUM, call -> {
                String self = call.user();
                Set<String> ids = new LinkedHashSet<>(strings(call, "imageIds"));
                String prefix = s.base() + "/files/";
                album(self).removeIf(p -> {
                    if (!ids.contains(p.get("id").getAsString())) {
                        return false;
                    }
                    String image = url(p.get("image").getAsString());
                    if (image.startsWith(prefix)) {
                        db.files.remove(image.substring(prefix.length()));
                    }
                    return true;
                });
                return new JsonObject();
            });
        }

        // ---- verification: real name (FaceAuth), education, car, house

        JsonObject auth(String user) {
            return authOf.computeIfAbsent(user, k -> {
                JsonObject a = new JsonObject();
                for (String t : new String[]{"education", "car", "home"}) {
                    a.addProperty(t + "Status", 0);
                    a.addProperty(t + "RejectReason", "");
                    a.addProperty(t + "Image", "");
                }
                return a;
            });
        }

        void verification() {
            s.on(Constant.AUTH_STATUS, call -> {
                String user = target(call);
                JsonObject d = auth(user).deepCopy();
                JsonObject u = db.user(user);
                d.addProperty("isReal", u != null && u.get("isReal").getAsBoolean());
                return d;
            });
            // the face check passed on the phone (utils.FaceAuth); the server checks the ID card's form
            s.on(Constant.REAL_NAME_AUTH, call -> {
                JsonObject u = db.user(call.user());
                String name = call.param("name").trim();
                String idCard = call.param("idCard").trim();
                if (name.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
                    throw new StandInServer.Failure(500, "姓名或身份证号有误");
                }
                u.addProperty("isReal", true);
                return new JsonObject();
            });
            authSubmit(Constant.AUTH_EDU, "education");
            authSubmit(Constant.AUTH_CAR, "car");
            authSubmit(Constant.AUTH_HOUSE, "home");
        }

        /** A certificate photo goes to manual review ("1"); the app says review takes up to 24 hours. */
        private void authSubmit(String url, String type) {
            s.on(url, call -> {
                String self = call.user();
                String image = call.param("image");
                if (!db.user(self).get("isReal").getAsBoolean()) {
                    throw new StandInServer.Failure(500, "请先完成实名认证");
                }
                if (image.isEmpty()) {
                    throw new StandInServer.Failure(500, "请上传认证图片！");
                }
                JsonObject a = auth(self);
                int status = a.get(type + "Status").getAsInt();
                if (status == 1 || status == 2) {
                    throw new StandInServer.Failure(500, status == 1 ? "认证信息正在审核中！" : "已完成认证！");
                }
                a.addProperty(type + "Status", 1);
                a.addProperty(type + "RejectReason", "");
                a.addProperty(type + "Image", image);
                return new JsonObject();
            });
        }

        // ---- social accounts

        void social() {
            s.on(Constant.SOCIAL_LIST, call -> {
                Map<String, JsonObject> mine = socialOf.getOrDefault(target(call), Map.of());
                JsonArray a = new JsonArray();
                platforms.forEach((id, name) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("name", name);
                    JsonObject b = mine.get(id);
                    o.addProperty("status", b == null ? 0 : b.get("status").getAsInt());
                    o.addProperty("image", b == null ? "" : b.get("image").getAsString());
                    o.addProperty("reason", b == null ? "" : b.get("reason").getAsString());
                    a.add(o);
                });
                return list(a);
            });
            // The QR code image is reviewed at once: one uploaded to this server is bound ("2"),
            // any other address cannot be read and is refused ("3").
            s.on(Constant.SOCIAL_BIND, call -> {
                String self = call.user();
                String id = call.param("homepageId");
                String image = call.param("image");
                if (!platforms.containsKey(id) || image.isEmpty()) {
                    throw new StandInServer.Failure(500, "请上传图片！");
                }
                String prefix = s.base() + "/files/";
                boolean readable = image.startsWith(prefix) && db.files.containsKey(image.substring(prefix.length()));
                JsonObject b = new JsonObject();
                b.addProperty("status", readable ? 2 : 3);
                b.addProperty("image", image);
                b.addProperty("reason", readable ? "" : "二维码图片无法识别");
                socialOf.computeIfAbsent(self, k -> new HashMap<>()).put(id, b);
                return new JsonObject();
            });
            byte[] pdf = howToPdf();
            s.onRaw(Constant.BASE_URL + "/app/mediaqrcode.pdf", (ex, call) -> {
                StandInServer.send(ex, 200, "application/pdf", pdf);
                ex.close();
            });
        }

        // ---- MyDetailAty: vlogs and stories

        void detail() {
            s.on(Constant.MY_VLOG_LIST, call -> {
                Map<String, JsonArray> mine = vlogsOf.getOrDefault(target(call), Map.of());
                JsonArray a = new JsonArray();
                for (JsonObject t : vlogTopics) {
                    JsonObject v = t.deepCopy();
                    v.add("urls", mine.getOrDefault(t.get("id").getAsString(), new JsonArray()).deepCopy());
                    a.add(v);
                }
                return list(a);
            });
            s.on(Constant.SAVE_MY_VLOG, call -> {
                String self = call.user();
                String id = call.param("id");
                boolean known = vlogTopics.stream().anyMatch(t -> t.get("id").getAsString().equals(id));
                JsonArray videos = call.body != null && call.body.has("vedios") && call.body.get("vedios").isJsonArray()
                        ? call.body.getAsJsonArray("vedios") : null;
                if (!known || videos == null) {
                    throw new StandInServer.Failure(500, "参数错误");
                }
                if (videos.size() > 3) {
                    throw new StandInServer.Failure(500, "最多上传3个视频");
                }
                JsonArray urls = new JsonArray();
                for (JsonElement e : videos) {
                    JsonObject v = new JsonObject();
                    v.addProperty("url", e.getAsJsonObject().get("url").getAsString());
                    v.addProperty("cover", e.getAsJsonObject().get("cover").getAsString());
                    urls.add(v);
                }
                vlogsOf.computeIfAbsent(self, k -> new HashMap<>()).put(id, urls);
                return new JsonObject();
            });
            s.on(Constant.MY_STORY_LIST, call -> {
                Map<String, String[]> mine = storiesOf.getOrDefault(target(call), Map.of());
                JsonArray a = new JsonArray();
                for (JsonObject p : storyPrompts) {
                    JsonObject o = p.deepCopy();
                    String[] c = mine.getOrDefault(p.get("id").getAsString(), new String[]{"", ""});
                    o.addProperty("content1", c[0]);
                    o.addProperty("content2", c[1]);
                    a.add(o);
                }
                JsonObject d = list(a);
                d.addProperty("limit", STORY_LIMIT);
                return d;
            });
            s.on(Constant.SAVE_MY_STORY, call -> {
                String self = call.user();
                String id = call.param("id");
                String c1 = call.param("content1");
                String c2 = call.param("content2");
                if (storyPrompts.stream().noneMatch(p -> p.get("id").getAsString().equals(id))) {
                    throw new StandInServer.Failure(500, "故事不存在");
                }
                if (c1.length() > STORY_LIMIT || c2.length() > STORY_LIMIT) {
                    throw new StandInServer.Failure(500, "最多" + STORY_LIMIT + "字");
                }
                storiesOf.computeIfAbsent(self, k -> new HashMap<>()).put(id, new String[]{c1, c2});
                return new JsonObject();
            });
        }
    }

    /** A small solid-colour PNG (8×8), the colour picked from the seed. */
    static byte[] samplePng(int seed) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((seed % 360) / 360f, 0.5f, 0.9f);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The one-page how-to PDF SocialUploadAty links to ("获取方式": where to find the QR code). */
    static byte[] howToPdf() {
        String text = "BT /F1 18 Tf 50 780 Td (How to get your QR code) Tj 0 -30 Td /F1 12 Tf "
                + "(Open the app, go to your profile page, tap Share and save the QR code image.) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
