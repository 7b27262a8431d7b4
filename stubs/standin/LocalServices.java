/*
 * A small stand-in, written for this project, of the outside servers the app calls (tenapi.cn,
 * apis.juhe.cn, aip.baidubce.com, openapi.mtlab.meitu.com) and of a test web host
 * (pictures.toolbox.test). It runs on this machine (127.0.0.1, ports 443 and 80) and computes every
 * answer from the request: phone attribution from libphonenumber, BMI from height and weight,
 * recognition labels and processed pictures from the
 * uploaded image, pages and pictures from the folder www. The JVM reaches it through
 * -Djdk.net.hosts.file=stubs/standin/hosts and -Djavax.net.ssl.trustStore=stubs/standin/truststore.p12.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers HTTP and HTTPS on the loopback address, choosing a handler by the request's Host header
 * and computing each reply locally from the request instead of calling the real services. Phone
 * lookups come from libphonenumber's offline data, the BMI reply is arithmetic on height and
 * weight, image replies are simple pixel filters or colour statistics of the upload, and pages
 * come from the www folder. start() opens both servers once per JVM. handle() merges query and
 * form parameters into one map before dispatch and turns any exception into a 500 reply.
 */
public final class LocalServices {
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** The folder of the hosts file, server.p12 and www. */
    private static final File DIR = new File(System.getProperty("jdk.net.hosts.file", "stubs/standin/hosts")).getAbsoluteFile().getParentFile();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private LocalServices() {
    }

