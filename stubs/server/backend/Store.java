// Stands in for the app's backend (which cannot be had): its in-memory state and rules.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stands in for the app's backend (its data and rules): the state seeded from seed.json, kept in
 * memory, and one handler per path of src/main/res/values/urls.xml. A handler returns the reply's
 * data (a JSON object or array, or a word such as "SUCCESS"), or throws {@link Refusal}, whose
 * message goes out as msg with data null.
 */
final class Store {
    /** A request the rules refuse. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    static final String SUCCESS = "SUCCESS";
    /** The word the app's models treat as a failed load (lists, details, payment). */
    static final String ERROR = "error";

    /** Codes of OrderStatusActivity's five rows (R.array.order_status_life_array), in row order. */
    private static final String[][] LIFE_ROWS = {{"10"}, {"20"}, {"21"}, {"24", "4"}, {"5", "45", "505", "5045"}};
    /** Paid orders whose shoot is still ahead: their shoot time is a booked time of the photographer. */
    private static final Set<String> BOOKING = new LinkedHashSet<>(Arrays.asList("11", "12", "20", "21", "22", "23"));
    /** Finished orders, counted in a photographer's completeOrders. */
    private static final Set<String> FINISHED = new LinkedHashSet<>(Arrays.asList("5", "45", "505", "5045"));
    /** Ended orders, the ones that may be deleted. */
    private static final Set<String> ENDED = new LinkedHashSet<>(Arrays.asList("5", "45", "505", "5045", "13", "40"));

    private final Path seedFile;
    private final Random random = new Random();
    private JSONObject state;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId;

    Store(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
    }

