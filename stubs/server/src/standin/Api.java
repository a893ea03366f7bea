/*
 * In-memory JSON platform built from a data file. The constructor gives each task a missing
 * taskId, ruTaskId or bizId made from its id (id "T1" gets "T1-task", "T1-rutask", "T1-biz") and
 * missing fields from defaults, then swaps "@name" references for deep copies of shared entries.
 * call checks the user and password (plain or Base64) and routes methods listed in DETAILS to
 * detail, others through its switch. Tasks match on the sent userName, departId and roleId.
 * Approvals mark a task or record done with a rising doneSeq, which sorts the done list newest
 * first, and put the opinion first in its history. Lists are paged by page and pageSize; a page or
 * size below 1 gives the whole list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The platform's state and answers, built from the data file. Tasks are one generic store: category,
 * keyWord, ids, status ("todo"/"done"), history (processReasonList), the main detail payload
 * ("detail"), payloads of supporting calls ("more", keyed by method or method.type), sub-records of
 * list tasks ("records"), next reviewers ("next") and return-to departments ("departs").
 * In the data a string "@name", or an object {"@": "name", ...overrides}, stands for a copy of
 * shared.name.
 */
final class Api {

    /** method -> {kind, request field, task field}. */
    private static final Map<String, String[]> DETAILS = new HashMap<>();
    private static final List<String> PAGED = Arrays.asList("results", "taskPlan", "equipmentOrMaterial");
    private static final String[] ROW = {"id", "taskId", "ruTaskId", "bizId", "keyWord", "title", "paramName", "paramNo", "createUser", "createDate"};
    private static final String[] MESSAGE_ROW = {"id", "esTitle", "esContent", "esSendtime", "esIsread"};
    private static final String[] RECORD_ROW = {"id", "ruleId", "title", "paramName", "paramNo", "createUser", "createDate"};

    static {
        key("main id id", "getTenderProjectDetail getExpertForRecommendDetail getEvalutionMethodDetail goDetailExpertChange updateCheck"
                + " getDetailQualifications getReInSupplierDetail getBlacklistDetails getExpertStorageDetail getReInRehireExpertDetail getQuitExpertDetail");
        key("main id bizId", "getChangeDetail getTBFailBulletinDetail getTBClarificationReplyDetail");
        key("main bizId bizId", "specialForInstructionDatagrid specialParentSendDetail");
        key("main planId id", "getSecondIssuedDatagrid summaryPlanDatagrid");
        key("main tenderId id", "getWinningResultDetail");
        key("main projectId id", "projectInfoDatagrid");
        key("more id id", "getBulletinListDetail getProcfileDetail getPackListDetail getSubjectMatterListDetail");
        key("more tenderId id", "getPlanDetailForTender");
        key("list id id", "getSignupList getDocPayList getTBClarificationListDetail");
        key("record tBSignupId id", "getSignupAuditDetail");
        key("record id id", "getExamineTenderDocumentsDetail getTBClarificationDetail");
    }

    private static void key(String spec, String methods) {
        for (String m : methods.split(" ")) DETAILS.put(m, spec.split(" "));
    }

    private final JsonObject root;
    private final JsonObject shared;
    private int seq;

