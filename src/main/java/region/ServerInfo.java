/*
 * Immutable pair made by NetUtils.findRegion from one resource line; toString gives back that
 * line's cityId and region fields joined with a bar.
 */
package region;

/**
 * One region record: cityId and region ("country|area|province|city|isp"); toString joins them with "|".
 */
public final class ServerInfo {
    public final int cityId;
    public final String region;

    public ServerInfo(int cityId, String region) {
        this.cityId = cityId;
        this.region = region;
    }

    @Override
    public String toString() {
        return cityId + "|" + region;
    }
}
