package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP plans, pay orders and the order lists. Each payment
 * attempt makes an order awaiting payment (status 1). Only the payment provider's notice of a paid
 * Alipay order (POST /user/order/aliNotify, sent by the Alipay stand-in when it answers paid)
 * completes it (status 3) and gives the user what was bought. WeChat is not installed here, so its
 * orders stay unpaid.
 */
final class PayApi {

    private PayApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        Map<Integer, Map<String, Object>> meals = new LinkedHashMap<>();
        meal(meals, 1, "月度会员", 30, 25, 30);
        meal(meals, 2, "季度会员", 68, 75, 90);
        meal(meals, 3, "年度会员", 198, 300, 365);
        // VIP orders (keys mo...) and prop orders (keys po...), newest first
        List<Map<String, Object>> orders = new ArrayList<>();
        s.route("GET", "/user/member/menu/list", call -> {
            call.requireUser();
            return new ArrayList<>(meals.values());
        });
        s.route("POST", "/user/order/aliPay", call -> {
            Map<String, Object> o = order(call, meals, orders, 1);
            String p = prefix(o);
            String biz = SmyyServer.GSON.toJson(Map.of("out_trade_no", o.get(p + "No"), "total_amount", amount(o),
                    "subject", o.get(p.equals("mo") ? "moMpName" : "poPpName")));
            // Unlike the order string that Alipay's app SDK accepts, this one carries no sign or
            // sign_type; a real one is signed by the merchant with its private key.
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&notify_url="
                    + URLEncoder.encode("https://api.app.example/user/order/aliNotify", StandardCharsets.UTF_8)
                    + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8);
        });
        s.route("POST", "/user/order/wxPay", call -> {
            Map<String, Object> o = order(call, meals, orders, 2);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", "YOUR_WECHAT_APP_ID");
            info.put("partnerid", "1900000000");
            info.put("prepayid", "wx" + o.get(prefix(o) + "No"));
            info.put("noncestr", Long.toHexString(System.nanoTime()));
            info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.put("package", "Sign=WXPay");
            info.put("mpackage", "Sign=WXPay");
            // Here sign is only the map's hash code, whereas WeChat Pay expects a signature
            // computed over the sorted parameters with the merchant's key.
            info.put("sign", Integer.toHexString(info.hashCode()));
            return info;
        });
        s.route("POST", "/user/order/aliNotify", call -> {
            String no = call.required("out_trade_no");
            Map<String, Object> o = null;
            for (Map<String, Object> order : orders) if (no.equals(order.get(prefix(order) + "No"))) o = order;
            String p = o == null ? "" : prefix(o);
            // Alipay's asynchronous notice carries a sign that the merchant verifies with Alipay's
            // public key; this stub checks no signature, and only the order number, amount and
            // trade_status decide.
            if (o == null || !o.get(p + "Play").equals(1) || !amount(o).equals(call.param("total_amount"))
                    || !"TRADE_SUCCESS".equals(call.param("trade_status"))) {
                throw new SmyyServer.ApiError("订单不存在");
            }
            if (o.get(p + "Status").equals(1)) {
                Store.User user = store.users.get((Integer) o.get(p + "UId"));
                o.put(p + "Status", 3);
                o.put("updateTime", Store.now());
                if (p.equals("mo")) {
                    String start = "y".equals(user.uIsMember) && user.uMemberendtime != null
                            && user.uMemberendtime.compareTo(Store.now()) > 0 ? user.uMemberendtime : Store.now();
                    o.put("startDate", start);
                    o.put("endDate", user.uMemberendtime = plusDays(start, (Integer) o.get("moMpDuration")));
                    user.uIsMember = "y";
                    store.notice(user.uId, 4, 1, "您已开通" + o.get("moMpName") + "，有效期至" + user.uMemberendtime);
                } else {
                    store.changeProps(user, (Integer) o.get("poPpId"), (Integer) o.get("poNumber"));
                }
            }
            return new SmyyServer.Raw("text/plain", "success".getBytes(StandardCharsets.UTF_8));
        });
        s.route("GET", "/user/member/pay/list", call -> mine(call, orders, "mo"));
        s.route("GET", "/user/prop/order/list", call -> mine(call, orders, "po"));
    }

    private static void meal(Map<Integer, Map<String, Object>> meals, int id, String name, double price, double original, int days) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mpId", id);
        m.put("mpName", name);
        m.put("mpPrice", price);
        m.put("mpOriginalPrice", original);
        m.put("mpDuration", days);
        meals.put(id, m);
    }

    /** A new order of the call's goods (type 1 a VIP plan, 2 props) awaiting payment by play (1 Alipay, 2 WeChat). */
    private static Map<String, Object> order(SmyyServer.Call call, Map<Integer, Map<String, Object>> meals,
                                             List<Map<String, Object>> orders, int play) {
        Store.User user = call.requireUser();
        int type = call.intParam("type", 0);
        int id = call.intParam("tableId", 0);
        Map<String, Object> o = new LinkedHashMap<>();
        String p = type == 1 ? "mo" : "po";
        if (type == 1) {
            Map<String, Object> meal = meals.get(id);
            if (meal == null) throw new SmyyServer.ApiError("请选择开通套餐");
            o.put("moId", orders.size() + 1);
            o.put("moMpId", id);
            o.put("moMpName", meal.get("mpName"));
            o.put("moMpPrice", meal.get("mpPrice"));
            o.put("moMpDuration", meal.get("mpDuration"));
            o.put("moRechargeType", 1);
        } else if (type == 2) {
            Map<String, Object> prop = call.server.store.props.get(id);
            int count = call.intParam("count", 0);
            if (prop == null) throw new SmyyServer.ApiError("道具不存在");
            if (count < 1) throw new SmyyServer.ApiError("请设置购买数量");
            o.put("poId", String.valueOf(orders.size() + 1));
            o.put("poPpId", id);
            o.put("poPpName", prop.get("ppName"));
            o.put("poPpPrice", prop.get("ppPrice"));
            o.put("poPpRange", prop.get("ppRange"));
            o.put("poNumber", count);
            o.put("poPrice", Math.round(((Number) prop.get("ppPrice")).doubleValue() * count * 100) / 100.0);
        } else {
            throw new SmyyServer.ApiError("订单类型错误");
        }
        o.put(p + "No", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + orders.size()));
        o.put(p + "Play", play);
        o.put(p + "Status", 1);
        o.put(p + "Type", type);
        o.put(p + "UId", user.uId);
        o.put("createTime", Store.now());
        o.put("updateTime", o.get("createTime"));
        orders.add(0, o);
        return o;
    }

    private static String prefix(Map<String, Object> order) {
        return order.containsKey("moNo") ? "mo" : "po";
    }

    private static String amount(Map<String, Object> o) {
        return String.format("%.2f", ((Number) o.get(prefix(o).equals("mo") ? "moMpPrice" : "poPrice")).doubleValue());
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.format(new Date(format.parse(date).getTime() + days * 86400000L));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page of the caller's orders of one kind ("mo" VIP, "po" props). */
    private static List<Map<String, Object>> mine(SmyyServer.Call call, List<Map<String, Object>> orders, String p) {
        int me = call.requireUser().uId;
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders) if (Integer.valueOf(me).equals(o.get(p + "UId"))) mine.add(o);
        return call.page(mine, 20);
    }
}
