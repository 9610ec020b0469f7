/*
 * Models an ad reply: a return code, a message and a map from string keys to AdGroup, each holding
 * a list of AdItem creatives. AdItem holds snake_case fields for images, video, app details,
 * landing and market links, tracking link lists and an EventTrackers object, and exposes many of
 * them through camelCase getters. Nothing in these classes sets fields, so their values come from
 * outside.
 */
package device.request;

import ad.tracking.EventTrackers;

import java.util.HashMap;
import java.util.List;

public class AdResponse {
    /**
     * Public as well as returned by getData, so callers can read or replace the map directly;
     * getData returns this same instance.
     */
    public HashMap<String, AdGroup> data;
    private int ret;
    private String msg;
    private int dc;
    private boolean gdt;

    public HashMap<String, AdGroup> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns 0 when no return code was filled in.
     */
    public int getRet() {
        return ret;
    }

    /**
     * Wrapper around the AdItem list for one key of data.
     */
    public static class AdGroup {
        private List<AdItem> list;

        /**
         * Returns the stored list itself, or null if it was never filled.
         */
        public List<AdItem> getList() {
            return list;
        }

        /**
         * One creative; unfilled int fields read as 0 and unfilled references as null.
         */
        public static class AdItem {
            private String crt_id;
            private String relation_target;
            private String trace_id;
            private int crt_type;
            private String app_name;
            /**
             * Primary image URL with its width and height, followed by a second image URL.
             */
            private String img_url;
            private int img_width;
            private int img_height;
            private String img2_url;
            private String landing_page_url;
            private String app_desc;
            private String app_version;

            private String app_permission_url;
            private String privacy_policy_url;
            private String app_info_url;
            /**
             * Structured tracker object, kept apart from the plain impression, click and
             * conversion link lists below.
             */
            private EventTrackers event_link;
            private String customized_invoke_url;
            private String package_name;
            private String package_url;
            private int interact_type;
            private String description;
            private String title;
            private String market_url;
            private int reward_min_time;
            private int skip_min_time;
            /**
             * Each list holds strings; getters hand back the lists themselves, so changes by a
             * caller alter this item.
             */
            private List<String> impression_link;
            private List<String> click_link;
            private List<String> conversion_link;
            private List<String> img_list;
            private String win_notice_url;
            private String loss_notice_url;
            private String advertiser_name;
            private String ecpm_level;
            private int video_duration;
            private String wx_id;
            private String wx_path;
            private String ad_id;
            private int video_file_size;

            /**
             * Video size and URL fields, read through getVideoWidth, getVideoHeight and
             * getVideoUrl.
             */
            private int video_width;
            private int video_height;
            private String video_url;

            public int getVideoHeight() {
                return video_height;
            }

            public String getVideoUrl() {
                return video_url;
            }

            public int getVideoWidth() {
                return video_width;
            }

            public String getWxId() {
                return wx_id;
            }

            public String getWxPath() {
                return wx_path;
            }

            public String getAdvertiserName() {
                return advertiser_name;
            }

            public String getAppDesc() {
                return app_desc;
            }

            public String getAppInfoUrl() {
                return app_info_url;
            }

            public String getAppName() {
                return app_name;
            }

            public String getAppPermissionUrl() {
                return app_permission_url;
            }

            public String getAppVersion() {
                return app_version;
            }

            public List<String> getClickLink() {
                return click_link;
            }

            public List<String> getConversionLink() {
                return conversion_link;
            }

            /**
             * Raw integer creative type with no mapping applied here.
             */
            public int getCrtType() {
                return crt_type;
            }

            public String getCustomizedInvokeUrl() {
                return customized_invoke_url;
            }

            public String getDescription() {
                return description;
            }

            /**
             * Returns the same EventTrackers instance held by this item, or null.
             */
            public EventTrackers getEventLink() {
                return event_link;
            }

            public String getImg2Url() {
                return img2_url;
            }

            public int getImgHeight() {
                return img_height;
            }

            public String getImgUrl() {
                return img_url;
            }

            public int getImgWidth() {
                return img_width;
            }

            public List<String> getImpressionLink() {
                return impression_link;
            }

            /**
             * Raw integer interaction type, returned unchanged.
             */
            public int getInteractType() {
                return interact_type;
            }

            public String getLandingPageUrl() {
                return landing_page_url;
            }

            public String getMarketUrl() {
                return market_url;
            }

            public String getPackageName() {
                return package_name;
            }

            public String getPackageUrl() {
                return package_url;
            }

            public String getPrivacyPolicyUrl() {
                return privacy_policy_url;
            }

            /**
             * Returns the int as stored, or 0 if it was never filled.
             */
            public int getRewardMinTime() {
                return reward_min_time;
            }

            public int getSkipMinTime() {
                return skip_min_time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
