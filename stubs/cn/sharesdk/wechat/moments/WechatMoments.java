/*
 * Stand-in for ShareSDK's WechatMoments platform (not served): only its name, which
 * AppUtil.showShare reads as "share to WeChat Moments".
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
