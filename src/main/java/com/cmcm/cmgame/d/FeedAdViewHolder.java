/*
 * List row that shows one feed ad from the ad library. loadAd builds the ad client and slot on
 * first use and requests ads through FeedAdLoadListener, which stores them in feedAds and calls
 * bindAd. bindAd fills the image, title and description from the first ad and registers the row
 * with FeedAdInteractionListener, which reports shows and clicks through reportAdEvent. A failure
 * in loading setup or binding hides the content area.
 */
package com.cmcm.cmgame.d;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gameclassify.GameListAdConfig;
import com.cmcm.cmgame.e.ImageLoader;
import com.cmcm.cmgame.g.AdEventReport;
import com.cmcm.cmgame.h.ContextHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "gamesdk_listAd";

    /**
     * Filled by FeedAdLoadListener; only the first entry is shown.
     */
    List<TTFeedAd> feedAds = new ArrayList<>();
    String codeId;

    ImageView adImage; //广告图片
    TextView adDesc; //广告描述
    TextView adTitle; //广告标题
    RelativeLayout contentLayout; //整个显示区域

    private TTAdNative adNative;
    private AdSlot adSlot; //广告描述

    /**
     * 展示广告并进行事件监听
     */
    public FeedAdViewHolder(View itemView) {
        super(itemView);
        // The code id is read once here, and an empty one makes loadAd hide the row without making
        // a request.
        codeId = GameListAdConfig.getGameListFeedId();
        bindViews();
    }

    private void bindViews() {
        adImage = itemView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        adDesc = itemView.findViewById(R.id.cmgame_sdk_ad_desc);
        adTitle = itemView.findViewById(R.id.cmgame_sdk_ad_title);
        contentLayout = itemView.findViewById(R.id.cmgame_sdk_content_layout);
    }

    private void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    public void bindAd() {
        if (feedAds.isEmpty()) {
            Log.i(TAG, "bindAd error ad is empty and mCodeId: " + codeId);
            hideContent();
            return;
        }

        try {
            Log.d(TAG, "bindAd and mCodeId: " + codeId);
            TTFeedAd ad = feedAds.get(0);
            // The image is loaded only when the first image entry has a URL; title and description
            // are set either way.
            if (ad != null && ad.getImageList() != null
                    && !TextUtils.isEmpty(ad.getImageList().get(0).getImageUrl())) {
                ImageLoader.loadImage(ContextHolder.getAppContext(), ad.getImageList().get(0).getImageUrl(), adImage);
            }

            adDesc.setText(ad.getDescription());
            adTitle.setText(ad.getTitle());

            List<View> list = new ArrayList<>();
            list.add(adImage);
            // The whole content layout is the container, and the list holding the image view is
            // passed as both the click views and the creative views.
            ad.registerViewForInteraction(contentLayout, list, list,
                    new FeedAdInteractionListener(this));

            showContent();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "bindAd error and mCodeId: " + codeId + " message: "
                    + e.getMessage());
            hideContent();
        }
    }

    public void loadAd() {
        if (TextUtils.isEmpty(codeId)) {
            Log.e(TAG, "loadAndShowAd error codeId is empty");
            hideContent();
            return;
        }

        // The client and slot are built once and reused, so the slot keeps the code id it had on
        // the first call.
        if(adNative == null || adSlot == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(ContextHolder.getAppContext());
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    // 符合广告样式的宽高
                    .setImageAcceptedSize(600, 150)
                    // 奖励名
                    .setRewardName("金币")
                    // 奖励数量
                    .setRewardAmount(3)
                    // 广告接受者Id
                    .setUserID("user123")
                    // 广告个数
                    .setAdCount(1)
                    .build();
        }

        // 加载广告
        adNative.loadFeedAd(adSlot, new FeedAdLoadListener(this));
    }

    /**
     * Reports an ad event with this row's code id as the position id and the given status; the
     * other fields are fixed.
     */
    final void reportAdEvent(byte status) {
        String appId = "", adPositionId = codeId,
                 appName = "",
                 groupDesc = "游戏列表信息流",
                 slotDesc = "今日头条";

        // 广告事件上报
        new AdEventReport().report(appId, adPositionId, appName, status,
                groupDesc, "", "游戏列表信息流", slotDesc);
    }
}
