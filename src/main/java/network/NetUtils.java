/*
 * Converts dotted IPv4 text to and from numbers and finds an address's region by scanning a
 * bundled resource line by line.
 */
package network;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import region.ServerInfo;

/**
 * IPv4 addresses as numbers (a.b.c.d is a << 24 | b << 16 | c << 8 | d) and their regions, looked up in
 * the ip_region.txt resource ("startIp|endIp|cityId|country|area|province|city|isp" a line).
 */
public final class NetUtils {

    public static String decode(long ip) {
        // Inverse of toLong: 167772161 shifts back to 10.0.0.1.
        return (ip >> 24 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip & 0xff);
    }

    /**
     * Returns null when no range holds ip; an ip that is not a.b.c.d throws.
     */
    public static ServerInfo findRegion(Context context, String ip) {
        long value = toLong(ip);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                NetUtils.class.getResourceAsStream("/ip_region.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A limit of 4 keeps country|area|province|city|isp together in parts[3], which
                // becomes the ServerInfo region.
                String[] parts = line.split("\\|", 4);
                // Ranges are inclusive at both ends, and the first matching line wins.
                if (toLong(parts[0]) <= value && value <= toLong(parts[1])) {
                    return new ServerInfo(Integer.parseInt(parts[2]), parts[3]);
                }
            }
        } catch (IOException e) {
            // A read error is printed and ends the scan, so the method returns null just as it
            // does when nothing matches.
            e.printStackTrace();
        }
        return null;
    }

    private static long toLong(String ip) {
        String[] parts = ip.split("\\.");
        return Long.parseLong(parts[0]) << 24 | Long.parseLong(parts[1]) << 16 | Long.parseLong(parts[2]) << 8 | Long.parseLong(parts[3]);
    }
}
