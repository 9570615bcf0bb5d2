/*
 * Builds and shows the consent dialog that must be answered before MainActivity.showHealth runs,
 * and separately adds two floating buttons to an activity's window. creatMainDlg reads the stored
 * answer and calls init, which builds the view tree into static fields. It then wraps bgView in an
 * AlertDialog kept in alertDlg, and the agree listener later dismisses that dialog. setLinkText
 * turns the 《…》 titles in the message into red clickable spans that open PrivDlg2 or InfDlg.
 * getFloatLayout inflates the floatbtn layout into the decor view, finds its FloatingActionButtons
 * through getButtons, gives them asset icons, and makes the second one open ToolDlg2.
 */
package zp.go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.InputStream;

import zp.MainActivity;

/**
 * All dialog state is static, so each init call replaces the views, and the listeners act on
 * whichever dialog creatMainDlg built last.
 */
public class ToolDlg {
    static RelativeLayout bottomView;
    static public View bgView;
    static AlertDialog alertDlg;
    /**
     * Counts taps on the first link across every dialog built by this class. Closing PrivDlg2 or
     * InfDlg resets it to 0, so the linked dialog opens on the first tap after that.
     */
    static int click=0;
    /**
     * Counts taps on the second link; only the tap that finds it at 0 opens InfDlg, and later taps
     * just raise it.
     */
    static int click2=0;
    static TextView btnOK;
    static TextView btnCancel;
    static TextView msgTitle;

    /**
     * Creates msgTitle before calling setLinkText, which writes into it, and assigns bgView, which
     * creatMainDlg reads after this returns; each call builds a fresh tree and drops the previous
     * views from the statics.
     */
    static public  void init(Context cs)  {
        //创建主布局
        LinearLayout mLayout=new LinearLayout(cs);
        LinearLayout.LayoutParams layoutPara=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setLayoutParams(layoutPara);

        //创建背景布局和标题布局
        RelativeLayout.LayoutParams layoutPara2=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout bgLayout=new RelativeLayout(cs);
        layoutPara2.leftMargin=30;  layoutPara2.rightMargin=30;
        bgLayout.setLayoutParams(layoutPara2);

        //创建标题布局
        LinearLayout titleLayout=new LinearLayout(cs);
        LinearLayout.LayoutParams linearPara2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER );
        titleLayout.setLayoutParams(linearPara2);
        // Set after setLayoutParams but on the same params object, so the 15 px bottom margin
        // still applies at the next layout pass.
        linearPara2.bottomMargin=15;

        //创建标题
        TextView title=new TextView(cs);
        title.setText("用户协议与隐私条例");
        title.setTextSize(16f);
        title.setTextColor(Color.parseColor("#282828"));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLayout.addView(title);


        // addView gave the title default LinearLayout.LayoutParams from its parent, so this cast
        // only works after that addView; margins are pixels, with 160 px pushing the title right.
        LinearLayout.LayoutParams linearParaTitle = (LinearLayout.LayoutParams)title.getLayoutParams();
        linearParaTitle.gravity= Gravity.CENTER;
        linearParaTitle.setMargins(160,25,0,0);
        //创建滚动条
        ScrollView scrollView=new ScrollView(cs);
        FrameLayout.LayoutParams scrollViewPara=new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        scrollViewPara.leftMargin=5;scrollViewPara.rightMargin=5;
        scrollView.setLayoutParams(scrollViewPara);
        scrollView.setFadingEdgeLength(50);//设置渐变
        scrollView.setHorizontalFadingEdgeEnabled(true);
        msgTitle=new TextView(cs);
        msgTitle.setSingleLine(false);
        msgTitle.setTextSize(12f);
        msgTitle.setTextColor(Color.parseColor("#282828"));
        msgTitle.setLineSpacing(6,1.1f);
        scrollView.addView(msgTitle);
        // Must hold at least two 《…》 titles with four characters inside, because setLinkText spans
        // six characters from each 《 it finds.
        String text="\r" + "\r" +
                "     为提供本产品的基本服务，我们需要联网以及调用如下权限,部分权限会收集个人信息:\n" +
                ".获取设备识别码: 用于用户安卓的统计、区分用户来源。\n" +
                ".读写存储权限: 用于图片下载到本地、分享功能。\n " +
                "如果您不同意调用以上必要权限，或不同意我们收集并使用以上信息,将导致无法正常使用我们的产品,您可以选择退出本产品/前往\"设置\">\"权限管理\"关闭授权以终止本产品的授权。\n"+
                "请务必审慎阅读《隐私政策》和《用户协议》内的所有条款";

        setLinkText(cs,text);

        titleLayout.addView(scrollView);

