package server;

import java.util.ArrayList;
import java.util.List;

/** Adverts (backend-api 15.1): the ones up at a location. */
final class AdvertApi {

    private AdvertApi() {
    }

    static void register(SmyyServer s) {
        s.route("GET", "/user/common/advert", call -> {
            int location = call.intParam("location", 0);
            List<Store.Advert> list = new ArrayList<>();
            for (Store.Advert advert : s.store.adverts) {
                if (advert.location == location) list.add(advert);
            }
            return list;
        });
    }
}
