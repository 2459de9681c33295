/*
 * Stand-in for the office's server, which cannot be had (see OfficeServer): its state and the answer
 * to each call. Every answer is the envelope the app's beans read: {"code":0 for success,"msg","data"}.
 * State is in memory; seed data comes from /officeserver/*.json on the class path.
 */
package officeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static officeserver.OfficeServer.GSON;

class Office {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter NO_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String[] LEVELS = {"0", "1", "3"};

    final Random random = new Random();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();      // token -> yhid
    final Map<String, String> captchas = new ConcurrentHashMap<>();    // captchaKey -> text
    volatile String lastCaptcha;
    final Map<String, String> sms = new ConcurrentHashMap<>();         // purpose:phone -> code
    final Map<String, String> lastSms = new ConcurrentHashMap<>();     // phone -> code
    final Map<String, Xfj> records = new LinkedHashMap<>();
    final Map<String, Fj> files = new LinkedHashMap<>();
    final List<Region> regions;
    final List<Map<String, String>> zjlx;
    int seq;

    static class User {
        String yhid, name, sfzh, sjh, email, prop3, prop4, prop6, prop15, prop16, password, isNew;
    }

    static class Region {
        String wtsdid, parentid, wtsdmc, xzqhdm, wtsdqc, btWtsddm;
        int cj;
    }

    static class Fj {
        String fjid, wjm, owner, xfjbh = "", cjsj;
        byte[] bytes;
    }

    static class FileOut {
        final String name, type;
        final byte[] bytes;

        FileOut(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
            String t = URLConnection.guessContentTypeFromName(name);
            this.type = t == null ? "application/octet-stream" : t;
        }
    }

    /** A complaint (投诉) or a suggestion (建议). */
    static class Xfj {
        String xfjbh, code, owner, xfrq, xfxs, xfxsmc, pt, btWtsddm, wtsdmc, wtsddm, tszt, zyss;
        String xfjzt = "1", clyj = "", mydpjend = "";
        boolean jianyi, canPjxfbm, canPjzrdw;
        int gkbz, wszjhf;
        LocalDate day, pjDeadline;
        Map<String, Object> xfr;
        List<String> fjids = new ArrayList<>();
        List<Map<String, Object>> lmrList = new ArrayList<>();
        List<Map<String, Object>> blfsList = new ArrayList<>();
        List<Map<String, Object>> mydpjList = new ArrayList<>();

        boolean finished() {
            return xfjzt.equals("3") || xfjzt.startsWith("-");
        }

        String xfjztmc() {
            return finished() ? "已办结" : xfjzt.equals("2") ? "已办理" : "受理中";
        }

        boolean overdue() {
            return pjDeadline != null && LocalDate.now().isAfter(pjDeadline);
        }

        boolean canXfbm() {
            return canPjxfbm && !overdue();
        }

        boolean canZrdw() {
            return canPjzrdw && !overdue();
        }
    }

