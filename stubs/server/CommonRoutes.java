/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area (login, codes and captcha for Common).
 */
package server;

public class CommonRoutes {
    static void register(Backend b) {
    }
}
