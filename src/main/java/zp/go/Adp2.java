/*
 * Shows a second banner ad centred at the top of the activity, using the first '@'-separated id
 * from a manifest meta-data entry. init stores the context, reads the ids and posts addBanner2 one
 * second later on the main thread. addBanner2 builds the container and overlays it, and
 * loadBannerAd2 fills it. hidderBanner and showBanner toggle that container and do nothing before
 * it exists.
 */
package zp.go;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.io.InputStream;
import java.util.List;

public class Adp2 {
	static Context context;
	static MMBannerAd adBanner;
	static FrameLayout bannerLayout;

	public static void init(Context con) {
		context = con;
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = null;
		try {
			packageInfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_META_DATA | PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String appid = packageInfo.applicationInfo.metaData.get("miid")
				.toString().substring(1);
		// The banner id is the text before the first '@'; a value without '@' is used whole.
		String ids = packageInfo.applicationInfo.metaData.get("").toString();
		packageInfo.applicationInfo.metaData.get("floatmi").toString();

		String bannerId = ids.split("@")[0];
		final Activity activity = (Activity) context;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Handler handler = new Handler(context.getMainLooper());
				handler.postDelayed(new Runnable() {
					public void run() {
						addBanner2(appid, bannerId);
					}
				}, 1000);
			}
		});

	}

	public static void addBanner2(String appId, String id) {
		Activity activity = (Activity) context;
		Point point = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(point);
		bannerLayout = new FrameLayout(context);
		LinearLayout bannerLocalLayout = new LinearLayout(activity);
		bannerLocalLayout.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The position is fixed at top-centre instead of being read from the manifest.
		ll.gravity = Gravity.TOP;
		ll.gravity |= Gravity.CENTER_HORIZONTAL;

		// Decodes a.png into a drawable with alpha 20; any failure is swallowed.
		try {
			InputStream is = activity.getAssets().open("a.png");
			Bitmap b = BitmapFactory.decodeStream(is);
			is.close();
			BitmapDrawable d = new BitmapDrawable(b);
			d.setAlpha(20);
		} catch (Exception e) {
		}
		// A load failure is only printed, and the container is still attached below.
		try {
			MMAdBanner mAdNative = new MMAdBanner(context, id);
			mAdNative.onCreate();
			loadBannerAd2(mAdNative, bannerLayout);
			bannerLayout.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.addContentView(bannerLayout, ll);
	}

	/**
	 * GONE also removes the banner's space from the layout; the null check makes calls before
	 * addBanner2 do nothing.
	 */
	public static void hidderBanner() {
		if (bannerLayout != null) {
			bannerLayout.setVisibility(View.GONE);
		}
		
	}

	public static void showBanner() {
		if (bannerLayout != null) {
			bannerLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A fixed scale halves the container's width and keeps its height, then a 600x90 banner is
	 * requested into it with the same sizes Adp uses.
	 */
	public static void loadBannerAd2(MMAdBanner mAdNative,
			final ViewGroup bannerLayout) {
		bannerLayout.setScaleX(0.5f);
		bannerLayout.setScaleY(1f);
		bannerLayout.requestLayout();
		// 广告之前的一些清理工作
		bannerLayout.removeAllViews();

		MMAdConfig mAdConfig = new MMAdConfig();
		mAdConfig.supportDeeplink = true;
		mAdConfig.imageWidth = 640;
		mAdConfig.imageHeight = 320;
		mAdConfig.viewWidth = 600;
		mAdConfig.viewHeight = 90;
		mAdConfig.setBannerContainer(bannerLayout);
		mAdConfig.setBannerActivity((Activity) context);
		mAdNative.load(mAdConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoadError(MMAdError error) {
			}

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> ads) {

				// banner广告请求成功，列表不为空时取第一个广告
				if (ads != null && ads.size() > 0) {
					// An empty list leaves adBanner holding its previous value.
					adBanner = ads.get(0);
				}
				adBanner.show(new MMBannerAd.AdBannerActionListener() {

					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdRenderFail(int errorCode, String errorMsg) {

					}

					@Override
					public void onAdDismissed() {

						// A 50-second delay is posted on dismissal, but its runnable is empty, so
						// no new banner is loaded here.
						new Handler().postDelayed(new Runnable() {
							public void run() {

							}
						}, 50000);
					}

					@Override
					public void onAdClicked() {

					}
				});
			}
		});
	}
}
