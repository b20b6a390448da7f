// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * The signed-in member's own changes to the profile: MemberProfile/Modify (the personal fields the
 * app sends, the mobile phone among them) and MemberProfile/UpdateHeadImgUrl (a Base64 JPEG, kept
 * and served at the profile's new HeadImgUrl).
 */
class AccountArea {

    /** The profile fields Modify may change. */
    static final String[] FIELDS = {"MobilePhone", "FullName", "IDCard", "Province", "City", "County", "Address"};

    static void register(StubServer s) {
        s.on("MemberProfile/Modify", c -> {
            JSONObject me = c.member();
            JSONObject request = c.json("request");
            if (!request.optString("ProfileId").equals(me.optString("MemberProfileId"))) {
                throw new Fail("只能修改自己的资料");
            }
            if (!request.optString("MobilePhone").trim().matches("1\\d{10}")) {
                throw new Fail("手机号码格式错误：" + request.optString("MobilePhone"));
            }
            for (String k : FIELDS) {
                if (request.has(k)) {
                    me.put(k, request.optString(k).trim());
                }
            }
            me.put("LastModificationTime", StubServer.now());
            me.put("LastModifiedByUserId", me.optString("UserId"));
            return c.ok("修改成功");
        });

        s.on("MemberProfile/UpdateHeadImgUrl", c -> {
            JSONObject me = c.member();
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(c.param("images"));
            } catch (IllegalArgumentException e) {
                throw new Fail("头像图片格式错误");
            }
            if (!isImage(image)) {
                throw new Fail("头像图片格式错误");
            }
            String path = "/Upload/head/" + s.nextId(me.optString("MemberCode") + "-") + ".jpg";
            s.onPath(path, h -> {
                h.reply("image/jpeg", image);
                return null;
            });
            me.put("HeadImgUrl", path);
            me.put("LastModificationTime", StubServer.now());
            return c.ok("头像上传成功");
        });
    }

    private static boolean isImage(byte[] bytes) {
        try {
            return bytes.length > 0 && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
