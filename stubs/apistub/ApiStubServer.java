/*
 * handle serves the protocol pages, the APK and the QR image with no token; every other path must
 * carry today's check token, then its form is parsed and answer runs under the server's lock, so
 * the shared maps see one request at a time. answer tries the public routes first and falls
 * through to the signed-in ones. Each JSON reply goes out as HTTP 200 with the real code inside
 * it, and any exception becomes a 500 plain-text reply.
 */
package apistub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's remote API, which can't be had here: a plain HTTP server on 127.0.0.1
 * that reads the app's multipart form posts, refuses a wrong app_check_token, knows users by
 * app_sso_token and keeps its state in memory. Tests start it in-process; alone it runs with
 * {@code main [port]}.
 */
public class ApiStubServer {
    public static final String SALT = "YOUR_SALT";

    /** A registered account. */
    public static class User {
        public final String id;
        public final String phone;
        public String password;
        public boolean member;
        public String memberType = "00";

        User(String id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final AtomicInteger appOpenReports = new AtomicInteger();
    /** Settings: the newest app version and whether updating to it is forced ("1"). */
    public int latestVersionCode = Integer.getInteger("apistub.latestVersionCode", 100);
    public String updateSwitch = System.getProperty("apistub.updateSwitch", "0");
    public String configValue = System.getProperty("apistub.configValue", "0");

    private final Gson gson = new Gson();
    private final LanguageModel model = new LanguageModel();
    private final Random random = new Random();
    private int nextUserId = 10001;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ApiStubServer stub = new ApiStubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + stub.url());
    }

