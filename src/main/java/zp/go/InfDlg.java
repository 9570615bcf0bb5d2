/*
 * Builds a dialog in code with a bold title, a scrolling text loaded by Adconfig.getContent from
 * "2.txt", and a white bottom strip holding a confirm label. creatMainDlg calls init to build the
 * view tree into the static fields, then wraps bgView in a non-cancelable AlertDialog and stores
 * it in alertDlg. The click listeners read alertDlg when tapped. Tapping the strip or the label
 * dismisses the dialog and zeroes four click counters on ToolDlg and ToolDlg2. setLinkText swaps
 * the text for one with clickable bracketed names, and it uses msgTitle, so it needs init to have
 * run first.
 */
package zp.go;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class InfDlg {

    /**
     * Root of the view tree built by init. creatMainDlg hands it to the builder, so init must run
     * before the builder is set up.
     */
    public static View bgView;
    /**
     * Assigned only in creatMainDlg. The listeners read this field at click time, not when they
     * are created, so it is set before any click can reach them.
     */
    static AlertDialog alertDlg;
    static RelativeLayout bottomView;
    static TextView msgTitle;
    static TextView btnOK;

    /**
     * Each call builds a fresh tree and overwrites every static view field, so views from an
     * earlier call are no longer referenced from here.
     */
    public static void init(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearlyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearlyParams);

        //显示文字和按钮部分
        RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout msgLayout = new RelativeLayout(context);
        msgLayout.setLayoutParams(msgLayoutParams);


        //标题与内容部分
        LinearLayout msgTitleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams msgTitleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        msgTitleLayout.setOrientation(LinearLayout.VERTICAL);
        msgTitleLayout.setGravity(Gravity.CENTER);
        msgTitleLayout.setLayoutParams(msgTitleLayoutParams);
        // This is the same object already passed to setLayoutParams, so setting the margin
        // afterwards still takes effect at the next layout.
        msgTitleLayoutParams.bottomMargin = 15;

        //消息标题文字属性
        TextView strTitle = new TextView(context);
        strTitle.setText("用户协议");
        strTitle.setTextSize(16);
        strTitle.setTextColor(Color.parseColor("#282828"));
        strTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        msgTitleLayout.addView(strTitle);


        //消息标题位置属性
        LinearLayout.LayoutParams msgTitleParams = (LinearLayout.LayoutParams)strTitle.getLayoutParams();
        msgTitleParams.gravity = Gravity.CENTER;//居中
        msgTitleParams.setMargins(180, 40,0 , 10);

        //内容部分
        ScrollView scrollView = new ScrollView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        layoutParams.leftMargin = 30;
        layoutParams.rightMargin = 20;
        scrollView.setLayoutParams(layoutParams);
        scrollView.setFadingEdgeLength(50);
        scrollView.setHorizontalFadingEdgeEnabled(true);

        //内容部分
        msgTitle = new TextView(context);

        scrollView.addView(msgTitle);
        msgTitleLayout.addView(scrollView);

        // The returned builder is shown as plain text. A later setLinkText call replaces it.
        StringBuilder text= Adconfig.getContent(context,"2.txt");
        //设置内容
        msgTitle.setText(text);
        msgTitle.setSingleLine(false);
        msgTitle.setTextSize(12);
        msgTitle.setTextColor(Color.parseColor("#282828"));
        msgTitle.setLineSpacing(6, 1.1f);

        //内容位置属性
        FrameLayout.LayoutParams msgTitleParams3 = (FrameLayout.LayoutParams)msgTitle.getLayoutParams();
        msgTitleParams3.topMargin = 30;

        //按钮上方分隔横线
        TextView divideLine = new TextView(context);
        // A full-width bar 6 px tall. With no rules it sits at the top of bottomView, above the
        // label.
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 6);
        divideLine.setLayoutParams(lineLayoutParams);
        divideLine.setBackgroundColor(Color.parseColor("#E7E7E7"));

        //底部确定按钮部分
        bottomView = new RelativeLayout(context);
        // The strip is 120 px tall, and ALIGN_PARENT_BOTTOM keeps it at the bottom of msgLayout.
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                120);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(btnLayoutParams);
        bottomView.setGravity(Gravity.CENTER);
        bottomView.addView(divideLine);
        bottomView.setBackgroundColor(Color.WHITE);

        btnOK = new TextView(context);
        btnOK.setText("确定");
        btnOK.setTextColor(Color.parseColor("#282828"));
        btnOK.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnOK.setTextSize(16);
        btnOK.setGravity(Gravity.CENTER);
        bottomView.addView(btnOK);

        // Pixel margins, set on the params RelativeLayout assigned to btnOK in addView.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnOK.getLayoutParams();
        params.leftMargin = 300;
        params.topMargin = 20;
        params.bottomMargin = 20;
        //显示文字和按钮部分
        msgLayout.addView(msgTitleLayout);
        msgLayout.addView(bottomView);
        linearLayout.addView(msgLayout);
        bgView = linearLayout;

        //添加点击事件
        bottomView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDlg.dismiss();
                ToolDlg.click = ToolDlg.click2 = ToolDlg2.click = ToolDlg2.click2 = 0;
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDlg.dismiss();
                ToolDlg.click = ToolDlg.click2 = ToolDlg2.click = ToolDlg2.click2 = 0;
            }
        });
    }

    /**
     * Rebuilds the views through init on every call and returns the dialog already showing. Each
     * call replaces alertDlg.
     */
    public static AlertDialog creatMainDlg(Context context) {
        init(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context ,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setView(bgView );
        builder.setCancelable(false);
        alertDlg = builder.create();
        alertDlg.show();
        // Window size and alpha are applied after show(), because the window's attributes are only
        // settled once it is showing; setLayout also applies the alpha set before it. The 800x1000
        // size is in raw pixels.
        alertDlg.getWindow().getAttributes().alpha = 0.8f;
        alertDlg.getWindow().setLayout(800, 1000);
        return alertDlg;
    }

    /**
     * msg should hold three 《…》 names, each 6 characters long with its brackets. Spans go on the
     * first, second and last 《. For "请阅读《隐私政策》和《用户协议》及《用户反馈》" the spans cover 3–9, 10–16 and
     * 17–23. Each toast text is fixed by the span's position and is not read from msg.
     */
    public static void setLinkText(Context context,String msg) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msg);
        int start = msg.indexOf("《");//起始字符
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "《隐私政策》", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling. The next two calls then replace its
                // colour with red and remove the underline.
                super.updateDrawState(ds);