    /** Starts both servers once per JVM (the flag is a system property, so every Robolectric sandbox sees it). */
    public static synchronized void start() {
        if (System.getProperty("standin.started") != null) return;
        // Threads inherit daemon status from their creator: starting on a daemon thread keeps the
        // servers' dispatcher threads from holding the JVM open.
        FutureTask<Void> open = new FutureTask<>(LocalServices::open, null);
        Thread thread = new Thread(open, "standin-start");
        thread.setDaemon(true);
        thread.start();
        try {
            open.get();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
        System.setProperty("standin.started", "true");
    }

    private static void open() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            // The first provider's TLS: under Robolectric that is Conscrypt, and the JDK's own TLS fails
            // to start once Conscrypt sits before it.
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(factory.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", LocalServices::handle);
            https.start();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", LocalServices::handle);
            http.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        try {
            switch (host) {
                case "tenapi.cn":
                    if (path.startsWith("/tel")) json(exchange, 200, phone(params.get("tel")));
                    else json(exchange, 404, Map.of("code", 404, "msg", "not found"));
                    break;
                case "apis.juhe.cn":
                    if (path.equals("/fapig/calculator/weight")) json(exchange, 200, weight(params));
                    else json(exchange, 404, Map.of("error_code", 404, "reason", "not found"));
                    break;
                case "aip.baidubce.com":
                    baidu(exchange, path, params);
                    break;
                case "openapi.mtlab.meitu.com":
                    meitu(exchange, path, params, body);
                    break;
                case "pictures.toolbox.test":
                    file(exchange, path);
                    break;
                default:
                    send(exchange, 404, "text/plain", ("unknown host " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** tenapi.cn/tel/?tel=N: {code, msg, data{tel, local, province, city, isp}}. */
    private static Map<String, Object> phone(String tel) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        PhoneNumber number;
        try {
            number = util.parse(tel, "CN");
        } catch (Exception e) {
            number = null;
        }
        if (number == null || !util.isValidNumber(number)) return Map.of("code", 201, "msg", "手机号码不正确");
        String local = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.SIMPLIFIED_CHINESE);
        Matcher parts = Pattern.compile("(.*?(?:省|自治区|特别行政区))?(.*)").matcher(local);
        parts.matches();
        String province = parts.group(1) != null ? parts.group(1) : parts.group(2);
        String city = parts.group(2).isEmpty() ? province : parts.group(2);
        Map<String, Object> data = Map.of("tel", tel, "local", local, "province", province, "city", city,
                "isp", PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.SIMPLIFIED_CHINESE));
        return Map.of("code", 200, "msg", "success", "data", data);
    }

    /**
     * apis.juhe.cn/fapig/calculator/weight?key&sex&height(cm)&weight(kg): {error_code, reason,
     * result{bmi, normalWeightMin, normalWeightMax, level}}, the range being BMI 18.5 to 23.9 and
     * the level on the mainland scale.
     */
    private static Map<String, Object> weight(Map<String, String> params) {
        if (isEmpty(params.get("key"))) return Map.of("error_code", 10001, "reason", "错误的请求KEY");
        double height, weight;
        try {
            height = Double.parseDouble(params.get("height")) / 100;
            weight = Double.parseDouble(params.get("weight"));
            if (!List.of("1", "2").contains(params.get("sex")) || height <= 0 || weight <= 0) throw new NumberFormatException();
        } catch (NumberFormatException | NullPointerException e) {
            return Map.of("error_code", 10002, "reason", "参数错误");
        }
        double bmi = Math.round(weight / (height * height) * 10) / 10.0;
        String level = bmi < 18.5 ? "偏瘦" : bmi <= 23.9 ? "正常" : bmi <= 27.9 ? "偏胖" : "肥胖";
        Map<String, Object> result = Map.of("bmi", oneDecimal(bmi), "normalWeightMin", oneDecimal(18.5 * height * height),
                "normalWeightMax", oneDecimal(23.9 * height * height), "level", level);
        return Map.of("error_code", 0, "reason", "success", "result", result);
    }

    private static String oneDecimal(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static void baidu(HttpExchange exchange, String path, Map<String, String> params) throws Exception {
        if (path.equals("/oauth/2.0/token")) {
            String id = params.get("client_id"), secret = params.get("client_secret");
            if (!"client_credentials".equals(params.get("grant_type")) || isEmpty(id) || isEmpty(secret)) {
                json(exchange, 401, Map.of("error", "invalid_client", "error_description", "unknown client id"));
                return;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((id + ":" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder("24.");
            for (int i = 0; i < 16; i++) token.append(String.format("%02x", digest[i]));
            json(exchange, 200, Map.of("access_token", token + ".2592000", "expires_in", 2592000));
            return;
        }
        boolean classify = path.equals("/rest/2.0/image-classify/v2/advanced_general");
        if (!classify && !path.equals("/rest/2.0/image-process/v1/colourize")) {
            json(exchange, 404, Map.of("error_code", 3, "error_msg", "Unsupported openapi method"));
            return;
        }
        if (isEmpty(params.get("access_token"))) {
            json(exchange, 200, Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            return;
        }
        BufferedImage image = decode(params.get("image"));
        if (image == null) {
            json(exchange, 200, Map.of("error_code", 216201, "error_msg", "image format error"));
        } else if (classify) {
            List<Map<String, Object>> result = classify(image);
            json(exchange, 200, Map.of("log_id", image.hashCode(), "result_num", result.size(), "result", result));
        } else {
            // The colourize path adds no real colour: it returns a sepia tint of the upload's
            // brightness. A colourizing service gives a black-and-white photo natural colours.
            json(exchange, 200, Map.of("log_id", image.hashCode(), "image", encode(process(image, "sepia"))));
        }
    }

    /** Labels the picture by its dominant colour and its brightness. */
    private static List<Map<String, Object>> classify(BufferedImage image) {
        Map<String, Integer> counts = new HashMap<>();
        long luma = 0;
        int total = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                Color c = new Color(image.getRGB(x, y));
                counts.merge(colourName(c), 1, Integer::sum);
                luma += (c.getRed() * 299 + c.getGreen() * 587 + c.getBlue() * 114) / 1000;
            }
        }
        // The labels describe only the most common colour bucket, scored by its share of the
        // pixels, and the mean brightness band, scored as mean/255. They name no objects or
        // scenes, unlike a general image-recognition service. For an all-red picture the reply is
        // 红色 with score 1.0, plus a brightness label.
        Map.Entry<String, Integer> dominant = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get();
        long mean = luma / total;
        String brightness = mean > 170 ? "明亮" : mean < 85 ? "昏暗" : "适中";
        return List.of(Map.of("root", "颜色", "keyword", dominant.getKey(), "score", dominant.getValue() / (double) total),
                Map.of("root", "亮度", "keyword", brightness, "score", mean / 255.0));
    }

    private static String colourName(Color c) {
        float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
        if (hsb[2] < 0.2f) return "黑色";
        if (hsb[1] < 0.2f) return hsb[2] > 0.8f ? "白色" : "灰色";
        float hue = hsb[0] * 360;
        if (hue < 15 || hue >= 345) return "红色";
        if (hue < 45) return "橙色";
        if (hue < 70) return "黄色";
        if (hue < 165) return "绿色";
        if (hue < 200) return "青色";
        if (hue < 260) return "蓝色";
        return hue < 300 ? "紫色" : "粉色";
    }

    /** Meitu: the JSON's media_info_list[0].media_data comes back processed by the path's effect. */
    private static void meitu(HttpExchange exchange, String path, Map<String, String> params, byte[] body) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (!path.matches("/v[12]/(foodsegment|mosaicstyle|denoise|EmojMaterialH5|beard|beauty|filter|aiquality|certified|mtstyle|csketch)")) {
            json(exchange, 404, Map.of("error_code", 404, "error_msg", "unknown api " + path));
            return;
        }
        if (isEmpty(params.get("api_key")) || isEmpty(params.get("api_secret"))) {
            json(exchange, 401, Map.of("error_code", 401, "error_msg", "api_key or api_secret missing"));
            return;
        }
        BufferedImage image;
        try {
            JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            image = decode(request.getAsJsonArray("media_info_list").get(0).getAsJsonObject().get("media_data").getAsString());
        } catch (RuntimeException e) {
            image = null;
        }
        if (image == null) {
            json(exchange, 200, Map.of("error_code", 20004, "error_msg", "media_data is not a picture"));
            return;
        }
        // Each named effect is reduced to one simple pixel filter: grey, a 3x3 box blur, 4-pixel
        // blocks, a brightening of 5/4 plus 20, or, for any other name, inversion. None of them is
        // the AI effect its path names.
        String effect;
        switch (name) {
            case "filter": case "csketch": case "certified": effect = "grey"; break;
            case "denoise": case "beauty": effect = "blur"; break;
            case "mosaicstyle": effect = "pixelate"; break;
            case "aiquality": effect = "brighten"; break;
            default: effect = "invert";
        }
        Map<String, Object> media = Map.of("media_data", encode(process(image, effect)),
                "media_profiles", Map.of("media_data_type", "png"));
        json(exchange, 200, Map.of("media_info_list", List.of(media), "parameter", Map.of("rsp_media_type", "png")));
    }

    private static BufferedImage process(BufferedImage in, String effect) {
        int w = in.getWidth(), h = in.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                int size = effect.equals("blur") ? 1 : 0;
                for (int dy = -size; dy <= size; dy++) {
                    for (int dx = -size; dx <= size; dx++) {
                        int sx = effect.equals("pixelate") ? x / 4 * 4 : Math.min(w - 1, Math.max(0, x + dx));
                        int sy = effect.equals("pixelate") ? y / 4 * 4 : Math.min(h - 1, Math.max(0, y + dy));
                        Color c = new Color(in.getRGB(sx, sy));
                        r += c.getRed();
                        g += c.getGreen();
                        b += c.getBlue();
                        n++;
                    }
                }
                r /= n;
                g /= n;
                b /= n;
                int l = (r * 299 + g * 587 + b * 114) / 1000;
                switch (effect) {
                    case "grey": r = g = b = l; break;
                    case "sepia": g = l * 4 / 5; b = l * 11 / 20; r = l; break;
                    case "brighten": r = Math.min(255, r * 5 / 4 + 20); g = Math.min(255, g * 5 / 4 + 20); b = Math.min(255, b * 5 / 4 + 20); break;
                    case "invert": r = 255 - r; g = 255 - g; b = 255 - b; break;
                    default:
                }
                out.setRGB(x, y, new Color(r, g, b).getRGB());
            }
        }
        return out;
    }

    private static void file(HttpExchange exchange, String path) throws IOException {
        Path www = new File(DIR, "www").toPath();
        Path file = www.resolve(path.equals("/") ? "index.html" : path.substring(1)).normalize();
        if (!file.startsWith(www) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        send(exchange, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : name.endsWith(".png") ? "image/png" : "application/octet-stream",
                Files.readAllBytes(file));
    }

    /** A base64 picture (standard or MIME alphabet, maybe with a '+' that form decoding turned into a space), or null. */
    private static BufferedImage decode(String base64) {
        if (base64 == null) return null;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64.replace(' ', '+'))));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private static String encode(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void json(HttpExchange exchange, int code, Object value) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
