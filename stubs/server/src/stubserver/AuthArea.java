// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;

/**
 * Authentication: the captcha, sign-in, the signed-in user's data and sign-out.
 */
class AuthArea {

    /** Digits 0-9 in a 5x7 pixel font, one string of 7 rows per digit. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110",
            "00100011000010000100001000010001110",
            "01110100010000100010001000100011111",
            "11111000100010000010000011000101110",
            "00010001100101010010111110001000010",
            "11111100001111000001000011000101110",
            "00110010001000011110100011000101110",
            "11111000010001000100010000100001000",
            "01110100011000101110100011000101110",
            "01110100011000101111000010001001100",
    };
    private static final int SCALE = 5;

    static void register(StubServer s) {
        s.on("Authentication/GetValidateCode", c -> {
            String code = s.code(4, "0123456789");
            c.session.captcha = code;
            s.lastCaptcha = code;
            c.reply("image/png", StubServer.png(draw(code)));
            return null;
        });

        s.on("Authentication/Authenticate", c -> {
            String expected = c.session.captcha;
            c.session.captcha = null;
            if (expected == null || !expected.equalsIgnoreCase(c.param("validateCode").trim())) {
                throw new Fail("验证码错误");
            }
            JSONObject user = s.find("Users", "MemberCode", c.param("userName").trim());
            if (user == null || !user.optString("Password").equals(c.param("password"))) {
                throw new Fail("会员编号或密码错误");
            }
            c.session.memberCode = user.optString("MemberCode");
            return c.ok("登录成功");
        });

        s.on("Authentication/GetAuthenticationDataByName", c -> {
            JSONObject user = s.find("Users", "MemberCode", c.memberCode());
            JSONArray users = new JSONArray();
            users.put(StubServer.pick(user, "UserId", "UserName", "MemberCode", "ShopCode"));
            return c.ok("查询成功").content("Users", users);
        });

        s.on("Authentication/LoginOut", c -> {
            c.session.memberCode = null;
            s.endSession(c.session);
            return c.ok("退出成功");
        });
    }

    /** The code's digits drawn dark on light, scaled up, each at a small random height. */
    static BufferedImage draw(String code) {
        int cell = 6 * SCALE;
        int width = code.length() * cell + 2 * SCALE;
        int height = 12 * SCALE;
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, 0xF0F4FA);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = SCALE + i * cell + SCALE / 2;
            int top = SCALE + (int) (Math.random() * 3 * SCALE);
            for (int bit = 0; bit < 35; bit++) {
                if (glyph.charAt(bit) == '1') {
                    fill(img, left + (bit % 5) * SCALE, top + (bit / 5) * SCALE, 0x1F3A93);
                }
            }
        }
        return img;
    }

    private static void fill(BufferedImage img, int x0, int y0, int rgb) {
        for (int y = y0; y < y0 + SCALE; y++) {
            for (int x = x0; x < x0 + SCALE; x++) {
                img.setRGB(x, y, rgb);
            }
        }
    }
}