    Api(String json) {
        root = JsonParser.parseString(json).getAsJsonObject();
        shared = root.getAsJsonObject("shared");
        JsonObject defaults = root.getAsJsonObject("defaults");
        for (JsonElement e : root.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String id = str(t, "id");
            for (String f : new String[]{"taskId", "ruTaskId", "bizId"}) {
                if (!t.has(f)) t.addProperty(f, id + "-" + f.replace("Id", "").toLowerCase());
            }
            withDefaults(t, defaults);
            if (t.has("records")) for (JsonElement r : t.getAsJsonArray("records")) withDefaults(r.getAsJsonObject(), defaults);
        }
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getKey().equals("shared")) e.setValue(resolve(e.getValue()));
        }
    }

    private static void withDefaults(JsonObject o, JsonObject defaults) {
        for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
            if (!o.has(d.getKey())) o.add(d.getKey(), d.getValue().deepCopy());
        }
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            JsonElement s = shared.get(e.getAsString().substring(1));
            return s == null ? e : resolve(s.deepCopy());
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("@")) {
                JsonObject base = resolve(new JsonPrimitive("@" + o.remove("@").getAsString())).getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : o.entrySet()) base.add(en.getKey(), en.getValue());
                o = base;
            }
            for (Map.Entry<String, JsonElement> en : o.entrySet()) en.setValue(resolve(en.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i)));
        }
        return e;
    }

    String version() {
        JsonObject header = new JsonObject();
        header.addProperty("ret", "0");
        header.addProperty("size", "1");
        header.addProperty("msg", "");
        JsonObject data = new JsonObject();
        data.add("versionInfo", root.get("version"));
        JsonObject r = new JsonObject();
        r.add("header", header);
        r.add("data", data);
        return r.toString();
    }

    String call(String m, Map<String, String> p) {
        JsonObject user = user(p.get("userName"));
        if (user == null || !passwordOk(str(user, "password"), p.get("password"))) return fail("102", "账号或密码错误");
        String[] k = DETAILS.get(m);
        if (k != null) return detail(m, k, p);
        JsonObject data = new JsonObject();
        JsonObject t;
        switch (m == null ? "" : m) {
            case "pLogin":
                data.add("user", pick(user, new String[]{"realName", "mobilePhone", "email", "logoUrl"}));
                data.add("orgList", user.get("orgList"));
                data.add("roleList", user.get("roleList"));
                return ok(data, "登录成功");
            case "switchRoles":
            case "pLogout":
                return ok(null, "操作成功");
            case "projectListCountVersion2":
                JsonArray items = new JsonArray();
                int total = 0;
                for (JsonElement c : root.getAsJsonArray("categories")) {
                    JsonObject item = c.getAsJsonObject().deepCopy();
                    int n = mine(p, "todo", str(item, "paramName")).size();
                    item.addProperty("count", n);
                    items.add(item);
                    total += n;
                }
                data.add("item", items);
                data.addProperty("totalCount", total);
                return ok(data, "");
            case "projectListAlreadyCount":
                data.add("item", root.get("categories"));
                return ok(data, "");
            case "projectList":
                List<JsonObject> todo = mine(p, "todo", p.get("project"));
                data.addProperty("projectCount", todo.size());
                data.add("projectList", page(todo, p, x -> {
                    JsonObject row = pick(x, ROW);
                    row.add("project", x.get("category"));
                    return row;
                }));
                return ok(data, "");
            case "projectAlreadyList":
                List<JsonObject> done = mine(p, "done", p.get("project"));
                done.sort((a, b) -> num(b, "doneSeq") - num(a, "doneSeq"));
                data.add("projectList", page(done, p, x -> pick(x, ROW)));
                return ok(data, "");
            case "getAllHiTaskDetailByType":
                t = find(p, null, "mainId", "id");
                if (t == null || !str(t, "category").equals(p.get("mainType")) || !str(t, "keyWord").equals(p.get("keyword"))) return missing();
                if ("01".equals(p.get("list"))) return recordList(t, p, true);
                return detailAnswer(t, p);
            case "datagridPass":
                return act(p, "taskId", true, true);
            case "determine":
            case "getEvalutionMethodAuditdPass":
                return act(p, "taskId", true, false);
            case "datagridNotPass":
            case "getEvalutionMethodAuditdNotPass":
                return act(p, "taskId", false, false);
            case "getPlanDetailPass":
                return act(p, "id", true, false);
            case "getPlanDetailNotPass":
                return act(p, "id", false, false);
            case "getPick":
                t = find(p, "todo", "id", "id");
                if (t == null) return missing();
                data.add("processuser", t.has("next") ? t.get("next") : new JsonArray());
                return ok(data, "");
            case "winningResultAudit":
                t = find(p, "todo", "taskId", "taskId");
                if (t == null) return missing();
                boolean pass = !"02".equals(p.get("optFlag"));
                if (pass && empty(p.get("selectUsersValue")) && t.has("next")) {
                    data.addProperty("codeType", "001");
                    data.add("userList", t.get("next"));
                } else if (!pass && empty(p.get("processDepartsValue")) && t.has("departs")) {
                    data.addProperty("codeType", "002");
                    data.add("departLis", t.get("departs"));
                } else {
                    finish(t, pass, p);
                    data.addProperty("codeType", "200");
                    return ok(data, "操作成功");
                }
                return ok(data, "");
            case "getSignupAudit":
            case "getDocPayAudit":
                return audit(p, true);
            case "getSignupNotAudit":
            case "getDocPayNotAudit":
                return audit(p, false);
            case "getReadMsg":
                data.add("messageList", page(messages(p, null), p, msg -> pick(msg, MESSAGE_ROW)));
                return ok(data, "");
            case "doReadMsg":
                List<JsonObject> read = messages(p, Arrays.asList(String.valueOf(p.get("messageId")).split(",")));
                for (JsonObject msg : read) msg.addProperty("esIsread", 1);
                // the read messages as MessageSubReadEntity: send time as text, not millis
                data.add("tSSmsEntityList", page(read, p, msg -> {
                    JsonObject row = pick(msg, MESSAGE_ROW);
                    row.addProperty("esSendtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(msg.get("esSendtime").getAsLong())));
                    return row;
                }));
                return ok(data, "操作成功");
            case "updateUserInfo":
                for (String f : new String[]{"realName", "mobilePhone", "email"}) {
                    if (p.containsKey(f)) user.addProperty(f, p.get(f));
                }
                return ok(userInfo(user), "保存成功");
            case "uploadLogo":
                // the image as the app posts it, a data: URL, kept as the user's logo
                if (empty(p.get("Head"))) return fail("1", "头像不能为空");
                user.addProperty("logoUrl", p.get("Head"));
                return ok(userInfo(user), "上传成功");
            case "changePassword":
                String np = p.get("newPassword");
                if (empty(np)) return fail("1", "新密码不能为空");
                try {
                    np = new String(Base64.getDecoder().decode(np), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    // not Base64: taken as typed
                }
                user.addProperty("password", np);
                return ok(userInfo(user), "修改成功");
            default:
                return fail("1", "未知接口: " + m);
        }
    }

    private String detail(String m, String[] k, Map<String, String> p) {
        String type = p.get("type");
        String key = empty(type) || type.equals("00") ? m : m + "." + type;
        String v = p.get(k[1]);
        if (k[0].equals("record")) {
            for (JsonObject t : mine(p, null, null)) {
                for (JsonObject r : records(t)) {
                    if (str(r, "id").equals(v)) return detailAnswer(r, p);
                }
            }
            return missing();
        }
        JsonObject t = find(p, null, k[1], k[2]);
        if (t == null) return missing();
        if (k[0].equals("list")) return recordList(t, p, false);
        if (k[0].equals("main") && key.equals(m)) return detailAnswer(t, p);
        JsonObject more = t.getAsJsonObject("more");
        if (more == null || !more.has(key)) return missing();
        JsonObject d = more.getAsJsonObject(key).deepCopy();
        pageLists(d, p);
        return ok(d, "");
    }

    /** The detail of a task or record with its approval history, as its screen reads it. */
    private String detailAnswer(JsonObject o, Map<String, String> p) {
        return o.has("detail") ? ok(taskDetail(o, p), "") : missing();
    }

    private JsonObject taskDetail(JsonObject t, Map<String, String> p) {
        if (t.get("detail").isJsonNull()) return null; // "detail": null – answered without data
        JsonObject d = t.getAsJsonObject("detail").deepCopy();
        d.add("processReasonList", t.get("processReasonList").deepCopy());
        if (done(t) && d.has("permissionStatusMap")) {
            JsonObject ps = new JsonObject();
            ps.addProperty("model", "05");
            d.add("permissionStatusMap", ps);
        }
        pageLists(d, p);
        return d;
    }

    private String recordList(JsonObject t, Map<String, String> p, boolean doneOnes) {
        List<JsonObject> rs = new ArrayList<>();
        for (JsonObject r : records(t)) {
            if ((done(t) || done(r)) == doneOnes) rs.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("projectList", page(rs, p, r -> pick(r, RECORD_ROW)));
        return ok(data, "");
    }

    private String act(Map<String, String> p, String field, boolean pass, boolean offerNext) {
        JsonObject t = find(p, "todo", field, field);
        if (t == null) return missing();
        JsonObject data = new JsonObject();
        if (offerNext && t.has("next")) {
            data.addProperty("type", "00");
            data.add("processuser", t.get("next"));
            return ok(data, "");
        }
        finish(t, pass, p);
        return ok(t.has("actData") ? t.get("actData") : data, "操作成功"); // "actData": null – answered without data
    }

    private String audit(Map<String, String> p, boolean pass) {
        for (JsonObject t : mine(p, "todo", null)) {
            List<JsonObject> rs = records(t);
            for (JsonObject r : rs) {
                if (str(r, "id").equals(p.get("id")) && !done(r)) {
                    finish(r, pass, p);
                    if (rs.stream().allMatch(Api::done)) close(t);
                    return ok(new JsonObject(), "操作成功");
                }
            }
        }
        return missing();
    }

    /** Moves a task or record to done and puts the opinion first in its history. */
    private void finish(JsonObject o, boolean pass, Map<String, String> p) {
        close(o);
        JsonObject step = new JsonObject();
        step.addProperty("assignee", str(user(p.get("userName")), "realName"));
        step.addProperty("nodeName", pass ? "通过" : "退回");
        step.addProperty("reason", p.containsKey("reason") ? p.get("reason") : "");
        step.addProperty("endTime", String.valueOf(System.currentTimeMillis()));
        JsonArray history = new JsonArray();
        history.add(step);
        if (o.has("processReasonList")) history.addAll(o.getAsJsonArray("processReasonList"));
        o.add("processReasonList", history);
    }

    private void close(JsonObject o) {
        o.addProperty("status", "done");
        o.addProperty("doneSeq", ++seq);
    }

    private JsonObject user(String userName) {
        for (JsonElement u : root.getAsJsonArray("users")) {
            if (str(u.getAsJsonObject(), "userName").equals(userName)) return u.getAsJsonObject();
        }
        return null;
    }

    /** The caller's tasks (user, org, role as sent), optionally of one status and category. */
    private List<JsonObject> mine(Map<String, String> p, String status, String category) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "userName").equals(p.get("userName")) && str(t, "departId").equals(p.get("departId"))
                    && str(t, "roleId").equals(p.get("roleId")) && (status == null || str(t, "status").equals(status))
                    && (category == null || str(t, "category").equals(category))) {
                r.add(t);
            }
        }
        return r;
    }

    private JsonObject find(Map<String, String> p, String status, String field, String taskField) {
        String v = p.get(field);
        for (JsonObject t : mine(p, status, null)) {
            if (v != null && v.equals(str(t, taskField))) return t;
        }
        return null;
    }

    private List<JsonObject> messages(Map<String, String> p, List<String> ids) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (str(msg, "userName").equals(p.get("userName")) && (ids == null || ids.contains(str(msg, "id")))) r.add(msg);
        }
        return r;
    }

    private static List<JsonObject> records(JsonObject t) {
        List<JsonObject> r = new ArrayList<>();
        if (t.has("records")) for (JsonElement e : t.getAsJsonArray("records")) r.add(e.getAsJsonObject());
        return r;
    }

    private static JsonObject pick(JsonObject o, String[] fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) if (o.has(f)) r.add(f, o.get(f).deepCopy());
        return r;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("userInfo", pick(user, new String[]{"realName", "userName", "logoUrl", "mobilePhone", "email"}));
        return data;
    }

    private static JsonArray page(List<JsonObject> all, Map<String, String> p, Function<JsonObject, ? extends JsonElement> f) {
        int page = toInt(p.get("page")), size = toInt(p.get("pageSize"));
        int from = page < 1 || size < 1 ? 0 : Math.min(all.size(), (page - 1) * size);
        int to = page < 1 || size < 1 ? all.size() : Math.min(all.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject o : all.subList(from, to)) a.add(f.apply(o));
        return a;
    }

    /** Pages the row lists (results, taskPlan, equipmentOrMaterial) inside a detail payload. */
    private static void pageLists(JsonObject d, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            if (e.getValue().isJsonArray() && PAGED.contains(e.getKey())) {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement x : e.getValue().getAsJsonArray()) all.add(x.getAsJsonObject());
                e.setValue(page(all, p, Function.identity()));
            } else if (e.getValue().isJsonObject()) {
                pageLists(e.getValue().getAsJsonObject(), p);
            }
        }
    }

    private static boolean passwordOk(String stored, String sent) {
        return sent != null && (sent.equals(Base64.getEncoder().encodeToString(stored.getBytes(StandardCharsets.UTF_8))) || sent.equals(stored));
    }

    private static boolean done(JsonObject o) {
        return "done".equals(str(o, "status"));
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String f) {
        return o.has(f) ? o.get(f).getAsInt() : 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String missing() {
        return fail("1", "记录不存在或已处理");
    }

    private static String ok(JsonElement data, String msg) {
        return reply("0", msg, data);
    }

    private static String fail(String code, String msg) {
        return reply(code, msg, null);
    }

    private static String reply(String code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r.toString();
    }
}