        // ScrollView is a FrameLayout, so addView gave msgTitle FrameLayout.LayoutParams, which
        // this cast depends on.
        FrameLayout.LayoutParams msgTitlePara = (FrameLayout.LayoutParams)msgTitle.getLayoutParams();
        msgTitlePara.topMargin=20;
        //创建分割线
        TextView line2=new TextView(cs);
        RelativeLayout.LayoutParams layoutPara3=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,6);
        line2.setLayoutParams(layoutPara3);
        line2.setBackgroundColor(Color.parseColor("#E7E7E7"));

        //创建下部视图
        bottomView=new RelativeLayout(cs);
        // A 120 px strip pinned to the bottom of bgLayout; it sits in the same RelativeLayout as
        // the full-size titleLayout and is drawn over its lower part.
        RelativeLayout.LayoutParams bottomPara=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,120);
        bottomPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(bottomPara);
        bottomView.setGravity(Gravity.CENTER);

        bottomView.addView(line2);

        btnOK=new TextView(cs);
        btnCancel=new TextView(cs);
        btnOK.setText("同意");
        btnCancel.setText("拒绝");
        btnOK.setTextColor(Color.parseColor("#282828"));
        btnOK.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));btnOK.setTextSize(18f);btnOK.setGravity(Gravity.CENTER );
        btnCancel.setTextColor(Color.parseColor("#282828"));btnCancel.setTextSize(16.5f);btnCancel.setGravity(Gravity.CENTER );

        bottomView.addView(btnCancel);
        bottomView.addView(btnOK);


        // Neither button has RelativeLayout position rules, so both start at the strip's top-left
        // and only these pixel left margins separate them: agree at 120 px, refuse at 540 px.
        RelativeLayout.LayoutParams okLayout = (RelativeLayout.LayoutParams)btnOK.getLayoutParams();
        okLayout.leftMargin=120; okLayout.topMargin=20; okLayout.bottomMargin=20;
        RelativeLayout.LayoutParams cancelLayout = (RelativeLayout.LayoutParams)btnCancel.getLayoutParams();
        cancelLayout.leftMargin=540; cancelLayout.topMargin=25; cancelLayout.bottomMargin=20;

        bgLayout.addView(titleLayout);
        bgLayout.addView(bottomView);
        mLayout.addView(bgLayout);
        bgView=mLayout;

        PackageManager pm = cs.getPackageManager();

        try {
            pm.getPackageInfo(cs.getPackageName(), PackageManager.GET_CONFIGURATIONS | PackageManager.GET_META_DATA);
        }catch (PackageManager.NameNotFoundException e){e.printStackTrace();}

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertDlg is read at tap time and is assigned by creatMainDlg after init returns;
                // cs must be a MainActivity or the cast throws.
                alertDlg.dismiss();
                // 同意后才记下，之后的启动不再弹出
                setLoginPrivState(cs,false);
                ((MainActivity)cs).showHealth() ;
            }
        });

btnCancel.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Stores true so the dialog shows again next launch; setLoginPrivState uses commit, which
        // writes synchronously, so the value is saved before System.exit ends the process.
        setLoginPrivState(cs,true);
        System.exit(0);
    }
});

    }



    /**
     * Returns true until the agree button stores false, so the dialog shows again on every launch
     * that was left without an answer.
     */
    public static boolean checkLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("apps", Context.MODE_PRIVATE);
        return preferences.getBoolean("LoginFirst", true);
    }

    public static void setLoginPrivState(Context context, boolean state) {
        SharedPreferences preferences = context.getSharedPreferences("apps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("LoginFirst", state);
        editor.commit();
    }

    /**
     * Shows the dialog only while checkLogin reports no consent yet; otherwise it goes straight to
     * showHealth. It still builds the dialog either way and returns it.
     */
    static public AlertDialog creatMainDlg(Context cs)  {
        PackageManager pm = cs.getPackageManager();
        try {
            pm.getPackageInfo(cs.getPackageName(), PackageManager.GET_CONFIGURATIONS | PackageManager.GET_META_DATA);
        }catch (PackageManager.NameNotFoundException e){e.printStackTrace();}

        // Defaults to true when the key was never written, so a fresh install takes the showing
        // branch.
        boolean isFirstLogin =  checkLogin(cs);
        init( cs);

        AlertDialog.Builder builder = new AlertDialog.Builder(cs,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setView(bgView);
        // Not cancelable, so the back key and outside taps leave it open; only agree's dismiss or
        // refuse's exit end it.
        builder.setCancelable(false);
        alertDlg=builder.create();
        //弹出对话框
        if (isFirstLogin)
            alertDlg.show();
        else
        ((MainActivity)cs).showHealth() ;

        // Window size in pixels, 900 wide by 1000 high; this runs in both branches, whether or not
        // the dialog was shown.
        alertDlg.getWindow().setLayout(900,1000);
        alertDlg.getWindow().getAttributes().alpha=0.4f;
        return alertDlg;
    }

    /**
     * Posts creatMainDlg to the main looper 100 ms later, so callers on any thread get the dialog
     * built on the main thread; the returned dialog is not kept here.
     */
    static public void creatMainDlgSafe(final Context cs)  {

        Handler handler=new Handler(cs.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                creatMainDlg(cs);
            }
        },100);
    }


    /**
     * Expects msgTitle to exist and message to hold two 《 with six characters available from each;
     * otherwise start is -1 or end passes the text length and setSpan throws.
     */
    static public void setLinkText(Context cs,String message) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(message);

        // 获取需要更改颜色的文字大小和位置
        int start = message.indexOf("《");
        // Six characters cover 《, a four-character name and 》; for 《隐私政策》 that is exactly the
        // whole title.
        int end = start + 6;

