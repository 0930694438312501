// Stand-in of the KangChi app's server (tests and the start command): a group of endpoints, one class per area.
package com.evnorix.kangchi.server;

import java.util.Map;

/**
 * One area of the server (HomeApi, AccountApi, StoreApi, ShopApi, ...). KangChiServer finds each group by its class
 * name (see KangChiServer.GROUPS), makes it with its no-arg constructor and lets it put its endpoints into the map,
 * keyed by the name between "api/" and ".rm", e.g. "account_login".
 */
public interface Api {
    void register(Map<String, Endpoint> endpoints);
}
