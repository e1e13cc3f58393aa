/*
 * Serves the Me tab's routes from the shared in-memory Store, seeding its dictionaries when the
 * routes are registered. Feedback and report categories are checked against those seeded
 * dictionaries. Interest tag ids are 1-based places in TAGS, and at most 10 may be saved. The
 * region tree is parsed once from REGIONS at registration, and every city request returns that
 * same list, with ids built as province × 10000 + city × 100 + district. For example, 11, then 01,
 * then 05 gives 110105.
 */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Me tab's calls: profile updates and privacy (backend-api 1.9, 1.15), feedback and reports
 * (13), regions, interest tags, app version, help questions, dictionaries and agreements (15).
 */
public final class MeApi {

    /** The interest tags users choose from (InterestLabel tId, tName; tId is the place + 1). */
    public static final List<String> TAGS = Arrays.asList("美食", "旅行", "摄影", "音乐", "电影", "读书",
            "健身", "游戏", "宠物", "动漫", "数码", "时尚");
    /** The help centre: question, answer (HTML) pairs. */
    public static final String[][] QUESTIONS = {
            {"如何修改个人资料？", "<p>在「我的」点击头像进入编辑资料，修改后点击保存。</p>"},
            {"如何添加好友？", "<p>在通讯录点击右上角「+」，搜索手机号、昵称或ID，或扫描对方的二维码。</p>"},
            {"忘记密码怎么办？", "<p>在登录页点击「忘记密码」，用短信验证码重新设置。</p>"}};
    /** Agreements by id: 1 platform intro, 2 user agreement, 3 VIP agreement, 4 privacy policy. */
    static final String[] AGREEMENTS = {"<h3>平台简介</h3><p>一个结识身边朋友的社交平台。</p>",
            "<h3>用户协议</h3><p>使用本平台即表示您同意遵守本协议。</p>",
            "<h3>会员用户协议</h3><p>会员权益自开通之日起生效。</p>",
            "<h3>隐私政策</h3><p>我们仅在提供服务所需的范围内使用您的信息。</p>"};
    /** Province>city:district,...;city:...|... with ids made from the parent's id and two digits. */
    private static final String REGIONS = ""
            + "11北京市>01北京市:01东城区,02西城区,05朝阳区,06丰台区,08海淀区|"
            + "12天津市>01天津市:01和平区,02河东区,03河西区,04南开区|"
            + "13河北省>01石家庄市:02长安区,04桥西区,05新华区;02唐山市:02路南区,03路北区;06保定市:02竞秀区,06莲池区|"
            + "14山西省>01太原市:05小店区,06迎泽区,07杏花岭区;02大同市:13平城区,14云冈区|"
            + "15内蒙古自治区>01呼和浩特市:02新城区,03回民区;02包头市:02东河区,03昆都仑区|"
            + "21辽宁省>01沈阳市:02和平区,03沈河区,05皇姑区;02大连市:02中山区,03西岗区,04沙河口区|"
            + "22吉林省>01长春市:02南关区,03宽城区,04朝阳区;02吉林市:02昌邑区,03龙潭区|"
            + "23黑龙江省>01哈尔滨市:02道里区,03南岗区,04道外区;02齐齐哈尔市:02龙沙区,03建华区|"
            + "31上海市>01上海市:01黄浦区,04徐汇区,05长宁区,15浦东新区|"
            + "32江苏省>01南京市:02玄武区,04秦淮区,06鼓楼区;02无锡市:11滨湖区,13梁溪区;05苏州市:05虎丘区,06吴中区,08姑苏区|"
            + "33浙江省>01杭州市:02上城区,05拱墅区,06西湖区;02宁波市:03海曙区,05江北区,12鄞州区|"
            + "34安徽省>01合肥市:02瑶海区,03庐阳区,04蜀山区;02芜湖市:02镜湖区,07鸠江区|"
            + "35福建省>01福州市:02鼓楼区,03台江区,04仓山区;02厦门市:03思明区,06湖里区,11集美区|"
            + "36江西省>01南昌市:02东湖区,03西湖区;04九江市:02濂溪区,03浔阳区|"
            + "37山东省>01济南市:02历下区,03市中区,04槐荫区;02青岛市:02市南区,03市北区,11黄岛区|"
            + "41河南省>01郑州市:02中原区,03二七区,05金水区;03洛阳市:02老城区,03西工区|"
            + "42湖北省>01武汉市:02江岸区,03江汉区,06武昌区;05宜昌市:02西陵区,03伍家岗区|"
            + "43湖南省>01长沙市:02芙蓉区,03天心区,04岳麓区;02株洲市:02荷塘区,03芦淞区|"
            + "44广东省>01广州市:03荔湾区,04越秀区,06天河区;03深圳市:03罗湖区,04福田区,05南山区|"
            + "45广西壮族自治区>01南宁市:02兴宁区,03青秀区;03桂林市:02秀峰区,03叠彩区|"
            + "46海南省>01海口市:05秀英区,06龙华区,07琼山区,08美兰区;02三亚市:02海棠区,03吉阳区,04天涯区|"
            + "50重庆市>01重庆市:03渝中区,05江北区,06沙坪坝区|"
            + "51四川省>01成都市:04锦江区,05青羊区,06金牛区;07绵阳市:03涪城区,04游仙区|"
            + "52贵州省>01贵阳市:02南明区,03云岩区;03遵义市:02红花岗区,03汇川区|"
            + "53云南省>01昆明市:02五华区,03盘龙区,11官渡区;03曲靖市:02麒麟区,03沾益区|"
            + "54西藏自治区>01拉萨市:02城关区,03堆龙德庆区;02日喀则市:02桑珠孜区,21南木林县|"
            + "61陕西省>01西安市:02新城区,03碑林区,04莲湖区;03宝鸡市:02渭滨区,03金台区|"
            + "62甘肃省>01兰州市:02城关区,03七里河区;05天水市:02秦州区,03麦积区|"
            + "63青海省>01西宁市:02城东区,03城中区,04城西区;02海东市:02乐都区,03平安区|"
            + "64宁夏回族自治区>01银川市:04兴庆区,05西夏区,06金凤区;02石嘴山市:02大武口区,05惠农区|"
            + "65新疆维吾尔自治区>01乌鲁木齐市:02天山区,03沙依巴克区;02克拉玛依市:02独山子区,03克拉玛依区|"
            + "71台湾省>01台北市:01中正区,02大安区,03信义区;02高雄市:01苓雅区,02前镇区,03左营区|"
            + "81香港特别行政区>01香港岛:01中西区,02湾仔区,03东区;02九龙:01油尖旺区,02深水埗区,03九龙城区;03新界:01沙田区,02荃湾区|"
            + "82澳门特别行政区>01澳门半岛:01花地玛堂区,02圣安多尼堂区,03大堂区;02离岛:01嘉模堂区,02路凼填海区,03圣方济各堂区";

