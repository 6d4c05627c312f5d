// Stand-in for the shadowsocks VPN service's state names (not served).
package com.github.shadowsocks.bg;

public final class BaseService {
    public enum State { Connecting, Connected, Stopped }
}
