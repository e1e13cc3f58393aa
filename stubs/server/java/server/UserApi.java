package server;

/** Login, user and account calls (backend-api section 1). */
final class UserApi {

    private UserApi() {
    }

    static void register(SmyyServer s) {
    }
}