    /** Reloads the seed: every change, code and upload since is dropped. */
    synchronized void reset() throws IOException {
        state = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Feature.OrderedField);
        for (String key : new String[]{"feedbacks", "releases", "returns"}) {
            state.put(key, new JSONArray());
        }
        nextId = 2000;
        // A seeded order's path is the statuses it went through; its timeline gets one change
        // every two hours from its creation, and it stands at the last one.
        for (JSONObject order : list("orders")) {
            JSONArray lifes = new JSONArray();
            JSONArray path = order.getJSONArray("path");
            for (int i = 0; i < path.size(); i++) {
                lifes.add(life(path.getString(i), order.getLongValue("createTime") + i * 7200000L));
            }
            order.remove("path");
            order.put("lifes", lifes);
            order.put("ordersStatus", path.getString(path.size() - 1));
            order.put("ordersCode", ordersCode(order));
        }
        codes.clear();
        uploads.clear();
    }

    synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized String userJson(String userId) {
        JSONObject user = find(list("users"), "userId", userId);
        return user == null ? null : user.toJSONString();
    }

    synchronized String listJson(String key) {
        return JSON.toJSONString(state.get(key));
    }

    synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    /** Handles one "app/..." path; null when the path is unknown. */
    synchronized Object call(String path, Form f) throws Refusal {
        switch (path) {
            // ---- account ----
            case "app/get_code": return getCode(f);
            case "app/login": return login(f);
            case "app/user_info_modify": return modifyUser(f);
            case "app/push_device_token": user(f.get("userId")).put("deviceToken", f.get("deviceToken")); return SUCCESS;
            case "app/get_server_time":
                return obj("airlines", state.getString("airlines"), "serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            case "app/feedback":
                if (f.get("content").isEmpty()) {
                    throw new Refusal("反馈内容不能为空");
                }
                return add("feedbacks", obj("content", f.get("content"), "time", now()));
            // ---- home ----
            case "app/banner_list": return state.getJSONArray("banners");
            case "app/device_list": return state.getJSONArray("devices");
            case "app/process_mode": return state.getJSONObject("processModes");
            case "app/release_category_list": return state.getJSONArray("releaseCategories");
            case "app/release": return release(f);
            case "app/event_list": return events();
            case "app/whole_pace_device_list": return productDevices(f.get("productId"));
            case "app/place_order": return placeOrder(f);
            // ---- photographers ----
            case "app/photographer_list": return records(page(photographers(list("photographers"), f.get("searchKey")), f));
            case "app/my_photographer_list": return records(page(photographers(myPhotographers(f.get("userId")), f.get("searchKey")), f));
            case "app/photographer_detail": return photographerView(photographer(f.get("id")));
            case "app/credentials_list": return records(page(photographerItems(f.get("userId"), "credentials"), f));
            case "app/opus_list": return records(page(photographerItems(f.get("userId"), "works"), f));
            case "app/pending_order_time_list": return page(bookedTimes(f.get("camermanId")), f);
            case "app/comment_list": return comments(f);
            case "app/comment": return comment(f);
            // ---- orders ----
            case "app/order_list": return orderList(f);
            case "app/order_status": return orderStatus(order(f.get("ordersId"), ""));
            case "app/order_pay": return pay(f);
            case "app/order_cancel": return move(f, "取消订单", "10", "13");
            case "app/order_confirm_photographer": return move(f, "确认更换摄影师", "12", "20");
            case "app/order_cancel_photographer": return move(f, "取消更换摄影师", "12", "11");
            case "app/order_confirm_photographer_came": return move(f, "确认摄影师到达", "21", "22");
            case "app/order_shot_finish": return move(f, "确认拍摄完成", "22", "24", "23", "24");
            case "app/order_receivables": return move(f, "确认收款", "32", "40");
            case "app/order_cancel_return_order": {
                JSONObject order = order(f.get("ordersId"), f.get("userId"));
                step(order, "取消退单", "1130", "11", "2030", "20", "2130", "21");
                return order.getString("ordersStatus");
            }
            case "app/return_order": return returnOrder(f);
            case "app/return_order_reason_list": return returnReasons(f.get("type"));
            case "app/order_delete": return deleteOrder(f.get("ordersId"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    private Object getCode(Form f) throws Refusal {
        String phone = f.get("phone");
        if (phone.isEmpty()) {
            throw new Refusal("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // Stands in for the SMS gateway.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return SUCCESS;
    }

    /** Accepts only the last code issued for the phone; a phone seen for the first time becomes a user. */
    private Object login(Form f) throws Refusal {
        String phone = f.get("phone");
        if (phone.isEmpty() || !f.get("smsCode").equals(codes.get(phone))) {
            throw new Refusal("验证码错误");
        }
        JSONObject user = find(list("users"), "userPhone", phone);
        if (user == null) {
            String id = newId();
            user = obj("userId", id, "userPhone", phone, "userRealName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "userSex", 0, "userCompany", "", "userHead", "img/head/u" + id + ".png", "createTime", now());
            state.getJSONArray("users").add(user);
        }
        return userView(user);
    }

    /** Stores the fields and the portrait; answers the user's head path (the new one when a file came). */
    private Object modifyUser(Form f) throws Refusal {
        JSONObject user = user(f.get("userId"));
        if (f.get("userRealName").isEmpty()) {
            throw new Refusal("姓名不能为空");
        }
        user.put("userRealName", f.get("userRealName"));
        user.put("userSex", f.getInt("userSex", user.getIntValue("userSex")));
        user.put("userCompany", f.get("userCompany"));
        for (Form.Upload file : f.files) {
            String name = file.fileName.toLowerCase();
            String path = "upload/head_" + user.getString("userId") + "_" + newId() + (name.endsWith(".jpg") || name.endsWith(".jpeg") ? ".jpg" : ".png");
            uploads.put(path, file.bytes);
            user.put("userHead", path);
        }
        return user.getString("userHead");
    }

    private JSONObject user(String userId) throws Refusal {
        JSONObject user = find(list("users"), "userId", userId);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    private static JSONObject userView(JSONObject u) {
        return obj("userId", u.getString("userId"), "userPhone", u.getString("userPhone"), "userRealName", u.getString("userRealName"),
                "userSex", u.getIntValue("userSex"), "userCompany", u.getString("userCompany"), "userHead", u.getString("userHead"),
                "createTime", u.getString("createTime"));
    }

    // ---------------------------------------------------------------- home

    private Object release(Form f) throws Refusal {
        user(f.get("issueTaskFormMap.userId"));
        if (find(list("releaseCategories"), "id", f.get("issueTaskFormMap.issueTypeId")) == null) {
            throw new Refusal("请选择发布类别");
        }
        if (f.get("issueTaskFormMap.contacts").isEmpty() || f.get("issueTaskFormMap.phone").isEmpty()) {
            throw new Refusal("请填写联系人和电话");
        }
        return add("releases", obj("userId", f.get("issueTaskFormMap.userId"), "issueTypeId", f.get("issueTaskFormMap.issueTypeId"),
                "contacts", f.get("issueTaskFormMap.contacts"), "phone", f.get("issueTaskFormMap.phone"), "time", now()));
    }

    /** The events with their products' four fields (the devices are asked for per product). */
    private JSONArray events() {
        JSONArray out = new JSONArray();
        for (JSONObject event : list("events")) {
            JSONArray products = new JSONArray();
            for (JSONObject p : items(event, "productVos")) {
                products.add(obj("pId", p.getString("pId"), "zBigOrSmall", p.getString("zBigOrSmall"), "zSorH", p.getString("zSorH"), "info", p.getString("info")));
            }
            out.add(obj("activityName", event.getString("activityName"), "activityInfo", event.getString("activityInfo"), "productVos", products));
        }
        return out;
    }

    synchronized JSONObject product(String pId) {
        for (JSONObject event : list("events")) {
            JSONObject p = find(items(event, "productVos"), "pId", pId);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /** A product's devices, named from the device tree: parent (ePname) and device (eCname). */
    synchronized JSONArray productDevices(String pId) {
        JSONArray out = new JSONArray();
        JSONObject product = product(pId);
        if (product != null) {
            for (Object id : product.getJSONArray("devices")) {
                for (JSONObject parent : list("devices")) {
                    JSONObject child = find(items(parent, "childEqiument"), "eqiumentId", id.toString());
                    if (child != null) {
                        out.add(obj("ePname", parent.getString("eqiumentName"), "eCname", child.getString("eqiumentName"), "pName", product.getString("pName")));
                    }
                }
            }
        }
        return out;
    }

    /** Stores a new order at status 10 from the form's fields and the cart in productJson. */
    private Object placeOrder(Form f) throws Refusal {
        JSONObject user = user(f.get("ordersFormMap.simpleUserId"));
        String cameraman = f.get("ordersFormMap.cameramanUserId");
        if (!cameraman.isEmpty()) {
            photographer(cameraman);
        }
        JSONArray products;
        try {
            products = JSON.parseArray(f.get("productJson"));
        } catch (RuntimeException e) {
            products = null;
        }
        if (products == null || products.isEmpty()) {
            throw new Refusal("请选择拍摄项目");
        }
        for (String key : new String[]{"shootTime", "shootAddress", "shootCost"}) {
            if (f.get("ordersFormMap." + key).isEmpty()) {
                throw new Refusal("订单信息不完整");
            }
        }
        long now = System.currentTimeMillis();
        JSONObject order = obj("id", newId(), "simpleUserId", user.getString("userId"), "phone", f.get("ordersFormMap.phone"),
                "cameramanUserId", cameraman, "createTime", now, "shootTime", f.get("ordersFormMap.shootTime"),
                "shootAddress", f.get("ordersFormMap.shootAddress"), "shootCost", f.get("ordersFormMap.shootCost"),
                "info", f.get("ordersFormMap.info"), "shootOrg", f.get("ordersFormMap.isShootOrgs"), "jiaji", f.get("jiaji"),
                "products", products, "ordersStatus", "10", "lifes", new JSONArray());
        order.getJSONArray("lifes").add(life("10", now));
        order.put("ordersCode", ordersCode(order));
        state.getJSONArray("orders").add(order);
        return SUCCESS;
    }

    // ---------------------------------------------------------------- photographers

    private JSONObject photographer(String id) throws Refusal {
        JSONObject p = find(list("photographers"), "userId", id);
        if (p == null) {
            throw new Refusal("摄影师不存在");
        }
        return p;
    }

    /** The photographers whose name holds the key, as list rows. */
    private List<JSONObject> photographers(List<JSONObject> all, String searchKey) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : all) {
            if (p.getString("userRealName").contains(searchKey)) {
                out.add(photographerView(p));
            }
        }
        return out;
    }

    /** The photographers of the user's orders, latest order first. */
    private List<JSONObject> myPhotographers(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : userOrders(userId)) {
            JSONObject p = find(list("photographers"), "userId", order.getString("cameramanUserId"));
            if (p != null && !out.contains(p)) {
                out.add(p);
            }
        }
        return out;
    }

    /** Counts computed from the state: credentials, works, finished orders and the share of comments scored 4 or 5. */
    private JSONObject photographerView(JSONObject p) {
        String id = p.getString("userId");
        int finished = 0;
        for (JSONObject order : list("orders")) {
            if (id.equals(order.getString("cameramanUserId")) && FINISHED.contains(order.getString("ordersStatus"))) {
                finished++;
            }
        }
        List<JSONObject> comments = items(p, "comments");
        int good = 0;
        for (JSONObject c : comments) {
            if (c.getFloatValue("userScore") >= 4) {
                good++;
            }
        }
        return obj("userId", id, "userRealName", p.getString("userRealName"), "userHead", p.getString("userHead"),
                "qualificationNumber", items(p, "credentials").size(), "wordsNumber", items(p, "works").size(),
                "completeOrders", p.getIntValue("completedBefore") + finished,
                "goodRate", comments.isEmpty() ? 0 : Math.round(good * 100f / comments.size()));
    }

    private List<JSONObject> photographerItems(String id, String key) {
        JSONObject p = find(list("photographers"), "userId", id);
        return p == null ? new ArrayList<JSONObject>() : items(p, key);
    }

    /** The photographer's booked times: the seeded ones, then the shoot times of paid orders still ahead. */
    private List<JSONObject> bookedTimes(String id) {
        Set<String> times = new LinkedHashSet<>();
        JSONObject p = find(list("photographers"), "userId", id);
        if (p != null) {
            for (Object t : p.getJSONArray("bookedTimes")) {
                times.add(t.toString());
            }
            for (JSONObject order : list("orders")) {
                if (id.equals(order.getString("cameramanUserId")) && BOOKING.contains(order.getString("ordersStatus"))) {
                    times.add(order.getString("shootTime"));
                }
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (String t : times) {
            out.add(obj("hangTime", t));
        }
        return out;
    }

    private Object comments(Form f) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject c : photographerItems(f.get("userId"), "comments")) {
            all.add(obj("userPhone", c.getString("userPhone"), "createTime", c.getString("createTime"),
                    "userScore", c.get("userScore"), "content", c.getString("content")));
        }
        JSONObject out = records(page(all, f));
        out.put("rowCount", all.size());
        return out;
    }

    /** Stores a comment under the photographer (given, or the order's); an order commented moves 24/4 to 5. */
    private Object comment(Form f) throws Refusal {
        JSONObject user = user(f.get("userId"));
        if (f.get("content").isEmpty()) {
            throw new Refusal("评价内容不能为空");
        }
        float score;
        try {
            score = Float.parseFloat(f.get("score"));
        } catch (NumberFormatException e) {
            throw new Refusal("请打分");
        }
        String cameraman = f.get("cameramanId");
        JSONObject order = null;
        if (!f.get("orderId").isEmpty()) {
            order = order(f.get("orderId"), user.getString("userId"));
            checkStep(order, "评价", "24", "5", "4", "5");
            if (cameraman.isEmpty()) {
                cameraman = order.getString("cameramanUserId");
            }
        }
        JSONObject p = find(list("photographers"), "userId", cameraman);
        if (p == null) {
            throw new Refusal("没有可评价的摄影师");
        }
        if (order != null) {
            step(order, "评价", "24", "5", "4", "5");
        }
        p.getJSONArray("comments").add(0, obj("userPhone", user.getString("userPhone"), "createTime", now(), "userScore", score,
                "content", f.get("content"), "orderId", f.get("orderId")));
        return SUCCESS;
    }

    // ---------------------------------------------------------------- orders

    /** The user's orders, latest first. */
    private List<JSONObject> userOrders(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : list("orders")) {
            if (order.getString("simpleUserId").equals(userId)) {
                out.add(order);
            }
        }
        out.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return out;
    }

    /** The user's orders in the ordersStatus set (all when none is sent), one page of them. */
    private Object orderList(Form f) {
        Set<String> statuses = new LinkedHashSet<>();
        for (String s : f.get("ordersStatus").split(",")) {
            if (!s.trim().isEmpty()) {
                statuses.add(s.trim());
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : userOrders(f.get("simpleUserId"))) {
            if (statuses.isEmpty() || statuses.contains(order.getString("ordersStatus"))) {
                rows.add(orderView(order));
            }
        }
        return records(page(rows, f));
    }

    private JSONObject orderView(JSONObject o) {
        JSONObject p = find(list("photographers"), "userId", o.getString("cameramanUserId"));
        JSONObject u = find(list("users"), "userId", o.getString("simpleUserId"));
        return obj("id", o.getString("id"), "ordersCode", o.getString("ordersCode"), "ordersStatus", o.getString("ordersStatus"),
                "createTime", o.getString("createTime"), "shootTime", o.getString("shootTime"), "info", o.getString("info"),
                "shootAddress", o.getString("shootAddress"), "shootCost", o.getString("shootCost"),
                "cuser", p == null ? "" : p.getString("userRealName"), "cuhPath", p == null ? "" : p.getString("userHead"),
                "cuserPhone", p == null ? "" : p.getString("userPhone"), "suser", u == null ? "" : u.getString("userRealName"),
                "shootOrg", o.getString("shootOrg"), "cameramanUserId", o.getString("cameramanUserId"));
    }

    /**
     * The order's timeline for OrderStatusActivity, which copies entry i into its row i (10, 20, 21,
     * 24|4, 5): per row, the latest change into one of its codes, up to the first row not reached.
     */
    private Object orderStatus(JSONObject o) {
        JSONArray lifes = new JSONArray();
        for (String[] row : LIFE_ROWS) {
            JSONObject found = null;
            for (JSONObject change : items(o, "lifes")) {
                if (Arrays.asList(row).contains(change.getString("ordersStatus"))) {
                    found = change;
                }
            }
            if (found == null) {
                break;
            }
            lifes.add(obj("changeTime", found.getString("changeTime"), "ordersId", o.getString("id"), "ordersStatus", found.getString("ordersStatus")));
        }
        JSONObject p = find(list("photographers"), "userId", o.getString("cameramanUserId"));
        return obj("ordersStatus", o.getString("ordersStatus"), "cuser", p == null ? "" : p.getString("userRealName"),
                "cuserPhone", p == null ? "" : p.getString("userPhone"), "filmcutterName", str(o.getString("filmcutterName")),
                "filmcutterPhone", str(o.getString("filmcutterPhone")), "ordersLifes", lifes);
    }

    /**
     * A charge for an unpaid order of the user through the channel; the payment itself happens
     * elsewhere. Refused with "error", the word PayActivity takes for a failure (any other text
     * would be handed on as a charge).
     */
    private Object pay(Form f) throws Refusal {
        JSONObject order;
        try {
            order = order(f.get("ordersId"), f.get("userId"));
        } catch (Refusal r) {
            throw new Refusal(ERROR);
        }
        String channel = f.get("channel");
        if (!"10".equals(order.getString("ordersStatus")) || !Arrays.asList("wx", "alipay", "unionpay").contains(channel)) {
            throw new Refusal(ERROR);
        }
        long amount = Math.round(Double.parseDouble(order.getString("shootCost")) * 100);
        return obj("id", "ch_" + order.getString("ordersCode") + "_" + channel, "object", "charge", "created", System.currentTimeMillis() / 1000,
                "livemode", false, "paid", false, "channel", channel, "order_no", order.getString("ordersCode"),
                "client_ip", f.get("clientIp"), "amount", amount, "currency", "cny", "subject", "摄影订单 " + order.getString("ordersCode"),
                "body", str(order.getString("info")), "metadata", obj("ordersId", order.getString("id"), "userId", f.get("userId")));
    }

    private Object returnOrder(Form f) throws Refusal {
        JSONObject order = order(f.get("unordersFormMap.ordersId"), f.get("unordersFormMap.userId"));
        JSONObject reason = find(list("returnReasons"), "id", f.get("unordersFormMap.unorderInfoId"));
        if (reason == null) {
            throw new Refusal("请选择退单原因");
        }
        step(order, "退单", "11", "1130", "20", "2030", "21", "2130");
        return add("returns", obj("ordersId", order.getString("id"), "userId", f.get("unordersFormMap.userId"),
                "unorderInfoId", reason.getString("id"), "userType", f.get("unordersFormMap.userType"),
                "info", f.get("unordersFormMap.info"), "time", now()));
    }

    private Object returnReasons(String type) {
        JSONArray out = new JSONArray();
        for (JSONObject r : list("returnReasons")) {
            if (type.isEmpty() || type.equals(r.getString("type"))) {
                out.add(obj("id", r.getString("id"), "reason", r.getString("reason")));
            }
        }
        return out;
    }

    private Object deleteOrder(String id) throws Refusal {
        JSONObject order = order(id, "");
        if (!ENDED.contains(order.getString("ordersStatus"))) {
            throw new Refusal("订单尚未结束，不能删除");
        }
        state.getJSONArray("orders").remove(order);
        return SUCCESS;
    }

    /** The order; refused when it is unknown or, with a userId, not that user's. */
    private JSONObject order(String id, String userId) throws Refusal {
        JSONObject order = find(list("orders"), "id", id);
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        if (!userId.isEmpty() && !userId.equals(order.getString("simpleUserId"))) {
            throw new Refusal("无权操作该订单");
        }
        return order;
    }

    /** An order action of OrderFragment: pairs are from, to. */
    private Object move(Form f, String action, String... pairs) throws Refusal {
        step(order(f.get("ordersId"), f.get("userId")), action, pairs);
        return SUCCESS;
    }

    private static void checkStep(JSONObject order, String action, String... pairs) throws Refusal {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(order.getString("ordersStatus"))) {
                return;
            }
        }
        throw new Refusal("订单当前状态不能" + action);
    }

    /** Moves the order from its status by the pairs (from, to), recording the change; refused from any other status. */
    private static void step(JSONObject order, String action, String... pairs) throws Refusal {
        checkStep(order, action, pairs);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(order.getString("ordersStatus"))) {
                order.put("ordersStatus", pairs[i + 1]);
                order.getJSONArray("lifes").add(life(pairs[i + 1], System.currentTimeMillis()));
                return;
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private Object add(String key, JSONObject record) {
        state.getJSONArray(key).add(record);
        return SUCCESS;
    }

    /** The records of one page: pageNow from 1, pageSize 20 unless sent. */
    private static <T> List<T> page(List<T> all, Form f) {
        int size = Math.max(1, f.getInt("pageSize", 20));
        int from = (Math.max(1, f.getInt("pageNow", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JSONObject records(List<?> rows) {
        return obj("records", rows);
    }

    synchronized List<JSONObject> list(String key) {
        return items(state, key);
    }

    private static List<JSONObject> items(JSONObject parent, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = parent.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                out.add(array.getJSONObject(i));
            }
        }
        return out;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        for (JSONObject o : list) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static JSONObject life(String status, long time) {
        return obj("ordersStatus", status, "changeTime", String.valueOf(time));
    }

    private static String ordersCode(JSONObject order) {
        return "GC" + new SimpleDateFormat("yyyyMMdd").format(new Date(order.getLongValue("createTime"))) + order.getString("id");
    }

    private String newId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }
}
