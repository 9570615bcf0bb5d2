/*
 * Builds and shows an informational dialog with the same title, scrolling message and red links as
 * the consent dialog, but with a single agree label and no stored answer. creatMainDlg calls init,
 * which fills the static views and bgView and calls setLinkText on msgTitle. It then wraps bgView
 * in an AlertDialog held in alertDlg and shows it at once. Tapping the bottom strip dismisses it,
 * and creatMainDlgSafe posts the same steps to the main thread after 10 ms.
 */
package zp.go;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * All state is static and separate from ToolDlg's, so this class's click counters and views never
 * touch the consent dialog's.
 */
public class ToolDlg2 {
    static RelativeLayout bottomView;
    static public View bgView;
    static AlertDialog alertDlg;
    /**
     * Shared by every dialog this class builds, and reset to 0 when PrivDlg2 or InfDlg closes, so
     * the first link opens its dialog again only after that.
     */
    static int click=0;
    /**
     * Counts taps on the second link; only the tap that finds it at 0 opens InfDlg.
     */
    static int click2=0;
    static TextView btnOK;
    static TextView btnCancel;
    static TextView msgTitle;

    /**
     * Creates msgTitle before setLinkText writes into it; bgView is ready only after this returns,
     * which creatMainDlg relies on.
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
        linearPara2.bottomMargin=15;

        //创建标题
        TextView title=new TextView(cs);
        title.setText("用户协议与隐私条例");
        title.setTextSize(16f);
        title.setTextColor(Color.parseColor("#282828"));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLayout.addView(title);


        // Valid only after addView, which gave the title LinearLayout.LayoutParams; the 100 px
        // left margin is smaller than ToolDlg's 160 to suit the narrower window.
        LinearLayout.LayoutParams linearParaTitle = (LinearLayout.LayoutParams)title.getLayoutParams();
        linearParaTitle.gravity= Gravity.CENTER;
        linearParaTitle.setMargins(100,25,0,0);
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
        // The two 《…》 titles are the ones setLinkText spans; each has four characters inside,
        // matching its six-character span length.
        String text="\r" + "\r" +
                "     感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款\n" +
                "\r" + "\r\r" +
                "   客服邮箱：service@mail.example \n" + "\r" + "\r\r\r" +
                "  如有建议可点右下角悬浮球进行反馈";

        setLinkText(cs,text);

        titleLayout.addView(scrollView);

        // ScrollView is a FrameLayout, so msgTitle received FrameLayout.LayoutParams from addView.
        FrameLayout.LayoutParams msgTitlePara = (FrameLayout.LayoutParams)msgTitle.getLayoutParams();
        msgTitlePara.topMargin=20;
        //创建分割线
        TextView line2=new TextView(cs);
        RelativeLayout.LayoutParams layoutPara3=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,6);
        line2.setLayoutParams(layoutPara3);
        line2.setBackgroundColor(Color.parseColor("#E7E7E7"));

        //创建下部视图
        bottomView=new RelativeLayout(cs);
        // A 120 px strip pinned to the bottom of bgLayout and drawn over the lower part of the
        // full-size titleLayout.
        RelativeLayout.LayoutParams bottomPara=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,120);
        bottomPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(bottomPara);
        bottomView.setGravity(Gravity.CENTER);

        bottomView.addView(line2);

        btnOK=new TextView(cs);
        btnOK.setText("同意");
        btnOK.setTextColor(Color.parseColor("#282828"));
        btnOK.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));btnOK.setTextSize(18f);btnOK.setGravity(Gravity.CENTER );

        bottomView.addView(btnOK);


        RelativeLayout.LayoutParams okLayout = (RelativeLayout.LayoutParams)btnOK.getLayoutParams();

        // The label has no position rules, so this 280 px left margin alone places it in the
        // strip.
        okLayout.leftMargin=280; okLayout.topMargin=20; okLayout.bottomMargin=20;



        bgLayout.addView(titleLayout);
        bgLayout.addView(bottomView);

        mLayout.addView(bgLayout);

        bgView=mLayout;

        // The listener sits on the whole strip, not on btnOK; a plain TextView is not clickable,
        // so taps on the label reach the strip and also dismiss. Nothing is stored on close.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDlg.dismiss();
            }
        });
    }




    static public AlertDialog creatMainDlg(Context cs)  {
        init(cs);

        AlertDialog.Builder builder = new AlertDialog.Builder(cs,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setView(bgView);
        // Not cancelable, so the strip tap is the only way to close it.
        builder.setCancelable(false);
        alertDlg=builder.create();
        //弹出对话框
        alertDlg.show();
        // Always shown, then sized to 800 by 800 pixels on its window.
        alertDlg.getWindow().setLayout(800,800);
        alertDlg.getWindow().getAttributes().alpha=0.4f;
        return alertDlg;
    }

    static public void creatMainDlgSafe(final Context cs)  {

        // Posts creatMainDlg to the main looper after 10 ms, so callers on any thread get the
        // dialog built on the main thread.
        Handler handler=new Handler(cs.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                creatMainDlg(cs);
            }
        },10);
    }


    /**
     * Expects msgTitle to exist and message to hold two 《 with six characters available from each,
     * or setSpan throws on a bad range.
     */
    static public void setLinkText(Context cs,String message) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(message);

        // 获取需要更改颜色的文字大小和位置
        int start = message.indexOf("《");
        // Six characters cover 《, the four-character name and 》.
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
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(myClickableSpan, start, end, 0);

        // The tail's indexOf is relative to end, so end is added back; after 《隐私政策》 comes 和, so
        // the next 《 is at relative 1 and start becomes end + 1.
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
                Toast.makeText(cs, "《用户反馈》", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(myClickableSpan, start, end, 0);

        // 开启点击功能
        msgTitle.setMovementMethod(LinkMovementMethod.getInstance());
        msgTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
