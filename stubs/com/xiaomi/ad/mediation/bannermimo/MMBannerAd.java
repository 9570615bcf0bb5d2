// Stand-in for the MiMo ad SDK's banner (an ad service, not rebuilt): show puts a plain grey block of
// the config's view size into its container; a tap on it removes it, as closing the banner would.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdRenderFail(int code, String msg);

        void onAdDismissed();

        void onAdClicked();
    }

    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        final ViewGroup container = config.bannerContainer;
        final View banner = new View(container.getContext());
        banner.setBackgroundColor(Color.GRAY);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeView(banner);
                listener.onAdDismissed();
            }
        });
        container.addView(banner, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }
}
