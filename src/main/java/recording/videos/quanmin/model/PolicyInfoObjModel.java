/*
 * Payload of a policy-info response: an int id, plus strings for privacy content, channel
 * identity, page address and creation date. Every string starts empty rather than null. The
 * setters store whatever they receive, with no check, so a null passed in is kept.
 */
package recording.videos.quanmin.model;

public final class PolicyInfoObjModel {


    private int id;
    private String privUid = "";
    private String privContent = "";
    /**
     * Stored as a string, while ChannelIdConfig.getValue yields an Integer, so comparing the two
     * needs a conversion on one side.
     */
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";

   public final String getChannelId() {
        return channelId;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getChannelType() {
        return channelType;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final int getId() {
        return id;
    }

    public final String getPageUrl() {
        return pageUrl;
    }

    public final String getPrivContent() {
        return privContent;
    }

    public final String getPrivUid() {
        return privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    /**
     * Prints only pageUrl, so the privacy text, the channel fields, the id and the date never
     * appear in this string.
     */
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }

}
