package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** The replacement server's state, all in memory. */
public final class Store {

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** Object storage for the COS replacement: the bytes by "<bucket>/<key>". */
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    private int nextUserId = 10000;

    /** A user of the app, with the fields of LoginInfo/Userinfo that the server keeps. */
    public static final class User {
        public int uId;
        public String uToken;
        public String uMobile;
        public String uNickname;
        public String password;
    }

    public User userByToken(String token) {
        if (token == null) return null;
        for (User user : users.values()) {
            if (token.equals(user.uToken)) return user;
        }
        return null;
    }

    public User newUser(String mobile) {
        User user = new User();
        user.uId = nextUserId++;
        user.uMobile = mobile;
        user.uNickname = "用户" + user.uId;
        users.put(user.uId, user);
        return user;
    }

    public String newToken(User user) {
        user.uToken = UUID.randomUUID().toString().replace("-", "");
        return user.uToken;
    }
}