    Office() {
        regions = load("regions.json", new TypeToken<List<Region>>() {
        });
        zjlx = load("zjlx.json", new TypeToken<List<Map<String, String>>>() {
        });
        JsonObject seed = load("seed.json", new TypeToken<JsonObject>() {
        });
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.yhid, u);
        }
        for (JsonElement e : seed.getAsJsonArray("records")) {
            seedRecord(e.getAsJsonObject());
        }
    }

    /** A record as seed.json's "records" hold it, filed daysAgo days ago with its steps; its xfjbh. */
    String seedRecord(JsonObject o) {
        Xfj x = newXfj(users.get(o.get("owner").getAsString()), LocalDateTime.now().minusDays(o.get("daysAgo").getAsInt()));
        x.jianyi = o.get("xfxsmc").getAsString().contains("建议");
        fill(x, o);
        for (JsonElement st : o.getAsJsonArray("steps")) {
            JsonObject s = st.getAsJsonObject();
            handle(x.xfjbh, str(s, "blfsmc"), str(s, "hfgznr"), str(s, "bljg"), str(s, "qxjg"),
                    s.has("clyj") ? str(s, "clyj") : null, null, s.has("finish") && s.get("finish").getAsBoolean());
        }
        return x.xfjbh;
    }

    private static <T> T load(String name, TypeToken<T> type) {
        try (InputStream in = Office.class.getResourceAsStream("/officeserver/" + name);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type.getType());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /officeserver/" + name, e);
        }
    }

    // ---- envelope ----

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        return fail(1, msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> needLogin() {
        return fail(401, "登录已失效，请重新登录");
    }

    /** The answer to a call under the prefix, or null for an unknown path. */
    Object call(String name, OfficeServer.Req r) {
        switch (name) {
            case "captcha/image": return captcha();
            case "sms/login": return sendSms(r, "login", r.t("sjh"), Boolean.TRUE);
            case "sms/reg": return sendSms(r, "reg", r.t("sjh"), Boolean.FALSE);
            case "sms/perfect": return sendSms(r, "perfect", r.t("sjh"), null);
            case "sms/forgetPwd": return sendSms(r, "forgetPwd", r.t("sjh"), Boolean.TRUE);
            case "sms/bindSjh": return me(r) == null ? needLogin() : sendSms(r, "bindSjh", r.t("sjh"), Boolean.FALSE);
            case "sms/changePwd": return me(r) == null ? needLogin() : sendSms(r, "changePwd", me(r).sjh, Boolean.TRUE);
            case "sms/cancel": return me(r) == null ? needLogin() : sendSms(r, "cancel", me(r).sjh, Boolean.TRUE);
            case "user/login": return login(r);
            case "user/loginBySms": return loginBySms(r);
            case "user/loginByToken": return loginByToken(r);
            case "user/reg": return reg(r, false);
            case "user/quickLoginPerfect": return reg(r, true);
            case "user/info": return userInfo(r);
            case "user/change": return changeUser(r);
            case "user/changePwdByOld": return changePwdByOld(r);
            case "user/changePwdBySms": return changePwdBySms(r);
            case "user/changeSjh": return changeSjh(r);
            case "user/forgetPwd": return forgetPwd(r);
            case "user/cancel": return cancel(r);
            case "oldAccount/perfect": return perfectOld(r);
            case "oldAccount/check": return me(r) == null ? needLogin() : ok(related(me(r)).size());
            case "oldAccount/list": return oldAccountList(r);
            case "oldAccount/merge": return merge(r);
            case "oldAccount/mergeTip":
                return ok("合并须知：合并后，当前账号提交的投诉、建议将并入所选的已存在账号，当前账号随即注销；"
                        + "合并后请使用所选账号的手机号或证件号码及其密码登录。");
            case "dict/zjlx": return ok(zjlx);
            case "address/shengList": return regionList("0");
            case "address/listByParentId": return childRegions(r.t("parentId"));
            case "address/compare": return compareAddress(r.t("wtsdqc"));
            case "xfj/checkEveryDay": return checkEveryDay(r);
            case "xfj/save": return saveXfj(r);
            case "xfj/list": return xfjList(r);
            case "xfj/detail": return detail(r, false);
            case "xfj/detailByCode": return detail(r, true);
            case "xfj/query": return query(r);
            case "xfj/badge": return badge(r);
            case "mydpj/save": return evaluate(r, false);
            case "mydpj/saveByCode": return evaluate(r, true);
            case "file/upload": return upload(r);
            case "file/download": return download(r, false);
            case "file/downloadByCode": return download(r, true);
            case "standin/handle": {
                String xfjbh = r.t("xfjbh");
                String refusal = handle(xfjbh, r.t("blfsmc"), r.t("hfgznr"), r.t("bljg"), r.t("qxjg"),
                        r.s("clyj"), r.has("xfjzt") ? r.t("xfjzt") : null, r.t("finish").equals("true") || r.t("finish").equals("1"));
                return refusal == null ? ok(listRow(records.get(xfjbh))) : fail(refusal);
            }
            default: return null;
        }
    }

    // ---- helpers ----

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    User me(OfficeServer.Req r) {
        String t = r.token();
        String yhid = t == null ? null : tokens.get(t);
        return yhid == null ? null : users.get(yhid);
    }

    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.yhid);
        return t;
    }

    private void revokeTokens(User u) {
        tokens.values().removeIf(id -> id.equals(u.yhid));
    }

    private boolean captchaOk(OfficeServer.Req r) {
        String text = captchas.remove(r.t("captchaKey"));
        return text != null && text.equalsIgnoreCase(r.t("captcha"));
    }

    private boolean smsOk(String purpose, String phone, String code) {
        String k = purpose + ":" + phone;
        if (code.isEmpty() || !code.equals(sms.get(k))) return false;
        sms.remove(k);
        return true;
    }

    /** The account holding this phone; a complete account before an old one. */
    private User userByPhone(String phone) {
        User found = null;
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.sjh) && (found == null || "0".equals(found.isNew))) found = u;
        }
        return found;
    }

    private User userBySfzh(String sfzh) {
        for (User u : users.values()) {
            if (!sfzh.isEmpty() && sfzh.equalsIgnoreCase(u.sfzh)) return u;
        }
        return null;
    }

    private static String pwdError(String p, String p2) {
        if (p.isEmpty()) return "请输入密码";
        if (!p.equals(p2)) return "两次输入的密码不一致";
        return null;
    }

    private Region regionBy(String code) {
        for (Region g : regions) {
            if (!code.isEmpty() && (code.equals(g.btWtsddm) || code.equals(g.xzqhdm))) return g;
        }
        return null;
    }

    private static Map<String, Object> regionMap(Region g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wtsdid", g.wtsdid);
        m.put("wtsdmc", g.wtsdmc);
        m.put("listid", g.wtsdid);
        m.put("parentid", g.parentid);
        m.put("xzqhdm", g.xzqhdm);
        m.put("wtsdqc", g.wtsdqc);
        m.put("cj", g.cj);
        m.put("status", 1);
        m.put("btWtsddm", g.btWtsddm);
        return m;
    }

    // ---- captcha and SMS ----

    private Map<String, Object> captcha() {
        String text = digits(4);
        String key = UUID.randomUUID().toString();
        captchas.put(key, text);
        lastCaptcha = text;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("img", "data:image/png;base64," + Base64.getEncoder().encodeToString(Pictures.captcha(text)));
        d.put("captchaKey", key);
        return ok(d);
    }

    /** mustExist: TRUE the phone must hold an account, FALSE it must not, null either way. */
    private Map<String, Object> sendSms(OfficeServer.Req r, String purpose, String phone, Boolean mustExist) {
        if (!captchaOk(r)) return fail("图片验证码错误");
        phone = nz(phone).trim();
        if (!isPhone(phone)) return fail("请输入正确的手机号码");
        if (Boolean.TRUE.equals(mustExist) && userByPhone(phone) == null) return fail("该手机号未注册");
        if (Boolean.FALSE.equals(mustExist) && userByPhone(phone) != null) return fail("该手机号已注册");
        String code = digits(6);
        sms.put(purpose + ":" + phone, code);
        lastSms.put(phone, code);
        // No text message leaves this process; the six-digit code is only printed to standard
        // output, so whoever runs the app reads it from the console. The same code is also kept in
        // sms under purpose:phone for smsOk, and in lastSms under the phone alone.
        System.out.println("[短信] " + phone + " (" + purpose + ") 验证码: " + code);
        return ok("验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    // ---- accounts ----

    private Map<String, Object> login(OfficeServer.Req r) {
        if (!captchaOk(r)) return fail("图片验证码错误");
        String username = r.t("username");
        if (username.isEmpty()) return fail("请输入证件号码或手机号");
        for (User u : users.values()) {
            boolean named = username.equals(u.sjh) || username.equalsIgnoreCase(u.sfzh);
            if (named && r.t("password").equals(u.password)) return ok(issueToken(u));
        }
        return fail("用户名或密码错误");
    }

    private Map<String, Object> loginBySms(OfficeServer.Req r) {
        String sjh = r.t("sjh");
        User u = userByPhone(sjh);
        if (u == null) return fail("该手机号未注册");
        if (!smsOk("login", sjh, r.t("smsCode"))) return fail("短信验证码错误");
        return ok(issueToken(u));
    }

    /** One-tap login: loginToken is Base64 of "phone=" + number (see the one-tap SDK stand-in). */
    private Map<String, Object> loginByToken(OfficeServer.Req r) {
        String phone;
        try {
            phone = new String(Base64.getDecoder().decode(r.t("loginToken")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            phone = "";
        }
        if (!phone.startsWith("phone=") || !isPhone(phone.substring(6))) return fail("一键登录校验失败，请使用其他方式登录");
        phone = phone.substring(6);
        User u = userByPhone(phone);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", u == null ? "" : issueToken(u));
        d.put("sjh", phone);
        return ok(d);
    }

    /** api_reg, or (quick) api_quickLogin_peferct which also logs the new account in. */
    private Map<String, Object> reg(OfficeServer.Req r, boolean quick) {
        String sjh = r.t("sjh");
        if (r.t("name").isEmpty()) return fail("请输入姓名");
        if (r.t("sfzh").isEmpty()) return fail("请输入证件号码");
        if (!isPhone(sjh)) return fail("请输入正确的手机号码");
        String pe = pwdError(r.t("password"), r.t("passwordOnceMore"));
        if (pe != null) return fail(pe);
        if (userByPhone(sjh) != null) return fail("该手机号已注册");
        if (userBySfzh(r.t("sfzh")) != null) return fail("该证件号码已注册");
        if (!smsOk("reg", sjh, r.t("smsCode"))) return fail("短信验证码错误");
        User u = new User();
        u.yhid = "u" + UUID.randomUUID().toString().substring(0, 8);
        u.sjh = sjh;
        u.password = r.t("password");
        u.isNew = "1";
        setProfile(u, r);
        users.put(u.yhid, u);
        return quick ? ok(issueToken(u)) : ok("注册成功");
    }

    private static void setProfile(User u, OfficeServer.Req r) {
        u.name = r.t("name");
        u.sfzh = r.t("sfzh");
        u.email = r.t("email");
        u.prop3 = r.t("prop3");
        u.prop4 = r.t("prop4");
        u.prop6 = r.t("prop6");
        u.prop15 = r.t("prop15");
        u.prop16 = r.t("prop16");
    }

    private Map<String, Object> userInfo(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", nz(u.name));
        d.put("sfzh", nz(u.sfzh));
        d.put("sjh", nz(u.sjh));
        d.put("email", nz(u.email));
        d.put("prop3", nz(u.prop3));
        d.put("prop4", nz(u.prop4));
        d.put("prop6", nz(u.prop6));
        d.put("prop15", nz(u.prop15));
        d.put("prop16", nz(u.prop16));
        d.put("isNew", "0".equals(u.isNew) ? "0" : "1");
        return ok(d);
    }

    /** prop16 is sent as btWtsddm by the app (or xzqhdm); the region sets prop15 and prop16. */
    private Map<String, Object> changeUser(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        if (r.has("prop16")) {
            Region g = regionBy(r.t("prop16"));
            if (g == null) return fail("所在地不存在");
            u.prop15 = g.wtsdqc;
            u.prop16 = g.xzqhdm;
        }
        if (r.has("email")) u.email = r.t("email");
        if (r.has("prop3")) u.prop3 = r.t("prop3");
        if (r.has("prop4")) u.prop4 = r.t("prop4");
        return ok("修改成功");
    }

    private Map<String, Object> changePwdByOld(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        if (!captchaOk(r)) return fail("图片验证码错误");
        if (!r.t("originPassword").equals(u.password)) return fail("原密码错误");
        return setPassword(u, r);
    }

    private Map<String, Object> setPassword(User u, OfficeServer.Req r) {
        String pe = pwdError(r.t("password"), r.t("passwordOnceMore"));
        if (pe != null) return fail(pe);
        u.password = r.t("password");
        revokeTokens(u);
        return ok("密码修改成功");
    }

    private Map<String, Object> changePwdBySms(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String pe = pwdError(r.t("password"), r.t("passwordOnceMore"));
        if (pe != null) return fail(pe);
        if (!smsOk("changePwd", u.sjh, r.t("smsCode"))) return fail("短信验证码错误");
        return setPassword(u, r);
    }

    private Map<String, Object> changeSjh(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String sjh = r.t("sjh");
        if (!r.t("password").equals(u.password)) return fail("登录密码错误");
        if (!isPhone(sjh)) return fail("请输入正确的手机号码");
        if (userByPhone(sjh) != null) return fail("该手机号已注册");
        if (!smsOk("bindSjh", sjh, r.t("smsCode"))) return fail("短信验证码错误");
        u.sjh = sjh;
        revokeTokens(u);
        return ok("手机号码绑定成功");
    }

    private Map<String, Object> forgetPwd(OfficeServer.Req r) {
        String sjh = r.t("sjh");
        User u = userByPhone(sjh);
        if (u == null) return fail("该手机号未注册");
        String pe = pwdError(r.t("password"), r.t("passwordOnceMore"));
        if (pe != null) return fail(pe);
        if (!smsOk("forgetPwd", sjh, r.t("smsCode"))) return fail("短信验证码错误");
        return setPassword(u, r);
    }

    private Map<String, Object> cancel(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        if (!smsOk("cancel", nz(u.sjh), r.t("smsCode"))) return fail("短信验证码错误");
        revokeTokens(u);
        users.remove(u.yhid);
        return ok("注销成功");
    }

    private Map<String, Object> perfectOld(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String sjh = r.t("sjh");
        if (r.t("name").isEmpty()) return fail("请输入姓名");
        if (r.t("sfzh").isEmpty()) return fail("请输入证件号码");
        if (!isPhone(sjh)) return fail("请输入正确的手机号码");
        if (!smsOk("perfect", sjh, r.t("smsCode"))) return fail("短信验证码错误");
        setProfile(u, r);
        u.sjh = sjh;
        u.isNew = "1";
        return ok("完善成功");
    }

    /** Other accounts of the same person: same ID number or same phone. */
    private List<User> related(User me) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me) continue;
            boolean sameSfzh = !nz(me.sfzh).isEmpty() && me.sfzh.equalsIgnoreCase(u.sfzh);
            boolean samePhone = !nz(me.sjh).isEmpty() && me.sjh.equals(u.sjh);
            if (sameSfzh || samePhone) list.add(u);
        }
        return list;
    }

    private Map<String, Object> oldAccountList(OfficeServer.Req r) {
        User me = me(r);
        if (me == null) return needLogin();
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : related(me)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("yhid", u.yhid);
            m.put("name", nz(u.name));
            m.put("sfzh", nz(u.sfzh));
            m.put("sjh", nz(u.sjh));
            list.add(m);
        }
        return ok(list);
    }

    /** Merges the logged-in account into the chosen one (mergeUserId) and removes it. */
    private Map<String, Object> merge(OfficeServer.Req r) {
        User me = me(r);
        if (me == null) return needLogin();
        User target = users.get(r.t("mergeUserId"));
        if (target == null || !related(me).contains(target)) return fail("请选择要合并的账号");
        for (Xfj x : records.values()) {
            if (me.yhid.equals(x.owner)) x.owner = target.yhid;
        }
        for (Fj f : files.values()) {
            if (me.yhid.equals(f.owner)) f.owner = target.yhid;
        }
        if (nz(target.sjh).isEmpty()) target.sjh = me.sjh;
        revokeTokens(me);
        users.remove(me.yhid);
        return ok("合并成功");
    }

    // ---- regions ----

    private Map<String, Object> regionList(String parentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region g : regions) {
            if (g.parentid.equals(parentId)) list.add(regionMap(g));
        }
        return ok(list);
    }

    private Map<String, Object> childRegions(String parentId) {
        for (Region g : regions) {
            if (g.wtsdid.equals(parentId)) return regionList(parentId);
        }
        return fail("未查询到问题属地列表");
    }

    /** The deepest region whose full name starts the text; wtsdmc carries the full name. */
    private Map<String, Object> compareAddress(String text) {
        Region best = null;
        for (Region g : regions) {
            if (text.startsWith(g.wtsdqc) && (best == null || g.wtsdqc.length() > best.wtsdqc.length())) best = g;
        }
        if (best == null) return fail("未匹配到问题属地");
        Map<String, Object> m = regionMap(best);
        m.put("wtsdmc", best.wtsdqc);
        return ok(m);
    }

    // ---- complaints and suggestions ----

    private Xfj newXfj(User u, LocalDateTime when) {
        Xfj x = new Xfj();
        x.day = when.toLocalDate();
        x.xfrq = when.format(TIME);
        x.xfjbh = "JS" + when.format(NO_DAY) + String.format("%05d", ++seq);
        StringBuilder code = new StringBuilder();
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 8; i++) code.append(chars.charAt(random.nextInt(chars.length())));
        x.code = code.toString();
        x.owner = u.yhid;
        Map<String, Object> xfr = new LinkedHashMap<>();
        xfr.put("xfrid", "r" + x.xfjbh);
        xfr.put("xfjbh", x.xfjbh);
        xfr.put("yhid", u.yhid);
        xfr.put("xm", nz(u.name));
        xfr.put("zjlx", toInt(u.prop6));
        xfr.put("zjhm", nz(u.sfzh));
        xfr.put("sjh", nz(u.sjh));
        xfr.put("zz", nz(u.prop15));
        xfr.put("zzdm", nz(u.prop16));
        xfr.put("xxzz", nz(u.prop4));
        xfr.put("xh", 1);
        x.xfr = xfr;
        records.put(x.xfjbh, x);
        return x;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(nz(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies the fields a save (or a seed) carries; absent ones stay as they are. */
    private void fill(Xfj x, JsonObject o) {
        if (o.has("xfxs")) x.xfxs = str(o, "xfxs");
        if (o.has("xfxsmc")) x.xfxsmc = str(o, "xfxsmc");
        if (o.has("pt")) x.pt = str(o, "pt");
        if (o.has("tszt")) x.tszt = str(o, "tszt").trim();
        if (o.has("zyss")) x.zyss = str(o, "zyss").trim();
        if (o.has("gkbz")) x.gkbz = toInt(str(o, "gkbz"));
        if (o.has("wszjhf")) x.wszjhf = toInt(str(o, "wszjhf"));
        if (o.has("btWtsddm") || o.has("wtsdmc")) {
            Region g = regionBy(str(o, "btWtsddm"));
            x.btWtsddm = str(o, "btWtsddm");
            x.wtsddm = g == null ? "" : g.xzqhdm;
            x.wtsdmc = o.has("wtsdmc") ? str(o, "wtsdmc") : g == null ? "" : g.wtsdqc;
        }
        if (o.has("fileList") && o.get("fileList").isJsonArray()) {
            x.fjids.clear();
            for (JsonElement e : o.getAsJsonArray("fileList")) {
                String fjid = e.isJsonObject() ? str(e.getAsJsonObject(), "fjid") : "";
                Fj f = files.get(fjid);
                if (f != null && !x.fjids.contains(fjid)) {
                    f.xfjbh = x.xfjbh;
                    x.fjids.add(fjid);
                }
            }
        }
        if (o.has("lmrList") && o.get("lmrList").isJsonArray()) {
            x.lmrList.clear();
            int xh = 2;
            for (JsonElement e : o.getAsJsonArray("lmrList")) {
                if (!e.isJsonObject()) continue;
                JsonObject l = e.getAsJsonObject();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("xfjbh", x.xfjbh);
                m.put("xm", str(l, "xm"));
                m.put("zjlx", toInt(str(l, "zjlx")));
                m.put("zjlxmc", str(l, "zjlxmc"));
                m.put("zjhm", str(l, "zjhm"));
                m.put("zz", str(l, "zz"));
                m.put("zzdm", str(l, "zzdm"));
                m.put("xxzz", str(l, "xxzz"));
                m.put("sjh", str(l, "sjh"));
                m.put("xh", xh++);
                x.lmrList.add(m);
            }
        }
    }

    private static String kind(boolean jianyi) {
        return jianyi ? "建议" : "投诉";
    }

    /** Null when this user may still file one of this kind today, else the refusal. */
    private String dailyLimit(User u, boolean jianyi) {
        for (Xfj x : records.values()) {
            if (u.yhid.equals(x.owner) && x.jianyi == jianyi && LocalDate.now().equals(x.day)) {
                return "您今日已提交过" + kind(jianyi) + "，每人每天只能提交一件" + kind(jianyi) + "，请明日再提交";
            }
        }
        return null;
    }

    /** The daily-limit call: contentType "0" complaint, "1" suggestion. */
    private Map<String, Object> checkEveryDay(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String refusal = dailyLimit(u, r.t("contentType").equals("1"));
        return refusal == null ? ok("") : fail(refusal);
    }

    private Map<String, Object> saveXfj(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String xfjbh = r.t("xfjbh");
        Xfj x;
        if (xfjbh.isEmpty()) {
            boolean jianyi = r.t("xfxsmc").contains("建议");
            if (r.t("tszt").isEmpty()) return fail(jianyi ? "建议主题不能为空" : "主要诉求不能为空");
            if (r.t("zyss").isEmpty()) return fail(jianyi ? "建议内容不能为空" : "事实和理由不能为空");
            if (!jianyi && r.t("wtsdmc").isEmpty()) return fail("请选择事发地");
            String refusal = dailyLimit(u, jianyi);
            if (refusal != null) return fail(refusal);
            x = newXfj(u, LocalDateTime.now());
            x.jianyi = jianyi;
            // The notice of a new record, with its number and 查询码, is only printed to standard
            // output; nothing is sent to the owner's phone.
            System.out.println("[短信] " + u.sjh + " 您的" + kind(jianyi) + "已提交，编号 " + x.xfjbh + "，查询码 " + x.code);
        } else {
            x = records.get(xfjbh);
            if (x == null) return fail("信访件不存在");
            if (!u.yhid.equals(x.owner)) return fail("无权修改该信访件");
        }
        fill(x, r.json);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("xfjbh", x.xfjbh);
        d.put("code", x.code);
        return ok(d);
    }

    private Map<String, Object> listRow(Xfj x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("xfjbh", x.xfjbh);
        m.put("xfrq", x.xfrq);
        m.put("xfzt", nz(x.tszt));
        m.put("xfjzt", x.xfjzt);
        m.put("xfjztmc", x.xfjztmc());
        m.put("xfxsmc", nz(x.xfxsmc));
        m.put("lyqd", "手机APP");
        m.put("mydpjend", x.mydpjend);
        m.put("pjxfbmMyz", evaluation(x, 1));
        m.put("pjzrdwMyz", evaluation(x, 2));
        m.put("canPjxfbmConvert", x.canXfbm() ? "1" : "0");
        m.put("canPjzrdwConvert", x.canZrdw() ? "1" : "0");
        return m;
    }

    private static String evaluation(Xfj x, int mydlx) {
        for (Map<String, Object> e : x.mydpjList) {
            if (e.get("mydlx").equals(mydlx)) return String.valueOf(e.get("pjmyz"));
        }
        return "";
    }

    /**
     * contentType "0" complaints, "1" suggestions, "" both; listType "0" mine, "1" mine still open
     * (the history reminder), "2" results (handled ones), "3" to evaluate.
     */
    private Map<String, Object> xfjList(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        String contentType = r.t("contentType");
        String listType = r.t("listType");
        List<Xfj> all = new ArrayList<>();
        for (Xfj x : records.values()) {
            if (!u.yhid.equals(x.owner)) continue;
            if (contentType.equals("0") && x.jianyi || contentType.equals("1") && !x.jianyi) continue;
            boolean keep;
            switch (listType) {
                case "1": keep = !x.finished(); break;
                case "2": keep = !x.xfjzt.equals("1"); break;
                case "3": keep = x.canXfbm() || x.canZrdw(); break;
                default: keep = true;
            }
            if (keep) all.add(x);
        }
        all.sort(Comparator.comparing((Xfj x) -> x.xfrq).thenComparing(x -> x.xfjbh).reversed());
        int pageNum = Math.max(1, toInt(r.t("pageNum")));
        int pageSize = toInt(r.t("pageSize")) > 0 ? toInt(r.t("pageSize")) : 10;
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(listRow(all.get(i)));
        }
        Map<String, Object> m = ok(page);
        m.put("total", all.size());
        return m;
    }

    /** api_xfjDetail for the owner, api_xfjDetailCode (byCode) for xfjbh + 查询码. */
    private Map<String, Object> detail(OfficeServer.Req r, boolean byCode) {
        Xfj x = records.get(r.t("xfjbh"));
        if (byCode) {
            if (x == null || !x.code.equalsIgnoreCase(r.t("code"))) return fail("信访件不存在或查询码错误");
        } else {
            User u = me(r);
            if (u == null) return needLogin();
            if (x == null) return fail("信访件不存在");
            if (!u.yhid.equals(x.owner)) return fail("无权查看该信访件");
        }
        Map<String, Object> xfj = new LinkedHashMap<>();
        xfj.put("xfjbh", x.xfjbh);
        xfj.put("xfrq", x.xfrq);
        xfj.put("wtsdmc", nz(x.wtsdmc));
        xfj.put("wtsddm", nz(x.wtsddm));
        xfj.put("btWtsddm", nz(x.btWtsddm));
        xfj.put("gkbz", x.gkbz);
        xfj.put("wszjhf", x.wszjhf);
        xfj.put("tszt", nz(x.tszt));
        xfj.put("zysq", nz(x.tszt));
        xfj.put("zyss", nz(x.zyss));
        xfj.put("tsnr", nz(x.zyss));
        xfj.put("clyj", x.clyj);
        xfj.put("xfjzt", x.xfjzt);
        xfj.put("xfjztmc", x.xfjztmc());
        xfj.put("xfxs", nz(x.xfxs));
        xfj.put("xfxsmc", nz(x.xfxsmc));
        xfj.put("pt", nz(x.pt));
        List<Map<String, Object>> fjList = new ArrayList<>();
        for (String fjid : x.fjids) {
            fjList.add(fjMap(files.get(fjid)));
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("cq", x.finished() && x.overdue());
        status.put("canPjxfbm", x.canXfbm());
        status.put("canPjzrdw", x.canZrdw());
        status.put("finish", x.finished());
        status.put("nr", false);
        List<Map<String, Object>> mydpj = new ArrayList<>(x.mydpjList);
        mydpj.sort(Comparator.comparing((Map<String, Object> e) -> (Integer) e.get("mydlx")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("xfj", xfj);
        d.put("xfr", x.xfr);
        d.put("mydpjStatus", status);
        d.put("blfsList", x.blfsList);
        d.put("mydpjList", mydpj);
        d.put("lmrList", x.lmrList);
        d.put("xfrFjList", fjList);
        return ok(d);
    }

    private static Map<String, Object> fjMap(Fj f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fjid", f.fjid);
        m.put("wjm", f.wjm);
        m.put("fjmc", f.wjm);
        m.put("xfjbh", f.xfjbh);
        m.put("cjsj", f.cjsj);
        return m;
    }

    /** Anonymous query: name + xfjbh or 查询码 (+ captcha) gives {xfjbh, code}. */
    private Map<String, Object> query(OfficeServer.Req r) {
        if (!captchaOk(r)) return fail("图片验证码错误");
        String name = r.t("name");
        String no = r.t("xfjbh");
        for (Xfj x : records.values()) {
            boolean match = no.equalsIgnoreCase(x.xfjbh) || no.equalsIgnoreCase(x.code);
            if (match && !no.isEmpty() && name.equals(x.xfr.get("xm"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("xfjbh", x.xfjbh);
                d.put("code", x.code);
                return ok(d);
            }
        }
        return fail("未查询到信访件，请核对姓名和查询码");
    }

    private Map<String, Object> badge(OfficeServer.Req r) {
        User u = me(r);
        if (u == null) return needLogin();
        int open = 0, toEvaluate = 0;
        for (Xfj x : records.values()) {
            if (!u.yhid.equals(x.owner)) continue;
            if (!x.finished()) open++;
            if (x.canXfbm() || x.canZrdw()) toEvaluate++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ext1", String.valueOf(open));
        d.put("ext2", String.valueOf(toEvaluate));
        return ok(d);
    }

    /** The handling of a record; null when done, else the refusal. */
    String handle(String xfjbh, String blfsmc, String hfgznr, String bljg, String qxjg, String clyj,
                  String xfjzt, boolean finish) {
        Xfj x = records.get(nz(xfjbh));
        if (x == null) return "信访件不存在";
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("xfjbh", x.xfjbh);
        step.put("blfsid", "b" + (x.blfsList.size() + 1));
        step.put("blfsmc", nz(blfsmc).isEmpty() ? (finish ? "办结" : "办理") : blfsmc);
        step.put("blsj", LocalDateTime.now().format(TIME));
        step.put("hfgznr", nz(hfgznr));
        step.put("bljg", nz(bljg));
        step.put("qxjg", nz(qxjg));
        step.put("fjList", new ArrayList<>());
        x.blfsList.add(step);
        if (clyj != null) x.clyj = clyj;
        if (xfjzt != null && !xfjzt.isEmpty()) {
            x.xfjzt = xfjzt;
        } else if (finish) {
            x.xfjzt = "3";
        } else if (!x.finished()) {
            x.xfjzt = "2";
        }
        if (x.finished() && x.pjDeadline == null) {
            x.canPjxfbm = true;
            for (Map<String, Object> s : x.blfsList) {
                if (!nz((String) s.get("qxjg")).isEmpty()) x.canPjzrdw = true;
            }
            x.pjDeadline = LocalDate.now().plusDays(30);
            x.mydpjend = x.pjDeadline.format(DAY);
        }
        return null;
    }

    /** An office file (a reply, a decision) on the record's last step; its owner and 查询码 may download it. */
    @SuppressWarnings("unchecked")
    void attachToLastStep(String xfjbh, String wjm, byte[] bytes) {
        Xfj x = records.get(xfjbh);
        Fj f = new Fj();
        f.fjid = "F" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        f.wjm = wjm;
        f.bytes = bytes;
        f.xfjbh = x.xfjbh;
        f.cjsj = LocalDateTime.now().format(TIME);
        files.put(f.fjid, f);
        ((List<Object>) x.blfsList.get(x.blfsList.size() - 1).get("fjList")).add(fjMap(f));
    }

    /** Evaluation (满意度评价): "xfbm" sections are mydlx 1, "zrdw" ones mydlx 2. */
    private Map<String, Object> evaluate(OfficeServer.Req r, boolean byCode) {
        Xfj x = records.get(r.t("xfjbh"));
        if (byCode) {
            if (x == null || !x.code.equalsIgnoreCase(r.t("code"))) return fail("信访件不存在或查询码错误");
        } else {
            User u = me(r);
            if (u == null) return needLogin();
            if (x == null || !u.yhid.equals(x.owner)) return fail("信访件不存在");
        }
        if (!captchaOk(r)) return fail("图片验证码错误");
        if (!x.canXfbm() && !x.canZrdw()) return fail("该信访件当前不可评价");
        if (x.canXfbm() && !r.has("xfbmPjmyz")) return fail("请对信访部门进行评价");
        if (x.canZrdw() && !r.has("zrdwPjmyz")) return fail("请对责任单位进行评价");
        List<Map<String, Object>> added = new ArrayList<>();
        String[][] sections = {{"xfbm", "1"}, {"zrdw", "2"}};
        for (String[] s : sections) {
            boolean can = s[1].equals("1") ? x.canXfbm() : x.canZrdw();
            if (!can) continue;
            String level = r.t(s[0] + "Pjmyz");
            if (!Arrays.asList(LEVELS).contains(level)) return fail("请选择满意度");
            String reasons = "";
            JsonArray a = r.arr(s[0] + "Bmyyy");
            if (a != null) {
                List<String> l = new ArrayList<>();
                for (JsonElement e : a) l.add(e.getAsString());
                reasons = String.join(",", l);
            }
            if (level.equals("3") && reasons.isEmpty()) return fail("请选择不满意原因");
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("xfjbh", x.xfjbh);
            e.put("id", x.xfjbh + "-" + s[1]);
            e.put("mydlx", Integer.parseInt(s[1]));
            e.put("pjmyz", Integer.parseInt(level));
            e.put("pjnr", r.t(s[0] + "Pjnr"));
            e.put("bmyyy", reasons);
            e.put("pjsj", LocalDateTime.now().format(TIME));
            e.put("pjzt", 1);
            e.put("pjfs", byCode ? "查询码" : "APP");
            added.add(e);
        }
        for (Map<String, Object> e : added) {
            x.mydpjList.add(e);
            if (e.get("mydlx").equals(1)) x.canPjxfbm = false;
            else x.canPjzrdw = false;
        }
        // read by the app as UserInfBean: data must be an object, not a string
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("xfjbh", x.xfjbh);
        d.put("pjsl", added.size());
        return ok(d);
    }

    // ---- attachments ----

    private Map<String, Object> upload(OfficeServer.Req r) {
        if (r.fileBytes == null) return fail("请选择要上传的文件");
        User u = me(r);
        Fj f = new Fj();
        f.fjid = "F" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        f.wjm = r.form.containsKey("wjm") && !r.form.get("wjm").isEmpty() ? r.form.get("wjm") : r.fileName;
        f.bytes = r.fileBytes;
        f.owner = u == null ? null : u.yhid;
        f.cjsj = LocalDateTime.now().format(TIME);
        files.put(f.fjid, f);
        return ok(fjMap(f));
    }

    private Object download(OfficeServer.Req r, boolean byCode) {
        Fj f = files.get(r.t("fjid"));
        if (f == null) return fail("附件不存在");
        Xfj x = records.get(f.xfjbh);
        boolean allowed;
        if (byCode) {
            allowed = x != null && x.code.equalsIgnoreCase(r.t("code"));
        } else {
            User u = me(r);
            if (u == null) return needLogin();
            allowed = u.yhid.equals(f.owner) || x != null && u.yhid.equals(x.owner);
        }
        if (!allowed) return fail("无权下载该附件");
        return new FileOut(f.wjm, f.bytes);
    }

    // ---- photo-text OCR stand-in ----

    static Map<String, Object> ocr(OfficeServer.Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String img = r.t("img");
        if (img.contains(",")) img = img.substring(img.indexOf(',') + 1);
        String text;
        try {
            text = Pictures.pngText(Base64.getMimeDecoder().decode(img));
        } catch (IllegalArgumentException e) {
            text = null;
        }
        m.put("status", text == null ? 0 : 1);
        m.put("mess", text == null ? "未识别到文字" : text);
        return m;
    }
}
