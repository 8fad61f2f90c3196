/*
 * Holds a base address and two endpoint paths relative to it; the base ends with a slash and the
 * paths have none.
 */
package recording.videos.quanmin.model;

public class ApiConfig {
    public static final String baseUrl = "http://api.example/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";


}
