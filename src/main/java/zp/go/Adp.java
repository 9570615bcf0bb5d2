/*
 * Reads ad slot ids and layout settings from the app's manifest meta-data, starts the mediation ad
 * SDK, and drives a banner, rewarded videos and full-screen interstitials for a Cocos game
 * activity. init must run first: it stores the Context, which is then cast to Activity, and fills
 * the static ids, timing fields and scale values that the other methods read. Rewarded video and
 * interstitial requests are limited by boolean gates that a repeating 40-second timer sets back to
 * true. A granted reward reaches the game by evaluating videoSuccess() on the Cocos game thread.
 * All state is static, so one activity is served at a time.
 */
package zp.go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Adp {
    /**
     * Repeating timer that reopens the reward video gate; addTimerSchedule creates it once, and
     * timer2 plays the same role for interstitials through addTimerSchedule2.
     */
    static Timer timer;
    static Timer timer2;
    static TimerTask task;
    static TimerTask task2;
    /**
     * Dash-separated manifest value: field 0 chooses top or bottom, field 1 the horizontal
     * position, field 2 is parsed into time and field 3 into isShowList.
     */
    static String dir;
    private static int time;
    private static boolean isLandscape;
    public static boolean isShowAd = true;
    public static boolean isShowAd2 = true;
    /**
     * Gate for addVideo: cleared when a video is requested and set back to true by the timer every
     * 40 seconds.
     */
    public static boolean isVideoShowTime = true;
    public static boolean isFirstShow;
    /**
     * Same gate for addScreeenExit interstitials, reopened by timer2.
     */
    public static boolean isVideoShowTime2 = true;
    /**
     * Cleared on the first addTimerSchedule call so only one timer is ever created; isFirstVideo2
     * does the same for timer2.
     */
    static boolean isFirstVideo = true;
    static boolean isFirstVideo2 = true;
    static MMAdFullScreenInterstitial mAdWorker2;
    static MMFullScreenInterstitialAd adInterstitial;
    static AlertDialog dialog;
    public static MMAdRewardVideo mAdRewardVideo;
    public static MMRewardVideoAd rewardVideoAd;
    static boolean isLoad;
    static boolean isTop = true;
    private static Object appid;
    static Object name;
    static Object videoId;
    private static Object bannerId;
    private static Object slotId;
    static Context context;
    static String objName;
    static boolean replyFresh;
    static int isShowFull;
    /**
     * Counter raised by 4000 on each startCheck tick; popWidow acts only when it equals 143000
     * exactly.
     */
    static int nums = 3000;
    private static int isShowList;
    static MMBannerAd adBanner;
    static boolean isStart;
    static FrameLayout bannerLayout;
    private static Object scaleX;
    private static Object scaleY;
    static MMFullScreenInterstitialAd screenExitAd;
    /**
     * Must receive an Activity, because the context is cast to Activity here and in later methods.
     * Missing meta-data keys make the get(...).toString() calls throw, so the manifest must define
     * every key read below.
     */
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
        // substring(1) drops the first character of the stored value before it is used as the SDK
        // app id.
        appid = packageInfo.applicationInfo.metaData.get("miid").toString().substring(1);
        String ids = packageInfo.applicationInfo.metaData.get("ids").toString();
        packageInfo.applicationInfo.metaData.get("floatmi").toString();
        videoId = packageInfo.applicationInfo.metaData.get("").toString().substring(1);
        // ids joins the banner and interstitial slot ids with '@', so "b@s" gives bannerId "b" and
        // slotId "s"; a value without '@' throws at the second index.
        bannerId = ids.split("@")[0];
        slotId = ids.split("@")[1];
        Object scale = packageInfo.applicationInfo.metaData.get("scale");

        dir = packageInfo.applicationInfo.metaData.get("dir").toString();
        // For example dir "1-2-5-1" means bottom placement, right-aligned, time 5 and isShowList
        // 1; fewer than four fields throws here.
        time = Integer.parseInt(dir.split("-")[2]);
        isShowList = Integer.parseInt(dir.split("-")[3]);
        Activity activity = (Activity)context;
        // A scale of "0.5-1" yields scaleX "0.5" and scaleY "1", which loadBannerAd parses as
        // floats for the banner container.
        scaleX = scale.toString().split("-")[0];
        scaleY = scale.toString().split("-")[1];
		String appName = packageInfo.applicationInfo.metaData.get("appName").toString();
		
		initSDK(context,appid.toString(),appName);
        // Orientation is captured once at init; createInterstitialAD uses it to choose horizontal
        // or vertical interstitials.
        if(activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
        	isLandscape =true;
        }else {
        	isLandscape = false;
        }
    	
        // The single interstitial worker is created here and reused by every createInterstitialAD
        // call, so init must precede those calls.
        mAdWorker2 = new MMAdFullScreenInterstitial(activity.getApplication(), slotId.toString());
    	mAdWorker2.onCreate();
    	// The banner is attached one second later on the main looper, posted from the UI thread.
    	activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Handler handler = new Handler(context.getMainLooper());
				handler.postDelayed(new Runnable() {
		            public void run() {
		    			addBanner(appid.toString(), bannerId.toString());
		            }
		        }, 1000);
			}
		});
        // This first reward worker is replaced by a new one on every addVideo call.
        mAdRewardVideo = new MMAdRewardVideo(activity, videoId.toString());
		mAdRewardVideo.onCreate();

	}
    /**
     * Starts the mediation SDK with debug and staging turned off; success is only logged and
     * failure is ignored, so the other calls run regardless of the outcome.
     */
    public static void initSDK(Context context, String appId, String appName) {
        AdNet.isAdScreenNeedClose();
        MiMoNewSdk.init(context.getApplicationContext(), appId, appName, new MIMOAdSdkConfig.Builder()
            .setDebug(false)
            .setStaging(false)
            .build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MLog.d("SdkInit", "mediation config init success");
            }

            @Override
            public void onFailed(int error) {

            }
        });
    }
    /**
     * Builds a FrameLayout container, places it according to dir, loads a banner into it and
     * overlays it on the activity with addContentView.
     */
    public static void addBanner(String appId,String id){

		Activity activity = (Activity)context;
		Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        
    	bannerLayout = new FrameLayout(context);
        LinearLayout bannerLocalLayout = new LinearLayout(activity);
        bannerLocalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		String y = "0";
		String x = "0";
		// If dir has no second dash field, the exception resets y to "0" and x stays "0", so the
		// banner falls back to the top-left.
		try {
			y = dir.split("-")[0];
			x = dir.split("-")[1];
		} catch (Exception e) {
			y = "0";
		}
		
		// y "1" gives bottom and anything else top; x "1" centres and "2" right-aligns, while
		// other values keep the default left edge, so "1-1" yields BOTTOM|CENTER_HORIZONTAL.
		ll.gravity = Gravity.TOP;
		if(y.equals("0")){
			isTop = true;
		}
		if(y.equals("1")){
			ll.gravity = Gravity.BOTTOM;
			isTop =false;
		}
		if(x.equals("1")){
			ll.gravity |= Gravity.CENTER_HORIZONTAL;
		}
		else if(x.equals("2")){
			ll.gravity |= Gravity.RIGHT;
		}
    	// Decodes the asset a.png into a drawable with alpha 20; any failure, such as a missing
    	// asset, is swallowed.
    	try {
    	    InputStream is = activity.getAssets().open("a.png");
    	    Bitmap b = BitmapFactory.decodeStream(is);
    	    is.close();
    	    BitmapDrawable d = new BitmapDrawable(b);
    	    d.setAlpha(20);
    	} catch (Exception e) {
    	}
        // A failure while creating or loading the banner is only printed; the empty container is
        // still attached below.
        try {
			MMAdBanner mAdNative = new MMAdBanner(context, id);
			mAdNative.onCreate();
			loadBannerAd(mAdNative,  bannerLayout);
			bannerLayout.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.addContentView(bannerLayout,ll);
	}
	/**
	 * Applies the manifest scale, clears the container and asks the SDK to render a 600x90 banner
	 * into it. After a dismissal it reloads 50 seconds later with a new MMAdBanner built from the
	 * stored bannerId, so the cycle repeats for as long as banners keep being dismissed.
	 */
	public static void loadBannerAd(MMAdBanner mAdNative,  final ViewGroup bannerLayout) {
		bannerLayout.setScaleX(Float.parseFloat(scaleX.toString()));
		bannerLayout.setScaleY(Float.parseFloat(scaleY.toString()));
		bannerLayout.requestLayout();
		//广告之前的一些清理工作
		bannerLayout.removeAllViews();

		MMAdConfig mAdConfig = new MMAdConfig();
		mAdConfig.supportDeeplink = true;
		mAdConfig.imageWidth = 640;
		mAdConfig.imageHeight = 320;
		mAdConfig.viewWidth = 600;
		mAdConfig.viewHeight = 90;
		mAdConfig.setBannerContainer(bannerLayout);
		mAdConfig.setBannerActivity((Activity)context);
		mAdNative.load(mAdConfig, new MMAdBanner.BannerAdListener() {
			@Override
			public void onBannerAdLoadError(MMAdError error) {
			}

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> ads) {

				//banner广告请求成功，列表不为空时取第一个广告
				if (ads != null && ads.size() > 0) {
					// Only the first ad is used; an empty list leaves adBanner holding its
					// previous value.
					adBanner = ads.get(0);
				}
				adBanner.show( new MMBannerAd.AdBannerActionListener() {
        			
        			@Override
        			public void onAdShow() {
        				// Sets AdExt.isAdReady once the banner has actually been displayed.
        				AdExt.isAdReady = true;
        			}
        			
        			@Override
        			public void onAdRenderFail(int errorCode, String errorMsg) {
        				 
        			}
        			
        			@Override
        			public void onAdDismissed() {
                        // 50秒后重新加载banner
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            	
                            	MMAdBanner mAdNative = new MMAdBanner(context,bannerId.toString());
            					mAdNative.onCreate();
            					loadBannerAd(mAdNative, Adp.bannerLayout);
            					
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
	/**
	 * Runs only on the first call: timer2 fires after 40 s and then every 40 s, reopening
	 * isVideoShowTime2, so throttled interstitials are allowed about once per window. The posted
	 * runnable is empty.
	 */
	public static void addTimerSchedule2() {
    	if(isFirstVideo2) {
			 isFirstVideo2 = false;
    		 timer2 = new Timer();
    	        timer2.schedule(new TimerTask() {
					@Override
					public void run() {
						Handler handler = new Handler(context.getMainLooper());
						handler.post(new Runnable() {

							@Override
							public void run() {
								
							}
							
						});
						isVideoShowTime2 = true;
					}
				},  40000L,  40000L);
		}
	}
    /**
     * Same pattern for rewarded videos: the first call starts a 40-second repeating timer that
     * sets isVideoShowTime back to true.
     */
    public static void addTimerSchedule() {
		if(isFirstVideo) {
			isFirstVideo = false;
			timer = new Timer();
		        timer.schedule(new TimerTask() {
					@Override
					public void run() {
						Handler handler = new Handler(context.getMainLooper());
						handler.post(new Runnable() {
							
							@Override
							public void run() {
							}
							
						});  
						isVideoShowTime = true;
					}
				},  40000L,  40000L);
		}
	}
    /**
     * Posts addVideo to the main looper so the game can request a video from a thread other than
     * the UI thread.
     */
    public static void addVideoSafe() {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                //切换到UI线程中执行
                addVideo();
            }

        });
    }
    public static void jsVideo() {
    }
    /**
     * When the gate is closed it clears isShowAd, shows a toast and returns. Otherwise it closes
     * the gate, builds a fresh reward worker, loads a full-screen 1080x1920 ad, shows it as soon
     * as it loads, and reports the reward to the game.
     */
    public static void addVideo() {
		if (!isVideoShowTime) {
			 isShowAd = false;
			 Toast.makeText(context, "", Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(context, "广告加载中。。。", Toast.LENGTH_SHORT).show();
		// The gate closes before loading, so a failed load still has to wait for the next timer
		// tick.
		isVideoShowTime = false;
        Activity activity = (Activity)context;
        mAdRewardVideo = new MMAdRewardVideo(activity, videoId.toString());
		mAdRewardVideo.onCreate();
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 1080;
        mAdConfig.imageHeight = 1920;

        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.rewardName = "";
        mAdConfig.userId = "test1234";

        mAdConfig.setRewardVideoActivity(activity);
        // Both branches use the same sizes and listeners; orientation only selects which branch
        // runs.
        if(isLandscape) {
        	mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoadError(MMAdError error) {

                }

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

                    if (ad == null) {
                        return;
                    }
                     
                    isShowAd = true;
                    rewardVideoAd = ad;
                    rewardVideoAd.showAd(activity);
                     
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                         
                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                            // JavaScript must be evaluated on the Cocos game thread, so the call
                            // is posted there instead of running on the SDK callback thread.
                            CocosHelper.runOnGameThread(new Runnable() {
        			    		@Override
        			    		public void run() {
        			    			CocosJavascriptJavaBridge.evalString("videoSuccess()");
        			    		}
        			    	});
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            return;
                        }
                    });
                }
            });
        }else {
        	mAdConfig.imageWidth = 1080;
            mAdConfig.imageHeight = 1920;
            mAdRewardVideo.load(mAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoadError(MMAdError error) {

                }

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

                    if (ad == null) {
                        return;
                    }
                     
                    isShowAd = true;
                    rewardVideoAd = ad;
                    rewardVideoAd.showAd(activity);
                     
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                         
                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {

                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                            CocosHelper.runOnGameThread(new Runnable() {
        			    		@Override
        			    		public void run() {
        			    			CocosJavascriptJavaBridge.evalString("videoSuccess()");
        			    		}
        			    	});
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            return;
                        }
                    });
                }
            });
        }
        // The timer starts only on the first video request; later calls rely on it already
        // running.
        addTimerSchedule();
    }
    /**
     * Loads through the shared mAdWorker2 with an orientation taken from isLandscape and shows the
     * ad as soon as it loads. Loading is asynchronous, so the returned adInterstitial is the
     * previously loaded ad, or null before any load has finished, not the one requested by this
     * call.
     */
    public static MMFullScreenInterstitialAd createInterstitialAD(final Activity activity,final String slotId2){
        try {
        	MMAdConfig mAdConfig = new MMAdConfig();
            mAdConfig.supportDeeplink = true;
            mAdConfig.imageHeight = 1920;
            mAdConfig.imageWidth = 1080;

            mAdConfig.viewWidth = 1080;
            mAdConfig.viewHeight = 1920;
            mAdConfig.interstitialOrientation = isLandscape?MMAdConfig.Orientation.ORIENTATION_HORIZONTAL:MMAdConfig.Orientation.ORIENTATION_VERTICAL;
            mAdConfig.setInsertActivity(activity);
            
            mAdWorker2.load(mAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError e) {
            		
                }

                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fsInterstitialAd) {
                    if (fsInterstitialAd == null) {
                        return;
                    }
                    adInterstitial = fsInterstitialAd;
                    isShowAd2 = true;
                    adInterstitial.showAd(activity);
        			
                    adInterstitial.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {

                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                        }
                    });
                }
            });
		} catch (Exception e) {
			e.printStackTrace();
		}
        
		return adInterstitial;
    }
    /**
     * Requests an interstitial without the 40-second gate, but only while AdNet.isClose is false.
     */
    public static void addScreenExit() {
    	Activity activity = (Activity)context;
    	if(!AdNet.isClose) {
    		screenExitAd = createInterstitialAD(activity,slotId.toString());
    	}
	}
    /**
     * Throttled variant: a closed gate clears isShowAd2 and returns; otherwise it closes the gate,
     * requests an interstitial and makes sure timer2 is running.
     */
    public static void addScreeenExit(Context con) {
		Activity activity = (Activity)con;
    	if (!isVideoShowTime2) {
			 isShowAd2 = false;
			return;
		}
		isVideoShowTime2 = false;
    	screenExitAd = createInterstitialAD(activity,slotId.toString());
        addTimerSchedule2();
    }
    /**
     * Same as addScreeenExit, using the Context stored by init.
     */
    public static void addScreeenExit2() {
    	addScreeenExit(context);
    }
    /**
     * Returns at once when isShowList or time is zero or less. Otherwise it requests up to three
     * interstitials at about 10 s, 110 s and 210 s, each checking AdNet.isClose when it fires. The
     * threads only create Handlers, so every request runs on the main looper.
     */
    public static void addScreen(String appId,final String slotId) {
		final Activity activity = (Activity)context;
		if(isShowList<=0) {
			return;
		}
		if(time<=0) {
			return;
		}
    	new Thread() {
    		@Override
    		public void run() {
    			Handler handler = new Handler(activity.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                    	  if(!AdNet.isClose) {
                    		  screenExitAd = createInterstitialAD(activity,slotId);
                  		}
                    	  
                  		new Thread() {
                    		@Override
                    		public void run() {
                    			Handler handler = new Handler(activity.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                              		  if(!AdNet.isClose) {
                                		  screenExitAd = createInterstitialAD(activity,slotId);
                              		}
                              		new Thread() {
                                		@Override
                                		public void run() {
                                			Handler handler = new Handler(activity.getMainLooper());
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                          		  if(!AdNet.isClose) {
                                            		  screenExitAd = createInterstitialAD(activity,slotId);
                                          		}
                                                }
                                            }, 1000*100);
                                		}
                                	}.start();
                                    }
                                }, 1000*100);
                    		}
                    	}.start();
                    }
                }, 1000*10);
    		}
    	}.start();
    	
	}
    /**
     * The timer fires at 0 ms and then every 4000 ms; each tick posts work 3 s later on the main
     * thread. Starting from 3000, nums reaches 143000 after (143000-3000)/4000 = 35 ticks, and
     * since it keeps growing afterwards, it matches only once.
     */
    public static void startCheck(){
    	final Activity activity = (Activity)context;
        Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            public void run() {
                Handler handler = new Handler(activity.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                    	nums += 4000;
                    	popWidow();
                    }
                }, 3000);
				
            }
        }, 0, 4000);
    }
    /**
     * Does nothing when isShowList is 0. Otherwise it shows a non-cancelable dialog only on the
     * tick where nums equals 143000, and stores it in Adp.dialog so the negative button can
     * dismiss it.
     */
    public static void popWidow(){
    	if(isShowList==0) {
    		return;
    	}
    	if(nums==143000) {
    		    final Activity activity = (Activity)context;
	            dialog=new AlertDialog.Builder(activity).setTitle(
	            		"").setMessage("")
	            .setNegativeButton("\ufffd\ufffd\ufffd\ufffd",
	              new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog, int which) {
	                	  Adp.dialog.dismiss();                      
	                  }
	              }).setPositiveButton("\ufffd\ufffd",
	              new DialogInterface.OnClickListener() {
	                  public void onClick(DialogInterface dialog, int which) {
	                  
	              		
	              }})
	              .setCancelable(false).show();
	              
    	}
    }
	public static void showBannerLayout(FrameLayout.LayoutParams ll) {
		
	}
}
