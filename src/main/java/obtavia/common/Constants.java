package obtavia.common;

public class Constants {
    public static final String APP_KEY = "";         //TODO -> app_key
    public static final String umKey = "";                             //TODO -> umeng_key

    public static final String SPLASH_ID = "000";                          //TODO -> 开屏广告Id
    public static final String BANNER_ID = "";                         //TODO -> 横幅广告Id
    public static final String INTER_ID = "";                               //TODO -> 插屏广告Id
    public static final String FEED_ID = "";                               //TODO -> 信息流广告Id
    public static final String VIDEO_ID = "";                             //TODO -> 激励视频广告Id
    public static final String FULLVIDEO_ID = "";                             //TODO -> 全屏视频广告Id
}