    private MeApi() {
    }

    static void register(SmyyServer s) {
        Store store = s.store;
        store.dicts.put("service_phone", new ArrayList<>(List.of("400-820-8820")));
        store.dicts.put("feedback_type", new ArrayList<>(List.of("功能建议", "内容问题", "账号问题", "其他")));
        store.dicts.put("warn_type", new ArrayList<>(List.of("色情低俗", "诈骗广告", "人身攻击", "违法违规", "其他")));
        store.dicts.put("limit_range", new ArrayList<>(List.of("4")));
        List<Object> regions = regions();
        s.route("POST", "/user/user/update", call -> {
            Store.User user = call.requireUser();
            if (call.json.has("uNickname") && call.param("uNickname") == null) throw new SmyyServer.ApiError("请输入昵称");
            if (call.param("uNickname") != null) user.uNickname = call.param("uNickname");
            if (call.param("uHeadimg") != null) user.uHeadimg = call.param("uHeadimg");
            if (call.param("uBackimg") != null) user.uBackimg = call.param("uBackimg");
            if (call.param("uSign") != null) user.uSign = call.param("uSign");
            if (call.param("uBirthday") != null) user.uBirthday = call.param("uBirthday");
            user.uSex = call.intParam("uSex", user.uSex);
            if (call.param("uAreaId") != null) {
                user.uProvinceId = call.intParam("uProvinceId", 0);
                user.uCityId = call.intParam("uCityId", 0);
                user.uAreaId = call.intParam("uAreaId", 0);
                user.address = call.param("address");
            }
            if (call.json.has("tagList")) {
                List<Map<String, Object>> tags = new ArrayList<>();
                for (JsonElement e : call.json.getAsJsonArray("tagList")) {
                    int id = e.getAsJsonObject().get("uttTId").getAsInt();
                    if (id < 1 || id > TAGS.size()) throw new SmyyServer.ApiError("兴趣标签不存在");
                    tags.add(Map.of("uttUId", user.uId, "uttTId", id, "uttTName", TAGS.get(id - 1)));
                }
                if (tags.size() > 10) throw new SmyyServer.ApiError("最多选择10个兴趣标签");
                store.interests.put(user.uId, tags);
            }
            return null;
        });
        s.route("POST", "/user/user/userPrivacy", call -> {
            Store.Privacy privacy = store.privacy(call.requireUser().uId);
            int talkType = call.intParam("talkType", privacy.talkType);
            if (talkType < 0 || talkType > 2) throw new SmyyServer.ApiError("私信设置不正确");
            String searchType = call.param("searchType");
            if (searchType != null && !searchType.matches("[123](,[123])*")) throw new SmyyServer.ApiError("搜索方式不正确");
            privacy.talkType = talkType;
            privacy.isRecommend = call.intParam("isRecommend", privacy.isRecommend);
            if (searchType != null) privacy.searchType = searchType;
            return privacy;
        });
        s.route("POST", "/user/system/advise", call -> {
            Store.Feedback feedback = new Store.Feedback();
            feedback.uId = call.requireUser().uId;
            feedback.ufCategory = dictValue(store, "feedback_type", call.required("ufCategory"));
            feedback.ufContent = call.required("ufContent");
            feedback.resUrl = call.param("resUrl");
            feedback.createTime = Store.now();
            store.feedback.add(feedback);
            return null;
        });
        s.route("GET", "/user/system/adviseList", call -> {
            int uId = call.requireUser().uId;
            List<Store.Feedback> mine = new ArrayList<>();
            for (Store.Feedback f : store.feedback) {
                if (f.uId == uId) mine.add(0, f);
            }
            return call.page(mine, 20);
        });
        s.route("POST", "/user/system/warn", call -> {
            Store.Report report = new Store.Report();
            report.uId = call.requireUser().uId;
            report.tableId = call.intParam("tableId", 0);
            report.type = call.intParam("type", 0);
            if (report.type < 1 || report.type > 4) throw new SmyyServer.ApiError("举报对象不正确");
            report.warnType = dictValue(store, "warn_type", call.required("warnType"));
            report.warnContent = call.required("warnContent");
            report.warnImage = call.param("warnImage");
            report.createTime = Store.now();
            store.reports.add(report);
            return null;
        });
        s.route("GET", "/user/common/city", call -> regions);
        s.route("GET", "/user/common/tag", call -> {
            List<Object> tags = new ArrayList<>();
            for (int i = 0; i < TAGS.size(); i++) tags.add(Map.of("tId", i + 1, "tName", TAGS.get(i)));
            return tags;
        });
        s.route("GET", "/user/common/version", call -> store.versions.get(call.required("type")));
        s.route("GET", "/user/common/question", call -> {
            List<Object> questions = new ArrayList<>();
            for (String[] q : QUESTIONS) questions.add(Map.of("questionName", q[0], "answerWord", q[1]));
            return questions;
        });
        s.route("GET", "/user/common/dict", call -> {
            List<Object> dict = new ArrayList<>();
            List<String> values = store.dicts.getOrDefault(call.required("code"), List.of());
            for (int i = 0; i < values.size(); i++) {
                dict.add(Map.of("spId", i + 1, "spKey", call.param("code"), "spValue", values.get(i), "orderNum", i));
            }
            return dict;
        });
        s.route("GET", "/user/common/agreement", call -> {
            int id = call.intParam("id", 0);
            if (id < 1 || id > AGREEMENTS.length) throw new SmyyServer.ApiError("协议不存在");
            return Map.of("content", AGREEMENTS[id - 1]);
        });
    }

