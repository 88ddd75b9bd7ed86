/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area.
 */
package server;

public class AccountRoutes {
    static void register(Backend b) {
    }
}