// 设置文本的颜色
                ds.setColor(Color.RED);
// 超链接形式的下划线
                ds.setUnderlineText(false);
            }
        };
        // Assumes each bracketed name is 6 chars, as in 《隐私政策》. If msg has no 《, start is -1 and
        // setSpan throws for a negative start.
        builder.setSpan(clickableSpan, start,start+6, 0);

        // The search is in the tail after the first link, so the index is relative. For example,
        // with start=2, the tail starts at 8; a hit at 3 in the tail means absolute 2+6+3=11.
        int tailIndex=msg.substring(start+6).indexOf("《");//第一个链接之后的下一个《
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "《用户协议》", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
// 设置文本的颜色
                ds.setColor(Color.RED);
// 超链接形式的下划线
                ds.setUnderlineText(false);
            }
        };
        // If msg has only one 《, tailIndex is -1 and this span covers start+5 to start+11,
        // overlapping the first span.
        builder.setSpan(clickableSpan4, tailIndex+start+6, tailIndex+start+12, 0);

        // If msg has exactly two 《, this finds the second one, so this span covers the same range
        // as clickableSpan4.
        int lastStart = msg.lastIndexOf("《");
        ClickableSpan clickableSpan5 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "《用户反馈》", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
// 设置文本的颜色
                ds.setColor(Color.RED);
// 超链接形式的下划线
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan5, lastStart, lastStart+6, 0);

        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        msgTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the file text loaded in init with msg and its three spans.
        msgTitle.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