    /** The user's interest tags, as Userinfo.tagList. */
    static List<Map<String, Object>> tags(Store store, int uId) {
        return store.interests.getOrDefault(uId, List.of());
    }

    private static String dictValue(Store store, String code, String value) {
        if (!store.dicts.get(code).contains(value)) throw new SmyyServer.ApiError("请选择正确的类型");
        return value;
    }

    /** The region tree (Province {cityId, name, list: City {cityId, name, parentId, list: District}}). */
    private static List<Object> regions() {
        List<Object> provinces = new ArrayList<>();
        for (String p : REGIONS.split("\\|")) {
            String[] pc = p.split(">");
            int pId = Integer.parseInt(pc[0].substring(0, 2)) * 10000;
            List<Object> cities = new ArrayList<>();
            for (String c : pc[1].split(";")) {
                String[] cd = c.split(":");
                int cId = pId + Integer.parseInt(cd[0].substring(0, 2)) * 100;
                List<Object> districts = new ArrayList<>();
                for (String d : cd[1].split(",")) {
                    districts.add(Map.of("cityId", cId + Integer.parseInt(d.substring(0, 2)), "name", d.substring(2)));
                }
                cities.add(Map.of("cityId", cId, "name", cd[0].substring(2), "parentId", pId, "list", districts));
            }
            provinces.add(Map.of("cityId", pId, "name", pc[0].substring(2), "list", cities));
        }
        return provinces;
    }
}