    public ApiStubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The check token HeaderInterceptor sends: MD5 of the salt and today's date, upper-case hex. */
    static String checkToken() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest((SALT + new SimpleDateFormat("yyyy-MM-dd").format(new Date())).getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, md5));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/app/protocol/")) {
                String title = path.endsWith("privacy") ? "隐私政策" : "用户协议";
                send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>使用本应用即表示你同意本" + title + "。</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("/download/article.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", Files.apk());
                return;
            }
            if (path.equals("/static/wx_qr.png")) {
                send(exchange, 200, "image/png", Files.qrImage("wx-service"));
                return;
            }
            Map<String, Object> answer;
            if (!checkToken().equals(exchange.getRequestHeaders().getFirst("app_check_token"))) {
                answer = error("401", "非法请求");
            } else {
                Map<String, String> form = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"),
                        readAll(exchange.getRequestBody()));
                synchronized (this) {
                    answer = answer(path, form);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        // A missing or unknown app_sso_token makes tokens give null, so user stays null and only
        // the public routes in the first switch can answer.
        User user = users.get(String.valueOf(tokens.get(form.get("app_sso_token"))));
        String phone = form.get("phone");
        switch (path) {
            case "/app/sso/registered":
                if (users.containsKey(phone)) {
                    return error("500", "该手机号已注册");
                }
                users.put(phone, new User(String.valueOf(nextUserId++), phone, form.get("password")));
                return ok(new HashMap<>());
            case "/app/sso/login": {
                User account = users.get(phone);
                if (account == null || !account.password.equals(form.get("password"))) {
                    return error("500", "手机号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                Map<String, Object> data = new HashMap<>();
                data.put("app_sso_token", token);
                data.put("userName", userName(account));
                return ok(data);
            }
            case "/app/resources/captcha": {
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(phone, code);
                Map<String, Object> data = new HashMap<>();
                data.put("captcha", code);
                data.put("tips", "验证码已发送");
                return ok(data);
            }
            case "/app/member/forgetPassword":
                if (form.get("captcha") == null || !form.get("captcha").equals(captchas.get(phone))) {
                    return error("500", "验证码错误");
                }
                if (!users.containsKey(phone)) {
                    return error("500", "该手机号未注册");
                }
                captchas.remove(phone);
                users.get(phone).password = form.get("password");
                return ok(new HashMap<>());
            case "/app/resources/getConfigData":
                return ok(mapOf("configValue", configValue));
            case "/app/resources/getAppVersionInfo": {
                Map<String, Object> data = new HashMap<>();
                data.put("appVersionCode", latestVersionCode);
                data.put("appVersionName", "1.0." + latestVersionCode);
                data.put("appDescription", "版本 " + latestVersionCode + "：修复已知问题，提升写作速度。");
                data.put("updateSwitch", updateSwitch);
                data.put("appDownloadUrl", url() + "/download/article.apk");
                return ok(data);
            }
            case "/app/resources/appOpenScreenDataReport":
                appOpenReports.incrementAndGet();
                return ok(new HashMap<>());
            case "/app/member/getAppMemberPlan":
                return ok(Catalog.plans());
            case "/app/resources/getMemberJurisdiction":
                return ok(Catalog.rights());
            case "/app/feedback/add":
                if (form.get("content").length() > 400) {
                    return error("500", "举报内容不能超过400字");
                }
                feedback.add(form);
                return ok(new HashMap<>());
            case "/app/resources/getSysCustomerService": {
                Map<String, Object> data = new HashMap<>();
                data.put("qq", "800000000");
                data.put("mail", "service@article.example");
                data.put("wxQr", url() + "/static/wx_qr.png");
                return ok(data);
            }
            case "/app/gpt/article":
                return ok(model.write(form.get("keywordParams"), form.get("input"), form.get("maxTokens"),
                        gson.fromJson(form.get("messages"), new TypeToken<List<Map<String, Object>>>() {
                        }.getType())));
            default:
                break;
        }
        // the rest is for a signed-in user
        if (user == null) {
            return error("205", "登录已过期，请重新登录");
        }
        switch (path) {
            case "/app/member/getMemberInfo": {
                Map<String, Object> data = new HashMap<>();
                data.put("appMemberId", user.id);
                data.put("userName", userName(user));
                data.put("phonenumber", user.phone);
                data.put("memberFlag", user.member ? "1" : "0");
                data.put("memberType", user.memberType);
                return ok(data);
            }
            case "/app/sso/logout":
                tokens.remove(form.get("app_sso_token"));
                return ok(new HashMap<>());
            case "/app/member/destroy":
                users.remove(user.phone);
                // Drops every token that points at this phone, so all other sessions of the
                // account end too.
                tokens.values().removeIf(user.phone::equals);
                return ok(new HashMap<>());
            case "/pay/aliPay/appPay":
            case "/pay/wxPay/appPay":
                return order(path.startsWith("/pay/aliPay"), user, form.get("planId"));
            default:
                return error("404", "没有这个接口");
        }
    }

    /** An unpaid order for the plan, with the fields the pay SDK takes. */
    private Map<String, Object> order(boolean alipay, User user, String planId) {
        Map<String, Object> plan = Catalog.plan(planId);
        if (plan == null) {
            return error("500", "套餐不存在");
        }
        String orderNo = "A" + System.currentTimeMillis() + orders.size();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", orderNo);
        order.put("userId", user.id);
        order.put("planId", planId);
        order.put("paid", false);
        orders.add(order);
        if (alipay) {
            return ok(mapOf("payBody", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + plan.get("actualPrice") + "&subject=" + plan.get("planName")));
        }
        Map<String, Object> data = new HashMap<>();
        data.put("appid", "YOUR_WX_APP_ID");
        data.put("partnerid", "YOUR_MCH_ID");
        data.put("prepayid", "wx" + orderNo);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // Unlike WeChat Pay, which signs these parameters with the merchant's key, this sign is
        // only the hex form of a Java string hash.
        data.put("sign", Integer.toHexString((orderNo + planId).hashCode()));
        return ok(data);
    }

    private static String userName(User user) {
        return "用户" + user.phone.substring(user.phone.length() - 4);
    }

    private static Map<String, Object> mapOf(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = error("200", "操作成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