// 链接
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(click++==0)
                PrivDlg2.creatMainDlg(cs);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Red with no underline, instead of the default link colour and underline.
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(myClickableSpan, start, end, 0);

        // indexOf on the tail returns a position relative to end, so end is added back; with
        // 《隐私政策》和《用户协议》 the tail starts at 和, the next 《 is at relative 1, and start becomes end +
        // 1.
        start = end + message.substring(end).indexOf("《");
        end = start + 6;

// 链接
        myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(click2++==0)
                InfDlg.creatMainDlg(cs);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(myClickableSpan, start, end, 0);

        // Searches backward from the end of the whole text, independent of the two searches above.
        start = message.lastIndexOf("《");
        end = start + 6;

// 链接
        myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Shows only a short toast with a fixed label and opens no dialog.
                Toast.makeText(cs, "《用户反馈》", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);//设置没有下划线
            }
        };
        spannableString.setSpan(myClickableSpan, start, end, 0);

        // 开启点击功能
        msgTitle.setMovementMethod(LinkMovementMethod.getInstance());
        msgTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    /**
     * Instance fields, unlike the dialog statics, so getFloatLayout must run on a ToolDlg
     * instance.
     */
    FloatingActionButton fbBtn1;
    FloatingActionButton fbBtn2;
    /**
     * Static, and reset to 0 each time getFloatLayout starts its search, so the first
     * FloatingActionButton found in that search becomes fbBtn1; every later one overwrites fbBtn2.
     */
    public static int num=0;

    /**
     * Depth-first walk over every descendant; it never descends into a FloatingActionButton
     * itself.
     */
    private void getButtons(ViewGroup viewGroup) {
        if(viewGroup == null) return;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof FloatingActionButton) {
                // 第一个为按钮1，其余为按钮2
               if(num++==0)
                fbBtn1=(FloatingActionButton)view;
                else
                fbBtn2=(FloatingActionButton)view;

            } else if(view instanceof ViewGroup) {
                //递归迭代获取
                getButtons((ViewGroup) view);
            }
        }
    }

    public void getFloatLayout(final Context context)
    {
        Activity activity=(Activity)context;
        // Resolved by name at runtime; getIdentifier yields 0 when the package has no layout named
        // floatbtn, and inflate then throws.
        int layoutId = getResourceId(context,"layout","floatbtn");


        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // With a non-null root, inflate attaches the layout to the decor view and returns that
        // root, so view is the decor view and getButtons searches the whole window, not just the
        // new layout.
        ViewGroup view=(ViewGroup) activity.getLayoutInflater().inflate(layoutId, decorView);

        num=0;
        getButtons(view);


        InputStream is=null;
        InputStream is2=null;
        BitmapDrawable d1=null;
        BitmapDrawable d2=null;

        // Any failure, including a missing asset, is swallowed and leaves d1 or d2 null, so the
        // matching button gets no image.
        try {

            // 根据图片的filename获取到的一个inputStream
             is = context.getAssets().open("ac.png");

            // 使用decodeStream直接读取文件流，返回一个bitmap，这个bitmap就是我们想要的 那张图片
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            d1 = new BitmapDrawable(bitmap);

            is2 = context.getAssets().open("ac2.png");
            // 使用decodeStream直接读取文件流，返回一个bitmap，这个bitmap就是我们想要的 那张图片
            bitmap = BitmapFactory.decodeStream(is2);
            d2 = new BitmapDrawable(bitmap);

        } catch (Exception e) {
        }
        finally
        {
            // is2 is closed only when is was opened; if is2 failed to open, its null close throws
            // and the inner catch absorbs it.
            try{
                if(is!=null)
                {
                    is.close();
                    is2.close();
                }
            }catch(Exception e){}
        }

        // Relies on getButtons having found at least two buttons; otherwise fbBtn1 or fbBtn2 is
        // null here and this call throws.
        fbBtn1.setImageDrawable(d1);
        fbBtn2.setImageDrawable(d2);

        // #ff2d7ad0 is ARGB with full alpha, so the tint is opaque.
        fbBtn2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff2d7ad0")));
        fbBtn1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff2d7ad0")));

        fbBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        fbBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the delayed main-looper post rather than building the dialog inside
                // this click.
                ToolDlg2.creatMainDlgSafe(context);
            }
        });


    }

    /**
     * Returns the id from getIdentifier, which is 0 when no resource of that type and name exists,
     * and -1 only when a call throws.
     */
    public int getResourceId(Context context, String type, String name)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS | PackageManager.GET_META_DATA);
            }catch (PackageManager.NameNotFoundException e){e.printStackTrace();}

            return context.getResources().getIdentifier(name, type, context.getPackageName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return -1;
        }
    }

}
